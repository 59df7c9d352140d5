/*
 * Hosts the Cordova web app in a fragment and links it to native code. initCordova installs an
 * SslPinningWebViewClient and a transparent background, then delivers deep-link params that
 * arrived before the view existed; loadConfig adds extra plugin entries. While the fragment is
 * resumed, a handler loop checks every minute whether the application's createdAt object has
 * changed and, if so, fires an extendSession DOM event in the page. onResume also points the
 * WebViewPlugin at the first WebViewFragment in MainActivity.
 */
package com.sc.retail.scmobile

import android.graphics.Color
import android.os.Handler
import android.webkit.WebView
import app.home.SslPinningWebViewClient
import com.sc.retail.scmobile.base.BaseCordovaFragment
import com.sc.retail.scmobile.cordova_plugins.webview.WebViewFragment
import com.sc.retail.scmobile.cordova_plugins.webview.WebViewPlugin
import com.sc.retail.scmobile.deep_links.DeepLinkPlugin
import java.util.Date
import org.apache.cordova.PluginEntry
import org.apache.cordova.engine.SystemWebViewEngine

class MainFragment : BaseCordovaFragment() {

    /**
     * Params received before appView existed; only the latest set is kept, and a successful
     * delivery clears it.
     */
    private var pendingParams: HashMap<String, String>? = null

    private var lastSessionDate: Date? = null

    private val handler = Handler()
    /**
     * Compares by reference with !==, so a new Date object fires the event even if it holds the
     * same time. On the first run lastSessionDate is null, so any non-null createdAt fires it at
     * once. It reposts itself every EXTENSION_INTERVAL until onPause removes it.
     */
    private val sessionRunnable: Runnable = object : Runnable {
        override fun run() {
            val application = requireActivity().application as MainApplication
            if (application.createdAt !== lastSessionDate) {
                lastSessionDate = application.createdAt
                appView?.sendJavascript("document.dispatchEvent(new Event('extendSession'))")
            }

            handler.postDelayed(this, EXTENSION_INTERVAL.toLong())
        }
    }

    override fun initCordova() {
        super.initCordova()

        if ("ZM".equals("sg", ignoreCase = true)) {
            val viewCache1 = appView!!.engine
            val viewCache2 = viewCache1.view as WebView
            val viewCache3 = viewCache2.settings

            viewCache3.useWideViewPort = true
            viewCache3.loadWithOverviewMode = true
            viewCache3.setSupportZoom(true)
            viewCache3.builtInZoomControls = true
        }

        (appView!!.view as WebView).webViewClient = SslPinningWebViewClient(this, appView!!.engine as SystemWebViewEngine)
        appView?.view?.setBackgroundColor(Color.TRANSPARENT)

        // Params buffered by deliverDeepLinkParams before appView was built are sent now that it
        // exists.
        if (pendingParams != null) {
            deliverDeepLinkParams(pendingParams!!)
        }
    }

    override fun loadConfig() {
        super.loadConfig()

        // The third PluginEntry argument is Cordova's onload flag; only DeepLinks and contactsv2
        // are created at startup, the others when first called.
        pluginEntries.add(
            PluginEntry(
                "rdc-ui-cdv-home-background",
                "com.sc.retail.scmobile.home_background.HomeBackground",
                false
            )
        )
        pluginEntries.add(
            PluginEntry(
                "maintenance-checker",
                "com.sc.retail.scmobile.maintenance_checker.MaintenanceCheckerPlugin",
                false
            )
        )

        pluginEntries.add(
            PluginEntry(
                "sessionTimer",
                "com.sc.retail.scmobile.security.SessionTimerPlugin",
                false
            )
        )

        pluginEntries.add(
            PluginEntry(
                "SCBNotifications",
                "com.sc.retail.scmobile.notifications.NotificationPlugin",
                false
            )
        )

        pluginEntries.add(
            PluginEntry(
                "DeepLinks",
                "com.sc.retail.scmobile.deep_links.DeepLinkPlugin",
                true
            )
        )

        pluginEntries.add(
            PluginEntry(
                "contactsv2",
                "com.sc.retail.scmobile.cordova_plugins.contact_picker.ContactPickerPlugin",
                true
            )
        )

        pluginEntries.add(
            PluginEntry(
                "native-accounts",
                "com.sc.retail.scmobile.cordova_plugins.NativeAccountsPlugin",
                false
            )
        )

        pluginEntries.add(
            PluginEntry(
                "native-finpass-manage",
                "com.sc.retail.scmobile.cordova_plugins.NativeFinpassManagePlugin",
                false
            )
        )
    }

    /**
     * With no appView yet the params wait for initCordova. Otherwise they are set on the DeepLinks
     * plugin, its subscribers notified and the buffer cleared.
     */
    fun deliverDeepLinkParams(params: HashMap<String, String>) {
        val cordovaViewCache1 = appView

        if (cordovaViewCache1 == null) {
            this.pendingParams = params
            return
        }

        val plugin = (cordovaViewCache1
            .pluginManager
            .getPlugin("DeepLinks") as DeepLinkPlugin)

        plugin.pendingDeepLink = params
        plugin.notifySubscribers()

        this.pendingParams = null
    }

    override fun onPause() {
        handler.removeCallbacks(sessionRunnable)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A zero delay runs the first session check right after resuming.
        handler.postDelayed(sessionRunnable, 0)

        val appViewCache1 = appView
        val viewCache2 = appViewCache1!!.pluginManager.getPlugin("WebViewPlugin") as WebViewPlugin
        val cordovaCache1 = viewCache2.cordova.activity as MainActivity
        // If MainActivity holds no WebViewFragment, the plugin's fragment is set to null.
        val activeFragment = cordovaCache1.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().firstOrNull()
        activeFragment?.delegate = viewCache2
        viewCache2.webViewFragment = activeFragment
    }

    companion object {
        /**
         * One minute in milliseconds between session checks.
         */
        private const val EXTENSION_INTERVAL = 60 * 1000
    }
}
