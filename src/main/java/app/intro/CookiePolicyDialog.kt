/*
 * Shows the cookie policy notice as a lightly dimmed dialog pinned to the top of the screen.
 * onCreate sizes the window and attaches one shared listener class to both controls, telling them
 * apart by an integer type. Type 0 closes the dialog, and any other value opens the country's
 * privacy statement in an external app.
 */
package app.intro

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.scb.breezebanking.zm.R

import org.apache.cordova.LOG

class CookiePolicyDialog(context: Context) : Dialog(context) {

    /**
     * mContext is untyped: type 0 needs this dialog, and any other type needs a Context that can
     * start activities, matching how onCreate builds the two listeners.
     */
    internal class CookiePolicyClickListener(private val mType: Int, private val mContext: Any) : View.OnClickListener {

        override fun onClick(view: View) {
            if (mType == 0) {
                (mContext as CookiePolicyDialog).dismiss()
            } else {
                try {
                    val countryCode = "ZM".toLowerCase()
                    val cookiesPolicyLink = "https://www.bank.example/$countryCode/website-privacy-statement/"
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(cookiesPolicyLink)
                    (mContext as Context).startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // When no app can open the link, the error is only logged and the dialog stays
                    // as it is.
                    LOG.e("cookiePolicyDialog", "Error dialing : $e")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cookie_policy_alert)

        val window = window!!
        val wlp = window.attributes

        // The match-parent size with 20 px of decor padding leaves a small border, and a dimAmount
        // of 0.3 darkens the screen behind only slightly.
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.dimAmount = 0.3f
        window.attributes = wlp
        window.decorView.setPadding(20, 20, 20, 20)
        window.setGravity(Gravity.TOP)
        val confirmButton = findViewById<View>(R.id.btn_confirmPolicy) as Button
        val policyLink = findViewById<View>(R.id.tv_cookiePolicyLink) as TextView
        confirmButton.setOnClickListener(CookiePolicyClickListener(0, this))
        policyLink.setOnClickListener(CookiePolicyClickListener(1, context))
    }
}
