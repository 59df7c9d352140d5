/*
 * Click handler for the ATM/branch button. When a branch is present and the adapter's
 * onAccountSelected callback is set, it passes the branch's target to that callback; otherwise the
 * click does nothing.
 */
package app.fundaccount.views;

import android.view.View;

import com.sc.retail.scmobile.fund_account.models.FundAccountAtmBranch;

import kotlin.jvm.functions.Function1;

public final class AtmBranchClickListener
 implements android.view.View.OnClickListener
{

	public final FundAccountAtmBranch branch;
	public final FundAccountOtherView otherView;


    public AtmBranchClickListener(FundAccountOtherView otherView, FundAccountAtmBranch branch)
	{
		this.otherView = otherView;
		this.branch = branch;
	}

	public final void onClick(View view)
	{
		if (branch != null)
		{
			Function1 listener = otherView.getAdapter().onAccountSelected;
			if (listener != null)
			{
				listener.invoke(branch.target);
			}
		}
	}

}
