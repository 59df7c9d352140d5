/*
 * Lets JS drive the home screen background on MainActivity: choosing video or a static image,
 * pausing or resuming the video and removing the splash overlay. It also stores the related
 * settings. Flags for the first launch and for video use the activity's own getPreferences file.
 * The auto-download flag lives in a separate "backGround" shared-preferences file. Both boolean
 * reads default to true when nothing has been stored. View changes are posted with runOnUiThread
 * because Cordova does not run execute on the UI thread.
 */
package com.sc.retail.scmobile.home_background

import android.content.Context
import app.home.HomeBackgroundRunnable
import app.home.SplashRunnable
import app.home.VideoFadeOutRunnable
import com.sc.retail.scmobile.MainActivity
import com.scb.breezebanking.zm.R
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.apache.cordova.PluginResult
import org.json.JSONArray
import org.json.JSONException

class HomeBackground : CordovaPlugin() {

  fun getMainActivity(): MainActivity {
    return cordova.activity as MainActivity
  }

  @Throws(JSONException::class)
  override fun execute(
    action: String,
    args: JSONArray,
    callbackContext: CallbackContext
  ): Boolean {
    when (action) {
      "setFirstLaunchDone" -> {
        // The activity-private preferences file is used here, not the "backGround" file.
        val preferences = cordova.activity.getPreferences(
          Context.MODE_PRIVATE
        )
        val editor = preferences.edit()
        editor.putBoolean("isFirstLaunch", false)
        editor.apply()
        callbackContext.success()
        return true
      }

      "setVideoEnabled" -> {
        // Argument 0 must be a boolean; a missing or mistyped value throws JSONException out of
        // execute.
        val isEnabled = args.getBoolean(0)
        getMainActivity().let {
          if (isEnabled) {
            it.runOnUiThread { it.showVideoBackground() }
          } else {
            it.runOnUiThread { it.showStaticBackground() }
          }
          // The setting is saved after the view switch is posted, and apply() writes it
          // asynchronously.
          val preferences = it.getPreferences(Context.MODE_PRIVATE)
          val editor = preferences.edit()
          editor.putBoolean("isVideoEnabled", isEnabled)
          editor.apply()
          callbackContext.success()
        }

        return true
      }

      "isVideoEnabled" -> {
        val preferences = cordova.activity.getPreferences(
          Context.MODE_PRIVATE
        )
        callbackContext.sendPluginResult(
          PluginResult(
            PluginResult.Status.OK,
            preferences.getBoolean("isVideoEnabled", true)
          )
        )
        return true
      }

      "requestPause" -> {
        getMainActivity().let {
          // Drops pending posts of periodicCheckTask so they do not run while the video is paused.
          it.checkHandler.removeCallbacks(it.periodicCheckTask)
          // The !! throws if the layout has no video_view; the fade-out is posted only while the
          // video is playing.
          val video = it.findViewById<MutedVideoView>(R.id.video_view)!!
          if (video.isPlaying) {
            it.runOnUiThread(VideoFadeOutRunnable(it))
          }
          callbackContext.success()
        }

        return true
      }

      "requestPlay" -> {
        getMainActivity().let {
          // Restarts the loop before posting the runnable that shows the video background.
          it.startVideoLoop()
          it.runOnUiThread(HomeBackgroundRunnable(it))
          callbackContext.success()
        }

        return true
      }

      "removeOverlayImage" -> {
        getMainActivity().let {
          it.runOnUiThread(SplashRunnable(it))
          callbackContext.success()
          // Marks startup as complete for the system; the metric is the elapsed milliseconds, so
          // startTime 1000 and a current time of 3500 record 2500.
          it.reportFullyDrawn()
          it.loadTrace?.run {
            putMetric("time_to_full_display", System.currentTimeMillis() - it.startTime)
          }
          // The trace is stopped after its metric is set, and both steps are skipped when
          // loadTrace is null.
          it.loadTrace?.run {
            stop()
          }
        }

        return true
      }

      "isAutoDownloadMediaEnabled" -> {
        // Uses the "backGround" file that "setAutoDownloadMediaEnabled" writes, not the activity
        // preferences.
        val preferences = cordova.activity.getSharedPreferences(
          "backGround",
          Context.MODE_PRIVATE
        )
        callbackContext.sendPluginResult(
          PluginResult(
            PluginResult.Status.OK,
            preferences.getBoolean("isAutoDownloadMediaEnabled", true)
          )
        )
        return true
      }

      "setAutoDownloadMediaEnabled" -> {
        val isEnabled = args.getBoolean(0)
        getMainActivity().let {
          val preferences = it.getSharedPreferences("backGround", Context.MODE_PRIVATE)
          val editor = preferences.edit()
          editor.putBoolean("isAutoDownloadMediaEnabled", isEnabled)
          editor.apply()
          callbackContext.success()
        }

        return true
      }
      else -> return false
    }
  }
}
