/*
 * Builds and shows a top-anchored banner dialog, and reads and writes the notifications database,
 * according to the action name passed to execute. The banner path keeps its state in two fields,
 * notificationDialog and pendingCallback, so only one banner callback is open at a time. A new
 * banner first ends the previous callback with a dismissed-for-new event and dismisses the old
 * dialog. Database actions use the instance fetched in pluginInitialize and reply once through
 * their own callback, and those that parse arguments report a JSONException as an error.
 */
package com.sc.retail.scmobile.notifications

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.media.RingtoneManager
import android.os.Handler
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.notifications.ClearCallbackRunnable
import app.notifications.NotificationModel
import app.notifications.PluginCancelListener
import com.sc.retail.scmobile.MainApplication
import com.scb.breezebanking.zm.R
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.apache.cordova.PluginResult
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.ButtonClickListener
import java.io.InputStream
import java.net.URL
import java.util.ArrayList
import java.util.HashMap

class NotificationPlugin : CordovaPlugin() {
    /**
     * Stays null until pluginInitialize runs, and every database action dereferences it with !!,
     * so an action reaching execute before initialization throws.
     */
    private var database: NotificationsDatabase? = null
    @JvmField
    var pendingCallback: CallbackContext? = null
    /**
     * The banner currently built or shown, or null when there is none; dismissDialog always resets
     * it to null.
     */
    var notificationDialog: Dialog? = null
    @JvmField
    val actionKey: String = "action"
    val shownEventName: String = "notificationShown"
    @JvmField
    val dismissedEventName: String = "notificationDismissed"

    @JvmField
    val touchedEventName: String = "notificationTouched"

    @JvmField
    val dismissedForNewEventName: String = "notificationDismissedForNew"

    @JvmField
    val positiveClickedEventName: String = "notificationPositiveClicked"

    @JvmField
    val negativeClickedEventName: String = "notificationNegativeClicked"

    val tag: String = NotificationPlugin::class.java.simpleName

    override fun pluginInitialize() {
        super.pluginInitialize()
        database = (NotificationsDatabase.Companion).getInstance(cordova.context)
    }

    /**
     * Returns false only for an unknown action. Any handled action returns true, even when its
     * callback received an error.
     */
    override fun execute(
        action: String,
        args: JSONArray,
        callbackContext: CallbackContext
    ): Boolean {
        when(action) {
            "showNotificationDialog" -> {
                // Arguments are positional, with indexes 0 to 8 in fixed order. Apart from index
                // 6, a missing or mistyped argument throws a JSONException that this branch does
                // not catch, so it leaves execute.
                val title : String = args.getString(0)
                val content : String = args.getString(1)
                val imageUrl : String = args.getString(2)
                val alternativeText : String = args.getString(3)
                val positiveButton : String = args.getString(4)
                val negativeButton: String = args.getString(5)
                // -1 means no timed clear. A missing or non-numeric index 6 leaves it at -1, and
                // only values above zero schedule the delayed runnable below.
                var waitInMillis : Long = -1
                try{
                    waitInMillis = args.getLong(6)
                }catch (e: JSONException){
                    e.printStackTrace()
                }
                val scrollableContent : Boolean = args.getBoolean(7)
                val playSound: Boolean = args.getBoolean(8)

                // A failure to get or play the ringtone is only logged, so the banner is still
                // built.
                if(playSound){
                    try {
                        val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                        val r = RingtoneManager.getRingtone(cordova.activity.applicationContext, notification)
                        r.play()
                    }catch (e: java.lang.Exception){
                        e.printStackTrace()
                    }
                }
                // When a banner is replaced, the old callback gets a final event with keepCallback
                // false. The field is nulled before the dialog is dismissed, so later events
                // cannot reach the old callback.
                if (pendingCallback != null){
                    val eventJson = JSONObject()
                    eventJson.put(actionKey, dismissedForNewEventName)
                    val result = PluginResult(PluginResult.Status.OK, eventJson)
                    result.keepCallback = false
                    pendingCallback?.sendPluginResult(result)
                    pendingCallback = null
                    dismissDialog()
                }

                // The dialog's owner is MainApplication.currentActivity when that is non-null, and
                // the Cordova activity otherwise.
                var runningActivity: Activity = cordova.activity
                val app = cordova.activity.application as MainApplication
                val activity : Activity? = app.currentActivity
                activity?.let { runningActivity = activity }



                val debugMessage = "Current Activity in custom notification banner" + runningActivity.application.javaClass
                notificationDialog = Dialog(runningActivity, android.R.style.Theme_NoTitleBar)

                val inflater = LayoutInflater.from(cordova.activity)
                // The layout and most views are resolved by name at runtime through getResourceId
                // instead of through R.
                val notificationView = inflater.inflate(getResourceId(cordova.activity, "notification_layout", "layout"), null)
                // Removes the line limit and ellipsis and attaches a ScrollingMovementMethod, so
                // long content scrolls inside its view instead of being cut off.
                if (scrollableContent){
                    val textContent = notificationView.findViewById<TextView>(R.id.notification_content)!!
                    textContent.maxLines = Int.MAX_VALUE
                    textContent.ellipsize = null
                    textContent.movementMethod = ScrollingMovementMethod()
                }
                // The whole banner gets code 0, while the positive and negative buttons below get
                // codes 1 and 2 on the same plugin instance.
                notificationView.setOnClickListener (ButtonClickListener(0, this))
                val titleView = notificationView.findViewById<TextView>(getResourceId(cordova.activity, "notification_title", "id"))!!
                // An empty title uses GONE and takes no space. Empty content, by contrast, uses
                // INVISIBLE and keeps its space in the layout.
                if(title != null && title.isNotEmpty()){
                    titleView.text = title
                }else{
                    titleView.visibility = View.GONE
                }

                val contentView = notificationView.findViewById<TextView>(getResourceId(cordova.activity, "notification_content", "id"))!!
                if(content != null && content.isNotEmpty()){
                    contentView.text = content
                }else{
                    contentView.visibility = View.INVISIBLE
                }

                val imageView = notificationView.findViewById<ImageView>(getResourceId(cordova.activity, "notification_image", "id"))!!
                val alternativeTextView = notificationView.findViewById<TextView>(getResourceId(cordova.activity, "notification_alternateText", "id"))!!
                // The image and alternate text are reset before loading, and the outcome below
                // decides which of the two is visible.
                imageView.setImageBitmap(null)
                alternativeTextView.text = ""
                var bitmap : Bitmap? = null
                if (imageUrl != null && imageUrl.isNotEmpty()){
                    try{
                        val imageUrlValue = imageUrl.toLowerCase()
                        val imageUrlToLower = imageUrl.toLowerCase()
                        // Videos are previewed by a frame, everything else is loaded as an image
                        if (imageUrlValue.contains(".avi") || imageUrlToLower.contains(".mp4")) {
                            val retriever = MediaMetadataRetriever()
                            try {
                                retriever.setDataSource(imageUrl, HashMap())
                                // The time is in microseconds, so this asks for the frame closest
                                // to the very start of the video.
                                bitmap = retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST)
                            } finally {
                                // Releasing in finally frees the retriever even when setDataSource
                                // or frame extraction throws.
                                retriever.release()
                            }
                        } else {
                            var inputStream: InputStream? = null
                            inputStream = URL(imageUrl).openStream()
                            // use closes the stream after decoding. decodeStream returns null for
                            // undecodable data, which falls through to the alternate text.
                            bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                        }
                    }catch (e : java.lang.Exception){
                        bitmap = null
                    }
                }
                // There are three outcomes: the image alone, the alternate text alone when it is
                // non-empty, or neither view when both are missing.
                if (bitmap != null){
                    imageView.setImageBitmap(bitmap)
                    imageView.visibility = View.VISIBLE
                    alternativeTextView.visibility = View.GONE
                }else if(alternativeText.isNotEmpty() ){
                    alternativeTextView.text = alternativeText
                    alternativeTextView.visibility = View.VISIBLE
                    imageView.visibility = View.GONE
                }else{
                    imageView.visibility = View.GONE
                    alternativeTextView.visibility = View.GONE
                }

                val positiveButtonView = notificationView.findViewById<TextView>(getResourceId(cordova.activity, "positive_button", "id"))!!
                // A button with an empty label is made INVISIBLE, so it keeps its slot in the
                // layout but gets no click listener.
                if(positiveButton != null && positiveButton.isNotEmpty()){
                    positiveButtonView.text = positiveButton
                    positiveButtonView.setOnClickListener (ButtonClickListener(1,this))
                }else{
                    positiveButtonView.visibility = View.INVISIBLE
                }

                val negativeButtonView = notificationView.findViewById<TextView>(getResourceId(cordova.activity, "negative_button", "id"))!!
                if(negativeButton != null && negativeButton.isNotEmpty()){
                    negativeButtonView.text = negativeButton
                    negativeButtonView.setOnClickListener (ButtonClickListener(2,this))
                }else{
                    negativeButtonView.visibility = View.INVISIBLE
                }

                notificationDialog?.setContentView(notificationView)
                val window = notificationDialog?.window
                // The transparent window background lets only the layout's own drawing show. The
                // window spans the full width and only the height its content needs.
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val windowParams = window.attributes
                // Gravity.TOP pins the banner to the top edge. Masking out FLAG_DIM_BEHIND with
                // and/inv leaves every other flag bit intact, so the screen behind is not dimmed.
                windowParams.gravity = Gravity.TOP
                windowParams.flags =
                    windowParams.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
                window.attributes = windowParams
                // Because setCanceledOnTouchOutside is true, a touch outside the banner also
                // cancels it and reaches this listener.
                notificationDialog?.setOnCancelListener (PluginCancelListener(this))
                notificationDialog?.setCanceledOnTouchOutside (true)

                // set Animation for the notification
                val wlp = notificationDialog?.window!!.attributes
                wlp.windowAnimations = getResourceId(cordova.activity, "NotificationDialogAnimation", "style")

                // pendingCallback is set only after show. The shown event keeps the callback open
                // so later events from this banner can be sent on it.
                notificationDialog?.show()
                pendingCallback = callbackContext
                if (waitInMillis > 0){
                    // Handler() posts on the calling thread's looper. With a wait of 5000, for
                    // example, the runnable runs about five seconds after the banner appears.
                    Handler().postDelayed(ClearCallbackRunnable(this), waitInMillis)
                }

                val eventJson = JSONObject()
                eventJson.put(actionKey, shownEventName)
                val result = PluginResult(PluginResult.Status.OK, eventJson)
                result.keepCallback = true
                pendingCallback?.sendPluginResult(result)

            }
            "deleteAllNotifications" -> {
                database!!.notificationDAO().deleteAll()
                callbackContext.success()
            }
            "deleteNotifications" -> {
                try{
                    // Index 0 must be an array of ids. For example, ["a","b"] becomes a
                    // two-element list deleted in one DAO call.
                    val jsonArray = args.getJSONArray(0)
                    val notifIds = ArrayList<String>()

                    val length = jsonArray.length()
                    for (index in 0 until length) {
                        notifIds.add(jsonArray.getString(index))
                    }

                    database!!.notificationDAO().deleteNotifications(notifIds)
                    callbackContext.success()
                }
                catch(e : JSONException) {
                    callbackContext.error(e.message)
                }
            }
            "dismissNotificationDialog" -> {
                // A final dismissed event is sent only when a banner callback is open. This
                // request's own callback succeeds in either case.
                if (pendingCallback != null){
                    val eventJson = JSONObject()
                    eventJson.put(actionKey, dismissedEventName)
                    val result = PluginResult(PluginResult.Status.OK, eventJson)
                    result.keepCallback = false
                    pendingCallback?.sendPluginResult(result)
                    pendingCallback = null
                    dismissDialog()
                }
                callbackContext.success()
            }
            "getNotifications" -> {
                // Each stored model is converted with toJson, so an empty table yields an empty
                // array.
                val notifications = database!!.notificationDAO().getNotifications()
                val jsonArray = JSONArray()

                for (notification in notifications) {
                    jsonArray.put(notification.toJson())
                }

                callbackContext.success(jsonArray)
            }
            "markNotificationRead" -> {
                try{
                    val notifId = args.getString(0)
                    database!!.notificationDAO().markRead(notifId)
                    callbackContext.success()
                }
                catch(e : JSONException) {
                    callbackContext.error(e.message)
                }

            }
            "deleteNotification" -> {
                try{
                    val notifId = args.getString(0)
                    database!!.notificationDAO().delete(notifId)
                    callbackContext.success()
                }
                catch(e : JSONException) {
                    callbackContext.error(e.message)
                }
            }
            "getUnreadNotificationCount" -> {
                callbackContext.success(database!!.notificationDAO().getUnreadNotificationCount())
            }
            "addNotification" -> {
                try {
                    val jsonObject = args.getJSONObject(0)
                    saveNotificationFromJson(callbackContext, jsonObject)
                }
                catch (e: JSONException){
                    callbackContext.error(e.message)
                }
            }
            "getNotification" -> {
                try{
                    val notificationId = args.getString(0)
                    val notification = database!!.notificationDAO().getNotification(notificationId)
                    if (notification != null){
                        callbackContext.success(notification.toJson()!!)
                    }else{
                        // A missing id still succeeds, with 0 in place of an object, so the caller
                        // must check the result type.
                        callbackContext.success(0)
                    }

                }catch (e: JSONException){
                    callbackContext.error(e.message)
                }
            }
           else -> {
                return false
            }
        }
        return true
    }

    /**
     * Maps each JSON key onto the model. All thirteen keys are required, and isPinned must be an
     * integer. Any missing or mistyped key sends an error before anything is stored. The DAO's
     * return value is narrowed to Int for the reply.
     */
    private fun saveNotificationFromJson(context: CallbackContext, json: JSONObject) {
        val notification = NotificationModel()
        try{
            notification.serverNotifId = json.getString("notif_id")
            notification.status = json.getString("status")
            notification.timeStamp = json.getString("timeStamp")
            notification.date = json.getString("date")
            notification.month = json.getString("month")
            notification.time = json.getString("time")
            notification.subject = json.getString("subject")
            notification.description = json.getString("description")
            notification.messageType = json.getString("messageType")
            notification.pinned = json.getInt("isPinned")
            notification.routeInfo = json.getString("routeInfo")
            notification.linkInfo = json.getString("linkInfo")
            notification.payload = json.getString("payload")

            val result = database!!.notificationDAO().addNotification(notification)
            context.success(result.toInt())
        }catch (e: JSONException){
            context.error(e.message)
        }
    }

    /**
     * Dismisses only a dialog that is showing while the Cordova activity is not destroyed, but it
     * always clears the reference, so callers can treat the banner as gone afterwards.
     */
    fun dismissDialog(){
        if (notificationDialog != null) {
            if (notificationDialog!!.isShowing) {
                if(!cordova.activity!!.isDestroyed){
                    notificationDialog!!.dismiss()
                }
            }
        }
        notificationDialog = null
    }

    /**
     * Looks the name up in the activity's own package. getIdentifier returns 0 when no resource of
     * that name and type exists.
     */
    fun getResourceId(activity: Activity, name: String, type: String): Int {
        return (activity.getResources().getIdentifier(name, type, activity.getPackageName()))
    }
}
