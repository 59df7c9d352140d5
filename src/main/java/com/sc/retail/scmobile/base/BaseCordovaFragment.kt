package com.sc.retail.scmobile.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.scb.breezebanking.zm.R
import org.apache.cordova.ConfigXmlParser
import org.apache.cordova.CordovaInterfaceImpl
import org.apache.cordova.CordovaPlugin
import org.apache.cordova.CordovaPreferences
import org.apache.cordova.CordovaWebView
import org.apache.cordova.CordovaWebViewImpl
import org.apache.cordova.PluginEntry

/**
 * Fragment that hosts a Cordova web view (Cordova 10, SystemWebViewEngine): reads res/xml/config.xml
 * in loadConfig(), creates the web view in initCordova() and loads the launch URL.
 */
open class BaseCordovaFragment : Fragment() {

    open var TAG: String = "BaseCordovaFragment"

    var appView: CordovaWebView? = null

    var pluginEntries: ArrayList<PluginEntry> = ArrayList()

    protected var preferences: CordovaPreferences? = null

    private var launchUrl: String? = null

    /** The pending file chooser answer of the web view, if any. */
    @JvmField
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    protected lateinit var cordovaInterface: CordovaInterfaceImpl

    // Named apart on the JVM: WebViewFragment's own launchUrl property has the setter setLaunchUrl.
    @JvmName("setCordovaLaunchUrl")
    fun setLaunchUrl(url: String) {
        launchUrl = url
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Results and permission answers come back to this fragment, which hands them to Cordova.
        cordovaInterface = object : CordovaInterfaceImpl(requireActivity() as AppCompatActivity) {
            override fun startActivityForResult(command: CordovaPlugin?, intent: Intent, requestCode: Int) {
                setActivityResultCallback(command)
                this@BaseCordovaFragment.startActivityForResult(intent, requestCode)
            }

            override fun requestPermissions(plugin: CordovaPlugin, requestCode: Int, permissions: Array<String>) {
                this@BaseCordovaFragment.requestPermissions(permissions, permissionResultCallbacks.registerCallback(plugin, requestCode))
            }
        }
        savedInstanceState?.let { cordovaInterface.restoreInstanceState(it) }
        loadConfig()
    }

    open fun loadConfig() {
        val parser = ConfigXmlParser()
        parser.parse(requireActivity())
        preferences = parser.preferences
        preferences!!.setPreferencesBundle(requireActivity().intent.extras)
        launchUrl = launchUrl ?: parser.launchUrl
        pluginEntries = parser.pluginEntries
    }

    open fun initCordova() {
        appView?.handleDestroy()
        appView = CordovaWebViewImpl(CordovaWebViewImpl.createEngine(requireContext(), preferences))
        createViews()
        if (!appView!!.isInitialized) {
            appView!!.init(cordovaInterface, pluginEntries, preferences)
        }
        cordovaInterface.onCordovaInit(appView!!.pluginManager)
    }

    open fun createViews() {
        appView!!.view.id = R.id.webView
        appView!!.view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initCordova()
        // a frame holding the web view, as in Cordova's own activity: plugins add views beside it (the QR scanner's camera preview)
        return FrameLayout(requireContext()).apply { addView(appView!!.view) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appView!!.loadUrlIntoView(launchUrl, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        cordovaInterface.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        cordovaInterface.onRequestPermissionResult(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        cordovaInterface.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        appView?.handleStart()
    }

    override fun onStop() {
        super.onStop()
        appView?.handleStop()
    }

    override fun onDestroy() {
        appView?.handleDestroy()
        super.onDestroy()
    }
}
