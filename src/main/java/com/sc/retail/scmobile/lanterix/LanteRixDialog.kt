/*
 * Shows a web page inside a full-window dialog over the given activity, and reports back through
 * resultCallback when it closes. onCreate builds the view and wires the custom web and chrome
 * clients. It then subscribes to session token updates and to the activity lifecycle, and loads
 * url with the extra headers. While the dialog is open, refreshed tokens are pushed into the
 * page's sessionStorage, links are screened by shouldOverrideUrl, and the toolbar buttons follow
 * the WebView history. Every closing path goes through closeWithResult, which removes both
 * subscriptions before the WebView is destroyed.
 */
package com.sc.retail.scmobile.lanterix

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import app.lanterix.chrome.DialogClickListener
import app.lanterix.chrome.LanteRixChromeClient
import app.lanterix.chrome.LanteRixClient
import app.session.subscribers.SessionSubscribers
import com.sc.retail.scmobile.deep_links.DeepLinkPlugin
import com.sc.retail.scmobile.session_manager.SessionManagerCallback
import com.scb.breezebanking.zm.R

import org.json.JSONObject

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class LanteRixDialog(
        val activity: Activity,
        val plugin: LanteRixPlugin?,
        val url: String,
        val title: String,
        val fullScreen: Boolean,
        val showBottomToolbar: Boolean,
        val showTopToolbar: Boolean,
        val closeOnBack: Boolean,
        val headers: HashMap<String, String>,
) : Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar),
        SessionManagerCallback, LifecycleObserver {

    @JvmField val fileChooserRequestCode = 1
    /**
     * Called once from closeWithResult with the dialog's result; when it is null the dialog just
     * closes.
     */
    @JvmField var resultCallback: ((JSONObject) -> Unit)? = null
    @JvmField var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    @JvmField var pendingUrl: String? = null

    companion object {
        /**
         * Builds a uniquely named JPEG in the public Pictures folder: the prefix holds the current
         * time as yyyyMMdd_HHmmss, and createTempFile adds a generated number before .jpg, so two
         * calls in the same second still get different files.
         */
        fun LanteRixDialog.createImageFile(): File {
            // Create an image file name
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName: String = "JPEG_${timeStamp}_"
            val storageDir: File? = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            return File.createTempFile(imageFileName, ".jpg", storageDir)
        }


        /**
         * Public entry point for recolouring the toolbar, since updateNavigationControls itself is
         * private to the class.
         */
        fun LanteRixDialog.refreshNavigationControls() {
            updateNavigationControls()
        }
    }

    /**
     * The session manager may call this from any thread, so the scripts are posted to the main
     * looper, where the WebView may be touched. JSONObject.quote turns each token into a quoted,
     * escaped JavaScript string literal, so a quote inside a token cannot break the script.
     */
    override fun accessTokenUpdated(accessToken: String, refreshToken: String) {
        Handler(Looper.getMainLooper()).post {
            val accessTokenScript = "sessionStorage.setItem('accessToken', ${JSONObject.quote(accessToken)})"
            findViewById<LanteRix>(R.id.webView)!!.runJavascript(accessTokenScript)

            val refreshTokenScript = "sessionStorage.setItem('refreshToken', ${JSONObject.quote(refreshToken)})"
            findViewById<LanteRix>(R.id.webView)!!.runJavascript(refreshTokenScript)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_secure_webview)
        findViewById<LanteRix>(R.id.webView)!!.dialog = this
        findViewById<WebView>(R.id.webView)!!.webViewClient = LanteRixClient(this)
        findViewById<LanteRix>(R.id.webView)!!.webChromeClient = LanteRixChromeClient(this)

        // The token scripts in accessTokenUpdated write to sessionStorage, which needs both
        // JavaScript and DOM storage to be enabled here.
        findViewById<WebView>(R.id.webView)!!.settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView)!!.settings.domStorageEnabled = true

        val topToolbar = findViewById<Toolbar>(R.id.topToolbar)!!
        topToolbar.title = title
        if (!showTopToolbar) {
            topToolbar.visibility = View.GONE
        }
        topToolbar.setNavigationIcon(R.drawable.abc_ic_clear_material)
        topToolbar.setNavigationOnClickListener(DialogClickListener(this))
        if (!showBottomToolbar) {
            findViewById<Toolbar>(R.id.toolbar)!!.visibility = View.GONE
        }
        findViewById<TextView>(R.id.backButton)!!.setOnClickListener(NavButtonClickListener(0, this))
        findViewById<TextView>(R.id.forwardButton)!!.setOnClickListener(NavButtonClickListener(1, this))
        findViewById<TextView>(R.id.reloadButton)!!.setOnClickListener(NavButtonClickListener(2, this))
        val sessionSubscribers = SessionSubscribers.instance
        // Subscribing only when absent keeps a second onCreate from adding a duplicate entry,
        // which would deliver each token update twice.
        if (!sessionSubscribers.subscribers.contains(this)) {
            sessionSubscribers.subscribers.add(this)
        }
        findViewById<LanteRix>(R.id.webView)!!.loadUrl(url, headers)

        // Nothing is in history yet, so the back and forward buttons start grey.
        updateNavigationControls()

        (activity as LifecycleOwner).lifecycle.addObserver(this)

        // Camera and storage permissions are only requested for the "ae" country code
        if ("ZM".equals("ae", ignoreCase = true)) {
            val permissionCamera = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
            val permissionWriteExternal = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)

            val listPermissionsNeeded: MutableList<String> = ArrayList()
            if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
            }
            if (permissionWriteExternal != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toTypedArray(), 100)
            }
        }
    }

    /**
     * Unsubscribes from token updates and lifecycle events first, so neither can reach the WebView
     * after it is destroyed below; the result callback runs before the dialog is dismissed and the
     * view destroyed.
     */
    fun closeWithResult(data: JSONObject) {
        SessionSubscribers.instance.unsubscribe(this)
        (activity as LifecycleOwner).lifecycle.removeObserver(this)
        resultCallback?.invoke(data)
        dismiss()
        findViewById<LanteRix>(R.id.webView)!!.destroy()
    }

    /**
     * Checks run in order and the first match wins: a link ending in .pdf goes to an external PDF
     * viewer even if it also contains uaepass, and a uaepass link opens externally. Returning true
     * keeps the WebView from loading the link itself.
     */
    fun shouldOverrideUrl(url: String): Boolean {
        // Intent to handle all .pdf files
        if (url.endsWith(".pdf")) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(url), "application/pdf")

            // Without an installed PDF viewer the link is silently dropped but still reported as
            // handled.
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No app available to open the PDF
            }
            return true
        }
        if (url.contains("uaepass")) {
            val externalIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            activity.startActivity(externalIntent)
            return true
        }

        if (url.startsWith("https://retail.bank.example/mobileapp/")) {
            // Each query parameter name maps to its first value, and a missing value is stored as
            // an empty string; for mobileapp/open?screen=pay&id=7 the map is {screen=pay, id=7}.
            val params = HashMap<String, String>()
            val urlParsed = Uri.parse(url)
            val paramsList: Set<String> = urlParsed.queryParameterNames
            paramsList.forEach {

                // Get the name and value for the query parameter
                val queryParameterName: String = it
                val queryParameterValue: String = urlParsed.getQueryParameter(queryParameterName) ?: ""

                // Add to params map
                params[queryParameterName] = queryParameterValue
            }

            // Set plugin data and close dialog
            val deepLinkPlugin = plugin?.webView?.pluginManager?.getPlugin("DeepLinks") as? DeepLinkPlugin
            deepLinkPlugin?.pendingDeepLink = params
            deepLinkPlugin?.notifySubscribers()
            closeWithResult(JSONObject())
            return true
        }
        return false
    }

    /**
     * With closeOnBack false the back key does nothing at all; otherwise it steps back through
     * page history and closes the dialog only once there is none.
     */
    override fun onBackPressed() {
        if (!closeOnBack) {
            return
        }
        if (findViewById<LanteRix>(R.id.webView)!!.canGoBack()) {
            findViewById<LanteRix>(R.id.webView)!!.goBack()
        } else {
            closeWithResult(JSONObject())
        }
    }

    /**
     * Back and forward turn white when the WebView can move that way and light grey when it
     * cannot.
     */
    private fun updateNavigationControls() {
        val canGoBack = findViewById<LanteRix>(R.id.webView)!!.canGoBack()
        if (canGoBack) {
            findViewById<TextView>(R.id.backButton)!!.setTextColor(Color.WHITE)
        } else {
            findViewById<TextView>(R.id.backButton)!!.setTextColor(Color.LTGRAY)
        }
        val canGoForward = findViewById<LanteRix>(R.id.webView)!!.canGoForward()
        if (canGoForward) {
            findViewById<TextView>(R.id.forwardButton)!!.setTextColor(Color.WHITE)
        } else {
            findViewById<TextView>(R.id.forwardButton)!!.setTextColor(Color.LTGRAY)
        }
        val progress = findViewById<WebView>(R.id.webView)!!.progress
        // Progress strictly between 0 and 100 counts as loading: 40 shows ×, while 0 or 100 shows
        // ↻.
        val isLoading = progress in 1..99
        val reloadText = findViewById<TextView>(R.id.reloadButton)!!
        reloadText.text = if (isLoading) "×" else "↻"
    }

    /**
     * While the host activity is paused the blockView layer covers the web content; ON_RESUME
     * hides it again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        findViewById<ConstraintLayout>(R.id.blockView)!!.visibility = View.GONE
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        findViewById<ConstraintLayout>(R.id.blockView)!!.visibility = View.VISIBLE
    }
}
