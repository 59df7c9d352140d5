/*
 * Builds one tappable icon tile for a FundAccountMobileData item inside a FundAccountDetailView.
 * The constructor inflates the layout, sets the title and shows the down arrow only when showArrow
 * is true. It also starts a background download of the item's image and routes taps to the
 * parent's selectIcon. The image arrives later through IconBitmapCallback, which sets the bitmap
 * on iconImageView; a failed download passes null.
 */
package app.fundaccount.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.fundaccount.text.BitmapDownloadTask;

import com.sc.retail.scmobile.fund_account.models.FundAccountMobileData;
import com.scb.breezebanking.zm.R;

public final class FundAccountMobileIconView extends ConstraintLayout
{

	public final ImageView arrowIconImageView;
	public final FundAccountMobileData data;
	public final ImageView iconImageView;
	public final TextView iconLabel;
	public final FundAccountDetailView parentView;
	public final boolean showArrow;

	public FundAccountMobileIconView(Context context, FundAccountDetailView parentView, FundAccountMobileData data, boolean showArrow)
	{
		super(context);
		this.parentView = parentView;
		this.data = data;
		this.showArrow = showArrow;
		ViewGroup.inflate(context, R.layout.view_fund_account_mobile_icon, this);
		// A weight of 1 shares the row equally with sibling icons.
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
		// The views are looked up before the download starts, so the callback can always reach
		// iconImageView.
		View view = findViewById(R.id.fundAccountMobileIconImageView);
		iconImageView = (ImageView)view;
		view = findViewById(R.id.fundAccountMobileIconLabel);
		iconLabel = (TextView)view;
		view = findViewById(R.id.fundAccountMobileIconArrowImageView);
		arrowIconImageView = (ImageView)view;
		(new BitmapDownloadTask(new IconBitmapCallback(this))).execute(new String[] {
            this.data.imageUrl
        });
		iconLabel.setText(this.data.title);
		
        arrowIconImageView.setImageResource(R.drawable.fund_account_icon_arrow_down);
		int i;
		// 0 is View.VISIBLE and 8 is View.GONE, so a hidden arrow takes no space.
		if (this.showArrow)
		{
			i = 0;
		} else
		{
			i = 8;
		}
		arrowIconImageView.setVisibility(i);
		setOnClickListener(new MobileIconClickListener(this));
	}

	public final ImageView getArrowIconImageView()
	{
		return arrowIconImageView;
	}

	public final FundAccountMobileData getData()
	{
		return data;
	}

	public final ImageView getIconImageView()
	{
		return iconImageView;
	}

	public final TextView getIconLabel()
	{
		return iconLabel;
	}

	public final FundAccountDetailView getParentView()
	{
		return parentView;
	}

	public final boolean getShowArrow()
	{
		return showArrow;
	}
}
