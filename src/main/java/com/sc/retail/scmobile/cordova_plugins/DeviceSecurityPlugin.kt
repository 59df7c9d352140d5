/*
 * Bridges JavaScript calls to Android features. execute dispatches on the action name to open
 * settings screens, report analytics and Play Services data, check the screen lock, and request or
 * query permissions. Each branch answers through the callbackContext it is given. The lifecycle
 * hooks send background and foreground events into the web view. On resume they also dispatch
 * invalidateSession when the app stayed paused longer than a timeout. A suspendTimeoutLogic call
 * stops the next such invalidation.
 */
package com.sc.retail.scmobile.cordova_plugins

import android.app.KeyguardManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import com.qualevik.sdk.face.R
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.karumi.dexter.Dexter
import com.sc.retail.scmobile.MainActivity

import app.security.callbacks.PermissionCallback

import java.io.IOException
import java.lang.reflect.InvocationTargetException

import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaInterface
import org.apache.cordova.CordovaPlugin
import org.apache.cordova.CordovaWebView
import org.apache.cordova.PluginResult
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Cordova plugin exposing device settings screens, permissions and device security state.
 */
class DeviceSecurityPlugin : CordovaPlugin() {

	override fun initialize(cordovaInterface : CordovaInterface, cordovaWebView : CordovaWebView) {
		super.initialize(cordovaInterface, cordovaWebView)
	}

	/**
	 * Set by suspendTimeoutLogic and cleared only when a resume passes the timeout, so it stays
	 * set across resumes that come back before the timeout.
	 */
	var suspendTimeout = false

	/**
	 * Returns true for each known action and false otherwise; results go back through
	 * callbackContext, some of them asynchronously.
	 */
	override fun execute(action : String, args : JSONArray, callbackContext : CallbackContext) : Boolean {
		when (action) {
			"gotoSystemSettingScreen" -> {
				val intent = Intent()
				intent.action = Settings.ACTION_INPUT_METHOD_SETTINGS
				intent.addCategory(Intent.CATEGORY_DEFAULT)
				// These flags open the settings screen in its own task and keep it off the back
				// stack and the recents list.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
				intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
				try {
					// If no activity handles the intent, an error is sent back to JavaScript.
					this.cordova.activity.startActivity(intent)
					callbackContext.success()
				} catch (e: ActivityNotFoundException) {
					callbackContext.error(e.message)
				}
			}
			"gotoAppSettings" -> {
				val intent = Intent()
				intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
				intent.addCategory(Intent.CATEGORY_DEFAULT)
				// The package: URI selects this app's own details page.
				intent.data = Uri.parse("package:" + this.cordova.activity.packageName)
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
				intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
				try {
					this.cordova.activity.startActivity(intent)
				} catch (e: ActivityNotFoundException) {

				}
				callbackContext.success()
			}
			"gotoDeviceChannelScreen" -> {
				// org.json getString throws JSONException when no first argument is given.
				val channelId = args.getString(0)
				val intent = Intent()
				intent.setAction("android.settings.CHANNEL_NOTIFICATION_SETTINGS")
				intent.putExtra(Settings.EXTRA_APP_PACKAGE, this.cordova.activity.packageName)
				intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				try {
					this.cordova.activity.startActivity(intent)
					callbackContext.success()
				} catch (e: ActivityNotFoundException) {
					callbackContext.error(e.message)
				}
			}
			"gotoSettingScreen" -> {
				// With no arguments the channel defaults to "notif"; an empty string argument goes
				// to the error branch below.
				val channelId = if (args.length() > 0) { args.getString(0) } else { "notif" }
				Uri.parse("package:" + this.cordova.activity.packageName)
				if (channelId.length > 0) {
					val context : Context = this.cordova.activity.applicationContext
					val intent = Intent()
					// Both branches use the same action: API 26 and later take the package extra,
					// while older versions take package and uid extras.
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
						intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
						intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
					} else {
						intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
						intent.putExtra("app_package", context.packageName)
						intent.putExtra("app_uid", context.applicationInfo.uid)
					}
					this.cordova.activity.startActivity(intent)
					callbackContext.sendPluginResult(PluginResult(PluginResult.Status.OK, ""))
					callbackContext.success(channelId)
				} else {
					callbackContext.error("Expected one non-empty string argument.")
				}
			}
			"getDeviceInfoForAnalytics" -> {
				val deviceInfoJson = JSONObject()
				var advertisingId: String
				try {
					val adInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(this.cordova.context)
					// The real ID is sent only when limit-ad-tracking is off; in that case and
					// after any of the three caught failures, the same constant string is sent.
					advertisingId = if (!adInfo.isLimitAdTrackingEnabled) { adInfo.id } else { "00000000-0000-0000-0000-000000000000" }
				} catch (e: IOException) {
					advertisingId = "00000000-0000-0000-0000-000000000000"
				} catch (e: GooglePlayServicesNotAvailableException) {
					advertisingId = "00000000-0000-0000-0000-000000000000"
				} catch (e: GooglePlayServicesRepairableException) {
					advertisingId = "00000000-0000-0000-0000-000000000000"
				}
				deviceInfoJson.put("advertiseId", advertisingId)
				// appName comes from the app_name resource of the imported R class, and
				// applicationId carries the process name.
				deviceInfoJson.put("appName", cordova.context.resources.getString(R.string.app_name))
				deviceInfoJson.put("osVersion", Build.VERSION.RELEASE)
				deviceInfoJson.put("applicationId", cordova.context.applicationInfo.processName)
				callbackContext.success(deviceInfoJson)
			}
			"appHasGooglePlayServices" -> {
				val status = PluginResult.Status.OK
				val context = cordova.activity.applicationContext
				val resultJson = JSONObject()
				try {
					val checkResult = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
					// The raw ConnectionResult code is returned as well, so JavaScript can tell
					// why the check failed, for example a missing or outdated service.
					resultJson.put("isGoogleApiAvailable", checkResult == ConnectionResult.SUCCESS)
					resultJson.put("code", checkResult)
					callbackContext.sendPluginResult(PluginResult(status, resultJson))
				} catch (e: JSONException) {
					callbackContext.error(e.message)
				}
			}
			"isDeviceAuthenticationEnabled" -> {
				val ctx = cordova.activity.applicationContext
				var result = false
				val status = PluginResult.Status.OK
				// If Platform version is M or newer use KeyguardManager
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					// On API 23 and later, isDeviceSecure reports whether a PIN, pattern or
					// password is set.
					result = (ctx.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceSecure
				} else {
					// device sdk is older than M
					try {
						val lockPatternUtilsClass = Class.forName("com.android.internal.widget.LockPatternUtils")
						val lockPatternUtilsInstance = lockPatternUtilsClass.getConstructor(Context::class.java).newInstance(ctx)
						val isLockScreenDisabledMethod = lockPatternUtilsClass.getMethod("isLockScreenDisabled")

						try {
							// The reflected result is turned into a string, parsed as a boolean
							// and negated, so a disabled lock screen yields false.
							result = !isLockScreenDisabledMethod.invoke(lockPatternUtilsInstance).toString().toBoolean()
						} catch (e: InvocationTargetException) {
							// thrown when the screen lock type is 'None'
							result = false
						}

					} catch (e: Exception) {
						// screen lock state could not be detected, fall back to the keyguard state
						result = (ctx.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardSecure
					}
				}
				callbackContext.sendPluginResult(PluginResult(status, result))
			}
			"suspendTimeoutLogic" -> {
				// Suppresses only the next session invalidation in onResume.
				suspendTimeout = true
				callbackContext.success()
			}
			"requestPermission" -> {
				// The result comes later through PermissionCallback, after execute has already
				// returned true.
				Dexter.withActivity(cordova.activity)
					.withPermission(args.getString(0))
					.withListener(PermissionCallback(this@DeviceSecurityPlugin, callbackContext))
					.check()
			}
			"appHasPermission" -> {
				val permission = args.getString(0)
				try {
					val returnResult = JSONObject()
					// The result is returned as {"result": boolean}.
					returnResult.put("result", cordova.hasPermission(permission))
					callbackContext.success(returnResult)
				} catch (e: JSONException) {
					callbackContext.error(e.message)
				}
			}
			else -> return false
		}
		return true
	}

	companion object {
		/**
		 * Held in the companion, so all instances share it; 0 means no pause has been recorded
		 * yet.
		 */
		private var lastPauseTime: Long = 0;
	}

	override fun onPause(multitasking : Boolean) {
		super.onPause(multitasking)
		// The time is recorded before JavaScript is told that the app went to the background.
		lastPauseTime = System.currentTimeMillis()
		webView.sendJavascript("this.legacyView.runLegacyJS('App.applicationDidEnterBackground()')")
	}

	override fun onResume(multitasking : Boolean) {
		super.onResume(multitasking)
		// Skips the timeout check until a pause has been recorded.
		if (lastPauseTime > 0) {
			// The check runs only when the simple class name of the current activity matches
			// MainActivity's.
			if(MainActivity::class.java.simpleName == cordova.activity::class.java.simpleName) {
				val delta = (System.currentTimeMillis() - lastPauseTime).div(1000L)
				val timeout = if ("ZM".equals("sg", true)) 180000L else 60000L
				// Example: after 90000 ms paused, 90000 >= 60000, so JavaScript receives
				// invalidateSession unless suspendTimeout is set.
				if ((System.currentTimeMillis() - lastPauseTime) >= timeout) {
					if (suspendTimeout) {
						// The flag is consumed here, so a later long pause invalidates the session
						// again.
						suspendTimeout = false
					} else {
						webView.sendJavascript("document.dispatchEvent(new Event('invalidateSession'))")
					}
				}
			}
		}
		// Sent on every resume, after any invalidateSession event.
		webView.sendJavascript("this.legacyView.runLegacyJS('App.applicationDidEnterForeground()')")
	}
}
