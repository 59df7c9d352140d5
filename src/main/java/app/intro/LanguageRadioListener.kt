/*
 * Reacts to a RadioGroup selection on the language screen by recolouring and relabelling the two
 * buttons passed in at construction. It then stores a language, taken from a radio button's tag,
 * through LanguagePreferences.
 */
package app.intro

import android.graphics.Color
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import com.sc.retail.scmobile.intro_slides.LanguageActivity
import com.scb.breezebanking.zm.R

/**
 * CheckListener for radio buttons on the language page
 *
 *
 *
 * Implements onCheckedChanged from the RadioGroup.OnCheckedChangeListener interface - switches the language
 * display text on each radio button depending on which is set as the default/ checked.
 *
 *
 * Also sets the app language in the language preference to the selected language
 */
class LanguageRadioListener(private val mActivity: LanguageActivity, private val mDefaultRadio: RadioButton, private val mDefaultDisplay: String, private val mLocalRadio: RadioButton, private val mLocalDisplay: String) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // checkedId is looked up in the activity, so the group must sit in the activity's own view
        // hierarchy, and the id must belong to a RadioButton or the cast fails.
        val checkedRadio = mActivity.findViewById<View>(checkedId) as RadioButton
        checkedRadio.setTextColor(Color.GREEN)
        // Only radio_default and radio_local are handled; any other checked id just gets green
        // text, and no language is stored.
        if (checkedId == R.id.radio_default) {
            mDefaultRadio.setTextColor(Color.WHITE)
            checkedRadio.text = mDefaultDisplay
            mDefaultRadio.text = mActivity.resources.getString(R.string.radio_local)
            LanguagePreferences.getInstance().setLanguage(mActivity, mLocalRadio.tag.toString())
        } else if (checkedId == R.id.radio_local) {
            mLocalRadio.setTextColor(Color.WHITE)
            checkedRadio.text = mLocalDisplay
            mLocalRadio.text = mActivity.resources.getString(R.string.radio_english)
            LanguagePreferences.getInstance().setLanguage(mActivity, mDefaultRadio.tag.toString())
        }
    }

}
