/*
 * Base Cordova plugin that makes scanning wait for camera and storage permissions, and that shows
 * or dismisses dialog fragments on the UI thread. ensurePermissions either answers at once or
 * stores a single pending callback. notifyPermissionResult later fires that callback with the
 * current grant state and clears it, both after a matching permission result and on every resume.
 * Dialogs are shown and dismissed by tag through the support fragment manager, and
 * pendingIdentifiers tracks the tags shown and not yet dismissed through dismissFragment.
 * pluginInitialize must run before cacheDir or bitmapStore is read, because both are lateinit.
 */
package com.sc.rdc.ui.androidlib.daon.plugins

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import document.Alert
import thumbnail.DocumentStore
import org.apache.cordova.CordovaPlugin
import java.io.File

open class BaseScanPlugin : CordovaPlugin() {

    private val permissions: Array<String> =
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )


    lateinit var cacheDir: File

    /**
     * This holds at most one waiting caller, so calling ensurePermissions again before the result
     * arrives replaces the earlier callback.
     */
    private var permissionCallback: ((Boolean) -> Unit)? = null
    lateinit var bitmapStore: DocumentStore
    /**
     * The linked set keeps tags in the order they were shown, and a repeated tag is stored once.
     */
    val pendingIdentifiers: MutableSet<String> = linkedSetOf()

    /**
     * This returns false at the first permission not granted, and an empty array yields true.
     */
    fun hasAllPermissions(names: Array<String>): Boolean {
        for (name in names) {
            if (!cordova.hasPermission(name)) {
                return false
            }
        }
        return true
    }

    fun ensurePermissions(callback: (Boolean) -> Unit) {
        if (hasAllPermissions(permissions)) {
            callback(true)
        } else {
            permissionCallback = callback
            cordova.requestPermissions(this,PERMISSION_REQUEST_CODE,permissions)
        }
    }


    fun dismissLoadingFragment() {
        val activity = (cordova.activity as AppCompatActivity)
        activity.runOnUiThread(DismissLoadingTask(activity))
    }

    fun showFragment(fragment: DialogFragment) {
        // The tag is the Alert message, so two alerts with the same message share one tag, and the
        // later one replaces the earlier on screen.
        val identifier = (fragment as Alert).message
        pendingIdentifiers.add(identifier)
        val activity = (cordova.activity as AppCompatActivity)
        activity.runOnUiThread(ShowFragmentTask(activity, identifier, fragment))
    }

    override fun onRequestPermissionResult(
        requestCode: Int,
        permissionList: Array<out String>?,
        grantResults: IntArray?
    ) {
        super.onRequestPermissionResult(requestCode, permissionList, grantResults)
        // Other request codes pass through untouched, so a request made elsewhere does not settle
        // this plugin's pending callback.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            notifyPermissionResult()
        }
    }

    override fun onResume(multitasking: Boolean) {
        super.onResume(multitasking)
        notifyPermissionResult()
    }

    fun dismissFragment(identifier: String) {
        pendingIdentifiers.remove(identifier)
        val activity = (cordova.activity as AppCompatActivity)
        activity.runOnUiThread(DismissFragmentTask(activity, identifier))
    }

    /**
     * This does nothing unless a request is pending, so a resume without an outstanding request
     * has no effect. The callback gets the grant state rechecked now, not the grantResults array.
     */
    fun notifyPermissionResult() {
        if (permissionCallback == null) {
            return
        }
        cordova.activity.runOnUiThread(object : Runnable {
            override fun run() {
                permissionCallback!!(hasAllPermissions(permissions))
                // Clearing the field ends the request that ensurePermissions started.
                permissionCallback = null
            }
        })
    }

    class DismissLoadingTask(private val activity: AppCompatActivity) : Runnable {
        override fun run() {
            val loading =
                activity.supportFragmentManager.findFragmentByTag(LOADING_FRAGMENT_TAG) as? DialogFragment
            loading?.dismiss()
        }
    }

    override fun pluginInitialize() {
        super.pluginInitialize()
        // The context's cache directory backs the DocumentStore.
        cacheDir = cordova.context.cacheDir
        bitmapStore = DocumentStore(cacheDir)
    }

    private class ShowFragmentTask(
        private val activity: AppCompatActivity,
        private val identifier: String,
        private val dialog: DialogFragment
    ) : Runnable {
        override fun run() {
            val existing =
                activity.supportFragmentManager.findFragmentByTag(identifier) as? DialogFragment
            // Dismissing any dialog already shown under this tag keeps at most one dialog per
            // identifier.
            existing?.dismiss()

            val transaction = activity.supportFragmentManager.beginTransaction()
            dialog.show(transaction, identifier)
        }
    }

    private class DismissFragmentTask(
        private val activity: AppCompatActivity,
        private val identifier: String,
    ) : Runnable {
        override fun run() {
            val dismiss =
                activity.supportFragmentManager.findFragmentByTag(identifier) as? DialogFragment
            dismiss?.dismiss()
        }

    }

    companion object {
        const val LOADING_FRAGMENT_TAG = "daon_scan_loading_fragment"

        const val PERMISSION_REQUEST_CODE = 0x101

    }

}
