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
import e.e.a.b
import e.e.a.d
import e.e.a.e_2
import io.supercharge.shimmerlayout.ShimmerLayout

/**
 * Defines the logic to inflate the layout of the fund account screen.
 */
internal class FundAccountViewInflater(
    private val plugin: FundAccountPlugin,
    @LayoutRes private val layoutResId: Int,
    @AnimRes private val animationResId: Int,
) : Runnable {

    /**
     * Inflates the layout of the fund account popup and requests its content.
     */
    override fun run() {
        // This runs as a Runnable and inflates and adds views, so it must be posted to the UI
        // thread.
        val cordova = plugin.plugin.cordova
        // The view is stored on the plugin first, so hide() can see it once it is shown.
        val contentView = LayoutInflater.from(cordova.activity).inflate(layoutResId, null).apply {
            plugin.contentView = this
            setAnimation(AnimationUtils.loadAnimation(cordova.context, animationResId))
        }
        plugin.contentView!!.run {
            background.alpha = 128 // Half opacity
            plugin.listView = findViewById(R.id.fundAccountListView)
            plugin.closeView = findViewById(R.id.fundAccountHeaderCloseView)
            plugin.closeImageView =
                plugin.closeView.findViewById(R.id.fundAccountHeaderArrowImageView)
            plugin.closeLabel = plugin.closeView.findViewById(R.id.fundAccountHeaderCloseLabel)
            // The popup is attached to the current activity's content container, which may differ
            // from the plugin's own activity.
            FundAccountPlugin.findContentContainer(plugin).addView(contentView)
            // The view lookups and the request wait for the first layout pass, so the list has a
            // parent and size before the skeleton replaces it.
            contentView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so the request and page view fire once
                    // per inflation even though layout passes repeat.
                    contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    plugin.closeImageView.setImageResource(R.drawable.fund_account_icon_arrow_down)
                    plugin.closeView.setOnClickListener(CloseClickListener(plugin))
                    val skeletonBuilder = e_2.a(plugin.listView)
                    skeletonBuilder.b = R.layout.view_fund_account_skeleton
                    val skeletonScreen = e_2(skeletonBuilder, null)
                    // Show the skeleton placeholder in place of the list, inside a shimmer layout when enabled
                    val parent = skeletonScreen.b.parent
                    // Without a parent there is nothing to put the skeleton into, so no skeleton
                    // is shown and the request still goes ahead.
                    val skeletonView: View? =
                        if (parent == null) {
                            null
                        } else {
                            val group = parent as ViewGroup
                            if (skeletonScreen.e_3) {
                                val layout = LayoutInflater.from(skeletonScreen.b.context)
                                    .inflate(b.layout_shimmer, group, false) as ShimmerLayout
                                layout.setShimmerColor(skeletonScreen.d)
                                layout.setShimmerAngle(skeletonScreen.g)
                                layout.setShimmerAnimationDuration(skeletonScreen.f)
                                val innerView = LayoutInflater.from(skeletonScreen.b.context)
                                    .inflate(skeletonScreen.c, layout, false)
                                val layoutParams = innerView.layoutParams
                                if (layoutParams != null) {
                                    layout.layoutParams = layoutParams
                                }
                                layout.addView(innerView)
                                layout.addOnAttachStateChangeListener(d(skeletonScreen, layout))
                                layout.c()
                                layout
                            } else {
                                LayoutInflater.from(skeletonScreen.b.context)
                                    .inflate(skeletonScreen.c, group, false)
                            }
                        }
                    if (skeletonView != null) {
                        val replacer = skeletonScreen.a_5
                        // If the skeleton is already in place, nothing is swapped.
                        if (replacer.c !== skeletonView) {
                            // A view can have only one parent, so the skeleton is detached before
                            // being added again.
                            if (skeletonView.parent != null) {
                                (skeletonView.parent as ViewGroup).removeView(skeletonView)
                            }
                            val attached =
                                if (replacer.d == null) {
                                    // The parent and the index of the original view are looked up
                                    // once and cached on replacer, so later swaps reuse the same
                                    // slot.
                                    val parentGroup = replacer.a.parent as ViewGroup?
                                    replacer.d = parentGroup
                                    if (parentGroup == null) {
                                        false
                                    } else {
                                        val childCount = parentGroup.childCount
                                        for (index in 0 until childCount) {
                                            if (replacer.a === replacer.d.getChildAt(index)) {
                                                replacer.f = index
                                                break
                                            }
                                        }
                                        true
                                    }
                                } else {
                                    true
                                }
                            // When the original view has no parent, the swap is skipped and the
                            // list stays as it is.
                            if (attached) {
                                replacer.b = skeletonView
                                replacer.d.removeView(replacer.c)
                                replacer.b.id = replacer.g
                                // The skeleton takes the same index and layout params and the id
                                // from replacer.g, so it sits in the same slot as the view it
                                // replaces.
                                replacer.d.addView(replacer.b, replacer.f, replacer.e)
                                replacer.c = replacer.b
                            }
                        }
                    }
                    // The helper is kept on the plugin so the load handler can reach it once the
                    // accounts arrive.
                    plugin.skeletonHelper = skeletonScreen
                    plugin.fundAccountRequester.request(
                        context = cordova.context,
                        handler = AccountLoadHandler(plugin = plugin),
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
