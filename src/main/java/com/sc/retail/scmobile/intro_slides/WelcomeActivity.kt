/*
 * Runs the pre-login welcome slides and sends the user into MainActivity. In onCreate, a user who
 * is past first run or outside an African market is routed at once by stored onboarding status.
 * Otherwise it sets up the pager, dot indicator, arrow and skip buttons, analytics and a one-time
 * cookie policy dialog. Every exit (login, new account, resuming an application, skip or product
 * list) ends in openMainActivity. That method saves an onboarding status, forwards the launch
 * intent with an optional deep-link route under baseUrl, and finishes this activity.
 */
package com.sc.retail.scmobile.intro_slides

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.sc.retail.scmobile.MainActivity
import com.sc.retail.scmobile.analytics.AdobeAnalyticsAdapter
import com.sc.retail.scmobile.analytics.AppsFlyerAdapter
import com.scb.breezebanking.zm.R

import app.core.mobile.home.BuildConfig
import app.intro.CookiePolicyDialog
import app.intro.IntroSlidesAdapter
import app.intro.WelcomeClickListener
import app.onboarding.OnboardingManager
import app.onboarding.OnboardingStatus

import androidx.fragment.app.FragmentPagerAdapter

import unnamed.BottomSheetClickListener

class WelcomeActivity : AppCompatActivity() {
    private var viewPager: CustomViewPager? = null

    private var slidesAdapter: FragmentPagerAdapter? = null

    /**
     * The country code is lowercased before joining, so the path segment reads zm; the login,
     * resume and product list routes are appended to this as query strings.
     */
    val baseUrl: String = "https://m.bank.example/" + "ZM".toLowerCase() + "/scmob"

    /**
     * Logs the login action when the analytics features are on, then opens MainActivity as
     * new-to-bank at the login route.
     */
    fun launchLoginScreen(view: View?) {
        if (BuildConfig.FEATURE_ADOBE_ANALYTICS) {
            AdobeAnalyticsAdapter.triggerAction(
                    this@WelcomeActivity,
                    getString(R.string.intro__login), null
            )
        }
        if (BuildConfig.FEATURE_APPS_FLYER) {
            AppsFlyerAdapter.logEvent(
                    this@WelcomeActivity,
                    getString(R.string.loginEventName)
            )
        }
        openMainActivity(OnboardingStatus.newToBank, baseUrl + "?route=login.login")
    }


    /**
     * The status is saved before MainActivity starts; if readOnboardingStatus returns it later,
     * any status other than firstRun makes onCreate here skip the slides.
     */
    internal fun openMainActivity(onboardingStatus: OnboardingStatus, redirectString: String?) {

        OnboardingManager.getInstance()!!.saveOnboardingStatus(this, onboardingStatus)

        val mainActivityIntent = Intent(this, MainActivity::class.java)
        // The launch link and extras (payeeAccount) that SplashActivity passed on reach MainActivity.
        mainActivityIntent.data = intent.data
        mainActivityIntent.putExtras(intent)
        // The !== compares references, so only the literal empty string instance is skipped; null
        // keeps the launch link.
        if (redirectString != null && redirectString !== "") {
            mainActivityIntent.data = Uri.parse(redirectString)
        }
        startActivity(mainActivityIntent)
        finish()
    }

    /**
     * A stored code of zero or below counts as newToBank, and the null redirect leaves the launch
     * link in place, so MainActivity gets the data the app was opened with.
     */
    fun routeByOnboardingStatus() {
        var onboardingStatus = OnboardingManager.getInstance()!!.readOnboardingStatus(this)
        if (onboardingStatus.code <= 0) {
            onboardingStatus = OnboardingStatus.newToBank
        }
        openMainActivity(onboardingStatus, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the same gate as LanguageActivity: only a first-run user in an African market sees
        // the slides, and everyone else is routed on before any layout is set.
        if (OnboardingManager.getInstance()!!.readOnboardingStatus(this) !== OnboardingStatus.firstRun || !OnboardingManager.getInstance()!!.isAfricanMarket()) {
            routeByOnboardingStatus()
            finish()
            return
        }

        setContentView(R.layout.activity_intro_full_view)

        val navBtn = findViewById<View>(R.id.arrowRightBtn) as ImageView
        val window = window
        // The system-bar flag is required for the black status bar colour set next to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.BLACK
        viewPager = findViewById<View>(R.id.vpPager) as CustomViewPager
        val indicator = findViewById<View>(R.id.tabDots) as TabLayout
        // With autoRefresh true the dots follow adapter changes, so assigning the adapter
        // afterwards still fills them.
        indicator.setupWithViewPager(viewPager, true)
        // Type 0 advances one page; onPageSelected later replaces this listener with one bound to
        // the selected position.
        val navClickListener = NavClickListener(0, this)
        navBtn.setOnClickListener(navClickListener)

        val fragmentManager = supportFragmentManager
        slidesAdapter = IntroSlidesAdapter(fragmentManager, this)
        viewPager!!.setAdapter(slidesAdapter)

        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffsetPixels: Float, positionOffsetPixels1: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            // The arrow hides on the last page, for example at position 2 of 3 slides; on other
            // pages it moves to position + 1 with smooth scrolling.
            override fun onPageSelected(position: Int) {
                // slidesAdapter is assigned before this listener is added, so the throw only
                // covers the nullable type.
                val countOfFragments = slidesAdapter?.let {
                    it.getCount()
                }?:throw NullPointerException()
                if (countOfFragments - 1 == position) {
                    navBtn.visibility = View.GONE
                } else {
                    navBtn.visibility = View.VISIBLE
                }
                val navClickListener = View.OnClickListener { view ->
                    viewPager!!.setCurrentItem(position + 1, true)
                }
                navBtn.setOnClickListener(navClickListener)
            }
        })

        val skipBtn = findViewById<Button>(R.id.btn_skip)!!
        // Type 1 logs the skip when analytics is on and then routes by stored onboarding status.
        skipBtn.setOnClickListener(NavClickListener(1, this))

        if ("ZM" === "ZW") {
            val accountButton = findViewById<View>(R.id.btn_openNewAccount) as Button
            accountButton.visibility = View.GONE

            val resumeButton = findViewById<View>(R.id.btn_resumeApplication) as Button
            resumeButton.visibility = View.GONE

            val alreadyHaveAccount = findViewById<View>(R.id.btn_alreadyHaveAccount) as TextView
            alreadyHaveAccount.visibility = View.GONE
        }
        if (BuildConfig.FEATURE_ADOBE_ANALYTICS) {
            AdobeAnalyticsAdapter.pageView(this, "preLoginSlider")
        }
        if(BuildConfig.FEATURE_COOKIE_POLICY){
            // The flag defaults to true, so the dialog shows on the first run. It is set to false
            // right after showing, and commit writes it synchronously, so the dialog does not show
            // again even if the app closes before it is dismissed.
            val prefs = getSharedPreferences("SCMobile", MODE_PRIVATE)
            var isFirstTime = prefs.getBoolean("notShowedCookiePolicy", true)
            if (isFirstTime) {
                val cookiePolicyDialog = CookiePolicyDialog(this)
                cookiePolicyDialog.show()
                val editor = prefs.edit()
                editor.putBoolean("notShowedCookiePolicy", false)
                editor.commit()
            }
        }


    }

    /**
     * In the ZIBUKA build the choice is skipped and the user is routed by stored status. Otherwise
     * a bottom sheet offers existing-to-bank (type 0), new-to-bank (type 1) and resume-application
     * actions, and the two typed listeners are handed the dialog.
     */
    fun openNewAccount(view: View?) {
        if (BuildConfig.FEATURE_ADOBE_ANALYTICS) {
            AdobeAnalyticsAdapter.triggerAction(
                    this@WelcomeActivity, getString(R.string.intro__open_account), null
            )
        }
        if (BuildConfig.FEATURE_IS_ZIBUKA) {
            routeByOnboardingStatus()
        } else {
            val bottomSheetView = getLayoutInflater().inflate(R.layout.bottom_sheet, null)
            val dialog = BottomSheetDialog(this@WelcomeActivity, R.style.BottomSheetDialog)
            // The window background is cleared to transparent so only the inflated sheet layout is
            // drawn.
            if (dialog != null && dialog.getWindow() != null) {
                dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialog.setContentView(bottomSheetView)

            val existingToBank = bottomSheetView.findViewById<View>(R.id.existing_to_bank) as LinearLayout
            val newToBank = bottomSheetView.findViewById<View>(R.id.new_to_bank) as LinearLayout
            val resumeButton = bottomSheetView.findViewById<Button>(R.id.btn_resume_application)!!

            existingToBank.setOnClickListener(
                    BottomSheetClickListener(0, this@WelcomeActivity, dialog)
            )
            newToBank.setOnClickListener(
                    BottomSheetClickListener(1, this@WelcomeActivity, dialog)
            )
            resumeButton.setOnClickListener(
                    WelcomeClickListener(this@WelcomeActivity)
            )

            dialog.show()
        }
    }

    /**
     * Opens MainActivity as new-to-bank at the resume-application onboarding deep link.
     */
    fun resumeApplication(view: View?) {

        if (BuildConfig.FEATURE_ADOBE_ANALYTICS) {
            AdobeAnalyticsAdapter.triggerAction(
                this@WelcomeActivity, getString(
                    R.string.intro__resume_application
                ), null
            )
        }
        openMainActivity(
            OnboardingStatus.newToBank,
            baseUrl + "?route=deep-link.onboarding&feature=NTB_ResumeApplication"
        )
    }
    override fun onResume() {
        super.onResume()
        if (BuildConfig.FEATURE_ADOBE_ANALYTICS) {
            AdobeAnalyticsAdapter.onResume()
        }
    }

    /**
     * Analytics is paused before the superclass call, the reverse of onResume, where it resumes
     * after.
     */
    override fun onPause() {
        if (BuildConfig.FEATURE_ADOBE_ANALYTICS) {
            AdobeAnalyticsAdapter.onPause()
        }
        super.onPause()
    }

    /**
     * context is typed Any and cast to WelcomeActivity on each click; type 0 moves the pager one
     * page forward, type 1 skips the slides, and any other type throws.
     */
    private class NavClickListener(internal var type: Int, internal var context: Any) : View.OnClickListener {
        override fun onClick(arg0: View?) {
            val activity: WelcomeActivity?
            when (type) {
                0 -> {
                    activity = context as WelcomeActivity
                    // Reads the current item at click time, so a click on page 0 goes to page 1.
                    val nextPage = activity.viewPager!!.getCurrentItem() + 1
                    activity.viewPager!!.setCurrentItem(nextPage, true)
                }

                1 -> {
                    if (BuildConfig.FEATURE_ADOBE_ANALYTICS) {
                        activity = context as WelcomeActivity?
                        AdobeAnalyticsAdapter.triggerAction(
                                activity, activity!!.getString(R.string.intro_skip), null
                        )
                    }
                    (context as WelcomeActivity).routeByOnboardingStatus()
                }

                else -> throw NullPointerException()
            }
        }
    }

}
