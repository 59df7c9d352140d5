/*
 * Shows the preview of a camera that is not front-facing and opens that camera once the view's
 * surface exists. openCamera, run from onSurfaceTextureAvailable, picks a YUV picture size near
 * 4:3 and 480 pixels high, then a preview size of the same shape within the surface limits. It
 * sizes the view, creates a JPEG ImageReader and asks CameraManager to open the device on a
 * background HandlerThread. The cameraLock semaphore is shared by opening, the flash setter and
 * closeCamera so their session and device changes do not overlap. Destroying the surface closes
 * the camera, the reader and the thread.
 */
package com.sc.rdc.ui.androidlib.daon.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import android.util.Size
import android.view.TextureView
import app.camera.view.AspectRatioTextureView
import app.camera.view.CameraDeviceCallback
import app.camera.view.ImageAvailableListener
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class Camera2View(context: Context, attrs: AttributeSet?) : AspectRatioTextureView(context, attrs, 0),
    TextureView.SurfaceTextureListener {

    var cameraId: String? = null
    @JvmField var cameraDevice: CameraDevice? = null
    @JvmField var captureSession: CameraCaptureSession? = null
    @JvmField var imageReader: ImageReader? = null
    @JvmField var requestBuilder: CaptureRequest.Builder? = null
    @JvmField var previewSize: Size? = null
    var backgroundThread: HandlerThread? = null
    @JvmField var backgroundHandler: Handler? = null
    var frameCallback: ((ByteArray) -> Unit)? = null
    /**
     * One permit. openCamera takes it with a timeout and gives it back itself only on
     * CameraAccessException.
     */
    @JvmField val cameraLock = Semaphore(1)
    val stateCallback = CameraDeviceCallback(this)
    /**
     * Set on every ImageReader that openCamera creates.
     */
    val imageAvailableListener = ImageAvailableListener(this)

    var flashIsOn: Boolean = false
        /**
         * The value is stored even when there is no flash or no builder, and then nothing else
         * happens. Otherwise the repeating request is rebuilt with continuous-picture autofocus,
         * and with AE ON_ALWAYS_FLASH for true or plain ON for false.
         */
        @Throws(CameraAccessException::class, InterruptedException::class)
        set(value) {
            field = value

            if (hasFlash()) {
                requestBuilder?.let {
                    // Blocks until an open or close in progress gives the permit back; the finally
                    // below releases it even if setRepeatingRequest throws.
                    cameraLock.acquire()
                    it.set(
                        CaptureRequest.CONTROL_AF_MODE,
                        CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                    )
                    it.set(
                        CaptureRequest.CONTROL_AE_MODE,
                        if (value) {
                            CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH
                        } else {
                            CaptureRequest.CONTROL_AE_MODE_ON
                        }
                    )
                    try {
                        captureSession?.setRepeatingRequest(it.build(), null, backgroundHandler)
                    } finally {
                        cameraLock.release()
                    }
                }
            }
        }

    var onError: ((String) -> Unit)? = null

    init {
        surfaceTextureListener = this
    }

    /**
     * Session and device are closed under the lock so they are not torn down during a flash
     * update. join blocks the caller until the background looper stops, and nulling both thread
     * fields makes the next openCamera start a new thread.
     */
    fun closeCamera() {
        cameraLock.acquire()
        captureSession?.close()
        captureSession = null
        cameraDevice?.close()
        cameraDevice = null
        cameraLock.release()

        imageReader?.close()
        imageReader = null

        backgroundThread?.quitSafely()
        backgroundThread?.join()
        backgroundThread = null
        backgroundHandler = null
    }

    @SuppressLint("MissingPermission")
    fun openCamera(height: Int, width: Int) {
        // An existing session means the camera is already running, so a repeated surface callback
        // does nothing.
        if (captureSession != null) return

        backgroundThread = backgroundThread ?: HandlerThread("CameraBackground").also { it.start() }
        backgroundHandler = Handler(backgroundThread!!.looper)

        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

        // Every camera that is not front-facing and has a configuration map runs this body, so the
        // last such id in cameraIdList wins: its id, preview size and reader replace the earlier
        // ones. Cameras reporting no facing are skipped.
        manager.cameraIdList.forEach { id ->
            val characteristics = manager.getCameraCharacteristics(id)
            val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
            if (facing != null && facing != CameraCharacteristics.LENS_FACING_FRONT) {
                val streamConfigs =
                    characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                if (streamConfigs != null) {
                    val sizes = streamConfigs.getOutputSizes(ImageFormat.YUV_420_888)

                    // Pick the picture size close to 4:3 whose height is nearest to the target height,
                    // falling back to the nearest height of any ratio
                    val targetRatio = 4.0 / 3.0
                    val minDifference = 0.1
                    val targetHeight = 480

                    var bestRatioPictureSize: Size? = null
                    var smallestRatioHeightDifference = Double.MAX_VALUE
                    for (size in sizes) {
                        val ratio: Double = size.width.toDouble() / size.height.toDouble()
                        // Example: 640x480 gives 1.333, within 0.1 of 4/3, with height difference
                        // 0; 1280x720 gives 1.778 and is skipped. On equal differences the strict
                        // less-than keeps the first size listed.
                        if (abs(ratio - targetRatio) > minDifference) continue

                        val heightDifference = abs(size.height - targetHeight).toDouble()
                        if (heightDifference < smallestRatioHeightDifference) {
                            bestRatioPictureSize = size
                            smallestRatioHeightDifference = heightDifference
                        }
                    }

                    var bestPictureSize: Size? = bestRatioPictureSize
                    if (bestPictureSize == null) {
                        var smallestHeightDifference = Double.MAX_VALUE
                        for (size in sizes) {
                            val heightDifference = abs(size.height - targetHeight).toDouble()
                            if (heightDifference < smallestHeightDifference) {
                                bestPictureSize = size
                                smallestHeightDifference = heightDifference
                            }
                        }
                    }

                    val displaySize = Point()

                    val screenWidth = context.resources.displayMetrics.widthPixels
                    val screenHeight = context.resources.displayMetrics.heightPixels
                    displaySize.set(screenWidth, screenHeight)

                    // The surface height arrives first, so a portrait surface 1080 wide and 1920
                    // high fits within 1920 and 1080 and becomes the limit; a larger surface gets
                    // the 1920 by 1080 caps.
                    val maxPreviewWidth = if (height <= MAX_PREVIEW_WIDTH && width <= MAX_PREVIEW_HEIGHT) {
                        height
                    } else {
                        MAX_PREVIEW_WIDTH
                    }

                    val maxPreviewHeight = if (height <= MAX_PREVIEW_WIDTH && width <= MAX_PREVIEW_HEIGHT) {
                        width
                    } else {
                        MAX_PREVIEW_HEIGHT
                    }

                    // Split the supported resolutions into those at least as big as the screen and the rest
                    val outputSizes = streamConfigs.getOutputSizes(SurfaceTexture::class.java)
                    val texViewWidth = displaySize.x
                    val texViewHeight = displaySize.y
                    val aspectRatio = bestPictureSize!!
                    val bigEnough = ArrayList<Size>()
                    val notBigEnough = ArrayList<Size>()
                    val w = aspectRatio.width
                    val h = aspectRatio.height

                    for (option in outputSizes) {
                        // Only sizes of the picture size's shape pass, in integer arithmetic: with
                        // 640x480, 1440 * 480 / 640 = 1080 admits 1440x1080, while 1920 * 480 /
                        // 640 = 1440 rejects 1920x1080.
                        if (option.width <= maxPreviewWidth && option.height <= maxPreviewHeight &&
                            option.height == option.width * h / w
                        ) {
                            // Compared with the whole screen in pixels: on a 1080x2340 portrait
                            // screen, 1440x1080 is too short and goes to notBigEnough.
                            if (option.width >= texViewWidth && option.height >= texViewHeight) {
                                bigEnough.add(option)
                            } else {
                                notBigEnough.add(option)
                            }
                        }
                    }

                    // Prefers the smallest size covering the screen, then the largest one that
                    // does not, then the first size the camera lists.
                    previewSize = if (bigEnough.size > 0) {
                        Collections.min(bigEnough, CompareSizesByArea())
                    } else if (notBigEnough.size > 0) {
                        Collections.max(notBigEnough, CompareSizesByArea())
                    } else {
                        outputSizes[0]
                    }

                    setAspectRatio(previewSize!!.height, previewSize!!.width)
                    requestLayout()

                    // Create an ImageReader for capturing frames
                    imageReader?.close()
                    // The reader matches the preview size, holds at most one image and yields
                    // JPEG, not the YUV format used to choose the picture size. A null handler
                    // runs the listener on the calling thread's looper.
                    imageReader = ImageReader.newInstance(
                        previewSize!!.width,
                        previewSize!!.height,
                        ImageFormat.JPEG, 1
                    )
                    imageReader?.setOnImageAvailableListener(
                        imageAvailableListener,
                        null
                    )

                    cameraId = id
                }
            }
        }

        // Returns without opening when no call so far has found a qualifying camera.
        if (cameraId == null) return

        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // A wait over 2500 ms throws a RuntimeException not caught here. On success the permit
            // stays taken after this method returns.
            if (!cameraLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw RuntimeException("Time out waiting to lock camera opening.")
            }

            cameraManager.openCamera(cameraId!!, stateCallback, backgroundHandler)
        } catch (e: CameraAccessException) {
            cameraLock.release()
            onError?.invoke(e.localizedMessage)
        }
    }

    /**
     * False when no camera is selected yet or FLASH_INFO_AVAILABLE is absent.
     */
    fun hasFlash(): Boolean {
        val id = cameraId

        return if (id == null) {
            false
        } else {
            val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val characteristics = manager.getCameraCharacteristics(id)

            characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) ?: false
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        openCamera(height, width)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        if (cameraDevice != null) {
            closeCamera()
            cameraDevice = null
        }

        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    companion object {
        private const val MAX_PREVIEW_WIDTH = 1920
        private const val MAX_PREVIEW_HEIGHT = 1080
    }

    /**
     * Example: 1920x1080 (2,073,600 pixels) against 1440x1080 (1,555,200) gives 1.
     */
    class CompareSizesByArea : Comparator<Size> {
        override fun compare(lhs: Size, rhs: Size): Int {
            // We cast here to ensure the multiplications won't overflow
            return java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
        }
    }
}
