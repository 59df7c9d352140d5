package com.sc.retail.scmobile.lanterix

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view of the secure browser dialog; it runs scripts in the page for the dialog.
 */
class LanteRix @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /**
     * The dialog that shows this web view.
     */
    var dialog: LanteRixDialog? = null

    /**
     * Runs the script in the loaded page.
     */
    fun runJavascript(script: String) {
        evaluateJavascript(script, null)
    }

    /**
     * Receives the answer to a message of the page's JavaScript bridge.
     */
    interface WVJBResponseCallback<T> {
        fun onResult(result: T)
    }
}
