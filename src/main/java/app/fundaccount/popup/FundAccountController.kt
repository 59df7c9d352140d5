package app.fundaccount.popup

import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import app.fundaccount.data.FundAccountConfig
import com.sc.retail.scmobile.MainApplication
import com.sc.retail.scmobile.fund_account.models.FundAccount
import com.scb.breezebanking.zm.R
import com.ethanhua.skeleton.ViewSkeletonScreen
import org.apache.cordova.CordovaPlugin

/**
 * Holds the views and callbacks of the fund account popup.
 *
 * @param plugin is the Cordova plugin that hosts the popup.
 */
class FundAccountController(@JvmField val plugin: CordovaPlugin) {
    /**
     * Set when the popup is inflated; null means the popup is not shown.
     */
    @JvmField var contentView: View? = null
    /**
     * These lateinit views are assigned only during inflation, so reading them before the popup is
     * shown throws.
     */
    lateinit var closeView: View
    lateinit var closeLabel: TextView
    lateinit var closeImageView: ImageView
    lateinit var listView: ExpandableListView
    @JvmField var skeletonHelper: ViewSkeletonScreen? = null
    @JvmField var fundAccount: FundAccount? = null
    @JvmField var layoutResId = R.layout.activity_fund_account
    @JvmField val fundAccountRequester = FundAccountConfig()

    @JvmField var dismissCallback: (() -> Unit)? = null
    @JvmField var errorCallback: ((Error) -> Unit)? = null

    /**
     * Hides the fund account popup with the slide-down animation, if it is shown.
     */
    fun hide() {
        // With no content view the popup was never shown, so there is nothing to hide or animate.
        contentView ?: return
        // The views must be removed on the UI thread, because this may be called from a Cordova
        // plugin thread.
        plugin.cordova.activity.runOnUiThread(ViewRemover(this, R.anim.fund_account_slide_down))
    }

    companion object {
        /**
         * Returns the content container of the current activity, falling back to the plugin's activity.
         *
         * @param plugin is the current plugin.
         */
        @JvmStatic
        fun findContentContainer(plugin: FundAccountController): ViewGroup {
            val cordova = plugin.plugin.cordova
            val activity = cordova.activity
            val app = activity.application as MainApplication
            // Falls back to the plugin's activity when the application reports no current
            // activity.
            val currentActivity = app.currentActivity ?: plugin.plugin.cordova.activity
            // android.R.id.content is the container that holds the activity's own layout, so the
            // popup covers that layout and not the system bars.
            return currentActivity.window.decorView.rootView.findViewById<View>(
                android.R.id.content,
            ) as ViewGroup
        }
    }
}
