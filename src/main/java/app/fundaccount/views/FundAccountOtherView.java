/*
 * Builds the view for a section that carries otherData: a formatted body text, an optional note
 * with an idea icon, and an optional ATM/branch button. The constructor requires section.otherData
 * and throws NullPointerException without it. The note row and the button are shown only when
 * their data is present, and an absent note or branch leaves an empty label. A button click goes
 * through AtmBranchClickListener back to this view's adapter, whose onAccountSelected callback
 * receives the branch target.
 */
package app.fundaccount.views;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.fundaccount.list.FundAccountAdapter;
import app.fundaccount.text.HtmlSpanner;
import app.fundaccount.text.Theme;

import com.sc.retail.scmobile.fund_account.models.FundAccountAtmBranch;
import com.sc.retail.scmobile.fund_account.models.FundAccountOtherData;
import com.sc.retail.scmobile.fund_account.models.FundAccountSection;
import com.scb.breezebanking.zm.R;

public final class FundAccountOtherView extends ConstraintLayout
{

	public final FundAccountAdapter adapter;
	public final Button atmBranchButton;
	public final ConstraintLayout containerView;
	public final FundAccountOtherData otherData;
	public final ConstraintLayout noteView;
	public final TextView noteLabel;
	public final ImageView noteImageView;
	public final FundAccountSection section;
	public final TextView textLabel;

	public FundAccountOtherView(Context context, FundAccountSection data, FundAccountAdapter adapter)
	{
		super(context);
		int i;
		section = data;
		this.adapter = adapter;
		ViewGroup.inflate(context, R.layout.view_fund_account_other, this);
		View view = findViewById(R.id.fundAccountOtherView);
		containerView = (ConstraintLayout)view;
		view = containerView.findViewById(R.id.fundAccountOtherLabel);
		textLabel = (TextView)view;
		view = containerView.findViewById(R.id.fundAccountOtherNoteView);
		noteView = (ConstraintLayout)view;
		view = noteView.findViewById(R.id.fundAccountOtherNoteImageView);
		noteImageView = (ImageView)view;
		view = noteView.findViewById(R.id.fundAccountOtherNoteLabel);
		noteLabel = (TextView)view;
		view = containerView.findViewById(R.id.fundAccountOtherAtmBranchButton);
		atmBranchButton = (Button)view;
		FundAccountOtherData sectionOtherData = section.otherData;
		// This check runs before any text is set, so a section without otherData fails during
		// construction.
		if (sectionOtherData == null)
		{
			throw new NullPointerException();
		}
		otherData = sectionOtherData;
		// Adds 19 pixels of extra spacing between lines of the body text.
		textLabel.setLineSpacing(19F, 1.0F);
		HtmlSpanner.Formatter formatter = HtmlSpanner.Companion;
		Context viewContext = getContext();
		textLabel.setText(formatter.format(viewContext, Theme.DEFAULT, otherData.text));
		textLabel.setMovementMethod(LinkMovementMethod.getInstance());
		String note = otherData.note;
		// 0 is View.VISIBLE and 8 is View.GONE.
		if (note != null)
		{
			i = 0;
		} else
		{
			i = 8;
		}
		noteView.setVisibility(i);
		noteImageView.setImageResource(R.drawable.fund_account_icon_idea);
		noteLabel.setLineSpacing(13F, 1.0F);
		formatter = HtmlSpanner.Companion;
		viewContext = getContext();
		CharSequence charsequence;
		if (note != null)
		{
			// The note uses the same DEFAULT theme as the body text.
			charsequence = formatter.format(viewContext, Theme.DEFAULT, note);
		} else
		{
			charsequence = "";
		}
		noteLabel.setText(charsequence);
		noteLabel.setMovementMethod(LinkMovementMethod.getInstance());
		FundAccountAtmBranch atmBranch = otherData.atmBranch;
		if (atmBranch == null)
		{
			i = 8;
		} else
		{
			i = 0;
		}
		atmBranchButton.setVisibility(i);
		CharSequence buttonText;
		if (atmBranch == null)
		{
			buttonText = "";
		} else
		{
			buttonText = atmBranch.title;
		}
		atmBranchButton.setText(buttonText);
		// The listener is attached even without a branch. In that case it finds the branch null
		// and does nothing, and the button is hidden anyway.
		atmBranchButton.setOnClickListener(new AtmBranchClickListener(this, atmBranch));
	}

	/**
	 * Read by AtmBranchClickListener to reach the selection callback.
	 */
	public final FundAccountAdapter getAdapter()
	{
		return adapter;
	}

	public final Button getAtmBranchButton()
	{
		return atmBranchButton;
	}

	public final ConstraintLayout getContainerView()
	{
		return containerView;
	}

	public final FundAccountSection getData()
	{
		return section;
	}

	public final ImageView getNoteImageView()
	{
		return noteImageView;
	}

	public final TextView getNoteLabel()
	{
		return noteLabel;
	}

	public final ConstraintLayout getNoteView()
	{
		return noteView;
	}

	public final FundAccountOtherData getOtherData()
	{
		return otherData;
	}

	public final TextView getTextLabel()
	{
		return textLabel;
	}
}
