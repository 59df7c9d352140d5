/*
 * Plain container that only inflates the section layout into itself; it has no setup step or state
 * of its own.
 */
package app.fundaccount.views;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.scb.breezebanking.zm.R;

public final class FundAccountSectionView extends ConstraintLayout
{

	public FundAccountSectionView(Context context)
	{
		super(context);
		ViewGroup.inflate(context, R.layout.view_fund_account_section, this);
	}
}
