/*
 * Forwards a tap on an icon tile to its parent detail view, passing the tile itself to selectIcon.
 */
package app.fundaccount.views;

import android.view.View;

public final class MobileIconClickListener
 implements android.view.View.OnClickListener
{

	public final FundAccountMobileIconView mobileIconView;

	public MobileIconClickListener(FundAccountMobileIconView mobileIconView)
	{
		this.mobileIconView = mobileIconView;
	}

	public final void onClick(View view)
	{
		mobileIconView.getParentView().selectIcon(mobileIconView);
	}
}
