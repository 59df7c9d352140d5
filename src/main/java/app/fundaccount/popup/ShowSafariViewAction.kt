package app.fundaccount.popup

import android.webkit.ValueCallback
import android.webkit.WebView
import org.json.JSONObject

/**
 * Called when this action is invoked.
 * Shows the url in the safari view.
 */
internal class ShowSafariViewAction(private val plugin: FundAccountController) : (String) -> Unit {

    /**
     * Calls the javascript method SafariViewController.show to display the url passed.
     */
    override fun invoke(url: String) {
        (plugin.plugin.webView.view as WebView).evaluateJavascript(
            "SafariViewController.show({ url: ${JSONObject.quote(url)},\n" +
                "     toolbarColor: '#0091ea',\n" +
                "     tintColor: '#0091ea',\n" +
                "     controlTintColor: '#0091ea'\n })",
            EmptyValueCallback.INSTANCE as ValueCallback<String>,
        )
    }
}
