package scan.model;

/**
 * The type of camera preview.
 */
public enum PreviewType {

	/**
	 * Default camera preview type.
	 */
	DEFAULT,

	/**
	 * Camera preview using a SurfaceView.
	 */
	SURFACE_VIEW,

	/**
	 * Camera preview using a TextureView.
	 */
	TEXTURE_VIEW
}
