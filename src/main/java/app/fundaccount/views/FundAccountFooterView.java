/*
 * Fills the footer layout from a FundAccountFooter. setup formats the main text with the FOOTER
 * theme, the phone text with FOOTER_PHONE and the optional chat text with FOOTER_CHAT. Each label
 * gets LinkMovementMethod so that its URL spans respond to taps. The chat row is hidden when
 * chatText is null, and its label then gets an empty string. setup needs the layout that the
 * constructor inflates, since every view is looked up in it.
 */
package app.fundaccount.views;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.fundaccount.text.HtmlSpanner;
import app.fundaccount.text.Theme;

import com.sc.retail.scmobile.fund_account.models.FundAccountFooter;
import com.scb.breezebanking.zm.R;

public final class FundAccountFooterView extends ConstraintLayout
{

	public FundAccountFooterView(Context context)
	{
		super(context);
		ViewGroup.inflate(context, R.layout.view_fund_account_footer, this);
	}

	public final void setup(FundAccountFooter data)
	{
		View view = findViewById(R.id.fundAccountFooterText);
		TextView footerText = (TextView)view;
		HtmlSpanner.Formatter formatter = HtmlSpanner.Companion;
		Context context = getContext();
		footerText.setText(formatter.format(context, Theme.FOOTER, data.text));
		footerText.setMovementMethod(LinkMovementMethod.getInstance());
		view = findViewById(R.id.fundAccountFooterPhoneText);
		TextView phoneText = (TextView)view;
		// Adds 8 pixels of extra spacing between lines and keeps the multiplier at 1.
		phoneText.setLineSpacing(8F, 1.0F);
		formatter = HtmlSpanner.Companion;
		context = getContext();
		phoneText.setText(formatter.format(context, Theme.FOOTER_PHONE, data.phoneText));
		phoneText.setMovementMethod(LinkMovementMethod.getInstance());
		view = findViewById(R.id.fundAccountFooterImageView);
		((ImageView)view).setImageResource(R.drawable.fund_account_icon_footer);
		String chatText = data.chatText;
		view = findViewById(R.id.fundAccountChatView);
		ConstraintLayout chatView = (ConstraintLayout)view;
		int visibility;
		if (chatText != null)
		{
			// The chat row takes no space when there is no chat text.
			visibility = View.VISIBLE;
		} else
		{
			visibility = View.GONE;
		}
		chatView.setVisibility(visibility);
		view = chatView.findViewById(R.id.fundAccountChatImageView);
		((ImageView)view).setImageResource(R.drawable.fund_account_icon_chat_white);
		view = chatView.findViewById(R.id.fundAccountChatText);
		TextView chatLabel = (TextView)view;
		chatLabel.setLineSpacing(8F, 1.0F);
		formatter = HtmlSpanner.Companion;
		context = getContext();
		CharSequence charsequence;
		if (chatText != null)
		{
			charsequence = formatter.format(context, Theme.FOOTER_CHAT, chatText);
		} else
		{
			// format cannot take null text, since it reads the text's length.
			charsequence = "";
		}
		chatLabel.setText(charsequence);
		chatLabel.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
