package com.sc.retail.scmobile.lanterix

import android.view.View
import com.scb.breezebanking.zm.R

/**
 * Toolbar buttons of the secure browser dialog: 0 goes back, 1 goes forward, 2 stops a page that
 * is loading or reloads a loaded one.
 */
internal class NavButtonClickListener(private val button: Int, private val dialog: LanteRixDialog) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val webView = dialog.findViewById<LanteRix>(R.id.webView)!!
        when (button) {
            0 -> if (webView.canGoBack()) webView.goBack()
            1 -> if (webView.canGoForward()) webView.goForward()
            else -> if (webView.progress in 1..99) webView.stopLoading() else webView.reload()
        }
    }
}
