/*
 * Runs the app's main screen: it puts a day or night background (video or still image) behind
 * Cordova web fragments, and it acts as the view for the device-security, maintenance-check and
 * exit presenters. onCreate builds the media holder, the presenters and the first background, and
 * it also starts remote config, the security provider install and a performance trace. onResume
 * reattaches each presenter's view, starts a maintenance check and a certificate-pinning check,
 * and restarts the background loop; onPause detaches those views and cancels the Handler tasks.
 * The periodic task and showVideoBackground both keep the last seen time-window result in the
 * shared TimeWindow.debugOverride flag. All dialog text is read through getLocalizedResources.
 */
package com.sc.retail.scmobile

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.util.ArrayUtils
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sc.retail.scmobile.analytics.AdobeAnalyticsAdapter
import com.sc.retail.scmobile.cordova_plugins.webview.WebViewFragment
import com.sc.retail.scmobile.device_security.DeviceSecurityContract
import com.sc.retail.scmobile.exit_behaviour.ExitBehaviourContract
import com.sc.retail.scmobile.home_background.MutedVideoView
import com.sc.retail.scmobile.maintenance_checker.MaintenanceCheckerContract
import com.sc.retail.scmobile.security.SSLCertificateChecker
import com.scb.breezebanking.zm.R
import app.config.AppConfigurations
import app.home.AnimationEndHider
import app.home.BackgroundHandler
import app.home.BuildConfig
import app.home.FeatureFlags
import app.home.RemoteConfigListener
import app.home.VideoPreparedListener
import app.home.ViewIds
import app.home.background.SplashMediaHolder
import app.home.background.VideoMediaManager
import app.home.background.VideoListCallback
import app.media.video.service.PreLoginVideoService
import app.exit.ExitBehaviourPresenter
import e.a.a.a.maintenance.MaintenanceCheckerPresenter
import e.a.a.a.maintenance.VersionCheckCallback
import e.a.a.a.maintenance.model.MaintenanceInfo
import com.sc.retail.scmobile.base.BaseService
import app.home.maintenance.service.MaintenanceService
import app.network.pinning.CertificatePinner
import app.network.pinning.DomainCertificates
import app.security.DeviceSecurityPresenter
import app.security.DeviceSecurityServiceImpl
import app.security.root.RootDetectionType
import e.a.a.a.time.TimeWindow
import app.web.BasePresenter
import app.util.ConfigUtils
import org.apache.cordova.CordovaWebView
import org.apache.cordova.LOG
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Each security, maintenance or exit result reaches the user through this activity, because each
 * presenter gets it as its view on resume and loses it on pause.
 */
open class MainActivity : AppCompatActivity(), ProviderInstaller.ProviderInstallListener,
    MaintenanceCheckerContract.View, DeviceSecurityContract.View, ExitBehaviourContract.View {

    /**
     * Assigned in onCreate before its first read; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    /**
     * Started in onCreate, which also records the time_to_initial_display metric on it, measured
     * from startTime.
     */
    var loadTrace: Trace? = null
    var startTime: Long = 0
    private var jailBreakDetector: DeviceSecurityPresenter? = null
    private var exitBehaviour: ExitBehaviourPresenter? = null
    private var exitHelperToast: Toast? = null
    @JvmField var maintenanceChecker: MaintenanceCheckerPresenter? = null
    /**
     * Built once by showForceUpgradeDialog and reused until hideForceUpgradeDialog sets it back to
     * null.
     */
    private var forceUpgradeDialog: Dialog? = null

    @JvmField var backgroundManager: SplashMediaHolder? = null
    @JvmField var payeeAccount: String? = null
    /**
     * Both URIs are set in onCreate; periodicCheckTask loads a video only when the matching URI is
     * non-null.
     */
    private var dayVideoUri: String? = null
    private var nightVideoUri: String? = null

    private val logTag = MainActivity::class.java.simpleName
    /**
     * Request code passed to the Play Services error dialog in onProviderInstallFailed.
     */
    private val requestCode = 1

    /**
     * Receives pinning results both from the check task started in onResume and from
     * CertificatePinner, which onCreate points at this object.
     */
    private val sslCertCallback = object : SSLCertificateChecker.SSLCertificateCheckerCallback {
        override fun onConnectionFailed() {
        }

        // The result can arrive off the main thread, so the dialog is built inside runOnUiThread;
        // its only button finishes the activity, and the dialog cannot be cancelled.
        override fun onConnectionNotSecure() {
            val r = getLocalizedResources()
            runOnUiThread {
                try {
                    AlertDialog.Builder(
                        this@MainActivity,
                        R.style.Theme_AppCompat_Light_Dialog
                    )
                        .setTitle(r.getString(R.string.insecure_connection_dialog_title))
                        .setMessage(r.getString(R.string.insecure_connection_dialog_message))
                        .setPositiveButton(r.getString(R.string.insecure_connection_dialog_positive_button)) { _, _ -> finish() }
                        .setCancelable(false)
                        .show()
                } catch (e: WindowManager.BadTokenException) {
                    // A BadTokenException means the activity window is gone, so the failure is
                    // only logged.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        override fun onConnectionSecure() {
        }
    }

    /**
     * Created when the activity is constructed, so it posts to the main thread's looper.
     */
    @JvmField val handler = Handler()

    // Starts the video once it has a source, then stops retrying.
    @JvmField val pauseVideoTask = object : Runnable {
        override fun run() {
            runOnUiThread {
                if (findCachedView<MutedVideoView>(ViewIds.video_view).videoUri != null) {
                    findCachedView<MutedVideoView>(ViewIds.video_view).playVideo()
                    handler.removeCallbacks(this)
                } else {
                    // While the view has no URI, the check repeats every 500 ms until one is set.
                    handler.postDelayed(this, 500)
                }
            }
        }
    }

    // Switches the background between day and night media when the time window changes.
    val periodicCheckTask = object : Runnable {
        // Acts only on a change of window state: the day video and top image load when the window
        // opens, the alternate video and bottom image when it closes. debugOverride holds the
        // previous result, so unchanged repeats load nothing.
        override fun run() {
            runOnUiThread {
                val withinWindow = TimeWindow.isWithinWindow()
                if (withinWindow) {
                    if (!TimeWindow.debugOverride) {
                        if (findCachedView<MutedVideoView?>(ViewIds.video_view) != null && dayVideoUri != null) {
                            backgroundManager?.loadVideo()
                        }
                        if (findCachedView<ImageView?>(ViewIds.iv_homeBackground) != null) {
                            backgroundManager?.loadTopImage()
                        }
                    }
                } else {
                    if (TimeWindow.debugOverride) {
                        if (findCachedView<MutedVideoView?>(ViewIds.video_view) != null && nightVideoUri != null) {
                            backgroundManager?.loadAltVideo()
                        }
                        if (findCachedView<ImageView?>(ViewIds.iv_homeBackground) != null) {
                            backgroundManager?.loadBottomImage()
                        }
                    }
                }
                TimeWindow.debugOverride = withinWindow
            }
            // The task reposts itself every 2.5 s whatever the outcome; only onPause's
            // removeCallbacks ends the chain. checkHandler is declared after this object, so run
            // must not be called during construction.
            checkHandler.postDelayed(this, 2500)
        }
    }
    val checkHandler = Handler()

    /**
     * Set in onCreate only when the build feature flag checked there is on; otherwise it stays
     * null.
     */
    companion object {
        @JvmField
        var APP_CONTEXT: Context? = null
    }

    /**
     * A view that is already INVISIBLE is skipped. Otherwise the alpha goes from 1 to 0 with an
     * accelerating curve after startOffset ms, and AnimationEndHider is given the view for the
     * animation's end.
     */
    fun fadeOutView(view: View, duration: Long, startOffset: Long) {
        if (view.visibility != View.INVISIBLE) {
            val animation: Animation = AlphaAnimation(1.0f, 0.0f)
            animation.interpolator = AccelerateInterpolator()
            animation.startOffset = startOffset
            animation.duration = duration
            animation.setAnimationListener(AnimationEndHider(view))
            view.startAnimation(animation)
        }
    }

    /**
     * The base context is replaced before super runs, so resources read through this activity come
     * from the context that ConfigUtils returns.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ConfigUtils.onAttach(newBase))
    }

    /**
     * Back is handled on key-up only: the up event goes to onBackPressed and is consumed, while
     * the down event still goes to the default dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return when (event.keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (event.action == KeyEvent.ACTION_UP) {
                    onBackPressed()
                    return true
                }
                return super.dispatchKeyEvent(event)
            }
            else -> super.dispatchKeyEvent(event)
        }
    }

    /**
     * The fragment is looked up by container id first and then by the "MainFragment" tag; null is
     * returned when neither is a MainFragment.
     */
    open fun getMainCordovaView(): CordovaWebView? {
        val mainFragment = supportFragmentManager.findFragmentById(R.id.mainCordovaFragment)
        if (mainFragment is MainFragment) {
            return mainFragment.appView
        }

        val fragment = supportFragmentManager.findFragmentByTag("MainFragment")
        return (fragment as? MainFragment)?.appView
    }

    override fun hideExitHelperToast() {
        exitHelperToast?.cancel()
    }

    override fun hideForceUpgradeDialog() {
        if (forceUpgradeDialog?.isShowing == true) {
            forceUpgradeDialog?.dismiss()
        }
        forceUpgradeDialog = null
    }

    fun getWebViewCordovaView(): CordovaWebView? {
        val webViewFragment = this.supportFragmentManager
            .findFragmentByTag("WebViewFragment")
        return (webViewFragment as? WebViewFragment)?.appView
    }

    /**
     * Each call builds a new context from the stored language and the persisted country, which
     * falls back to the device default country, and returns that context's resources.
     */
    fun getLocalizedResources(): Resources {
        val context = ConfigUtils.setLocale(
            this,
            ConfigUtils.getLanguage(this),
            ConfigUtils.getPersistedData(
                this,
                "Locale.Helper.Selected.Country",
                Locale.getDefault().country
            )
        )
        return context.resources
    }

    /**
     * Collects the deep link query parameters and the intent extras and passes them to the
     * main fragment.
     */
    open fun handleDeepLink(i: Intent?) {
        // Query parameters are copied first, then the two fixed keys, then every intent extra. A
        // later entry overwrites an earlier one with the same key: for ?ref=a plus an extra ref=b,
        // data["ref"] is "b".
        val intentData: Uri? = i?.data
        val data = hashMapOf<String, String>()

        intentData?.let { uri ->

            val params = uri.queryParameterNames
            for (key in params) {
                // A parameter that has a name but no value is stored as an empty string.
                data[key] = uri.getQueryParameter(key) ?: ""
            }

            data["URLForAnalytics"] = uri.toString()
            data["urlScheme"] = uri.scheme ?: ""
        }

        val localExtras = i?.extras
        if (localExtras != null) {
            for (key in localExtras.keySet()) {
                // A null extra value becomes the string "null", because Kotlin's toString on a
                // null receiver returns it.
                data[key] = localExtras.get(key).toString()
            }
        }

        val mainFragmentManager = supportFragmentManager.findFragmentById(R.id.mainCordovaFragment)
        (mainFragmentManager as? MainFragment)?.deliverDeepLinkParams(data)

        val host = if (i?.data != null)
            i.data?.host
        else
            null

        // The data URI is removed from the intent unless its host contains the fixed fragment. A
        // later call with the same intent then delivers the extras only.
        if (host != null && !host.contains("onelink.me")) {
            i?.data = null
        }
    }

    fun storePayeeAccount(intent: Intent?) {
        // An intent without the extra leaves the earlier payeeAccount in place.
        if (intent != null && intent.getStringExtra("payeeAccount") != null) {
            payeeAccount = intent.getStringExtra("payeeAccount")
        }
    }

    fun isVideoBackgroundEnabled(): Boolean {
        val settings = getPreferences(Context.MODE_PRIVATE)
        val isVideoDisabled = BuildConfig.FEATURE_DISABLE_VIDEO_BACKGROUND
        // The stored preference always wins; only its default changes. It defaults to false in
        // builds that disable the video background and to true otherwise. getPreferences is this
        // activity's own preference file, separate from the "backGround" file used in onCreate.
        return if (isVideoDisabled) settings.getBoolean("isVideoEnabled", false) else settings.getBoolean("isVideoEnabled", true)
    }

    /**
     * The fragment is added without a container or tag, so it has no view slot. commit only
     * schedules the change, and a commit after state saving throws IllegalStateException.
     */
    open fun addFragment(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        ft.add(fragment, null)
        ft.commit()
    }

    fun showVideoBackground() {
        // This uses the same transition rule as periodicCheckTask: a video loads only when the
        // window result differs from the stored one, and the stored flag is updated afterwards.
        val withinWindow = TimeWindow.isWithinWindow()
        if (withinWindow) {
            if (!TimeWindow.debugOverride) backgroundManager?.loadVideo()
        } else {
            if (TimeWindow.debugOverride) backgroundManager?.loadAltVideo()
        }

        TimeWindow.debugOverride = withinWindow

        if (!findCachedView<MutedVideoView>(ViewIds.video_view).isPlaying) {
            findCachedView<MutedVideoView>(ViewIds.video_view).playVideo()
        }
        findCachedView<ImageView>(ViewIds.iv_homeBackground).visibility = View.INVISIBLE
        findCachedView<RelativeLayout>(ViewIds.video_root_view).visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        this.requestCode
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onBackPressed() {
        // First press: exitPending is set, the toast is shown and a reset is posted for 2 s later.
        // A second press before the reset hides the toast and shows the exit prompt. super is
        // never called, so Back alone never closes the activity.
        exitBehaviour?.let {
            try {
                if (it.exitPending) {
                    it.getView().hideExitHelperToast()
                    it.getView().showExitPrompt()
                } else {
                    it.exitPending = true
                    it.getView().showExitHelperToast()
                    it.handler.postDelayed(it.resetRunnable, 2000)
                }
            } catch (e: IllegalStateException) {
                // An IllegalStateException from the presenter or its view is only logged.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (BuildConfig.FEATURE_APPS_FLYER) {
            APP_CONTEXT = this
        }

        // The orientation is not locked on Android 8.0.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // Without this, the activity follows the manifest or sensor orientation.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_main)

        val statusBarColor = "#000000"
        // With the fixed "#000000" the block always runs, and parseColor succeeds, so the catch
        // branches cover only other values.
        if (statusBarColor.isNotEmpty()) {
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            try {
                val window = this.window
                window.statusBarColor = Color.parseColor(statusBarColor)
            } catch (e: IllegalArgumentException) {
                LOG.e(logTag, "Invalid hexString argument, use f.i. '#999999'")
            } catch (e: Exception) {
                LOG.w(
                    logTag,
                    "Method window.setStatusBarColor not found for SDK level " + Build.VERSION.SDK_INT
                )
            }
        }

        dayVideoUri = "android.resource://$packageName/${R.raw.breeze_home_full_day_music_2022}"
        nightVideoUri = "android.resource://$packageName/${R.raw.breeze_home_full_night_music_2022}"

        backgroundManager = SplashMediaHolder()
        // The holder is given the video view, the top image view (iv_homeBackground) and the
        // bottom image view (splashBackground); dayVideoUri and nightVideoUri become its fallback
        // and alternate video.
        backgroundManager?.videoView = findCachedView(ViewIds.video_view)
        backgroundManager?.topImageView = findCachedView(ViewIds.iv_homeBackground)
        backgroundManager?.bottomImageView = findCachedView(ViewIds.splashBackground)
        backgroundManager?.fallbackVideoUrl = dayVideoUri
        backgroundManager?.altVideoUrl = nightVideoUri

        if (BuildConfig.FEATURE_PRELOGIN_VIDEO) {

            VideoMediaManager(this).run {
                // Media download is skipped only when the "backGround" preference turns it off; it
                // defaults to on.
                if (this.context.getSharedPreferences("backGround", Context.MODE_PRIVATE)
                        .getBoolean("isAutoDownloadMediaEnabled", true)
                ) {
                    val videoService = PreLoginVideoService("https://media.bank.example/zm/data/mobile/")
                    videoService.execute(null, VideoListCallback(this))
                }
                this.loadAssets("day", backgroundManager)
                this.loadAssets("night", backgroundManager)
                // Inside run the receiver is the VideoMediaManager, and the activity's handler is
                // a val, so this assignment sets the manager's own handler.
                handler = BackgroundHandler(this@MainActivity, this)
            }
        }

        // This picks the first media for the current window without touching debugOverride, so the
        // first periodic run can load the day video again once it sees the window open and the
        // flag still false.
        if (TimeWindow.isWithinWindow()) {
            backgroundManager?.loadVideo()
            backgroundManager?.loadTopAltImage()
        } else {
            backgroundManager?.loadAltVideo()
            backgroundManager?.loadBottomAltImage()
        }

        findCachedView<MutedVideoView>(ViewIds.video_view).setOnPreparedListener(
            VideoPreparedListener(this)
        )

        // The still image is used when the build disables video, on any launch while
        // "isFirstLaunch" is still unset or true, or when the user preference turns video off.
        if (BuildConfig.FEATURE_DISABLE_VIDEO_BACKGROUND || getPreferences(Context.MODE_PRIVATE).getBoolean(
                "isFirstLaunch",
                true
            ) || !isVideoBackgroundEnabled()
        ) {
            showStaticBackground()
        } else {
            showVideoBackground()
        }

        // Starts the 2.5 s day/night check; onResume starts it again.
        startVideoLoop()

        val screenshotAllowedCountries = arrayOf("ke", "gh", "tz", "ug", "hk")
        if ("production".equals("production", ignoreCase = true)) {
            // "ZM" lowercases to "zm", which is not in the list, so FLAG_SECURE is set and the
            // window's content is kept out of screenshots and recordings.
            if (!ArrayUtils.contains(screenshotAllowedCountries, "ZM".toLowerCase())) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        }

        AppConfigurations.load(assets)

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults)
        // The fetch is async with a one-hour cache expiry; RemoteConfigListener receives the
        // result on this activity's lifecycle.
        mFirebaseRemoteConfig.fetch(3600L).addOnCompleteListener(
            this,
            RemoteConfigListener<Void>(this)
        )

        ProviderInstaller.installIfNeededAsync(this, this)

        val performance = FirebasePerformance.getInstance()
        // This read happens before the fetch above completes, so it sees the defaults or values
        // activated earlier, not the new ones.
        performance.isPerformanceCollectionEnabled = !mFirebaseRemoteConfig.getBoolean("perf_disable")

        loadTrace = FirebasePerformance.getInstance().newTrace("display_load_trace")
        startTime = System.currentTimeMillis()
        loadTrace?.start()
        // Read from the same activity preference file used in the background choice above.
        val isFirstLaunch = getPreferences(MODE_PRIVATE).getBoolean("isFirstLaunch", true)
        loadTrace?.putAttribute("isFirstLaunch", isFirstLaunch.toString())
        loadTrace?.putAttribute("buildType", "release")
        loadTrace?.putAttribute("environment", "production")
        (intent.extras)?.run {
            // When a caller asks for a background start, the task is moved back at once while
            // setup continues.
            if (getBoolean("cdvStartInBackground", false)) {
                moveTaskToBack(true)
            }
        }

        storePayeeAccount(intent)

        jailBreakDetector = DeviceSecurityPresenter(
            this,
            BuildConfig.DISABLE_JAIL_BREAK_DETECTION,
            DeviceSecurityServiceImpl()
        )

        maintenanceChecker = MaintenanceCheckerPresenter(
            MaintenanceService("https://media.bank.example/zm/data/mobile/"),
            try {
                // If the app's own package info cannot be found, the fixed fallback string is sent
                // as the version.
                packageManager.getPackageInfo(packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                "99.99.99"
            },
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android 7 the first locale of the list is used; older releases offer only
                // the single deprecated locale field.
                resources.configuration.locales.get(0)
            } else {
                resources.configuration.locale
            }
        )

        exitBehaviour = ExitBehaviourPresenter()

        val enabledJDWPCheckCountryArray = arrayOf("ae", "ng", "hk")

        // Anti-debugging checks run only when the app is debuggable.
        if ((this.applicationContext.applicationInfo.flags and 2) != 0) {
            // "zm" is not in this list, so both checks run whenever the debuggable flag is set.
            if (!ArrayUtils.contains(enabledJDWPCheckCountryArray, "ZM".toLowerCase(Locale.ROOT))) {
                AntidebuggerTools.checkJdwpMissing()
                AntidebuggerTools.checkPid()
            }
        }
        handleDeepLink(intent)
        // The metric is the time from startTime to the end of onCreate's setup, not to the first
        // frame being drawn.
        loadTrace!!.putMetric(
            "time_to_initial_display",
            System.currentTimeMillis() - startTime)

        if ("ZM".equals("hk", ignoreCase = true)) {
            resiteFix()
        }

        CertificatePinner.connectionListener = sslCertCallback
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls, such as the one in onResume, see this new intent.
        setIntent(intent)

        storePayeeAccount(intent)
        handleDeepLink(intent)

    }

    override fun onPause() {
        // Views are cleared first so that results arriving while paused do not call into this
        // activity; onResume sets them again.
        jailBreakDetector?.view = null
        maintenanceChecker?.view = null

        exitBehaviour?.release()

        // removeCallbacks removes every pending post of each task, however many startVideoLoop has
        // queued.
        checkHandler.removeCallbacks(periodicCheckTask)
        handler.removeCallbacks(pauseVideoTask)
        if (findCachedView<MutedVideoView>(ViewIds.video_view).isPlaying) {
            findCachedView<MutedVideoView>(ViewIds.video_view).pause()
        }

        // Passing false pauses the Cordova web views' JavaScript timers instead of letting them
        // keep running.
        getMainCordovaView()?.handlePause(false)
        getWebViewCordovaView()?.handlePause(false)

        if (FeatureFlags.adobeAnalyticsEnabled) {
            AdobeAnalyticsAdapter.onPause()
        }
        super.onPause()
    }

    override fun onProviderInstalled() {
    }

    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
        val api = GoogleApiAvailability.getInstance()
        // Missing or invalid Play Services and errors the user cannot resolve end here with no
        // message; only user-resolvable errors get the dialog.
        if (errorCode == ConnectionResult.SERVICE_MISSING
            || errorCode == ConnectionResult.SERVICE_INVALID
            || !api.isUserResolvableError(errorCode)
        ) {
            return
        }

        try {
            val dialogCancelListener: DialogInterface.OnCancelListener =
                DialogInterface.OnCancelListener {
                    onProviderDialogCancelled()
                }

            // The dialog's result comes back through onActivityResult with requestCode, and that
            // method only forwards it to super.
            api.showErrorDialogFragment(
                this,
                errorCode,
                requestCode,
                dialogCancelListener
            )

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    // Nothing is done when the Play Services error dialog is cancelled.
    fun onProviderDialogCancelled() {
    }

    override fun onResume() {
        super.onResume()
        if (FeatureFlags.adobeAnalyticsEnabled) {
            AdobeAnalyticsAdapter.onResume()
        }

        // Attaching the view again lets the security presenter report through this activity.
        jailBreakDetector?.attachView(this)

        maintenanceChecker?.let {
            it.view = this
            // The earlier result is cleared so the new version check starts from nothing;
            // VersionCheckCallback receives the service's answer.
            it.maintenanceInfo = null
            @Suppress("UNCHECKED_CAST")
            it.service.execute(
                null,
                VersionCheckCallback(
                    it
                ) as BaseService.Callback<MaintenanceInfo>
            )
        }

        // The exit presenter gets this activity back as its view after onPause released it.
        exitBehaviour?.view = this
        storePayeeAccount((this).getIntent())
        startVideoLoop()

        if (isVideoBackgroundEnabled()) {
            if (!findCachedView<MutedVideoView>(ViewIds.video_view).isPlaying) {
                showVideoBackground()
                findCachedView<RelativeLayout>(ViewIds.video_root_view).visibility = View.VISIBLE
                findCachedView<ImageView>(ViewIds.iv_homeBackground).visibility = View.INVISIBLE
                // The video is built again, and pauseVideoTask then retries every 500 ms until the
                // view has a URI to play.
                handler.postDelayed(pauseVideoTask, 500)
            }
        }

        if (ArrayUtils.contains(arrayOf("sg", "hk"), "ZM".toLowerCase())) {
            try {
                BasePresenter.instance.checkContext((this))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        if (!BuildConfig.DISABLE_SSL_PINNING) {
            // The check is skipped only when the build disables pinning; otherwise the site's
            // certificates are checked against these pins and the result goes to sslCertCallback.
            val pins = arrayListOf(
                "0dd718162c322760fffaa5eee0cc3fb6ec2e6f58d9a76bc46b94f4d8346ab8bf",
                "d922043d2ca57ee52c89d5cb7dddc7868f4daeb97e6e98bf62e5bf3cb311c088",
                "6a6e55a1a63535c41dc02a95c0dccb38206422c7c6015852be8d292954e3a3b2",
            )
            val task = SSLCertificateChecker.CertificateCheckTask(sslCertCallback)
            task.execute(DomainCertificates("https://www.bank.example/", pins))
        }

        getMainCordovaView()?.handleResume(true)
        getWebViewCordovaView()?.handleResume(true)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        (this.application as MainApplication).createdAt = Date()
    }

    /**
     * Each call runs the check at once, and the check reposts itself; in builds that disable the
     * night background no loop starts.
     */
    open fun startVideoLoop() {
        if (!BuildConfig.FEATURE_DISABLE_NIGHT_BACKGROUND) periodicCheckTask.run()
    }

    fun showStaticBackground() {
        // The bottom image is used only outside the window when night backgrounds are allowed;
        // every other case gets the top image.
        if (!BuildConfig.FEATURE_DISABLE_NIGHT_BACKGROUND && !TimeWindow.isWithinWindow()) {
            backgroundManager?.loadBottomImage()
        } else {
            backgroundManager?.loadTopImage()
        }

        findCachedView<RelativeLayout>(ViewIds.video_root_view).visibility = View.INVISIBLE
        findCachedView<ImageView>(ViewIds.iv_homeBackground).visibility = View.VISIBLE

        if (findCachedView<MutedVideoView>(ViewIds.video_view).isPlaying) {
            findCachedView<MutedVideoView>(ViewIds.video_view).run {
                // Stopping and releasing the player and clearing the view's reference and both
                // states keep the view from using the released player again.
                mediaPlayer?.let {
                    it.stop()
                    it.release()
                    mediaPlayer = null
                    currentState = 0
                    targetState = 0
                }
            }
        }
    }

    override fun showExitHelperToast() {
        exitHelperToast = Toast.makeText(
            this,
            getLocalizedResources().getString(R.string.back_button_toast),
            Toast.LENGTH_SHORT
        )

        // Before Android 11 the text toast's view can be changed. On later releases it can be
        // null, and the cast to TextView would then throw.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val messageTextView = exitHelperToast!!.view?.findViewById<View>(android.R.id.message) as TextView
            messageTextView.gravity = Gravity.CENTER
        }
        exitHelperToast?.show()
    }

    override fun showExitPrompt() {
        val r = getLocalizedResources()
        AlertDialog.Builder(
            this, R.style.Theme_AppCompat_Light_Dialog
        )
            .setMessage(r.getString(R.string.exit_dialog_message))
            .setPositiveButton(r.getString(R.string.exit_dialog_positive_button)) { _, _ -> finishAffinity() }
            .setNegativeButton(r.getString(R.string.exit_dialog_negative_button), null)
            .setCancelable(false)
            .show()
    }

    override fun showForceUpgradeDialog(
        version: String?,
        message: String?,
        cancel: String?,
        url: String?
    ) {
        // The dialog is built only once; later calls show the first-built content until
        // hideForceUpgradeDialog clears it.
        if (forceUpgradeDialog == null) {
            val view = LayoutInflater.from(this).inflate(R.layout.force_upgrade_dialog, null)

            // A null or empty version or message leaves the layout's own text in place.
            if (!version.isNullOrEmpty()) {
                view.findViewById<TextView>(R.id.version_title)!!.text = version
            }

            if (!message.isNullOrEmpty()) {
                view.findViewById<TextView>(R.id.version_message)!!.text = message
            }

            view.findViewById<Button>(R.id.update_button)!!.setOnClickListener {
                // With an empty URL the button does nothing, and because the dialog cannot be
                // cancelled the user stays on it.
                if (!url.isNullOrEmpty()) {
                    (Intent(Intent.ACTION_VIEW)).also { browserIntent ->
                        browserIntent.data = Uri.parse(url)
                        startActivity(browserIntent)
                    }
                }
            }

            forceUpgradeDialog = Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen).apply {
                setContentView(view)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setCancelable(false)
            }
        }

        forceUpgradeDialog?.show()
    }

    override fun warnDangerFileInMobile(securityIssueType: RootDetectionType) {
        val bundle = Bundle()
        var prefix = ""
        // The match is on the enum constant's name string; any other type gets an empty suffix.
        when (securityIssueType.name) {
            "DANGER_FILES" -> prefix = "(Err:2002)"
            "MAGSIK_DETECTED" -> prefix = "(Err:2003)"
        }

        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, securityIssueType.name)
        FirebaseAnalytics.getInstance(this).logEvent("device_security", bundle)

        // The upgrade dialog is dismissed first so it does not cover the security dialog.
        hideForceUpgradeDialog()

        // The dialog is shown on the UI thread.
        runOnUiThread {
            val r = getLocalizedResources()
            AlertDialog.Builder(
                this, R.style.Theme_AppCompat_Light_Dialog
            )
                .setTitle(r.getString(R.string.device_rooted_dialog_title))
                .setMessage(r.getString(R.string.device_danger_files_dialog_message) + prefix)
                .setCancelable(false)
                .setNegativeButton(
                    r.getString(android.R.string.ok)
                ) { _, _ -> finish() }.show()
        }
    }

    /**
     * The shown code is the enum ordinal, so reordering RootDetectionType's constants changes the
     * codes users see.
     */
    override fun warnDeviceRooted(b: RootDetectionType) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, b.name)
        FirebaseAnalytics.getInstance(this).logEvent("device_security", bundle)

        hideForceUpgradeDialog()

        // The dialog is shown on the UI thread.
        runOnUiThread {
            val r = getLocalizedResources()
            AlertDialog.Builder(
                this, R.style.Theme_AppCompat_Light_Dialog
            )
                .setTitle(r.getString(R.string.device_rooted_dialog_title))
                .setMessage(r.getString(R.string.device_rooted_dialog_message) + " (code: ${b.ordinal})")
                .setCancelable(false)
                .setNegativeButton(
                    r.getString(android.R.string.ok)
                ) { _, _ -> finish() }.show()
        }
    }

    override fun warnUntrustedKeyboard() {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "untrusted-keyboard")
        FirebaseAnalytics.getInstance(this).logEvent("device_security", bundle)

        hideForceUpgradeDialog()

        // The dialog is shown on the UI thread.
        runOnUiThread {
            val r = getLocalizedResources()
            AlertDialog.Builder(
                this, R.style.Theme_AppCompat_Light_Dialog
            )
                .setTitle(r.getString(R.string.untrusted_keyboard_dialog_title))
                .setMessage(r.getString(R.string.untrusted_keyboard_dialog_message))
                .setCancelable(false)
                .setPositiveButton(
                    r.getString(R.string.untrusted_keyboard_dialog_positive_button),
                    null
                )
                .setNegativeButton(
                    r.getString(R.string.untrusted_keyboard_dialog_negative_button)
                ) { _, _ -> finish() }.show()
        }
    }

    /**
     * Created on first use and never cleared, so cached views last as long as this activity
     * instance.
     */
    private var viewCache: HashMap<Int, View?>? = null

    @Suppress("UNCHECKED_CAST")
    open fun <T : View?> findCachedView(id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var rv = viewCache!![id]
        // A null lookup result is stored but looked up again on every call, so a missing view is
        // never treated as cached.
        if (rv == null) {
            rv = findViewById(id)
            viewCache!![id] = rv
        }
        // The cast is unchecked because of erasure: a wrong T fails with ClassCastException where
        // the caller uses the value, not here.
        return rv as T
    }

    private fun resiteFix() {

        // Restores the stored cookies without the OMF JSESSIONID ones.
        val servicesUrl = "https://retail.bank.example/afr/bsoi/services/"
        // The URL is cut just before "services/", so cookies are read for its parent path, for
        // example ".../bsoi/services/" becomes ".../bsoi/".
        val url = servicesUrl.substring(0, servicesUrl.indexOf("services/"))

        CookieSyncManager.createInstance(this)

        val cookieManager = CookieManager.getInstance()
        val cookieString = cookieManager.getCookie(url)

        // A null or empty cookie string leaves all cookies unchanged.
        if (cookieString != null && "" != cookieString) {
            cookieManager.setAcceptCookie(true)
            // removeAllCookie clears cookies for every site, not only this URL, so only this URL's
            // filtered cookies are restored below.
            cookieManager.removeAllCookie()

            val cookies = cookieString.split(";").toTypedArray()
            for (i in cookies.indices) {
                // A piece is dropped only if its uppercased text has both "OMF" and "JSESSIONID".
                // Pieces after the first keep their leading space: in "A=1; OMF_JSESSIONID=2",
                // "A=1" is kept and " OMF_JSESSIONID=2" is dropped.
                if (!(cookies[i].toUpperCase().contains("OMF") && cookies[i].toUpperCase()
                        .contains("JSESSIONID"))
                ) {
                    cookieManager.setCookie(url, cookies[i])
                }
            }
            val syncManager = CookieSyncManager.getInstance()
            // sync writes the restored cookies to storage.
            syncManager.sync()
        }
    }

}
