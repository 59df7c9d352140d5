/*
 * Builds a panel from a FundAccountSection with a title, a row of icon views (one per mobile-data
 * entry), and a text area with an optional note for the chosen entry. The constructor inflates the
 * layout, finds the child views and fills the title. It then adds icon views in the same order as
 * mobileData and passes the entry flagged isSelected to selectIcon. selectIcon can be called again
 * with any child to switch entries: it restyles every icon, writes the selection into each icon's
 * data and shows the chosen entry's text and note. It finds the entry by child position, so child
 * order must stay in step with mobileData.
 */
package app.fundaccount.views

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.fundaccount.text.HtmlSpanner
import app.fundaccount.text.Theme
import com.sc.retail.scmobile.fund_account.models.FundAccountMobileData
import com.sc.retail.scmobile.fund_account.models.FundAccountSection
import com.scb.breezebanking.zm.R

// Keeps note of the selected view and only allows one view to be selected at a time.

class FundAccountDetailView(context: Context,
                            val data: FundAccountSection
) : ConstraintLayout(context) {

    /**
     * Every view field is looked up once in init with !!, so a layout without one of these ids
     * throws while the view is being constructed.
     */
    val containerView: ConstraintLayout
    val titleLabel : TextView
    val contentView : LinearLayout
    val contentTextView : ConstraintLayout
    val textLabel : TextView

    val noteView : ConstraintLayout
    val noteImageView : ImageView
    val noteLabel : TextView

    /**
     * Indexed by child position in contentView, so its order must match the order in which init
     * adds the icon views.
     */
    val mobileData: List<FundAccountMobileData>

    init {
        inflate(context, R.layout.view_fund_account_mobile, this)
        containerView = findViewById(R.id.fundAccountMobileContainerView)!!
        titleLabel = containerView.findViewById(R.id.fundAccountMobileTitleLabel)!!
        contentView = containerView.findViewById(R.id.fundAccountMobileIconContainerView)!!
        contentTextView = containerView.findViewById(R.id.fundAccountMobileTextView)!!
        textLabel = contentTextView.findViewById(R.id.fundAccountMobileTextLabel)!!

        noteView = contentTextView.findViewById(R.id.fundAccountMobileNoteView)!!
        noteImageView = noteView.findViewById(R.id.fundAccountMobileNoteImageView)!!
        noteLabel = noteView.findViewById(R.id.fundAccountMobileNoteLabel)!!

        // Throws if the section has no mobile data list.
        mobileData = data.mobileData!!

        titleLabel.setLineSpacing(19f, 1f)
        titleLabel.text = HtmlSpanner.Companion.format(context, Theme.DEFAULT, data.mobileDataTitle ?: "")
        titleLabel.movementMethod = LinkMovementMethod.getInstance()

        contentView.removeAllViews()
        // The weight sum equals the entry count, for example 3f for three entries, so children
        // with weight 1 split the row evenly.
        contentView.weightSum = mobileData.size.toFloat()

        // Create icon views
        var selectedViewIndex = 0
        mobileData.forEachIndexed { index, data ->
            val iconView = FundAccountMobileIconView(context, this, data, mobileData.size > 1)
            contentView.addView(iconView)

            // If several entries are flagged, the last one wins; if none are, index 0 is kept.
            if (data.isSelected) {
                selectedViewIndex = index
            }
        }

        val selectedView = contentView.getChildAt(selectedViewIndex)
        selectIcon(selectedView)
    }

    fun selectIcon(senderView: View) {
        // Falls back to the first entry when the sender is not one of the icon views
        var selectedIndex = 0
        for (index in 0 until contentView.childCount) {
            val view = contentView.getChildAt(index)
            if (view == senderView) {
                selectedIndex = index
            }

            // The cast holds because init adds only FundAccountMobileIconView children.
            val iconView = view as FundAccountMobileIconView
            val isSelected = view == senderView
            // The grey tint needs both selection and showArrow, so a panel with one entry stays
            // white.
            iconView.setBackgroundColor(Color.parseColor(if (isSelected && iconView.showArrow) "#F9F9F9" else "#FFFFFF"))

            iconView.arrowIconImageView.rotation = if (isSelected) 180f else 0f
            iconView.data.isSelected = isSelected
        }

        val mobileData = this.mobileData[selectedIndex]
        textLabel.setLineSpacing(19f, 1f)
        textLabel.text = HtmlSpanner.Companion.format(context, Theme.DEFAULT, mobileData.text)
        textLabel.movementMethod = LinkMovementMethod.getInstance()

        // The note row is hidden when the entry has no note, and its label is still reset below so
        // text from the earlier selection does not remain.
        noteView.visibility = if (mobileData.note == null) View.GONE else View.VISIBLE
        noteImageView.setImageResource(R.drawable.fund_account_icon_idea)

        noteLabel.setLineSpacing(13f, 1f)
        noteLabel.text = if (mobileData.note != null) HtmlSpanner.Companion.format(context, Theme.DEFAULT, mobileData.note) else ""
        noteLabel.movementMethod = LinkMovementMethod.getInstance()
    }
}
