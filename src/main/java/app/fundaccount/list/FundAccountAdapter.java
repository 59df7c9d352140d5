/*
 * Feeds an expandable list built from one FundAccount. Group 0 is the account header, the last
 * group is the footer when one exists, and the groups between map to the sections in order. Each
 * section group has one child view, built fresh on every call, that shows mobile data or other
 * data. Header and footer groups have no children. Group views are cached per position and rebound
 * to the current data on each call, so a section's arrow follows its expanded state.
 */
package app.fundaccount.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sc.retail.scmobile.fund_account.models.FundAccount;
import com.sc.retail.scmobile.fund_account.models.FundAccountFooter;
import com.sc.retail.scmobile.fund_account.models.FundAccountSection;
import com.scb.breezebanking.zm.R;

import app.fundaccount.views.FundAccountDetailView;
import app.fundaccount.views.FundAccountFooterView;
import app.fundaccount.views.FundAccountHeaderView;
import app.fundaccount.views.FundAccountOtherView;
import app.fundaccount.views.FundAccountSectionView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FundAccountAdapter extends BaseExpandableListAdapter {

    public final FundAccount account;
    public final Context context;
    /**
     * Group views keyed by position. Entries are never evicted, so each position reuses the first
     * view built for it, and the convertView passed in is ignored.
     */
    public final HashMap<Integer, View> viewCache;

    /**
     * Call back when user selects a Fund Account
     */
    public Function1<? super String, Unit> onAccountSelected;

    public FundAccountAdapter(Context context, FundAccount info) {
        this.context = context;
        this.account = info;

        this.viewCache = new HashMap<>();
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        // Every child returns its group's data, because a section's single child renders that
        // section itself.
        return this.getGroup(listPosition);
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        // Ids are unique only within a group. hasStableIds reports false, so the list does not
        // rely on them.
        return expandedListPosition;
    }

    @Override
    public View getChildView(int listPosition, final int expandedListPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        Object data = getGroup(listPosition);

        // mobileData is checked first, so a section that has both kinds of data renders the detail
        // view.
        if (data instanceof FundAccountSection && ((FundAccountSection) data).mobileData != null) {
            return new FundAccountDetailView(this.context, ((FundAccountSection) data));

        } else if (data instanceof FundAccountSection && ((FundAccountSection) data).otherData != null) {
            return new FundAccountOtherView(this.context, ((FundAccountSection) data), this);
        }

        // Fallback for a section with neither kind of data: an empty plain View.
        return new View(this.context);
    }

    @Override
    public int getChildrenCount(int listPosition) {
        // The header group never expands.
        if (listPosition == 0) {
            return 0;
        }

        // With 3 sections and a footer there are 5 groups. Position 4 is the footer and has no
        // child, while positions 1 to 3 have one child each.
        if (listPosition == getGroupCount() - 1 && this.account.footer != null) {
            return 0;
        }

        return 1;
    }

    @Override
    public Object getGroup(int listPosition) {
        if (listPosition == 0) {
            return this.account;
        }

        // Without a footer, the last group is the last section, so this branch is skipped and the
        // lookup below handles it.
        if (listPosition == getGroupCount() - 1 && this.account.footer != null) {
            return this.account.footer;
        }

        // Subtracts the header offset: position 1 maps to section index 0.
        return this.account.sections.get(listPosition - 1);
    }

    @Override
    public int getGroupCount() {
        // Sections plus one for the header. For example, 2 sections plus a footer gives 4 groups.
        int count = this.account.sections.size() + 1;

        if (this.account.footer != null) {
            count++;
        }

        return count;
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        Object data = this.getGroup(listPosition);

        // A view is created once per position and then reused. The casts below assume the cached
        // view matches the type of the data at that position.
        View returnView = viewCache.get(listPosition);

        if (returnView == null) {
            if (data instanceof FundAccount) {
                returnView = new FundAccountHeaderView(this.context);

            } else if (data instanceof FundAccountSection) {
                returnView = new FundAccountSectionView(this.context);

            } else if (data instanceof FundAccountFooter) {
                returnView = new FundAccountFooterView(this.context);
            } else {
                returnView = new View(this.context);
            }
            viewCache.put(listPosition, returnView);
        }

        if (data instanceof FundAccount) {
            ((FundAccountHeaderView) returnView).setup((FundAccount) data);

        } else if (data instanceof FundAccountSection) {
            FundAccountSectionView sectionView = (FundAccountSectionView) returnView;
            FundAccountSection section = (FundAccountSection) data;
            ImageView arrowView = (ImageView) sectionView.findViewById(R.id.fundAccountSectionArrowImageView);
            // The image is set again on every bind before it is rotated, so a reused view does not
            // keep a rotation from an earlier state.
            arrowView.setImageResource(R.drawable.fund_account_icon_arrow_down);
            // the arrow points up while the section is expanded
            arrowView.setRotation(isExpanded ? 180.0F : 0.0F);
            TextView labelView = (TextView) sectionView.findViewById(R.id.fundAccountSectionLabel);
            // The title is rebound on every call, because the cached view may have been built for
            // an earlier bind.
            labelView.setText(section.title);

        } else if (data instanceof FundAccountFooter) {
            ((FundAccountFooterView) returnView).setup((FundAccountFooter) data);
        }


        return returnView;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        // No child can be selected through the list, so any interaction has to come from the child
        // views themselves.
        return false;
    }

    @Override
    public boolean hasStableIds() {
        // Tells the list not to treat ids as stable across data changes.
        return false;
    }
}
