/*
 * Supplies the intro pager with slide fragments that are built once in init, and getCount reports
 * how many were added. Each slide receives its own list position as its index, taken from
 * slides.size just before it is added.
 */
package app.intro

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.sc.retail.scmobile.intro_slides.FragmentIntroSlide
import com.scb.breezebanking.zm.BuildConfig
import com.scb.breezebanking.zm.R

class IntroSlidesAdapter(fragmentManager: FragmentManager, private val context: Context) : FragmentPagerAdapter(fragmentManager) {
    private val slides: MutableList<Fragment> = ArrayList()

    override fun getCount(): Int {
        return slides.size
    }

    override fun getItem(position: Int): Fragment {
        return slides[position]
    }

    init {

        /**
         * Keeping Open-Account slide as First-slide
         */
        if ("ZM" != "ZW") {
            slides.add(FragmentIntroSlide.newInstance(slides.size, R.drawable.bg_intro_2_open_account, "", context.getString(R.string.intro__open_account_description)))
        }
        // When PRELOGIN_BALANCES_TRANSACTIONS is false, the slides are open-account at 0 and
        // get-notified at 1, two in all; otherwise there are three.
        if (BuildConfig.PRELOGIN_BALANCES_TRANSACTIONS) {
            slides.add(FragmentIntroSlide.newInstance(slides.size, R.drawable.bg_intro_3, "", context.getString(R.string.intro_up_to_the_minute)))
        }
        slides.add(FragmentIntroSlide.newInstance(slides.size, R.drawable.bg_intro_4, "", context.getString(R.string.intro_get_notified)))
    }
}
