/*
 * A click listener that asks its controller to hide the fund account popup whenever the bound view
 * is tapped.
 */
package app.fundaccount.popup;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final FundAccountController fundAccountPlugin;

    public CloseClickListener(FundAccountController fundAccountPlugin) {
        this.fundAccountPlugin = fundAccountPlugin;
    }

    @Override
    public final void onClick(View view) {
        this.fundAccountPlugin.hide();
    }
}
