/*
 * Web chrome client for a LanteRixDialog's web view. Each progress update refreshes the dialog's
 * navigation controls and resets the application's createdAt timestamp. A file chooser request
 * builds a system chooser that offers any openable content, plus a camera capture intent whose
 * output goes to a new MediaStore row on Android Q and later, or to a file from createImageFile on
 * older versions. The WebView callback is kept on the dialog. Page titles are copied to the top
 * toolbar in full-screen mode.
 */
package app.lanterix.chrome

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import app.home.ViewIds
import com.sc.retail.scmobile.MainApplication
import com.sc.retail.scmobile.lanterix.LanteRix
import com.sc.retail.scmobile.lanterix.LanteRixDialog
import com.sc.retail.scmobile.lanterix.LanteRixDialog.Companion.createImageFile
import com.sc.retail.scmobile.lanterix.LanteRixDialog.Companion.refreshNavigationControls
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

internal class LanteRixChromeClient(private val dialog: LanteRixDialog) :
    WebChromeClient() {

    /**
     * This runs on every progress step, not only when loading finishes.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        dialog.refreshNavigationControls()
        (dialog.activity.application as MainApplication).createdAt = Date()
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        var galleryIntent: Intent
        // Answering the earlier pending callback with null cancels that request before the new
        // callback replaces it.
        if (dialog.fileChooserCallback != null) {
            dialog.fileChooserCallback!!.onReceiveValue(null)
        }
        // The stored callback is answered later by the dialog when the chooser result arrives with
        // its request code, dialog.fileChooserRequestCode.
        dialog.fileChooserCallback = filePathCallback
        // The camera intent is set to null whenever no output location can be prepared, which
        // leaves it out of the chooser's initial intents.
        var cameraIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (cameraIntent?.resolveActivity(dialog.activity.packageManager) != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The display name follows the pattern JPEG_yyyyMMdd_HHmmss_ in the device's
                // default locale.
                val imageFileName = "JPEG_" +
                        SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) +
                        "_"
                val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val intent = ContentValues()
                intent.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName)
                intent.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                intent.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                // DATE_ADDED is stored in seconds, so the millisecond clock is divided by 1000.
                intent.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
                // Insert returns null when the row cannot be created, and then the camera option
                // is dropped.
                val photoURI = dialog.activity.contentResolver.insert(uri, intent)
                if (photoURI != null) {
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                } else {
                    cameraIntent = null
                }
            } else {
                // Before Q a file is created directly; an IOException is swallowed, file stays
                // null, and the camera option is dropped.
                var file: File? = null
                try {
                    file = dialog.createImageFile()
                    cameraIntent.putExtra("PhotoPath", dialog.pendingUrl)
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                }
                // Continue only if the File was successfully created
                if (file != null) {
                    // pendingUrl is set to "file:" followed by the absolute path of the created
                    // image.
                    dialog.pendingUrl = "file:" + file.absolutePath
                    cameraIntent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(file),
                    )
                } else {
                    cameraIntent = null
                }
            }
        }
        galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE)
        galleryIntent.type = "*/*"
        // With no camera intent, an empty array still has to be passed for EXTRA_INITIAL_INTENTS.
        val intentArray =
            if (cameraIntent != null) {
                arrayOf(cameraIntent)
            } else {
                arrayOf<Intent>()
            }
        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_INTENT, galleryIntent)
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)

        // Run file chooser intent, either without CordovaPlugin or with CordovaPlugin
        if (dialog.plugin != null) {
            // With a plugin, Cordova delivers the chooser result to that plugin under
            // fileChooserRequestCode; without one, the result goes to the activity.
            dialog.plugin!!.cordova
                .startActivityForResult(dialog.plugin, chooserIntent, dialog.fileChooserRequestCode)
        } else {
            dialog.activity.startActivityForResult(
                chooserIntent,
                dialog.fileChooserRequestCode,
            )
        }
        // Returning true tells the WebView that the app handles the chooser and will answer the
        // stored callback.
        return true
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {

        // Show the page title in the toolbar when enabled
        if (dialog.fullScreen) {
            // The title is read from the LanteRix itself rather than from the title argument.
            val topbar = dialog.findViewById<View>(ViewIds.topToolbar) as Toolbar
            // Both casts throw if the ids resolve to views of other types.
            val webView = dialog.findViewById<View>(ViewIds.webView) as LanteRix
            topbar.title = webView.title
        }
        super.onReceivedTitle(view, title)
    }
}
