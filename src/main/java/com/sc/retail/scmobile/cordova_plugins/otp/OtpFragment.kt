/*
 * Shows a full-screen OTP entry dialog whose keypad, digit boxes, headings and resend button are
 * all drawn from LiveData on OtpViewModel, and which can also take the code from an incoming SMS
 * through the SMS User Consent API. Key presses go to ButtonClickListener, which edits view-model
 * state; observers registered in onActivityCreated then redraw the views, so the view model owns
 * what is shown. onCreate registers smsReceiver, onActivityCreated starts consent listening, the
 * receiver opens the consent screen, and onActivityResult hands the message text to submitOtp. A
 * fragment recreated from saved state dismisses itself instead of doing this setup.
 */
package com.sc.retail.scmobile.cordova_plugins.otp

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.sc.retail.scmobile.ui_components.loading.LoadingFragment
import com.scb.breezebanking.zm.R
import app.core.common.shared.ui.theme.Theme

internal class OtpFragment : DialogFragment() {

    companion object {

        /**
         * Starts one SMS User Consent listen with a fixed sender argument, or does nothing if the
         * fragment has no context; smsReceiver calls it again after each broadcast so listening
         * goes on.
         */
        private fun requestSmsConsent(fragment: OtpFragment) {

            fragment.context?.let {

                SmsRetriever.getClient(it).startSmsUserConsent("ExampleBank")
            }
        }

        /**
         * Keeps one square box per expected digit inside otpViews and fills the first otp.length
         * of them. Existing boxes are reused when their count equals maxDigits; otherwise all are
         * removed and rebuilt. It reaches views through requireView, so it is only called from
         * observers tied to viewLifecycleOwner.
         */
        private fun updateOtpBoxes(fragment: OtpFragment, otp: String, maxDigits: Int) {

            if (fragment.otpViews.childCount != maxDigits) {

                fragment.otpViews.removeAllViews()
            }

            for (i in 0 until maxDigits) {

                if (fragment.otpViews.childCount <= i) {

                    fragment.otpViews.addView(View(fragment.context).apply {

                        layoutParams = LinearLayout.LayoutParams(
                            fragment.otpViews.layoutParams.height,
                            fragment.otpViews.layoutParams.height
                        ).apply {

                            // The first box has no left margin so the row starts flush; at density
                            // 2.0 each later box sits 20px after the one before.
                            leftMargin = if (i == 0) 0 else fragment.toPx(10F).toInt()
                        }
                    }, i)
                }

                // Boxes are coloured only once a theme is known; before that they are added with
                // no background.
                fragment.viewModel.themeData.value?.let { theme ->

                    val backgroundColor = if (theme == Theme.LIGHT) Color.WHITE else Color.BLACK
                    val borderColor = if (backgroundColor == Color.WHITE) Color.BLACK else Color.WHITE

                    // Entered digits are shown as filled circles, the rest as outlined ones
                    fragment.otpViews.getChildAt(i).background = GradientDrawable().apply {

                        // The radius is toPx of half the box side, which rounds the square into a
                        // circle.
                        cornerRadius = fragment.toPx(fragment.otpViews.layoutParams.height / 2F)
                        // Example: otp "12" with maxDigits 6 fills boxes 0 and 1 with the border
                        // colour and leaves boxes 2 to 5 outlined.
                        setColor(if (otp.length > i) borderColor else backgroundColor)
                        setStroke(fragment.toPx(1F).toInt(), borderColor)
                    }
                }
            }
        }
    }

    /**
     * Run once in onCreate and then cleared; this class invokes it nowhere else, so it must be set
     * before the fragment is created.
     */
    var pendingCallback: (() -> Unit)? = null

    val viewModel: OtpViewModel by viewModels()

    // the views of fragment_otp, looked up by id
    private fun <T : View> find(id: Int): T = requireView().findViewById<T>(id)!!
    /**
     * These getters call requireView on every access, so they work only between onCreateView and
     * onDestroyView; a layout without the id fails the !! in find.
     */
    private val otpViews get() = find<LinearLayout>(R.id.otpViews)
    private val headingTextView get() = find<TextView>(R.id.headingTextView)
    private val titleTextView get() = find<TextView>(R.id.titleTextView)
    private val otpPrefixTextView get() = find<TextView>(R.id.otpPrefixTextView)
    private val frameLayout get() = find<View>(R.id.frameLayout)
    private val cancelButton get() = find<TextView>(R.id.cancelButton)
    private val resendButton get() = find<TextView>(R.id.resendButton)
    private val button0 get() = find<TextView>(R.id.button0)
    private val button1 get() = find<TextView>(R.id.button1)
    private val button2 get() = find<TextView>(R.id.button2)
    private val button3 get() = find<TextView>(R.id.button3)
    private val button4 get() = find<TextView>(R.id.button4)
    private val button5 get() = find<TextView>(R.id.button5)
    private val button6 get() = find<TextView>(R.id.button6)
    private val button7 get() = find<TextView>(R.id.button7)
    private val button8 get() = find<TextView>(R.id.button8)
    private val button9 get() = find<TextView>(R.id.button9)
    private val buttonDelete get() = find<ImageView>(R.id.buttonDelete)

    /**
     * One listener class serves every key, and index picks the action: 0 to 8 append digits 1 to
     * 9, 12 appends 0, 9 deletes, 10 resends, 11 cancels. This mapping must match the
     * setOnClickListener calls in onActivityCreated.
     */
    private class ButtonClickListener(
        private val index: Int,
        private val fragment: OtpFragment
    ) : View.OnClickListener {

        override fun onClick(view: View?) {

            when (index) {
                0 -> fragment.viewModel.appendDigit("1")
                1 -> fragment.viewModel.appendDigit("2")
                2 -> fragment.viewModel.appendDigit("3")
                3 -> fragment.viewModel.appendDigit("4")
                4 -> fragment.viewModel.appendDigit("5")
                5 -> fragment.viewModel.appendDigit("6")
                6 -> fragment.viewModel.appendDigit("7")
                7 -> fragment.viewModel.appendDigit("8")
                8 -> fragment.viewModel.appendDigit("9")
                9 -> {
                    // Delete does nothing until properties is set or when the code is empty; "123"
                    // becomes "12", with maxDigits taken again from properties.length.
                    if (fragment.viewModel.properties != null) {

                        val otp = fragment.viewModel.otpValue.value?.first ?: ""

                        if (otp.isNotEmpty()) {

                            fragment.viewModel.otpValue.value = Pair(
                                otp.dropLast(1),
                                fragment.viewModel.properties!!.length
                            )
                        }
                    }
                }
                10 -> {
                    if (fragment.viewModel.properties != null) {

                        // Resend resets the screen first: loading shown, label and digits cleared,
                        // and the timer restarted before buttonState reads getCountdownText and
                        // canResend. The third value true hides the resend button through alpha.
                        // onResend runs only after all this.
                        fragment.viewModel.loadingState.value = true
                        fragment.viewModel.inputLabel.value = ""
                        fragment.viewModel.otpValue.value = Pair("", fragment.viewModel.properties!!.length)
                        fragment.viewModel.startResendTimer(fragment.viewModel.properties!!.resendWaitTime)
                        fragment.viewModel.buttonState.value = Triple(
                            fragment.viewModel.getCountdownText(),
                            fragment.viewModel.canResend(),
                            true
                        )

                        fragment.viewModel.onResend?.let {

                            it()
                        }
                    }
                }
                11 -> {

                    // Cancel stops and drops any running resend timer before onCancel is called.
                    fragment.viewModel.timer?.let {

                        it.cancel()
                        fragment.viewModel.timer = null
                    }

                    fragment.viewModel.onCancel?.let {

                        it()
                    }
                }
                12 -> fragment.viewModel.appendDigit("0")
            }
        }
    }

    /**
     * Index 0 writes headingTextView (fed by titleState) and 1 writes titleTextView (fed by
     * messageState). The Boolean switches to the theme's accent colour. The text is always set,
     * but the colour only when a theme is known.
     */
    private class TextObserver(
        private val index: Int,
        private val fragment: OtpFragment
    ) : Observer<Pair<String, Boolean>> {

        override fun onChanged(o: Pair<String, Boolean>) {

            when (index) {
                0 -> {
                    fragment.headingTextView.text = o.first

                    fragment.viewModel.themeData.value?.let { theme ->

                        var color = if (theme == Theme.LIGHT) Color.BLACK else Color.WHITE

                        if (o.second) {

                            color = theme.accentColor
                        }

                        fragment.headingTextView.setTextColor(color)
                    }
                }
                1 -> {
                    fragment.titleTextView.text = o.first

                    fragment.viewModel.themeData.value?.let { theme ->

                        var color = if (theme == Theme.LIGHT) Color.parseColor("#4a4a4a") else Color.WHITE

                        if (o.second) {

                            color = theme.accentColor
                        }

                        fragment.titleTextView.setTextColor(color)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_otp, container, false)

    /**
     * Every observer uses viewLifecycleOwner, so none fires after onDestroyView, when the
     * requireView getters would throw.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.themeData.observe(viewLifecycleOwner, Observer<Theme> {

            frameLayout.setBackgroundColor(if (it == Theme.LIGHT) Color.WHITE else Color.BLACK)
            cancelButton.setTextColor(if (it == Theme.LIGHT) Color.BLACK else Color.WHITE)
            otpPrefixTextView.setTextColor(if (it == Theme.LIGHT) Color.BLACK else Color.WHITE)
            button1.setTextColor(it.textColor)
            button2.setTextColor(it.textColor)
            button3.setTextColor(it.textColor)
            button4.setTextColor(it.textColor)
            button5.setTextColor(it.textColor)
            button6.setTextColor(it.textColor)
            button7.setTextColor(it.textColor)
            button8.setTextColor(it.textColor)
            button9.setTextColor(it.textColor)
            button0.setTextColor(it.textColor)
            buttonDelete.setColorFilter(it.textColor)
        })

        viewModel.titleState.observe(viewLifecycleOwner, TextObserver(0, this))
        viewModel.messageState.observe(viewLifecycleOwner, TextObserver(1, this))

        viewModel.inputLabel.observe(viewLifecycleOwner, Observer<String> {

            // A label "A" shows as "A -"; an empty label hides the prefix view.
            otpPrefixTextView.text = if (it.isEmpty()) "" else "$it -"
            otpPrefixTextView.visibility = if (otpPrefixTextView.text.length == 0) View.GONE else View.VISIBLE
        })

        viewModel.otpValue.observe(viewLifecycleOwner, Observer<Pair<String, Int>> {

            updateOtpBoxes(this, it.first, it.second)
        })

        // first is the button text, second enables it and picks the link colour or grey/white,
        // third sets alpha to 0. Alpha only hides the button; whether it takes taps depends on
        // second alone.
        viewModel.buttonState.observe(viewLifecycleOwner, Observer<Triple<String, Boolean, Boolean>> {

            resendButton.text = it.first

            viewModel.themeData.value?.let { theme ->

                resendButton.setTextColor(
                    if (it.second) theme.linkColor else {

                        if (theme == Theme.LIGHT) Color.parseColor("#4a4a4a") else Color.WHITE
                    }
                )
            }

            resendButton.isEnabled = it.second
            resendButton.alpha = if (it.third) 0F else 1F
        })

        // The host activity must be an AppCompatActivity, or the cast here throws.
        viewModel.loadingState.observe(viewLifecycleOwner, Observer<Boolean> {

            if (it) {

                (LoadingFragment.Companion).showLoading(activity as AppCompatActivity)
            }
            else {

                (LoadingFragment.Companion).dismissLoading(activity as AppCompatActivity)
            }
        })

        // These indices must agree with the when in ButtonClickListener; button0 maps to 12 and
        // delete to 9, not to their digit order.
        cancelButton.setOnClickListener(ButtonClickListener(11, this))
        button1.setOnClickListener(ButtonClickListener(0, this))
        button2.setOnClickListener(ButtonClickListener(1, this))
        button3.setOnClickListener(ButtonClickListener(2, this))
        button4.setOnClickListener(ButtonClickListener(3, this))
        button5.setOnClickListener(ButtonClickListener(4, this))
        button6.setOnClickListener(ButtonClickListener(5, this))
        button7.setOnClickListener(ButtonClickListener(6, this))
        button8.setOnClickListener(ButtonClickListener(7, this))
        button9.setOnClickListener(ButtonClickListener(8, this))
        button0.setOnClickListener(ButtonClickListener(12, this))
        buttonDelete.setOnClickListener(ButtonClickListener(9, this))
        resendButton.setOnClickListener(ButtonClickListener(10, this))
        // Listening starts only after all observers and listeners are set; the broadcast arrives
        // at smsReceiver, registered in onCreate.
        context?.let { SmsRetriever.getClient(it).startSmsUserConsent("ExampleBank") }
    }

    /**
     * Links the consent screen started in smsReceiver to its result in onActivityResult.
     */
    private val consentRequestCode = 2

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == consentRequestCode && resultCode == Activity.RESULT_OK) {
            // The extra holds the whole SMS text, passed as it is to submitOtp; a denied or
            // dismissed consent screen gives no RESULT_OK and is ignored.
            data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")?.let {
                viewModel.submitOtp(it)
            }
        }
    }

    // Opens the SMS user consent screen when a matching message arrives
    private val smsReceiver = object: BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {

            if (intent.action == "com.google.android.gms.auth.api.phone.SMS_RETRIEVED") {

                val extras = intent.extras
                // The status extra must be present for this non-null cast.
                val status = extras?.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") as Status

                if (status.statusCode == CommonStatusCodes.SUCCESS) {
                    // Only a successful status carries the consent intent; launching it shows the
                    // system prompt asking to share the message.
                    extras?.getParcelable<Intent>("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT")?.let { intent ->
                        try {
                            this@OtpFragment.startActivityForResult(intent,consentRequestCode)
                        } catch (e: Exception) {
                            // the consent screen could not be started; ignored
                        }
                    }
                }
                // Re-arms listening after every broadcast, success or not, so a timeout also
                // starts a new listen.
                requestSmsConsent(this@OtpFragment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.otp_fragment)

        // A fragment restored from saved state closes at once and skips the callback and receiver
        // setup, so started stays false for it.
        if (savedInstanceState != null) {

            dismissAllowingStateLoss()

            return
        }

        started = true

        pendingCallback?.let {

            it()
            pendingCallback = null
        }

        // Passing the sender permission means only broadcasts from holders of that permission
        // reach smsReceiver.
        val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        context?.registerReceiver(smsReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null)
        receiverRegistered = true
    }

    override fun onDestroyView() {
        super.onDestroyView()

        context?.let {

            // The flag prevents a second unregisterReceiver, which throws for a receiver that is
            // not registered.
            if (receiverRegistered) {

                it.unregisterReceiver(smsReceiver)
                receiverRegistered = false
            }
        }

        (LoadingFragment.Companion).dismissLoading(activity as AppCompatActivity)
    }

    /**
     * Converts dp to pixels with the device density; 10dp at density 3.0 gives 30px.
     */
    private fun toPx(dp: Float): Float {

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    }

    override fun onStart() {
        super.onStart()

        // Done in onStart because the dialog and its window exist by then; it stretches the dialog
        // to fill the screen.
        dialog?.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * True once onCreate has run without saved state; it is public, so other code can read it.
     */
    var started = false

    /**
     * Tracks whether onCreate registered smsReceiver, so onDestroyView unregisters it only once.
     */
    private var receiverRegistered = false
}
