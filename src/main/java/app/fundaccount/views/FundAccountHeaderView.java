/*
 * Shows the fund account header: a fixed header icon and the account title. The title is set as
 * plain text rather than passed through the markup formatter, though the label still gets
 * LinkMovementMethod.
 */
package app.fundaccount.views;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sc.retail.scmobile.fund_account.models.FundAccount;
import com.scb.breezebanking.zm.R;

public final class FundAccountHeaderView extends ConstraintLayout
{

	public FundAccountHeaderView(Context context)
	{
		super(context);
		ViewGroup.inflate(context, R.layout.view_fund_account_header, this);
	}

	public final void setup(FundAccount data)
	{
		View view = findViewById(R.id.fundAccountHeaderImageView);
		((ImageView)view).setImageResource(R.drawable.fund_account_icon_header);
		view = findViewById(R.id.fundAccountHeaderLabel);
		TextView label = (TextView)view;
		label.setText(data.title);
		label.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
