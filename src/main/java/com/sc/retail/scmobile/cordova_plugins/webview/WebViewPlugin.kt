/*
 * Runs a Cordova plugin that shows a URL in a WebViewFragment placed over the main Cordova view,
 * and reports when that view closes. "show" builds the fragment from the JS arguments and
 * registers this plugin as its delegate. The fragment then calls back webViewCreated,
 * webViewPageFinished and webViewFinished. The companion fields are shared by all instances and
 * hold one-shot callbacks. "subscribeCallback" stores one, and the first "hide" or webViewFinished
 * answers it and clears it.
 */
package com.sc.retail.scmobile.cordova_plugins.webview

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.animation.AlphaAnimation
import android.webkit.WebView
import androidx.fragment.app.FragmentTransaction
import com.sc.retail.scmobile.MainActivity
import com.scb.breezebanking.zm.R
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.apache.cordova.LOG
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class WebViewPlugin : CordovaPlugin(), WebViewFragmentDelegate {

  companion object {
    /**
     * One-shot: a second "subscribeCallback" replaces the stored context, so only the latest
     * subscriber is answered.
     */
    var subscribeCallbackContext:CallbackContext? = null
    var exitCallbackContext:CallbackContext? = null
    /**
     * Set by "hide" and cleared once a subscriber has received it.
     */
    var hideArgs: JSONArray? = null
  }

  /**
   * The fragment most recently created by "show"; "hide" and webViewFinished remove it from the
   * activity.
   */
  var webViewFragment:WebViewFragment? = null
  /**
   * When true, the fragment's WebView starts invisible and fades in after its page finishes
   * loading.
   */
  var fadeIn = false
  var forgotToken = false
  /**
   * Script run in the fragment's WebView after every page finish; empty means nothing is run.
   */
  var pageFinishedJavascript="";
  @Throws(JSONException::class)
  override fun execute(action: String, args: JSONArray, callbackContext: CallbackContext): Boolean {

    if (action == "show" && args.length() > 0) {
      LOG.d("WebViewPlugin", "Show Web View")
      // Argument 0 is the URL; an empty string is answered with an error below.
      val url: String = args.getString(0)
      val ignoreArray:ArrayList<String> = arrayListOf()
      // Argument 1 holds strings that are passed to the fragment as "ignoreArray".
      if (args.getJSONArray(1) != null) {
        for (i in 0 until args.getJSONArray(1).length()) {
          ignoreArray.add(args.getJSONArray(1).getString(i))
        }
      }
      var shouldShowLoading = false
      var spinnerBackgroundAlphaInt: Int? = null
      fadeIn = false
      pageFinishedJavascript = ""
      forgotToken = false
      // Optional arguments; reading stops at the first one that is missing or invalid
      try {
        shouldShowLoading = args.getBoolean(2)
        // Each read throws on a missing or mistyped index, so a bad value at 6 leaves the alpha,
        // script and forgotToken at their defaults.
        fadeIn = args.getBoolean(6)
        val spinnerBackgroundAlpha = args.getDouble(5)
        // Turns the 0–1 fraction into a 0–255 alpha and truncates it; for example, 0.5 gives
        // 127.5, which becomes 127.
        spinnerBackgroundAlphaInt = (255 * spinnerBackgroundAlpha).toInt()
        pageFinishedJavascript = args.getString(9)
        forgotToken = args.getBoolean(11)
      } catch (e:Exception) {
        e.message
      }
      if ("" != url) {
        if ("ZM".equals("hk", ignoreCase = true)) {
          val sharedPreferencesEditor: SharedPreferences.Editor = cordova.activity.applicationContext.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit()
          if(url.contains("/iob2/", ignoreCase = false)){
            sharedPreferencesEditor.putBoolean("isHKCasaUrl",true);
            sharedPreferencesEditor.apply();
          }else{
            sharedPreferencesEditor.putBoolean("isHKCasaUrl",false);
            sharedPreferencesEditor.apply();
          }
        }else{
          val sharedPreferencesEditor: SharedPreferences.Editor = cordova.activity.applicationContext.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit()
          sharedPreferencesEditor.putBoolean("isHKCasaUrl",false);
          sharedPreferencesEditor.apply();
        }
          // A new fragment replaces the reference each time; an earlier one is removed first.
          webViewFragment?.let {
            (cordova.activity as MainActivity).supportFragmentManager.beginTransaction().remove(it).commit()
          }
          webViewFragment = WebViewFragment()
          val bundle = Bundle()
          bundle.putString("url", url)
          bundle.putBoolean("shouldShowLoading", shouldShowLoading)
          bundle.putStringArrayList("ignoreArray", ignoreArray)
          bundle.putBoolean("forgotToken", forgotToken)
          // The key is left out when the alpha could not be read, so the fragment cannot tell an
          // unset alpha from a given one.
          spinnerBackgroundAlphaInt?.let {
            bundle.putInt("spinnerBackgroundAlpha", it)
          }
          webViewFragment?.arguments = bundle
          webViewFragment?.delegate = this
          val fragmentTransaction: FragmentTransaction = (cordova.activity as MainActivity).supportFragmentManager.beginTransaction()
          // commit() only schedules the transaction, so the "ok" below can reach JS before the
          // fragment is attached.
          fragmentTransaction.add(R.id.mainCordovaFragment, webViewFragment!!, "WebViewFragment")
          fragmentTransaction.commit()
          val response = JSONObject()
          response.put("responseCode", "ok")
          callbackContext.success(response)
      } else {
        callbackContext.error("Empty Parameter url")
      }
    } else if (action == "hide") {
      LOG.d("WebViewPlugin", "Hide Web View")
      hideArgs = args
      LOG.d("WebViewPlugin", "hideWebView")
      if (subscribeCallbackContext != null) {
        LOG.d("WebViewPlugin", "Calling subscribeCallbackContext success")
        // The subscriber receives the "hide" arguments, then is cleared so that webViewFinished
        // does not answer it again.
        subscribeCallbackContext!!.success(hideArgs)
        subscribeCallbackContext = null
        hideArgs = null
      }
      val mainActivity = cordova.activity as MainActivity
      webViewFragment?.let {
        mainActivity.supportFragmentManager.beginTransaction().remove(it).commit()
      }
      val response = JSONObject()
      response.put("responseCode", "ok")
      callbackContext.success(response)
    } else if (action == "hideLoading") {
      LOG.d("WebViewPlugin", "Hide Web View Loading")
      val response = JSONObject()
      response.put("responseCode", "ok")
      callbackContext.success(response)
    }
    else if (action == "subscribeCallback") {
      LOG.d("WebViewPlugin", "Subscribing Cordova CallbackContext")
      // No result is sent now; the context is kept until "hide" or webViewFinished resolves it.
      subscribeCallbackContext = callbackContext
    }
    else if (action == "subscribeExitCallback") {
      LOG.d("WebViewPlugin", "Subscribing Cordova ExitCallbackContext")
      exitCallbackContext = callbackContext
    }
    else if (action == "exitApp") {
      LOG.d("WebViewPlugin","Exiting app?")
      // The exit subscriber is notified before the activity finishes, and only once because the
      // context is cleared.
      exitCallbackContext?.success()
      exitCallbackContext = null
      cordova.activity.finish()
    }
    else {
      // Returning false makes Cordova report the action as invalid.
      return false
    }
    return true
  }

  override fun webViewCreated(webView: WebView) {
    if (fadeIn) {
      // Stays hidden until webViewPageFinished fades it back in.
      webView.alpha=0F
    }
  }

  override fun webViewFinished(resultCode:Int, invalidateSession:Boolean, result:String?) {

    if (subscribeCallbackContext != null) {
      // A result code of 0 means success: a null or empty result gives an empty success, and any
      // other code gives error(-1).
      if (resultCode == 0) {
        if (result == null || result.isEmpty()) {
          subscribeCallbackContext!!.success()
        } else {
          subscribeCallbackContext!!.success(result)
        }
      } else {
        subscribeCallbackContext!!.error(-1)
      }
      subscribeCallbackContext = null
      hideArgs = null
    }

    if (invalidateSession) {
      // Uses the plugin's own Cordova webView, not the fragment's, so the event reaches the main
      // app page.
      webView.sendJavascript("document.dispatchEvent(new Event('invalidateSession'))")
    }
    val mainActivity = cordova.activity as MainActivity
    webViewFragment?.let {
      mainActivity.supportFragmentManager.beginTransaction().remove(it).commit()
    }
  }

  override fun webViewPageFinished(webView: WebView, url: String?) {
    if(pageFinishedJavascript != ""){
      webView.evaluateJavascript(pageFinishedJavascript, null);
    }
    if (fadeIn) {
      webView.alpha = 1F
      // Fades in over 100 ms; fillAfter keeps the final, fully opaque frame.
      val animation = AlphaAnimation (0F, 1F)
      animation.duration = 100
      animation.fillAfter = true
      webView.startAnimation(animation);
    }
  }
}
