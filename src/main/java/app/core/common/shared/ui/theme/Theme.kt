package app.core.common.shared.ui.theme

import android.graphics.Color

/**
 * Light or dark look of the OTP keypad: key text colour, the accent for error texts and the
 * colour of an enabled resend link.
 */
enum class Theme(val textColor: Int, val accentColor: Int, val linkColor: Int) {
    LIGHT(Color.BLACK, Color.parseColor("#d0021b"), Color.parseColor("#0473ea")),
    DARK(Color.WHITE, Color.parseColor("#ff5a5f"), Color.parseColor("#38d200"))
}
