/*
 * Runs a document-scan dialog and acts as the scan view's listener, turning scan events into hint
 * text, border colour, a flip prompt and saved images. onCreateView copies the constructor's
 * request and callbacks into the view model and loads the document setup on a background
 * dispatcher. It then starts the scan view with a config built by the view model. Detection frames
 * update a size-based hint, and a 2-second timer reverts it. A stop event opens FlipFragment for
 * the other side. A captured frame is validated, turned to landscape and passed to ThumbnailTask,
 * and failures go to the view model's onResult.
 */
package com.sc.rdc.ui.androidlib.daon.ui.document

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.qualevik.dmds.views.DaonDocumentScanView
import com.sc.rdc.ui.androidlib.daon.ui.BaseDialogFragment
import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo
import com.sc.rdc.ui.androidlib.daon.ui.flip.FlipFragment
import com.sc.rdc.ui.androidlib.daon.ui.views.DocumentScanMaskView
import lib.app.ui.kit.scan.core.LayoutIds
import app.databinding.ViewIds
import app.ocr.data.remote.InfoDataSourceAdapter
import app.ocr.data.remote.DaonResourceLoader
import app.ocr.ui.binding.DocumentScanBinding
import thumbnail.ThumbnailTask
import scan.ScanRegionUpdater
import scan.ThumbnailCreator
import scan.ViewModelCallback
import app.face.result.FaceResult
import app.scan.result.DmdsError
import app.scan.overlay.ScanListener
import scan.model.BoundsHolder
import scan.model.DocumentType
import app.scan.core.model.ScanOrientation
import scan.model.ScanConfig
import scan.model.ScanResult
import scan.loadDocument
import androidx.lifecycle.Observer
import util.image.rotate
import kotlin.jvm.internal.Ref
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

internal class DocumentFragment(
    private val info: RequestInfo,
    private val useBackSide: Boolean,
    private var onCaptured: ((String) -> Unit)?,
    private var onClose: (() -> Unit)?,
    private var onResult: ((FaceResult, String?) -> Unit)?,
) : BaseDialogFragment(), ScanListener {

    override val fragmentTag = "daon_scan_document_fragment"

    /** The fragment manager's constructor when it recreates the screen; the request is gone, so it closes. */
    constructor() : this(RequestInfo("", false), false, null, null, null)

    /**
     * Assigned from the inflated layout in onCreateView; onDestroy checks isInitialized before
     * releasing it.
     */
    lateinit var scanView: DaonDocumentScanView
    lateinit var maskView: DocumentScanMaskView
    lateinit var hintView: TextView
    /**
     * Built by the view model in onCreateView; its threshold decides the hint in onScanResult.
     */
    private lateinit var options: ScanConfig

    /**
     * Set by onStatusChanged; once true, onError reports without tearing the scan view down again.
     */
    private var scanFailed = false
    /**
     * Holds the pending hint refresh; each detection frame cancels and replaces it, so only the
     * latest one fires.
     */
    private var timer: Timer? = null
    /**
     * True from onScanStopped until the flip prompt succeeds; while set, onScanResult ignores
     * frames.
     */
    private var flipping = false

    private val viewModel: DocumentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Recreated from saved state, the request and its callbacks are gone, so the screen closes.
        if (savedInstanceState != null) {
            // Returning null leaves the dismissed dialog with no view.
            dismissAllowingStateLoss()
            return null
        }
        // From here on, results are reported through the view model's callbacks, not this
        // fragment's fields.
        viewModel.apply {
            context = requireContext()
            this.info = this@DocumentFragment.info
            this.useBackSide = this@DocumentFragment.useBackSide
            onCaptured = this@DocumentFragment.onCaptured
            onDismiss = this@DocumentFragment.onClose
            onResult = this@DocumentFragment.onResult

            val infoSource = DaonResourceLoader(requireContext().resources)
            val infoDataSource = InfoDataSourceAdapter(infoSource)

            // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed;
            // the documentConfig?.let guards below skip hint and colour updates while
            // documentConfig is null.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                loadDocument(this@apply, infoDataSource, info)
            }
        }
        // attachToRoot is false because the root is returned to the fragment machinery, which
        // attaches it.
        val binding: DocumentScanBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_document,
            container,
            false
        )
        binding.apply {
            // Needed so bound LiveData in the layout updates with the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@DocumentFragment.viewModel
        }
        binding.root.apply {
            val scanContainerView: ConstraintLayout = findViewById(ViewIds.scanContainerView)!!
            scanView = findViewById<DaonDocumentScanView>(ViewIds.scanView)!!
            maskView = findViewById<DocumentScanMaskView>(ViewIds.viewScanMask)!!
            hintView = findViewById<TextView>(ViewIds.textViewHint)!!
            // If building the config or starting the scan throws, the error's message is reported
            // as FAILURE and the view is still returned.
            try {
                options = viewModel.createScanConfig(context = requireContext())
                scanView.start(options, this@DocumentFragment)
                scanView.isFocusableInTouchMode = true
            } catch (error: Exception) {
                viewModel.onResult?.invoke(FaceResult.FAILURE, error.localizedMessage)
            }
            // The value is a colour int: -1 (white) while detecting, Color.GREEN once a side is
            // captured.
            viewModel.progressLive.observe(viewLifecycleOwner, Observer {
                maskView.setBorderColor(it)
            })
            // the scan region is laid out once, on the first hint update
            var isRegionPosted = false
            // The flag lives in this closure, so only the first subtitle emission queues a
            // ScanRegionUpdater on the root view's message queue.
            viewModel.subtitleLive.observe(viewLifecycleOwner, Observer {
                if (!isRegionPosted) {
                    isRegionPosted = true
                    post(ScanRegionUpdater(LayoutListener()))
                }
            })
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::scanView.isInitialized) scanView.release()
    }

    override fun onPause() {
        super.onPause()
        // Pause stops the view and cancel drops the scan in progress; onResume undoes both in the
        // same order.
        scanView.pause()
        scanView.cancel()
    }

    override fun onResume() {
        super.onResume()
        scanView.resume()
        scanView.resumeScanning()
    }

    override fun onStart() {
        super.onStart()
        scanView.start()
    }

    override fun onStop() {
        super.onStop()
        scanView.stop()
    }

    /**
     * After onStatusChanged has already reported a failure, teardown is skipped; in both cases
     * TIMEOUT is reported with the error's reason.
     */
    override fun onError(dmdsError: DmdsError) {
        if (!scanFailed) {
            scanView.pause()
            scanView.cancel()
            scanView.stop()
            scanView.release()
        }
        viewModel.onResult?.invoke(FaceResult.TIMEOUT, dmdsError.reason)
    }

    override fun onScanStarted() {
        // not used
    }

    override fun onMessage(msg: String) {
        // not used
    }

    /**
     * Marking flipping first stops later detection frames from overwriting the success text and
     * green border set below.
     */
    override fun onScanStopped() {
        flipping = true
        viewModel.apply {
            documentConfig?.let {
                subtitleLive.value = it.captureSuccessText
                progressLive.value = Color.GREEN
            }
        }
        // Fragment transactions must run on the main thread, so the flip prompt is shown through
        // runOnUiThread.
        requireActivity().runOnUiThread {
            FlipFragment(info, null, null).apply {
                onSuccess = {
                    viewModel.apply {
                        // These lambdas resolve useBackSide to the view model's property, so later
                        // file names get the "back" suffix.
                        this.useBackSide = true
                        refreshLiveData()
                        dismiss()
                    }
                    flipping = false
                }
                // Closing the flip prompt calls dismiss and then the view model's onDismiss, which
                // is the constructor's onClose.
                onClose = {
                    dismiss()
                    viewModel.onDismiss?.invoke()
                }
                show(
                    this@DocumentFragment.requireActivity().supportFragmentManager,
                    FlipFragment::class.java.simpleName
                )
            }
        }
    }

    override fun onScanResult(documentDetected: BoundsHolder) {
        if (flipping) {
            return
        }
        val quad = documentDetected.bounds
        // Vertical extent of the detected quad: lowest bottom corner minus highest top corner,
        // e.g. bottoms at 700 and 690, tops at 300 and 310 give 400.
        val currentProgress =
            Math.max(quad.lowerLeft.y.toFloat(), quad.lowerRight.y.toFloat()) -
                    Math.min(quad.upperLeft.y.toFloat(), quad.upperRight.y.toFloat())
        // The scan rect is sized from twice the hint's width plus both side offsets; with a
        // 500-pixel-high rect, 400 gives 0.8, which shows processingHint when the threshold is
        // 0.7.
        val progress = currentProgress / calculateScanRect(
            (hintView.width.toFloat() + hintView.x * 2f) * 2f
        ).height()
        viewModel.apply {
            documentConfig?.let {
                subtitleLive.value =
                    if (progress >= options.threshold) it.processingHint else it.moveCloserHint
                progressLive.value = -1
            }
        }
        timer?.cancel()
        // After 2000 ms with no newer frame, refreshLiveData runs on the Timer's own thread.
        timer = Timer().also { timer ->
            timer.schedule(
                object : TimerTask() {
                    override fun run() {
                        viewModel.refreshLiveData()
                    }
                },
                2000L
            )
        }
    }

    override fun onStatusChanged(error: DmdsError, lastFrameResult: ScanResult?) {
        // Marked first so a later onError skips tearing the scan view down.
        scanFailed = true
        viewModel.onResult?.invoke(FaceResult.FAILURE, error.reason)
    }

    override fun onProgressChanged(lastFrameResult: ScanResult?) {
        // Validation runs only when the frame carries a document; a non-null code stops scanning
        // and reports DOCUMENT_INVALID.
        val validation =
            if (lastFrameResult?.document != null) validateUserDetails(scanResult = lastFrameResult) else null
        if (validation != null) {
            scanView.pause()
            scanView.cancel()
            viewModel.onResult?.invoke(FaceResult.DOCUMENT_INVALID, validation)
            return
        }

        lastFrameResult?.document?.let { document ->
            timer?.cancel()
            scanView.pause()
            scanView.cancel()
            // A combined document carries both sides in one result, so both images are handled
            // here and the back rides along to ThumbnailCreator in a Ref.
            if (viewModel.getDocumentType() == DocumentType.IdDocumentCombined) {
                viewModel.apply {
                    val frontImage: Bitmap = document.frontImage
                    val backImage: Bitmap = document.backImage
                    documentConfig?.let {
                        subtitleLive.value = it.captureSuccessText
                        progressLive.value = Color.GREEN

                        // A portrait bitmap, e.g. 1000 wide by 1600 high, is turned by -90 degrees
                        // so that it is stored landscape.
                        val front =
                            if (frontImage.width < frontImage.height) rotate(
                                frontImage,
                                -90f
                            ) else frontImage

                        var back: Bitmap = backImage
                        if (back.width < back.height) {
                            back = rotate(back, -90f)
                        }

                        // A fileName of "id" gives "id-front".
                        val filenameFront = buildString {
                            append(it.fileName)
                            append("-front")
                        }

                        ThumbnailTask(
                            filenameFront,
                            context!!.cacheDir,
                            context!!.resources.displayMetrics.density,
                            front, null,
                            ThumbnailCreator(
                                viewModel,
                                it,
                                Ref.ObjectRef<Bitmap>().also { ref -> ref.element = back }
                            ), 16
                        ).execute()
                    }
                }
            } else {
                viewModel.apply {
                    val image: Bitmap = document.frontImage
                    documentConfig?.let {
                        subtitleLive.value = it.captureSuccessText
                        progressLive.value = Color.GREEN

                        val output = if (image.width < image.height) rotate(
                            image,
                            -90f
                        ) else image
                        // Inside viewModel.apply, info and useBackSide are the view model's
                        // properties; with a back side, "id" becomes "id-front" or, after the
                        // flip, "id-back".
                        val filename =
                            if (info.hasBackSide) {
                                buildString {
                                    append(it.fileName)
                                    append("-")
                                    append(if (useBackSide) "back" else "front")
                                }
                            } else {
                                it.fileName
                            }
                        ThumbnailTask(
                            filename,
                            context!!.cacheDir,
                            context!!.resources.displayMetrics.density,
                            output, null,
                            ViewModelCallback(viewModel), 16
                        ).execute()
                    }
                }
            }
        }
    }

    override fun onOrientationChanged(orientation: ScanOrientation) {
        // not used
    }

    override fun onTorchChanged(enabled: Boolean) {
        // not used
    }

    override fun onQuadUpdated(currentOrientation: ScanOrientation, nextOrientation: ScanOrientation) {
        // not used
    }

    // Only Malaysian MyKad scans are checked; returns an error code or null when valid.
    private fun validateUserDetails(scanResult: ScanResult?): String? {
        // Any country code other than "my", in any letter case, or a set skipValidation flag
        // passes without checks.
        if (info.countryCode.toLowerCase(Locale.getDefault()) != "my" || info.skipValidation) {
            return null
        }
        // Keys are trimmed so padded field names still match; the class and text fields come from
        // the same textExtracted map.
        val classFields = scanResult?.document?.textExtracted?.mapKeys { it.key.trim() }
        val textFields = scanResult?.document?.textExtracted?.mapKeys { it.key.trim() }
        val optionalFields = scanResult?.document?.fieldValues?.mapKeys { it.key.trim() }
        // A missing text or field map cannot be checked and yields UNKNOWN_ERROR.
        if (textFields == null || optionalFields == null) {
            return "UNKNOWN_ERROR"
        }
        val country = classFields?.get("Class Info Country")
        val type = classFields?.get("Class Info Type")
        // Both country and type must match, ignoring case; a missing value also fails.
        if (!"MALAYSIA".equals(country, ignoreCase = true) || !"MyKad".equals(type, ignoreCase = true)) {
            return "INVALID_DOCUMENT"
        }
        // Only digits are kept, so "123456-12-1234" becomes the 12-digit "123456121234".
        val documentNumber = textFields["Document Number"]?.filter { it.isDigit() }
        val additionalNumber = optionalFields["Document Optional Additional Number"]?.filter { it.isDigit() }
        // The additional number, also reduced to digits, must begin with the whole document
        // number, e.g. "12345612123401" passes for the number above.
        if (documentNumber == null || documentNumber.length != 12 ||
            additionalNumber == null || !additionalNumber.startsWith(documentNumber)
        ) {
            return "INVALID_NUMBER"
        }
        if (textFields["Surname And Given Names"].isNullOrBlank()) {
            return "INVALID_NAME"
        }
        return null
    }

    /**
     * Returns a rectangle centred in the scan view whose height follows the request's ratio.
     */
    fun calculateScanRect(screenWidth: Float): RectF {
        val scanViewWidth: Float = scanView.width.toFloat()
        val scanViewHeight: Float = scanView.height.toFloat()
        // The margin is 10 sp converted to pixels for the current display.
        val marginDp: Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            10f,
            requireContext().resources.displayMetrics
        )

        // The width shrinks only when the scan view is wider than the given width: 1080 against
        // 720 with a 30-pixel margin gives 390, which is 260 high at a ratio of 1.5.
        val scanRectWidth =
            if (scanViewWidth > screenWidth) scanViewWidth - screenWidth + marginDp else scanViewWidth
        val scanRectHeight = scanRectWidth / (info.getRatio().toFloat())

        val scanRectX = (scanViewWidth - scanRectWidth) / 2
        val scanRectY = (scanViewHeight - scanRectHeight) / 2

        return RectF(
            scanRectX,
            scanRectY,
            scanRectX + scanRectWidth,
            scanRectY + scanRectHeight
        )
    }

    /** The hint observer's hold on this fragment, as ScanRegionUpdater reads it. */
    inner class LayoutListener {
        @JvmField val outer = this@DocumentFragment
    }
}
