/*
 * Puts a text string from JavaScript onto the system clipboard as plain text through a single
 * Cordova action.
 */
package com.sc.retail.scmobile.copy_to_clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray

class CopyToClipboardPlugin : CordovaPlugin() {

	override fun execute(action: String, args: JSONArray, callbackContext: CallbackContext): Boolean {

		// A missing first argument copies an empty string; unknown actions return false without
		// calling back.
		when (action) {
			"copyToClipboard" -> {
				(cordova.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
					.setPrimaryClip(ClipData.newPlainText("copyText", args.optString(0, "")))
				callbackContext.success()
			}
			else -> return false
		}

		// Returns true once the known action has sent its callback result.
		return true
	}
}
