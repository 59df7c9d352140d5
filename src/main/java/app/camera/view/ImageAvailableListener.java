package app.camera.view;

import android.media.Image;
import android.media.ImageReader;

import com.sc.rdc.ui.androidlib.daon.ui.views.Camera2View;

import java.nio.ByteBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The Class ImageAvailableListener.
 */
public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {

    /** Camera2View instance. */
    public final Camera2View view;

    /**
     * Instantiates a new image available listener.
     *
     * @param view the Camera2View instance
     */
    public ImageAvailableListener(final Camera2View view) { this.view = view; }

    /**
     * Copies the first plane of the next image and passes it to the view's frame listener.
     *
     * @param reader the ImageReader instance
     */
    @Override
    public final void onImageAvailable(ImageReader reader) {
        // The image must be closed on every path, or the reader runs out of buffers and delivers
        // no more frames.
        Image image = reader.acquireNextImage();
        try {
            Intrinsics.checkExpressionValueIsNotNull(image, "image");
            Image.Plane[] planes = image.getPlanes();
            Intrinsics.checkExpressionValueIsNotNull(planes, "planes");
            // Images with no planes are closed and dropped without a notification.
            if (!(planes.length == 0)) {
                Image.Plane plane = planes[0];
                Intrinsics.checkExpressionValueIsNotNull(plane, "planes[0]");
                ByteBuffer buffer = plane.getBuffer();
                // Copies the plane because its buffer becomes invalid once the image is closed.
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                kotlin.jvm.functions.Function1<byte[], Unit> frameCallback = this.view.getFrameCallback();
                if (frameCallback != null) {
                    frameCallback.invoke(bytes);
                }
            }
        } catch (Throwable th) {
            // Rethrows the original error while the helper closes the image with it attached.
            try {
                throw th;
            } finally {
                image.close();
            }
        }
        // Closes the image on the normal path.
        image.close();
    }
}
