/*
 * Tears down the fund account popup. It hides the content view or attaches an exit animation,
 * removes the view from its container and clears the controller's reference to it. It then cancels
 * any request still in flight and forgets that request.
 */
package app.fundaccount.popup;

import android.view.View;
import android.view.animation.AnimationUtils;

import org.apache.cordova.CordovaInterface;

import app.fundaccount.data.FundAccountConfig;

import okhttp3.Call;

public final class ViewRemover implements Runnable {
    public final Integer animationId;
    public final FundAccountController fundAccountPlugin;

    public ViewRemover(FundAccountController fundAccountPlugin, Integer num) {
        this.fundAccountPlugin = fundAccountPlugin;
        this.animationId = num;
    }

    @Override
    public final void run() {
        Integer num = this.animationId;
        // Without an animation id, the view is made invisible at once. A null content view throws
        // here.
        if (num == null) {
            View contentView = this.fundAccountPlugin.contentView;
            if (contentView != null) {
                contentView.setVisibility(View.INVISIBLE);
            } else {
                throw new NullPointerException();
            }
        } else {
            View contentView = this.fundAccountPlugin.contentView;
            if (contentView != null) {
                CordovaInterface cordova = this.fundAccountPlugin.plugin.cordova;
                // With an id, the animation resource is loaded and attached to the view. A null
                // content view simply skips this step.
                contentView.setAnimation(AnimationUtils.loadAnimation(cordova.getContext(), num));
            }
        }
        FundAccountController.findContentContainer(this.fundAccountPlugin).removeView(this.fundAccountPlugin.contentView);
        this.fundAccountPlugin.contentView = null;
        FundAccountConfig config = this.fundAccountPlugin.fundAccountRequester;
        Call call = config.call;
        if (call != null) {
            call.cancel();
        }
        // Clearing the reference means a later removal will not cancel the same call again.
        config.call = null;
    }
}
