package app.banking.mobile.core.plugins.otp

import com.sc.retail.scmobile.cordova_plugins.otp.OtpMessages
import com.sc.retail.scmobile.cordova_plugins.otp.OtpProperties

/** The parsed show/update arguments, or the parse error. */
class OtpArgs(val properties: OtpProperties?, val messages: OtpMessages?, val error: String?)
