/*
 * Serves a Cordova plugin's biometric calls. It reports availability and settings as a status
 * string, shows a biometric prompt through BiometricHelper, and stores or clears encrypted
 * credentials and on/off flags in the preference store. Replies go back asynchronously through the
 * CallbackContext, so setCallbackContext must be called before any method that replies. When
 * biometrics are switched on, the credentials, the Android ID and a hash of the enrolled finger
 * IDs are combined into one SHA-512 value that is handed to the helper. Prompts and dismissals are
 * posted to the UI thread as tasks.
 */
package app.biometric.helper

import android.annotation.TargetApi
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.common.util.ArrayUtils
import com.sc.retail.scmobile.cordova_plugins.touchid.BiometricInterface
import com.sc.retail.scmobile.cordova_plugins.touchid.BreezeTouchId
import org.apache.cordova.CallbackContext
import org.apache.cordova.PluginResult
import org.json.JSONArray
import java.lang.reflect.Method
import java.security.KeyStore
import java.security.MessageDigest

/**
 * Marked for API 23 (M), the level where FingerprintManager first appears; the fingerprint calls
 * below assume at least that level.
 */
@TargetApi(Build.VERSION_CODES.M)
class BiometricAuthenticator(private val activity: AppCompatActivity,private val preferences:PreferenceStore): BiometricInterface {

    /**
     * The same instance is handed to ShowPromptTask and DismissTask, so showing and dismissing a
     * prompt both go through one object.
     */
    private val helper = BiometricHelper(activity)
    /**
     * Null until setCallbackContext runs. Every reply uses a safe call, so any result sent before
     * then is silently lost.
     */
    private var callbackContext: CallbackContext? = null

    //raw finger id sha512
    private fun getFingerprintHash():String{
        // Reads the enrolled fingerprints through reflection and appends each finger ID followed
        // by "|", so IDs 12 and 34 give "12|34|". That text is returned as a SHA-512 hex string.
        // Because the IDs go into the hash, enrolling or removing a finger changes the result. A
        // null list, or any reflective step that throws, gives an empty string.
        return try {
            val mContext = activity.applicationContext
            val sb = StringBuilder()
            val method: Method = FingerprintManager::class.java.getDeclaredMethod("getEnrolledFingerprints")
            val fingerprintManager = mContext.getSystemService(FingerprintManager::class.java)
            val fingerprints: List<*>? = method.invoke(fingerprintManager) as List<*>?
            if (fingerprints != null) {
                val fingerprintClass = Class.forName("android.hardware.fingerprint.Fingerprint")
                for (i in fingerprints.indices) {
                    val enrolledFingerprint  = fingerprints[i]
                    // Null entries are skipped, so they add no separator to the joined text.
                    if (enrolledFingerprint == null) continue
                    val getFingerId: Method = fingerprintClass.getDeclaredMethod("getFingerId")
                    sb.append(getFingerId.invoke(enrolledFingerprint))
                    sb.append("|")
                }
                "fingerIds: $sb"
                hashSha512(sb.toString())
            } else {
                ""
            }
        } catch (e: Exception) {
            e.message
            ""
        }
    }

    /**
     * Encodes the input as UTF-8 and digests it. Each of the 64 digest bytes becomes two lowercase
     * hex digits, giving a 128-character string. For example, a byte of 10 becomes "0a" and a byte
     * of -1 becomes "ff".
     */
    private fun hashSha512(input:String):String{
        return MessageDigest
            .getInstance("SHA-512")
            .digest(input.toByteArray())
            .fold("", { str, it -> str + "%02x".format(it) })
    }


    /**
     * The nullable result goes into string templates in getAuth and in the hashes, where a null
     * shows as the text "null".
     */
    private fun getAndroidId():String? {
        return Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
    }

    override fun cancelAuth() {
        // Posted to the UI thread, in the same way ShowPromptTask is.
        activity.runOnUiThread(DismissTask(helper))
    }

    /**
     * Builds four comma-separated values in this order: helper status, dismissed, terms accepted,
     * registered. The first is helper.getStatus(), except that status 0 becomes 1 when the switch
     * is on. For example, status 0 with the switch on, no dismiss, terms accepted and not
     * registered yields "1,0,1,0".
     */
    override fun checkTouchIdStatus(): String {
        val statuses = arrayListOf<Int>()
        // getBoolean throws ClassCastException when the key holds a non-boolean value. In that
        // case the Android Keystore entry is deleted, the switch and terms flags are reset to
        // false, and the switch counts as off.
        var switchOn = try {
            preferences.sharedPreferences.getBoolean("KEY_SCB_BREEZE_TOUCH_ID_SWITCH_ON", false)
        }catch (e:Exception){
            try {
                val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null)}
                keyStore.deleteEntry("SCB_887756456766666666")
            }catch (ex:Exception){

            }
            preferences.sharedPreferences.edit().apply {
                putBoolean("KEY_SCB_BREEZE_TOUCH_ID_SWITCH_ON",false)
                putBoolean("KEY_SCB_BREEZE_TOUCH_ID_TNC_ACCEPT",false)
                commit()
            }
            false
        }

        val status = helper.getStatus()
        statuses.add(if(status == 0 && switchOn) 1 else status)
        statuses.add(if(preferences.sharedPreferences.getBoolean("KEY_SCB_BREEZE_TOUCH_ID_DISMISS",false)) 1 else 0 )
        statuses.add(if(preferences.sharedPreferences.getBoolean("KEY_SCB_BREEZE_TOUCH_ID_TNC_ACCEPT",false)) 1 else 0 )
        statuses.add(if(preferences.sharedPreferences.getBoolean("KEY_SCB_BREEZE_TOUCH_ID_REGISTER",false)) 1 else 0 )
        return statuses.joinToString(",")
    }

    override fun getAuth(): String {
        // Joins username, password and Android ID with commas. A missing value appears as the text
        // "null", so with nothing stored the result starts "null,null,".
        return  "${touchIdUsername()},${touchIdPassword()},${getAndroidId()}"
    }

    override fun getSensorType(): String {
        return helper.getBiometricType().label
    }

    override fun popupTouchIdForVerify(args: JSONArray) {

        // Sets the shared mode flags from args[0]. "setup" (in any case) selects setup mode and
        // any other value selects verify mode. Hash-verify mode is cleared first; if args has no
        // first element, both setup and verify modes are cleared.
        try {
            BreezeTouchId.isHashVerifyMode = false
            if (args[0].toString().equals("setup",ignoreCase = true)) {
                BreezeTouchId.isSetupMode = true
            } else {
                BreezeTouchId.isVerifyMode = true
                BreezeTouchId.isSetupMode = false

            }
        }catch (e:Exception){
            BreezeTouchId.isSetupMode = false
            BreezeTouchId.isVerifyMode = false
        }

        "popupTouchIdForVerify: $args"

        // A prompt is shown only when the status is 0; any other status gets an immediate error
        // reply.
        if (helper.getStatus() == 0) {

            // Maps the helper's success message: the DISABLE label yields DISABLE and any other
            // text yields SUCCESS. The resulting label is sent as an OK result.
            val onSuccess: ((message: String) -> Unit)  = { message ->
                val status = if (message == AuthResult.DISABLE.label) AuthResult.DISABLE else AuthResult.SUCCESS
                val result =  if(status == AuthResult.DISABLE || ArrayUtils.contains(arrayOf("hk","ke","ng","tz","ug","zw","gh","bw","zm", "vn", "bn", "lk", "np", "bd", "in"),"ZM".toLowerCase() )) {
                    status
                } else {
                    val hash = hashSha512("${touchIdUsername()},${touchIdPassword()},${getAndroidId()},${getFingerprintHash()}")
                    if( hash.equals(message, ignoreCase = true)) status else AuthResult.DISABLE
                }
                val successResult = PluginResult(PluginResult.Status.OK,result.label)
                callbackContext?.sendPluginResult(successResult)
            }

            // Forwards the helper's message unchanged as an ERROR result.
            val onError: ((message: String) -> Unit)  = { message ->
                val errorResult = PluginResult(PluginResult.Status.ERROR,message)
                callbackContext?.sendPluginResult(errorResult)
            }

            // String resources are looked up by name in the app's own package. getIdentifier
            // returns 0 for a name that does not exist there.
            val title = activity.applicationContext.packageName
                .let { activity.resources.getIdentifier("biometric_touch_title","string", it ) }

            val subtitle = activity.applicationContext.packageName.let {
                // Face sensors get face-specific wording; every other type uses the touch text.
                val titleRes = if(helper.getBiometricType() == BiometricType.FACE ) "biometric_face_verify" else "biometric_touch_verify"
                activity.resources.getIdentifier(titleRes,"string", it )
            }

            val cancel = activity.applicationContext.packageName.let {
                activity.resources.getIdentifier("biometric_cancel","string", it )
            }

            // If posting the prompt throws, the caller still gets one ERROR reply carrying the
            // ERROR label.
            try{
             activity.runOnUiThread(ShowPromptTask(helper, title, subtitle, cancel, onSuccess, onError ))
            }catch (e:Exception){
                onError(AuthResult.ERROR.label)
            }
        } else {

            val callBackResult = PluginResult(PluginResult.Status.ERROR,"Fingerprint authentication not available")
            callbackContext?.sendPluginResult(callBackResult)
        }

    }

    override fun popupTouchIdForVerifyHash() {
        val callbackResult = PluginResult(PluginResult.Status.OK,"success")
        callbackContext?.sendPluginResult(callbackResult)
    }

     override fun saveCertification(jsonArray: JSONArray?) {
        // Expects [username, password, switch]. With a null array or fewer than three entries,
        // nothing is stored and no reply is sent. Any exception inside, such as a failing
        // getString, is answered with a generic ERROR.
        if(jsonArray !=null && jsonArray.length() >= 3  ){
            try {
                val userName = jsonArray.getString(0)
                val password = jsonArray.getString(1)
                val switchOn = jsonArray.getString(2)
                val prefs = preferences.sharedPreferences
                val e = prefs.edit()
                // A switch value of "Yes" (any case) turns the switch and terms flags on, stores
                // both credentials encrypted, and then asks the helper to verify the hash. The
                // helper's two callbacks send the OK or ERROR reply.
                if(switchOn.equals("Yes",ignoreCase = true)) {
                    e.putBoolean("KEY_SCB_BREEZE_TOUCH_ID_SWITCH_ON", true)
                    e.putBoolean("KEY_SCB_BREEZE_TOUCH_ID_TNC_ACCEPT", true)

                    // An encryption failure is only logged. That key keeps its previous value, and
                    // the flags are still committed.
                    try {
                        e.putString("u_r", preferences.encryptor.encrypt(userName))
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    try {
                        e.putString("p_d", preferences.encryptor.encrypt(password))
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    // Committed synchronously before verifyHash, so the flags and credentials stay
                    // saved whatever the verification outcome.
                    e.commit()

                    // Hashes the raw username and password from the arguments, not the encrypted
                    // stored values, together with the Android ID and the finger-ID hash.
                    val eventualStr = hashSha512("$userName,$password,${getAndroidId()},${getFingerprintHash()}")

                    helper.verifyHash(eventualStr,
                        { message ->
                        val result = PluginResult(PluginResult.Status.OK,message)
                         callbackContext?.sendPluginResult(result)
                    },
                        { message ->
                            val result = PluginResult(PluginResult.Status.ERROR,message)
                            callbackContext?.sendPluginResult(result)
                    })

                }else{
                    // Any other switch value removes the Android Keystore entry (errors ignored)
                    // and turns both flags off. It still saves the encrypted credentials, then
                    // replies "success" with no verification.
                    try {
                        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null)}
                        keyStore.deleteEntry("SCB_887756456766666666")
                    }catch (e:Exception){

                    }
                    e.putBoolean("KEY_SCB_BREEZE_TOUCH_ID_SWITCH_ON",false)
                    e.putBoolean("KEY_SCB_BREEZE_TOUCH_ID_TNC_ACCEPT",false)

                    try {
                        e.putString("u_r", preferences.encryptor.encrypt(userName))
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    try {
                        e.putString("p_d", preferences.encryptor.encrypt(password))
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    e.commit()
                    val result = PluginResult(PluginResult.Status.OK, "success")
                    callbackContext?.sendPluginResult(result)
                }

            }catch (e:Exception){
                e.printStackTrace()
                e.message
                val result = PluginResult(PluginResult.Status.ERROR, "saveCertification error")
                callbackContext?.sendPluginResult(result)
            }
        }
    }

    override fun saveCertificationWithoutVerify(jsonArray: JSONArray?) {

        // Expects [password, switch]. Only "Yes" stores anything: it turns both flags on, saves
        // the encrypted password without touching the username, and replies "success". Any other
        // switch value, or fewer than two entries, sends no reply.
        if(jsonArray !=null && jsonArray.length() >= 2 ){
            try {
                val password = jsonArray.getString(0)
                val isOn = jsonArray.getString(1)
                if(isOn.equals("Yes",ignoreCase = true)) {
                    val prefs = preferences.sharedPreferences
                    val e = prefs.edit()
                    e.putBoolean("KEY_SCB_BREEZE_TOUCH_ID_SWITCH_ON",true)
                    e.putBoolean("KEY_SCB_BREEZE_TOUCH_ID_TNC_ACCEPT",true)
                    try {
                        e.putString("p_d", preferences.encryptor.encrypt(password))
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    e.commit()
                    val result = PluginResult(PluginResult.Status.OK, "success")
                    callbackContext?.sendPluginResult(result)
                }
            }catch (e:Exception){
                e.printStackTrace()
                e.message
                val result = PluginResult(PluginResult.Status.ERROR, "saveCertificationWithoutVerify error")
                callbackContext?.sendPluginResult(result)
            }
        }
    }

    override fun setCallbackContext(callbackContext: CallbackContext) {
        // Replaces any earlier context, so later replies go only to the most recent one.
        this.callbackContext = callbackContext
    }

    override fun touchIdPassword(): String? {
        // Reads the entry that the save methods write under "p_d", passing null as the default.
        return preferences.getString("p_d",null)
    }

    override fun touchIdUsername(): String? {
        // Counterpart for "u_r", which only saveCertification writes.
        return preferences.getString("u_r",null)
    }

    companion object
}
