/*
 * A camera2 preview view: when its texture surface becomes available it picks a camera with the
 * requested lens facing, sizes the preview and a JPEG ImageReader, and opens the device on a
 * background HandlerThread. The device state callback then builds one shared preview request, and
 * a session over the preview surface and the reader, and starts the repeating request through
 * updatePreview. Flash changes and tap-to-focus edit that same request builder and send it again.
 * Destroying the surface, or calling closeCameraPreview, closes the session, stops the thread and
 * closes the device and the reader. A semaphore allows one open call at a time until the device
 * reports back.
 */
package app.camera

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCaptureSession.CaptureCallback
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.MeteringRectangle
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import android.util.Log
import android.util.Size
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import app.camera.view.AspectRatioTextureView
import java.util.Collections
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlin.math.max

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): AspectRatioTextureView(context, attrs, defStyle), TextureView.SurfaceTextureListener {

    /**
     * Holds the last camera matched in openCamera; closing does not clear it, so hasFlash and
     * touch focus keep using it afterwards.
     */
    var cameraId: String? = null
    @JvmField var cameraDevice: CameraDevice? = null
    @JvmField var captureSession: CameraCaptureSession? = null
    @JvmField var imageReader: ImageReader? = null
    /**
     * Set once a focus capture is sent and cleared by that capture's completed or failed callback;
     * while it is set, touches are not handled.
     */
    var isFocusing = false
    /**
     * Created in onOpened from the preview template with only the preview surface as target;
     * updatePreview, flash and tap-to-focus all change this one builder, so a setting made by one
     * carries into the next build.
     */
    var requestBuilder: CaptureRequest.Builder? = null
    /**
     * Chosen in openCamera and read in onOpened to size the texture buffer, so openCamera must run
     * before the device opens.
     */
    var previewSize: Size? = null
    var backgroundThread: HandlerThread? = null
    @JvmField var backgroundHandler: Handler? = null
    var flashIsOn = false
        set(value) {
            field = value
            // The value is kept even when hasFlash is false, for example before any camera is
            // chosen, and updatePreview reads it whenever it next runs; only the immediate resend
            // is skipped.
            if (!hasFlash()) {
                return
            }
            updatePreview()
        }
    var pictureCallback: ((bytes:ByteArray) -> Unit)? = null

    init {
        // Registering itself makes the texture lifecycle drive the camera: an available surface
        // opens it, and a destroyed one tears it down.
        surfaceTextureListener = this
    }

    /**
     * quitSafely lets messages already queued run first. join then blocks the caller until the
     * thread has exited, unless the caller is that thread (the device callbacks run on it).
     */
    private fun stopBackgroundThread() {
        backgroundThread?.quitSafely()
        if (Thread.currentThread() !== backgroundThread) {
            backgroundThread?.join()
        }
        backgroundThread = null
        backgroundHandler = null
    }

    /** Logs a camera failure with its code (-20001 access, -20002 interrupted, -20003 session). */
    private fun reportException(e: Exception, code: Int) {
        Log.e("CameraView", "camera error $code", e)
    }

    /** Ends the session and closes the device, so a later openCamera starts afresh. */
    fun closeCameraPreview() {
        captureSession?.close()
        captureSession = null
        // The thread and device are handled only when a device is open; the session is closed
        // before them.
        if (cameraDevice != null) {
            stopBackgroundThread()
            cameraDevice?.close()
            cameraDevice = null
        }
        imageReader?.close()
        imageReader = null
    }

    private fun getCharacteristics(cameraId:String) : CameraCharacteristics {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        return cameraManager.getCameraCharacteristics(cameraId)
    }

    @SuppressLint("MissingPermission")
    @Suppress("UNCHECKED_CAST")
    fun openCamera(width:Int, height:Int, lensFacing:Int) {
        // Already working.
        if (captureSession != null) {
            return
        }

        // A background thread is started unless one is already running.
        backgroundThread = backgroundThread ?: HandlerThread("CameraBackground").also { it.start() }
        // A new Handler is made on each call, bound to the looper of the thread, which may be
        // reused; the device callbacks and captures run on it.
        backgroundHandler = Handler(backgroundThread!!.looper)

        // If either requested dimension exceeds these, both limits become 1920x1080; otherwise the
        // requested width and height are the limits.
        val maxPreviewWidth = 1920
        val maxPreviewHeight = 1080

        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // The loop does not stop at a match, so each camera with the requested facing overwrites
        // previewSize, the reader and cameraId, and the last matching camera in the list is the
        // one opened.
        for (cameraId in cameraManager.cameraIdList) {
            val characteristics = getCharacteristics(cameraId)
            val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
            if (facing == null || facing != lensFacing) {
                continue
            }
            // Cameras without a stream configuration map are skipped.
            val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: continue

            // Select largest
            val largest = Collections.max(listOf(*map.getOutputSizes(ImageFormat.JPEG)), CompareSizesByArea())

            // Get window size
            val displaySize = Point()
            (context as Activity).windowManager.defaultDisplay.getSize(displaySize)

            // Select max size: Window size but no more than default
            var maxW = width
            var maxH = height
            if (width > maxPreviewWidth || height > maxPreviewHeight) {
                maxW = maxPreviewWidth
                maxH = maxPreviewHeight
            }

            // Select closest
            val choices = map.getOutputSizes(SurfaceTexture::class.java)
            // The display size comes from the Activity's window, so the context must be an
            // Activity. A preview at least this large in both dimensions counts as big enough.
            val maxWidth = displaySize.x
            val maxHeight = displaySize.y
            val bigEnough = ArrayList<Size>()
            val notBigEnough = ArrayList<Size>()
            val w = largest.width
            val h = largest.height
            for (option in choices) {
                // An option qualifies when it fits within maxW x maxH and has the aspect ratio of
                // the largest JPEG size, checked with integer arithmetic: for 4000x3000, 1440x1080
                // passes since 1440*3000/4000 = 1080, while 1920x1080 gives 1440 and fails.
                if ((option.width <= maxW && option.height <= maxH &&
                        option.height == option.width * h / w)) {
                    if (option.width >= maxWidth && option.height >= maxHeight) {
                        bigEnough.add(option)
                    } else {
                        notBigEnough.add(option)
                    }
                }
            }
            // The smallest option covering the display is preferred, then the largest one below
            // it, then the first reported size. Example: with 1920x1080 limits and a 1080x2340
            // display no option can be 2340 tall, so bigEnough stays empty and the largest
            // matching size, such as 1440x1080, wins.
            previewSize = if (bigEnough.size > 0) {
                Collections.min(bigEnough, CompareSizesByArea())
            } else if (notBigEnough.size > 0) {
                Collections.max(notBigEnough, CompareSizesByArea())
            } else {
                choices[0]
            }
            // Height is passed first and width second.
            setAspectRatio(previewSize!!.height, previewSize!!.width)

            // Reader for captured JPEG images
            imageReader?.close()
            imageReader = ImageReader.newInstance(largest.width, largest.height, ImageFormat.JPEG, 2)
            // The listener runs on the looper of the thread that calls openCamera, because the
            // handler is null. The reader uses the largest JPEG size, and it holds at most two
            // images.
            imageReader?.setOnImageAvailableListener(ImageDrainListener(this), null)
            this.cameraId = cameraId
        }

        // Open camera
        cameraId?: return stopBackgroundThread()
        // Only reached when a camera id is set, by this call or an earlier one; otherwise the
        // return above stops the thread just started.
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // The permit is released by the state callback once the device reports, or in the
            // CameraAccessException branch below. A 2.5 s timeout throws a RuntimeException, which
            // is not caught here.
            if (!cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw RuntimeException("Timeout waiting to lock camera opening.")
            }
            manager.openCamera(cameraId!!, cameraStateCallback, backgroundHandler)
        } catch (e: CameraAccessException) {
            cameraOpenCloseLock.release()
            reportException(e,-20001)
        } catch (e: InterruptedException) {
            // An interrupted tryAcquire holds no permit, so nothing is released.
            reportException(e,-20002)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Detects tap to focus
        if (event.actionMasked == MotionEvent.ACTION_DOWN && !isFocusing && cameraId != null && requestBuilder != null) {
            // Only a touch down is handled, and only when no focus is pending and both a camera
            // and a request builder exist; every other event returns false without calling super.
            val characteristics = getCharacteristics(cameraId!!)
            val sensorArraySize = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) ?:
                    Rect()
            // View x maps onto the sensor's height and view y onto its width. Example: in a
            // 1080x1920 view over a 4000x3000 array, a tap at (540, 960) gives yy = 1500 and xx =
            // 2000. If the active array size is missing, the empty Rect makes both 0.
            val yy: Int = (event.x / this.width * sensorArraySize.height()).toInt()
            val xx: Int = (event.y / this.height * sensorArraySize.width()).toInt()
            val halfTouchWidth = 150
            val halfTouchHeight = 150
            // A 300x300 region whose left and top are clamped at 0, so the example tap gives left
            // 1850 and top 1350, with weight METERING_WEIGHT_MAX - 1.
            val focusAreaTouch = MeteringRectangle(max(
                        xx - halfTouchWidth,
                        0
                    ),
                max(
                    yy - halfTouchHeight,
                    0
                ), halfTouchWidth * 2, halfTouchHeight * 2, MeteringRectangle.METERING_WEIGHT_MAX - 1)
            // Shared by both captures sent below: any completion or failure clears isFocusing, but
            // only the request tagged FOCUS_TAG clears the trigger and restarts the repeating
            // preview.
            val captureCallbackHandler = object: CaptureCallback() {
                override fun onCaptureCompleted(
                    session: CameraCaptureSession,
                    request: CaptureRequest,
                    result: TotalCaptureResult
                ) {
                    super.onCaptureCompleted(session, request, result)
                    isFocusing = false
                    if (request.tag == "FOCUS_TAG") {
                        //the focus trigger is set to null once the autofocus has been triggered
                        requestBuilder!!.set(CaptureRequest.CONTROL_AF_TRIGGER, null)
                        updatePreview()
                    }
                }

                override fun onCaptureFailed(
                    session: CameraCaptureSession,
                    request: CaptureRequest,
                    failure: CaptureFailure
                ) {
                    super.onCaptureFailed(session, request, failure)
                    isFocusing = false
                }
            }
            // The repeating preview is stopped, so only the one-shot captures below are sent until
            // updatePreview resumes it; the first of them cancels any AF trigger with AF off.
            captureSession?.stopRepeating()
            // Cancel any existing AF trigger (repeated touches, etc.)
            requestBuilder!!.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL)
            requestBuilder!!.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_OFF)
            captureSession?.capture(requestBuilder!!.build(), captureCallbackHandler, backgroundHandler)
            // Regions are set only when the camera supports at least one AF and one AE region; a
            // missing key counts as 0.
            if ((getCharacteristics(cameraId!!).get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) ?: 0) >= 1 &&
                    (getCharacteristics(cameraId!!).get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) ?: 0) >= 1) {
                requestBuilder!!.set(CaptureRequest.CONTROL_AF_REGIONS, arrayOf(focusAreaTouch))
                requestBuilder!!.set(CaptureRequest.CONTROL_AE_REGIONS, arrayOf(focusAreaTouch))
            }
            requestBuilder!!.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
            requestBuilder!!.set(
                CaptureRequest.CONTROL_AF_MODE,
                CaptureRequest.CONTROL_AF_MODE_AUTO
            )
            requestBuilder!!.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START)
            requestBuilder!!.setTag("FOCUS_TAG") //we'll capture this later for resuming the preview
            captureSession?.capture(requestBuilder!!.build(), captureCallbackHandler, backgroundHandler)
            isFocusing = true
            return true
        }
        return false
    }

    /**
     * Compares two `Size`s based on their areas.
     */
    internal class CompareSizesByArea : Comparator<Size> {
        /**
         * signum yields only -1, 0 or 1: 1920x1080 against 1280x720 gives 2073600 - 921600 > 0, so
         * 1.
         */
        override fun compare(lhs: Size, rhs: Size): Int {
            // We cast here to ensure the multiplications won't overflow
            return java.lang.Long.signum((lhs.width.toLong() * lhs.height -
                    rhs.width.toLong() * rhs.height))
        }
    }

    /**
     * Taken in openCamera and released once by whichever of onOpened, onDisconnected or onError
     * runs, or by the open call's access failure.
     */
    private val cameraOpenCloseLock = Semaphore(1)
    private val cameraStateCallback = object: CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            cameraOpenCloseLock.release()
            cameraDevice = camera
            try {
                // Without a texture by now, the device stays open with no request or session.
                val surfaceTexture = this@CameraView.surfaceTexture ?: return
                surfaceTexture.setDefaultBufferSize(previewSize!!.width, previewSize!!.height)
                val surface = Surface(surfaceTexture)

                // We set up a CaptureRequest.Builder with the output Surface.
                requestBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                // Only the preview surface is a target, so the repeating request feeds the
                // preview; the reader's surface is in the session but gets frames only from a
                // request that targets it.
                requestBuilder?.addTarget(surface)

                // Here, we create a CameraCaptureSession for camera preview.
                camera.createCaptureSession(listOf(surface, imageReader!!.surface),
                    object: CameraCaptureSession.StateCallback() {
                        // Runs on the background thread, because the null handler uses the looper
                        // of the calling thread and onOpened runs there; the session is stored
                        // first so updatePreview can start the repeating request.
                        override fun onConfigured(session: CameraCaptureSession) {
                            captureSession = session
                            updatePreview()
                        }

                        override fun onConfigureFailed(
                            session: CameraCaptureSession
                        ) {
                        }
                    }, null)
            } catch (e: CameraAccessException) {
                reportException(e,-20003)
            }
        }

        // Releases the permit so a waiting or later openCamera can proceed, then closes the device
        // and stops the thread.
        override fun onDisconnected(camera: CameraDevice) {
            cameraOpenCloseLock.release()
            camera.close()
            stopBackgroundThread()
            cameraDevice = null
        }

        override fun onError(camera: CameraDevice, error: Int) {
            cameraOpenCloseLock.release()
            camera.close()
            stopBackgroundThread()
            cameraDevice = null
        }
    }

    /**
     * Rewrites the control, AE and AF modes on the shared builder and sends it as the repeating
     * request; with no builder it does nothing, and with no session only the builder changes.
     */
    fun updatePreview() {
        requestBuilder?: return
        // Set up flash
        requestBuilder!!.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
        // AE is set to always-flash when a flash exists and is switched on. Otherwise AE is on.
        requestBuilder!!.set(CaptureRequest.CONTROL_AE_MODE, if (hasFlash() && flashIsOn)
            CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH
        else CaptureRequest.CONTROL_AE_MODE_ON)
        requestBuilder!!.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO)

        // Update repeating request
        captureSession?.setRepeatingRequest(requestBuilder!!.build(), null, backgroundHandler)
    }

    /**
     * Reads FLASH_INFO_AVAILABLE for the current camera on every call; false when no camera is
     * chosen or the key is absent.
     */
    fun hasFlash(): Boolean {
        return getCharacteristics(cameraId?: return false).get(
            CameraCharacteristics.FLASH_INFO_AVAILABLE) ?: false
    }

    /**
     * Texture listener
     */

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Height is passed as openCamera's width and width as its height, and the back lens is
        // always requested.
        this.openCamera(height, width, CameraCharacteristics.LENS_FACING_BACK)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    /**
     * Same teardown as closeCameraPreview; returning true tells the TextureView that it releases
     * the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        captureSession?.close()
        captureSession = null
        if (cameraDevice != null) {
            stopBackgroundThread()
            cameraDevice?.close()
            cameraDevice = null
        }
        imageReader?.close()
        imageReader = null
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
