/*
 * Drives an identity scan for a Cordova web view. execute dispatches the JavaScript action;
 * startScan checks permissions, parses the request JSON and checks free storage, then either
 * builds files from bundled mock images in test mode or shows the guide, face or document screens
 * as fragments. Captured images pile up in scannedFiles, which onDocumentCaptured fills and uses
 * to choose between the review screen and a flip screen for the back side. ScanUploadTask drains
 * scannedFiles one file per coroutine, collects the returned ids and replies once the list is
 * empty. Timing is kept in one pending trace pair, reported to an optional performance plugin
 * whenever a new trace begins or the scan stops.
 */
package com.sc.rdc.ui.androidlib.daon.plugins

import androidx.appcompat.app.AppCompatActivity

import app.capture.entity.DocumentMultipartEntity
import app.face.result.FaceResult
import app.ocr.data.remote.DocumentDataSourceAdapter
import app.ocr.data.remote.DocumentMultipartApi
import app.ocr.data.remote.DocumentMultipartRepository
import app.ocr.data.remote.GenericError
import app.ocr.data.remote.NetworkError
import app.ocr.data.remote.ServiceError
import app.scan.callbacks.CancelCaptureAction
import app.scan.callbacks.CancelPreviewAction
import app.scan.callbacks.CancelScanAction
import app.scan.callbacks.CancelUploadAction
import app.scan.callbacks.ScanCompleteAction
import app.scan.callbacks.ScanStatusHandler2
import app.scan.callbacks.ScanResultAction
import app.scan.callbacks.ScanStartAction
import app.scan.callbacks.ScanStatusHandler
import app.scan.callbacks.ShowLoadingRunnable
import app.scan.callbacks.UploadFileCoroutine

import com.sc.rdc.ui.androidlib.daon.ui.document.DocumentFragment
import com.sc.rdc.ui.androidlib.daon.ui.entities.FileInfo
import com.sc.rdc.ui.androidlib.daon.ui.entities.FileNet
import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo
import com.sc.rdc.ui.androidlib.daon.ui.entities.ResponseFileNetInfo
import com.sc.rdc.ui.androidlib.daon.ui.entities.ResponseInfo
import com.sc.rdc.ui.androidlib.daon.ui.face.FaceFragment
import com.sc.rdc.ui.androidlib.daon.ui.flip.FlipFragment
import com.sc.rdc.ui.androidlib.daon.ui.guide.GuideFragment
import com.sc.rdc.ui.androidlib.daon.ui.review.ReviewFragment

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration

import app.util.ConfigUtils

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import unnamed.ReviewCallback

import java.io.File
import java.io.InputStream
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Main entry plugin to start Identity Scan module.
 */
class IdentityScanPlugin : BaseScanPlugin() {

  /**
   * Captured or mock files for the current scan, in capture order. The guide's start callback and
   * upload failure reset it, and the upload task empties it front first, so its size is also the
   * count of sides captured so far.
   */
  var scannedFiles = arrayListOf<FileInfo>()
  /**
   * Number of document scan screens opened since the guide started, used to name traces scan1,
   * scan2 and so on; reset to zero on upload failure.
   */
  @JvmField var scanCount = 0
  /**
   * Name and start time, in epoch milliseconds, of the trace being timed, or null when none is
   * open.
   */
  private var pendingPerformanceTrace: Pair<String, Long>? = null

  // Only for testing: set by "isTestMode", uses bundled mock images instead of scanning
  private var testMode = false

  /**
   * Looked up on every read, so each null check sees the plugin manager's current state; when it
   * is absent, all trace methods do nothing.
   */
  private val performancePlugin: CordovaPlugin?
    get() = webView.pluginManager.getPlugin("FirebasePerformance")

  /**
   * Returns true for the five known actions and false for any other. Replies for
   * requestPermissions and startScan are sent later from the permission callback, not before
   * returning.
   */
  override fun execute(action: String, args: JSONArray, callbackContext: CallbackContext): Boolean {
    when (action) {
      "requestPermissions" -> {
        ensurePermissions { granted ->
          if (granted) {
            sendSuccess(FaceResult.SUCCESS, callbackContext)
          } else {
            sendError(FaceResult.PERMISSIONS_NOT_GRANTED, callbackContext)
          }
        }
        return true
      }
      "startScan" -> {
        // Check permissions
        ensurePermissions { granted ->
          if (!granted) {
            sendError(FaceResult.PERMISSIONS_NOT_GRANTED, callbackContext)
            return@ensurePermissions
          }

          // Deserialize request info JSON
          val jsonInfo = args.getJSONObject(0)
          try {
            // ignoreUnknownKeys lets the caller send extra fields; a missing required field or
            // malformed JSON throws and is reported as MISSING_FIELD by the catch below.
            val json = Json(JsonConfiguration.Stable.copy(ignoreUnknownKeys = true))

            val requestInfo = json.parse(RequestInfo.serializer(), jsonInfo.toString())
            if (!requestInfo.documentSupported) {
              sendError(FaceResult.DOCUMENT_NOT_SUPPORTED, callbackContext)
              return@ensurePermissions
            }


            // Check internal storage space
            val leftMegaBytes = bitmapStore.getDocumentsDir().freeSpace / (1024F * 1024F)
            // freeSpace is in bytes, so dividing by 1024*1024 gives megabytes; for example
            // 52,428,800 free bytes is 50 MB, which passes a storageRequired of 50 but fails 51.
            val enoughSpace = leftMegaBytes >= requestInfo.storageRequired
            if (!enoughSpace) {
              sendError(FaceResult.STORAGE_INSUFFICIENT, callbackContext)
              return@ensurePermissions
            }

            // Determine if user is testing plugin or not.
            if (testMode) {
              // Use mock images instead of scanning
              scannedFiles = arrayListOf()
              // Mock files are named after documentId, so a test run needs matching assets under
              // test_mock_images.
              scannedFiles.add(createDocumentFile(requestInfo, false))

              if (requestInfo.hasBackSide) {
                scannedFiles.add(createDocumentFile(requestInfo, true))
              }

              // With returnFileNetID the mock files take the same upload path as real scans, and
              // the reply carries server ids instead of file details.
              if (requestInfo.returnFileNetID) {
                uploadScannedFiles(requestInfo, callbackContext)
              } else {
                sendSuccess(FaceResult.SUCCESS, callbackContext, scannedFiles)
              }
            } else {
              // Show guide screen
              showGuideScreen(requestInfo, callbackContext)
            }
          } catch (e: Exception) {
            // Exceptions from parsing, the storage check, mock copying or starting the upload all
            // end here, with the exception message as the error text.
            sendError(FaceResult.MISSING_FIELD, callbackContext, e.message)
          }
        }
        return true
      }
      "cleanup" -> {
        // Cleanup scan related files
        bitmapStore.clear()
        sendSuccess(FaceResult.SUCCESS, callbackContext)
        return true
      }
      "isTestMode" -> {
        // Scanning from static mock images, only for testing
        testMode = true
        // The flag is never cleared in this class, so every later startScan on this plugin
        // instance uses mock images.
        sendSuccess(FaceResult.SUCCESS, callbackContext)
        return true
      }
      "stopScan" -> {
        // Dismiss scan screens
        cleanupScanFiles()
        // Success is sent as soon as the dismissal calls are issued, however many screens were
        // open.
        sendSuccess(FaceResult.SUCCESS, callbackContext)
        return true
      }
    }
    return false
  }

  private fun createDocumentFile(
    requestInfo: RequestInfo,
    isBack: Boolean
  ): FileInfo {
    // The result of mkdir is ignored; if the folder cannot be made, opening the output stream
    // below throws, and the startScan catch reports it.
    val dir = File(cacheDir, "documents")
    if (!dir.exists()) {
      dir.mkdir()
    }

    // The front side uses <documentId>.jpg and the back side <documentId>_back.jpg. For example,
    // documentId ID1 gives ID1.jpg and ID1_back.jpg, for both the asset and the copy.
    val fileName = requestInfo.documentId + (if (isBack) "_back.jpg" else ".jpg")
    val newFilePath = dir.absolutePath + "/$fileName"

    // Copying from assets
    val newFile = File(newFilePath)
    // The outer use closes the output file and the inner use closes the asset stream, even if
    // copying fails; an existing copy is overwritten.
    newFile
      .outputStream()
      .use {
        cordova.activity.assets.open("test_mock_images/$fileName").use { input -> input.copyTo(it) }
      }

    // Size, URI and MD5 are read after both streams are closed, so they reflect the fully written
    // copy.
    return FileInfo(
      fileName,
      newFile.length(),
      newFile.toURI().toString(),
      ConfigUtils.md5(newFile)
    )
  }

  override fun onDestroy() {
    super.onDestroy()

    // Remove pictures of previous scans
    bitmapStore.clear()
  }

  /**
   * Images are cleared on both initialize and destroy, so pictures from an earlier session are not
   * carried into a new one.
   */
  override fun pluginInitialize() {
    super.pluginInitialize()

    // Remove pictures of previous scans
    bitmapStore.clear()
  }

  /**
   * Both reply helpers serialize a ResponseInfo to a string; here the file list is null and the
   * optional message fills the error slot.
   */
  fun sendError(
    faceResult: FaceResult,
    callbackContext: CallbackContext,
    errorMsg: String? = null
  ) {
    callbackContext
      .error(
        ResponseInfo(
          faceResult.code, null,
          errorMsg, 0
        ).toString()
      )
  }

  fun sendSuccess(
    faceResult: FaceResult,
    callbackContext: CallbackContext,
    fileInfo: List<FileInfo>? = null
  ) {
    callbackContext
      .success(
        ResponseInfo(
          faceResult.code,
          fileInfo, null, 0
        ).toString()
      )
  }

  @Throws(JSONException::class)
  private fun showGuideScreen(
    requestInfo: RequestInfo,
    callbackContext: CallbackContext
  ) {
    val isFaceScan = requestInfo.isFace
    val traceName = if (isFaceScan) "DaonFace" else "DaonDocument"
    // When the performance plugin exists, any open sub-trace is reported and the top-level trace
    // stopped. A new trace named after the scan type then starts, with request details as
    // attributes.
    if (performancePlugin != null) {
      stopPerformanceTrace()
      val property = JSONObject()
      property.put("documentId", requestInfo.documentId)
      property.put("documentRatio", requestInfo.getRatio().toString())
      // Counts sides: 2 with a back side, otherwise 1.
      property.put("totalScansRequired", if (requestInfo.hasBackSide) "2" else "1")

      // Add additional information
      property.put("countryCode", requestInfo.countryCode.ifEmpty { "null" })
      // Empty country or language values are sent as the text null, so the attribute is never
      // blank.
      property.put("language", requestInfo.language.ifEmpty { "null" })

      val argsArray = JSONArray()
      argsArray.put(traceName)
      argsArray.put(property)

      performancePlugin?.execute("start", argsArray, CallbackContext("performance::start", webView))
    }

    // Times the guide screen; the next startPerformanceTrace call reports it.
    startPerformanceTrace("intro")

    showFragment(
      GuideFragment(
        requestInfo, {
          // Reset scanned files
          scannedFiles = arrayListOf()
          // Clearing both before scanning lets the same guide restart a scan from the front side,
          // with traces numbered from scan1 again.
          scanCount = 0

          // Start the scan
          if (isFaceScan) {
            startFaceScan(requestInfo, callbackContext)
          } else {
            startDocumentScan(requestInfo, callbackContext)
          }
        }, {
          // Dismiss scan screens
          cleanupScanFiles()
          // Cancelling from the guide dismisses the screens and rejects the call with CANCEL.
          sendError(FaceResult.CANCEL, callbackContext)
        })
    )
  }

  fun startFaceScan(requestInfo: RequestInfo, callbackContext: CallbackContext) {
    startPerformanceTrace("scan")
    showFragment(
      FaceFragment(
        requestInfo,
        ScanCompleteAction(this, requestInfo, callbackContext),
        CancelCaptureAction(this, callbackContext),
        ScanStatusHandler(this, callbackContext)
      )
    )
  }

  fun startDocumentScan(
    requestInfo: RequestInfo,
    callbackContext: CallbackContext
  ) {
    // Incremented before tracing, so the first document screen is traced as scan1 and the next one
    // as scan2.
    scanCount += 1

    startPerformanceTrace("scan$scanCount")

    // Determine if it should scan back side of document or not
    val hasBackSide = requestInfo.hasBackSide && scannedFiles.isNotEmpty()

    // useBackSide is true only when the request has a back side and at least one side, the front,
    // is already in scannedFiles.
    showFragment(
      DocumentFragment(
        info = requestInfo,
        useBackSide = hasBackSide,
        onCaptured = ScanResultAction(this, requestInfo, callbackContext),
        onClose = CancelUploadAction(this, callbackContext),
        onResult = ScanStatusHandler2(
          this,
          requestInfo,
          callbackContext
        )
      )
    )
  }

  /**
   * Reports the pending sub-trace before sending stop, so its counter is not lost.
   */
  private fun stopPerformanceTrace() {
    if (performancePlugin == null) {
      return
    }

    endPerformanceTrace()
    val argsArray = JSONArray()
    performancePlugin?.execute("stop", argsArray, CallbackContext("performance::stop", webView))
  }

  fun startPerformanceTrace(name: String) {
    if (performancePlugin == null) {
      return
    }

    // Starting a trace closes the previous one, so each trace is timed until the next begins; for
    // example, intro is reported when scan1 starts.
    endPerformanceTrace()

    pendingPerformanceTrace = Pair(name, Date().time)
  }

  private fun endPerformanceTrace() {
    if (performancePlugin == null) {
      return
    }

    pendingPerformanceTrace?.let {
      // Elapsed milliseconds become seconds as a float, with the trace name as the counter name;
      // for example, 2,500 ms is sent as 2.5.
      val elapsedTime = Date().time - it.second
      val elapsedTimeSec = elapsedTime / 1000F
      val argsArray = JSONArray()
      argsArray.put(it.first)
      argsArray.put(elapsedTimeSec)

      performancePlugin?.execute(
        "incrementCounter",
        argsArray,
        CallbackContext("performance::incrementCounter", webView)
      )
    }

    // Cleared even when nothing was pending, so each trace is reported at most once.
    pendingPerformanceTrace = null
  }

  fun cleanupScanFiles() {
    stopPerformanceTrace()
    dismissLoadingFragment()
    // reversed() iterates over a new list, so dismissFragment can change pendingIdentifiers
    // without disturbing the loop; fragments are dismissed newest first.
    pendingIdentifiers.reversed().forEach { dismissFragment(it) }
  }

  fun uploadScannedFiles(requestInfo: RequestInfo, callbackContext: CallbackContext) {
    // Ids returned by the server are gathered here across the chained per-file uploads.
    val fileIdList = arrayListOf<String>()
    val uploadTask = ScanUploadTask(requestInfo, fileIdList, callbackContext)
    val activity = cordova.activity as AppCompatActivity
    // The loading screen is posted to the UI thread, while uploadFiles continues on the calling
    // thread.
    activity.runOnUiThread(ShowLoadingRunnable(activity))
    uploadTask.uploadFiles()
  }

  inner class ScanUploadTask(
    private val requestInfo: RequestInfo,
    private val fileIdList: ArrayList<String>,
    private val callbackContext: CallbackContext
  ) {

    /**
     * Each call uploads the first file left in scannedFiles and removes it. The success callback
     * calls uploadFiles again until the list is empty, so files go one at a time in capture order.
     * scannedFiles must not be empty, since first() throws on an empty list.
     */
    fun uploadFiles() {
      val uploadCallback: (entity: DocumentMultipartEntity) -> Unit = { entity ->
        fileIdList.add(entity.id)
        if (scannedFiles.isEmpty()) {
          dismissLoadingFragment()
          // The reply lists ids in upload order, for example front then back.
          val responses: List<FileNet> = fileIdList.map { FileNet(it) }

          val response = ResponseFileNetInfo(
            FaceResult.SUCCESS.code,
            responses, null, 0
          )
          callbackContext.success(response.toString())
        } else {
          uploadFiles()
        }
      }
      // On any failure, the scan count, file list and stored images are reset so a new attempt
      // starts from scratch. An analytics event is then logged if that plugin exists, with the
      // name cut to 40 characters and the message to 100. Finally the call is rejected with
      // FAILURE and the message.
      val errorCallback: (Throwable) -> Unit = { th ->
        dismissLoadingFragment()
        scanCount = 0
        scannedFiles = arrayListOf()
        bitmapStore.clear()

        val errorMessage = when (th) {
          is NetworkError -> th.error.localizedMessage
          is GenericError -> th.error?.localizedMessage ?: "On error occurred"
          is ServiceError -> th.error.localizedMessage
          else -> th.localizedMessage
        }

        // Add analytics event
        val eventName = "DAON_UPLOAD_FAILURE".take(40)
        val property = JSONObject()
        property.put("error", errorMessage.take(100)) // Just in case error message is too long

        val argsArray = JSONArray()
        argsArray.put(eventName)
        argsArray.put(property)

        // Log Firebase Analytic event
        val firebasePlugin = webView.pluginManager.getPlugin("FirebaseAnalytics")
        firebasePlugin?.execute("logEvent", argsArray, CallbackContext("analytics::logEvent", webView))

        sendError(FaceResult.FAILURE, callbackContext, errorMessage)
      }

      // Every remaining file is mapped to a path, but only the first is uploaded on this call.
      val files = scannedFiles.map { fileInfo ->
        bitmapStore.getFile(fileInfo.imageName, false).absoluteFile
      }
      val filePath = files.first()
      // Removing the file before the upload finishes lets the success callback tell from an empty
      // list that this was the last file.
      scannedFiles.removeAt(0)

      // Read the CSL root URL from the bundled configuration
      val cslRootUrl = try {
        // The configuration is read again for every file of the batch.
        val inputStream: InputStream = cordova.context.assets.open("configurations.json")
        val json: String = ConfigUtils.readText(inputStream)
        ConfigUtils.serverUrl(JSONObject(json).getString("cslRootUrl"))
      } catch (e: java.lang.Exception) {
        // A missing asset, bad JSON or an absent key all yield null, which is then reported
        // through errorCallback.
        null
      }

      if (cslRootUrl == null) {
        errorCallback.invoke(Throwable("No CSL url is defined"))
      } else {
        // Connect, write and read timeouts are each 300 seconds.
        val client = OkHttpClient.Builder()
          .connectTimeout(300, TimeUnit.SECONDS)
          .writeTimeout(300, TimeUnit.SECONDS)
          .readTimeout(300, TimeUnit.SECONDS)
          .build()

        // The base URL ends in a slash, as Retrofit requires, so relative endpoint paths resolve
        // under retail/api/v3.
        val cslRetrofit = Retrofit.Builder()
          .baseUrl("$cslRootUrl/retail/api/v3/")
          .addConverterFactory(GsonConverterFactory.create())
          .client(client)
          .build()
          .create(DocumentMultipartApi::class.java)

        // The upload runs in a GlobalScope coroutine that is not tied to any screen;
        // UploadFileCoroutine receives both callbacks and this scope.
        GlobalScope.launch { UploadFileCoroutine(
          DocumentDataSourceAdapter(DocumentMultipartRepository(cslRetrofit)),
          filePath,
          requestInfo,
          uploadCallback,
          errorCallback
        ).invoke(this) }
      }
    }
  }

  companion object {
    @JvmStatic
    fun onDocumentCaptured(plugin: IdentityScanPlugin, fileName: String, requestInfo: RequestInfo, callbackContext: CallbackContext) {
      val imagePath = plugin.bitmapStore.getFile(fileName, false)
      // A missing or non-regular image file is recorded with size 0 rather than failing.
      val byteSize = if (imagePath.exists() && imagePath.isFile) imagePath.length() else 0L
      // The checksum is taken from the companion file, which is removed afterwards
      val checksumFile = plugin.bitmapStore.getFile(fileName, true)
      val md5 = ConfigUtils.md5(checksumFile)
      checksumFile.delete()
      plugin.scannedFiles.add(FileInfo(fileName, byteSize, imagePath.toURI().toString(), md5))

      // The document is complete at one side, or at two when there is a back side; for example,
      // with a back side the first capture gives size 1, which is not complete.
      val isDocumentComplete = plugin.scannedFiles.size == (if (requestInfo.hasBackSide) 2 else 1)
      // A face scan goes to review after its capture, whatever the count.
      if (requestInfo.isFace || isDocumentComplete) {
        plugin.startPerformanceTrace("review")
        val images = plugin.scannedFiles.map { fileInfo ->
          plugin.bitmapStore.getFile(fileInfo.imageName, false).absoluteFile.absolutePath
        }

        // The two ReviewCallback instances differ only in their first argument, 0 or 1.
        val reviewScope = ReviewFragment(
          requestInfo,
          images,
          ReviewCallback(0, plugin, requestInfo, callbackContext),
          ReviewCallback(1, plugin, requestInfo, callbackContext),
          CancelPreviewAction(plugin, callbackContext)
        )
        plugin.showFragment(reviewScope)
      } else {
        // Check for Malaysia country code
        if ("my" != requestInfo.countryCode.toLowerCase(Locale.getDefault())) {
          // Reached only for a document whose back side is still missing; when the country code
          // lowercases to my, no screen is shown here.
          plugin.startPerformanceTrace("flip_intro")

          val startAction =
            ScanStartAction(
              plugin,
              requestInfo,
              callbackContext
            )

          val cancelAction =
            CancelScanAction(plugin, callbackContext)

          val flipFragment = FlipFragment(requestInfo, startAction, cancelAction)

          plugin.showFragment(flipFragment)
        }
      }
    }
  }
}
