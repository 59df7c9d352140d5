/*
 * Lets a first-run user in an African market pick the app language before the welcome slides, and
 * forwards anyone else straight to WelcomeActivity. When shown, the local option is pre-marked and
 * saved as the language, LanguageRadioListener handles later choices, and Go forwards to
 * WelcomeActivity.
 */
package com.sc.retail.scmobile.intro_slides

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.app.AppCompatActivity

import com.scb.breezebanking.zm.R

import app.intro.LanguagePreferences
import app.intro.LanguageRadioListener
import app.onboarding.OnboardingManager
import app.onboarding.OnboardingStatus

class LanguageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !== is an identity check against firstRun; a later status or a non-African market
        // skips the screen without setting any content.
        if (OnboardingManager.getInstance()!!.readOnboardingStatus(this) !== OnboardingStatus.firstRun || !OnboardingManager.getInstance()!!.isAfricanMarket()) {
            navigateToWelcome()
        } else {
            setContentView(R.layout.activity_language)

            val radioGroup = findViewById<View>(R.id.radioLanguageGroup) as RadioGroup
            val default = findViewById<View>(R.id.radio_default) as RadioButton
            val local = findViewById<View>(R.id.radio_local) as RadioButton

            val localApp = resources.getString(R.string.radio_local) + "   " + resources.getString(R.string.true_tick)
            val defaultApp = resources.getString(R.string.radio_english) + "   " + resources.getString(R.string.true_tick)

            // The local option starts marked in green with a tick, and its tag is saved as the
            // language before the user touches the group.
            local.setTextColor(Color.GREEN)
            local.text = localApp
            LanguagePreferences.getInstance().setLanguage(this, local.tag.toString())

            radioGroup.setOnCheckedChangeListener(LanguageRadioListener(this, local, defaultApp, default, localApp))

            val btnGo = findViewById<View>(R.id.btn_go) as Button
            btnGo.setOnClickListener { handleGoClick(this@LanguageActivity) }
        }
    }

    /**
     * Passes on the launch link and extras, then finishes so Back does not return to this screen.
     */
    private fun navigateToWelcome(){
        val welcomeIntent = Intent(this, WelcomeActivity::class.java)
        welcomeIntent.data = intent.data
        welcomeIntent.putExtras(intent)
        startActivity(welcomeIntent)
        finish()
    }

    protected fun handleGoClick(activity: LanguageActivity) {

        activity.navigateToWelcome()
    }
}
