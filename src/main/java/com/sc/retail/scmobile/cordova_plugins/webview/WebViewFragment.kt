/*
 * Hosts a second Cordova web view inside a fragment. onViewCreated reads the launch URL and
 * options from the arguments, shows a translucent loading dialog and installs a web view client.
 * That client injects values into each page, watches loads with a timeout and intercepts chosen
 * URLs. A timeout, a load error, an ignored URL or a long pause each end in finishWebView, which
 * hands resultCode, resumeReload and callbackData to the delegate. While subscribed to
 * SessionSubscribers it also copies new session tokens into the page's sessionStorage unless
 * forgotToken is set, and onDestroy removes that subscription, the pending timeout and the dialog.
 */
package com.sc.retail.scmobile.cordova_plugins.webview

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.SslErrorHandler
import android.webkit.WebView
import app.home.FeatureFlags
import app.util.ConfigUtils
import app.banking.mobile.core.R
import app.session.subscribers.SessionSubscribers
import com.sc.retail.scmobile.base.BaseCordovaFragment
import com.sc.retail.scmobile.session_manager.SessionManagerCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.apache.cordova.engine.SystemWebView
import org.apache.cordova.engine.SystemWebViewClient
import org.apache.cordova.engine.SystemWebViewEngine
import org.json.JSONObject

class WebViewFragment : BaseCordovaFragment(),  SessionManagerCallback {
    var launchUrl: String? = null
    /**
     * Stays 0 unless a timeout or a load error sets it to -1 before finishing.
     */
    var resultCode: Int = 0
    /**
     * Set to the intercepted URL when navigation hits one of ignoreUrls.
     */
    var callbackData: String? = null
    /**
     * Set true only when onResume finishes the view after a long pause.
     */
    var resumeReload = false
    /**
     * Wall-clock time of the last onPause in milliseconds; 0 means not paused yet, and onResume
     * then skips its check.
     */
    var pausedAt: Long = 0
    /**
     * Becomes true after the first finished page, and from then on page starts no longer re-show
     * the loading dialog.
     */
    var pageLoaded = false
    /**
     * When true, neither session updates nor page starts write tokens into sessionStorage.
     */
    private var forgotToken = false


    override var TAG: String = "WebViewFragment"

    override fun accessTokenUpdated(accessToken: String, refreshToken: String) {
        if (!forgotToken) {
            // evaluateJavascript has to run on the UI thread, so the calls are posted to the main
            // looper whatever thread delivers the update; requireView throws if the view is gone
            // by the time the post runs.
            Handler(Looper.getMainLooper()).post {
                requireView().findViewById<SystemWebView>(R.id.webView)!!.evaluateJavascript(
                    "window.sessionStorage.setItem('accessToken', '$accessToken')",
                    null
                )
                requireView().findViewById<SystemWebView>(R.id.webView)!!.evaluateJavascript(
                    "window.sessionStorage.setItem('refreshToken', '$refreshToken')",
                    null
                )
            }
        }
    }

    override fun createViews() {
        super.createViews()
        // Sets the Cordova view's background to white.
        appView?.view?.setBackgroundColor(Color.WHITE)
    }

    fun finishWebView() {

        if ("ZM".equals("hk", ignoreCase = true)) {
            if ("" != launchUrl && launchUrl?.contains("omf") == true) {
                if (null != callbackData) {
                    if (callbackData!!.isNotEmpty()) {
                        callbackData =
                            StringBuilder().append(callbackData).append("&omf").toString()
                    }
                }
                // remove the OMF cookie
                val url: String = "https://bank.example/afr/bsoi/services/"
                    .substring(0, "https://bank.example/afr/bsoi/services/".indexOf("services/"))
                @Suppress("DEPRECATION") CookieSyncManager.createInstance(requireContext())
                val cookieManager = CookieManager.getInstance()
                val cookieString = cookieManager.getCookie(url)
                if (cookieString != null && "" != cookieString) {
                    cookieManager.setAcceptCookie(true)
                    cookieManager.removeAllCookie()
                    val cookies = cookieString.split(";").toTypedArray()
                    for (cookie in cookies) {
                        if (cookie.toUpperCase().contains("OMF") && cookie.toUpperCase().contains(
                                "JSESSIONID"
                            )
                        ) continue
                        cookieManager.setCookie(url, cookie)
                    }
                    @Suppress("DEPRECATION") CookieSyncManager.getInstance().sync()
                }
            }
        }

        requireContext().applicationContext.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().also {
            if ("ZM".equals("hk", ignoreCase = true)) {
                it.putBoolean("isHKCasaUrl", false)
                it.apply()
            }
        }

        // With a null delegate this does nothing; otherwise the delegate receives the three result
        // fields as they stand at this moment.
        delegate?.webViewFinished(resultCode, resumeReload, callbackData)
    }

    companion object {}

    override fun onAttach(context: Context) {
        // The context is passed through ConfigUtils.onAttach before the base class sees it.
        super.onAttach(ConfigUtils.onAttach(context))
    }

    override fun onDestroy() {
        // Drops every pending timeout post, so timeoutRunnable cannot call finishWebView on a
        // destroyed fragment. The dialog is dismissed and released so its window does not outlive
        // the fragment.
        timeoutHandler.removeCallbacksAndMessages(null)
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
        loadingDialog = null
        super.onDestroy()
        // Pairs with the subscribe in onViewCreated, so accessTokenUpdated stops reaching this
        // fragment.
        SessionSubscribers.instance.unsubscribe(this)
    }

    override fun onPause() {
        pausedAt = System.currentTimeMillis()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Example: resuming 90 s after a pause gives 90000 ms, which is at least the 60000 ms of
        // the else branch, so the view finishes with resumeReload true; after 30 s nothing
        // happens.
        if (0L < pausedAt) {
            val sec = (System.currentTimeMillis() - pausedAt) / 1000
            val sharedPreferences = requireActivity().applicationContext.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
            val maxTimeDiff =
                if ("ZM".equals("hk", ignoreCase = true) && sharedPreferences.getBoolean("isHKCasaUrl", false)) {
                    10 * 60000L // 10 minutes
                } else 60000L

            if (System.currentTimeMillis() - pausedAt >= maxTimeDiff) {
                resumeReload = true
                finishWebView()
            }
        }
    }

    /**
     * Substrings; shouldOverrideUrlLoading ends the view at the first URL that contains any of
     * them.
     */
    protected var ignoreUrls = ArrayList<String>()
    /**
     * Drawable alpha runs from 0 to 255, so the default 51 gives the spinner background about 20%
     * opacity.
     */
    private var spinnerAlpha = 51
    private var showLoading = true
    private var loadingDialog: Dialog? = null
    private val timeoutHandler = Handler(Looper.getMainLooper())

    /**
     * Receives the created, page-finished and finished events; while it is null those events are
     * dropped.
     */
    var delegate: WebViewFragmentDelegate? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the keys "url", "shouldShowLoading" (default true), "ignoreArray" (default empty),
        // "spinnerBackgroundAlpha" (default 51) and "forgotToken" (default false).
        arguments?.let {
            launchUrl = it.getString("url")
            showLoading = it.getBoolean("shouldShowLoading", true)
            ignoreUrls = it.getStringArrayList("ignoreArray") ?: ArrayList()
            spinnerAlpha = it.getInt("spinnerBackgroundAlpha", 51)
            forgotToken = it.getBoolean("forgotToken")
        }

        // A missing "url" argument throws here; the URL is set before super.onViewCreated runs.
        setLaunchUrl(launchUrl!!)

        super.onViewCreated(view, savedInstanceState)


        // Subscribed after the base setup; onDestroy unsubscribes.
        SessionSubscribers.instance.subscribers.add(this)

        // A full-screen translucent dialog that the back key cannot dismiss. It is built even when
        // showLoading is false, because the web view client and timeout still check and dismiss
        // it.
        val builder = Dialog(
            requireContext(),
            android.R.style.Theme_Translucent_NoTitleBar
        )
        val inflater = LayoutInflater.from(requireContext())
        // The layout is looked up by name at run time; it must exist and have a background
        // drawable, because that drawable's alpha is set next.
        val dialogView = inflater.inflate(requireActivity().resources.getIdentifier("sc_progress_bar", "layout", requireActivity().packageName), null)
        val progressDrawable = dialogView.background
        progressDrawable.alpha = spinnerAlpha
        builder.setContentView(dialogView)
        builder.setCancelable(false)
        if (showLoading) {
            builder.show()
        }
        loadingDialog = builder

        // Casts the Cordova view to WebView. Passing the engine to SystemWebViewClient keeps
        // Cordova's own handling in place through the super calls below.
        val webView = appView!!.view as WebView
        webView.webViewClient = object : SystemWebViewClient(appView!!.engine as SystemWebViewEngine) {
            private val handler = timeoutHandler
            // Default of 6000000 ms, that is 100 minutes, allowed between a page start and its
            // finish or error.
            private var timeoutMillis = 6000000L

            init {
                if ("ZM".equals("in", ignoreCase = true)) {
                    if (launchUrl?.contains("billdesk") == true || launchUrl?.contains("in-upi") == true) {
                        timeoutMillis = 60000L
                    }
                }
            }

            private val timeoutRunnable = Runnable {
                // Dismisses the dialog only while the fragment is still attached and not being
                // removed. It then sets resultCode to -1, logs a non-fatal exception to
                // Crashlytics and finishes under the same check.
                if (!isDetached && !isRemoving && builder.isShowing) {
                    builder.dismiss()
                }
                resultCode = -1
                FirebaseCrashlytics.getInstance().log("Second Webview timed out loading $launchUrl")
                val e = RuntimeException("Second Webview timed out")
                FirebaseCrashlytics.getInstance().recordException(e)
                if (!isDetached && !isRemoving) {
                    finishWebView()
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // A non-empty lilyID query parameter is exposed as window.lilyID. JSONObject.quote
                // wraps it in double quotes and escapes it, so a value like a"b becomes the script
                // string "a\"b" and does not break the statement.
                val token = Uri.parse(url)
                token.getQueryParameter("lilyID").run {
                    if (!TextUtils.isEmpty(this)) {
                        webView.evaluateJavascript("window.lilyID=${JSONObject.quote(this)}", null)
                    }
                }

                // The analytics flag is exposed only to pages whose URL contains one of these
                // three substrings.
                if (url?.let { (it.contains("service-requests")) } == true
                    || url?.let { (it.contains("pin-change.html")) } == true
                    || url?.let { (it.contains("fund-transfers-p2p")) } == true) {
                    webView.evaluateJavascript("window.adobeAnalytics=${FeatureFlags.adobeAnalytics}", null)
                }

                if (!forgotToken) {
                    // Each token is written only when SessionSubscribers holds a value for it.
                    if(SessionSubscribers.instance.tag!= null) {
                        webView.evaluateJavascript(
                            "window.sessionStorage.setItem('accessToken', '${SessionSubscribers.instance.tag}')",
                            null
                        )
                    }
                    if(SessionSubscribers.instance.name!= null){
                        webView.evaluateJavascript(
                            "window.sessionStorage.setItem('refreshToken', '${SessionSubscribers.instance.name}')",
                            null
                        )
                    }

                }
                super.onPageStarted(view, url, favicon)
                // Once a page has finished, later starts such as redirects run without the
                // spinner.
                if (showLoading && !builder.isShowing && !pageLoaded) {
                    builder.show()
                }
                // Start a new timeout handler in onPageStarted
                handler.postDelayed(timeoutRunnable, timeoutMillis)
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                // Each page start posts another timeout; Handler.removeCallbacks drops all pending
                // posts of the same runnable, so one finish cancels them all.
                super.onPageFinished(view, url)
                // Cancel the timeout handler in onPageFinished
                handler.removeCallbacks(timeoutRunnable)
                if (builder.isShowing) {
                    builder.dismiss()
                }
                pageLoaded = true
                // Replaces the page's window.open(url) with a call to a plugin's show method with
                // fixed toolbar colours; the script result is only logged.
                webView.evaluateJavascript(
                    "window.open = function(url) { " +
                            "         SafariViewController.show({\n" +
                            "          url: url,\n" +
                            "          toolbarColor: '#0091ea',\n" +
                            "          tintColor: '#0091ea',\n" +
                            "          controlTintColor: \"#0091ea\"\n" +
                            "        });" +
                            "};"
                ) { Logger.d(TAG, "webview Page Finished $it") }
                // The delegate hears of the finished page after the override has been injected.
                delegate?.webViewPageFinished(webView, url)
            }


            // Cancel the timeout handler and finish on a load error
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                // This older onReceivedError overload ends the view with resultCode -1 on any
                // error it reports, after cancelling the timeout and the dialog.
                super.onReceivedError(view, errorCode, description, failingUrl)
                handler.removeCallbacks(timeoutRunnable)
                if (builder.isShowing) {
                    builder.dismiss()
                }
                Logger.d(TAG, "webview error: ${view?.url}")
                resultCode = -1
                finishWebView()
            }

            override fun onReceivedSslError(webView: WebView?, handler: SslErrorHandler?, error: SslError?) {
                if (!"production".equals("production", ignoreCase = true)) {
                    Logger.d(TAG, "webview ssl error: $error")
                    handler?.cancel()
                } else {
                    super.onReceivedSslError(webView, handler, error)
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A null URL is left to the WebView by returning false.
                if (url == null) return false
                var shouldFinish = false

                // Example: with ignoreArray ["/done"], navigating to ".../done?x=1" sets
                // callbackData to that full URL, finishes, and returns true so the WebView does
                // not load it.
                for (ignoreUrl in ignoreUrls) {
                    if (url.contains(ignoreUrl)) {
                        shouldFinish = true
                        break
                    }
                }
                if (shouldFinish) {
                    Logger.d(TAG, "Webview url ignored: $url")
                    callbackData = url
                    finishWebView()
                    return true
                }
                // mailto and tel links are handed to another app through ACTION_VIEW and are not
                // loaded here.
                if (url.startsWith("mailto") || url.startsWith("tel")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                    return true
                }
                // Returning false lets the WebView load every other URL itself.
                return false
            }
        }

        // Called last, after the client is installed, so the delegate receives the fully
        // configured web view.
        delegate?.webViewCreated(webView)
    }

}
