package com.sc.retail.scmobile.cordova_plugins.webview

import android.webkit.WebView

/**
 * Told by WebViewFragment when its web view is created, when a page finishes and when the fragment
 * finishes with a result code and optional callback data.
 */
interface WebViewFragmentDelegate {
    fun webViewCreated(webView: WebView)
    fun webViewFinished(resultCode: Int, invalidateSession: Boolean, result: String?)
    fun webViewPageFinished(webView: WebView, url: String?)
}
