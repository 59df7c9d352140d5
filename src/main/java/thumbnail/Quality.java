/*
 * Fixed JPEG quality levels, each holding the percent given to Bitmap.compress.
 */
package thumbnail;

public enum Quality {
	LOW(40), MEDIUM(70), HIGH(100);

	public final int percent;

	Quality(int percent) {
		this.percent = percent;
	}
}
