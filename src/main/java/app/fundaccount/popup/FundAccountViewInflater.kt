/*
 * Inflates the fund account popup, stores its views on the shared FundAccountController and adds
 * it to the current activity's content container. Work that needs a laid-out view waits for the
 * first global layout pass. That pass sets the close arrow and listener, shows a skeleton
 * placeholder over the list, starts the account request with an AccountLoadHandler and, when the
 * feature flag is on, logs a page view.
 */
package app.fundaccount.popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.annotation.LayoutRes
import app.BuildConfig
import com.sc.retail.scmobile.analytics.AdobeAnalyticsAdapter
import com.scb.breezebanking.zm.R
import com.ethanhua.skeleton.Skeleton

/**
 * Defines the logic to inflate the layout of the fund account screen.
 */
internal class FundAccountViewInflater(
    private val plugin: FundAccountController,
    @LayoutRes private val layoutResId: Int,
    @AnimRes private val animationResId: Int,
) : Runnable {

    /**
     * Inflates the layout of the fund account popup and requests its content.
     */
    override fun run() {
        val cordova = plugin.plugin.cordova
        // The controller's contentView is assigned inside apply, so the non-null assertion on the
        // next block relies on this assignment coming first.
        val contentView = LayoutInflater.from(cordova.activity).inflate(layoutResId, null).apply {
            plugin.contentView = this
            setAnimation(AnimationUtils.loadAnimation(cordova.context, animationResId))
        }
        plugin.contentView!!.run {
            background.alpha = 128 // Half opacity
            // Each lookup is asserted non-null, so a layout without any of these ids throws here,
            // before the view is added to the container.
            plugin.listView = findViewById(R.id.fundAccountListView)!!
            plugin.closeView = findViewById(R.id.fundAccountHeaderCloseView)!!
            plugin.closeImageView =
                plugin.closeView.findViewById(R.id.fundAccountHeaderArrowImageView)!!
            plugin.closeLabel = plugin.closeView.findViewById(R.id.fundAccountHeaderCloseLabel)!!
            // The local inflated view is added, not the controller field, though both refer to the
            // same view at this point.
            FundAccountController.findContentContainer(plugin).addView(contentView)
            contentView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Global layout fires on every layout pass, so removing the listener first
                    // makes this body run once; otherwise each pass would bind another skeleton
                    // and send another request.
                    contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    plugin.closeImageView.setImageResource(R.drawable.fund_account_icon_arrow_down)
                    plugin.closeView.setOnClickListener(CloseClickListener(plugin))
                    // Show the skeleton placeholder in place of the list, inside a shimmer layout
                    val skeletonScreen = Skeleton.bind(plugin.listView)
                        .load(R.layout.view_fund_account_skeleton)
                        .show()
                    // The skeleton is kept on the controller so that code holding the controller
                    // can reach it.
                    plugin.skeletonHelper = skeletonScreen
                    // The request starts only after the skeleton is showing, so the list has a
                    // placeholder while the request runs.
                    plugin.fundAccountRequester.request(
                        cordova.context,
                        AccountLoadHandler(plugin),
                    )
                    if (BuildConfig.FEATURE_ADOBE_ANALYTICS) {
                        AdobeAnalyticsAdapter.pageView(
                            plugin.closeImageView.context,
                            "fundAccount",
                        )
                    }
                }
            })
        }
    }
}
