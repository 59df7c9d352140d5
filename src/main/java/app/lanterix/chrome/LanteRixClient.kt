package app.lanterix.chrome

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sc.retail.scmobile.lanterix.LanteRixDialog
import com.sc.retail.scmobile.lanterix.LanteRixDialog.Companion.refreshNavigationControls

/**
 * Web client of the secure browser dialog: the dialog screens every link, and the toolbar follows
 * each page load.
 */
internal class LanteRixClient(private val dialog: LanteRixDialog) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return dialog.shouldOverrideUrl(url)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        dialog.refreshNavigationControls()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        dialog.refreshNavigationControls()
    }
}
