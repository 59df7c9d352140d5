/*
 * Wires the Adobe Mobile SDK into the app and shares its results through static fields.
 * initAdobeSDK stores the Application, registers the SDK extensions once and hands
 * configureWithAppId to the SDK; it must run before onResume, setAdvertisingId or push
 * registration, which all read the stored Application. Activities call onResume and onPause to
 * send lifecycle start and pause events. getVisitorInfo races a timer against the Identity
 * visitor-info callback, and whichever finishes first fills stringWithAdobeVisitorInfo and fires
 * the adapter callback. appendVisitorInfoForURL then adds that string to outgoing URLs. Failures
 * are sent to Firebase Crashlytics instead of being thrown.
 */
package com.sc.retail.scmobile.analytics.core;

import android.app.Application;
import android.text.TextUtils;

import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.Core;
import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.EventData;
import com.adobe.marketing.mobile.EventSource;
import com.adobe.marketing.mobile.EventType;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.IdentityCore;
import com.adobe.marketing.mobile.InvalidInitException;
import com.adobe.marketing.mobile.LifecycleCore;
import com.adobe.marketing.mobile.LifecycleModuleDetails;
import com.adobe.marketing.mobile.Log;
import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.SignalCore;
import com.adobe.marketing.mobile.SignalModuleDetails;
import com.adobe.marketing.mobile.StringUtils;
import com.adobe.marketing.mobile.Target;
import com.adobe.marketing.mobile.UserProfileCore;
import com.adobe.marketing.mobile.UserprofileModuleDetails;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sc.retail.scmobile.analytics.AdobeCallbackAdapter;
import com.sc.retail.scmobile.analytics.NotificationRegistration;

import app.home.FeatureFlags;
import app.analytics.VisitorInfoCallback;
import app.util.text.StringHelper;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Adobe config.
 */
public class AdobeConfig {

    /**
     * Set by the push-registration callback in getVisitorInfo and null until that callback runs;
     * AdobeData.Page.init copies it into each new page.
     */
    public static String ECID;
    /**
     * Guard that lets initAdobeSDK do its SDK setup only once per process; later calls only
     * replace the stored Application.
     */
    public static boolean hasRegistered = false;
    /**
     * Assigned on every initAdobeSDK call; onResume, setAdvertisingId and NotificationRegistration
     * use it, so they need initAdobeSDK to have run first.
     */
    public static Application application;
    /**
     * Query fragment for appendVisitorInfoForURL: the Identity callback value when it arrives
     * first, or "" once the timeout wins, which makes appendVisitorInfoForURL leave URLs
     * unchanged.
     */
    public static String stringWithAdobeVisitorInfo;
    /**
     * Milliseconds to wait for visitor info before getVisitorInfo gives up and continues without
     * it.
     */
    public static final int GET_VISITOR_TIMEOUT = 500;
    /**
     * Written only inside synchronized blocks in getVisitorInfo, so exactly one of the timer and
     * the Identity callback sees it false and invokes the adapter callback.
     */
    public static volatile boolean hasGotAdobeVariables = false;

    /**
     * Appends visitor info.
     *
     * @param url the url
     * @return the url with the visitor info appended
     */
    public static String appendVisitorInfoForURL(String url) {
        // The URL is returned unchanged when it is empty, when no visitor info is held, or when it
        // is an SSO authorize or currency-reservation-detail URL.
        String newURLString = url;
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(stringWithAdobeVisitorInfo)) {
            if (url.contains("ssoAuthorize?SSCode=")) {
                // SSO
                return newURLString;
            } else if (url.contains("currency-reservation-detail")) {
                return newURLString;
            }
            // The separator depends on whether a query string already exists: a URL with "?a=1"
            // gains "&" plus the info, while a URL without "?" gains "?" plus the info.
            if (url.contains("?")) {
                newURLString = StringHelper.newBuilderTwo(newURLString, "&").append(stringWithAdobeVisitorInfo).toString();
            } else {
                newURLString = StringHelper.newBuilderTwo(newURLString, "?").append(stringWithAdobeVisitorInfo).toString();
            }
        }
        return newURLString;
    }

    /**
     * Called once the SDK has started: configures it with the Launch app id.
     */
    public static void configureWithAppId(Object data) {
        String appIdentifier = "YOUR_ADOBE_LAUNCH_APP_ID";
        Core core = MobileCore.a_5;
        // Three outcomes: log when the SDK core is missing, log when the app id is empty, and
        // otherwise send a configuration event carrying the id under "config.appId".
        if (core == null) {
            Log.a("MobileCore",
                    "Failed to set Adobe App ID (%s)",
                    "Context must be set before calling SDK methods");
        } else if (StringUtils.a(appIdentifier)) {
            Log.d("Configuration", "Unable to configure with null or empty AppID");
        } else {
            EventData e = new EventData();
            e.n("config.appId", appIdentifier);
            Event.Builder builder = new Event.Builder("Configure with AppID", EventType.g,
                    EventSource.f);
            builder.d();
            builder.a.g = e;
            Event event = builder.a();
            core.b.h(event);
        }
        // Runs after all three branches, so the advertising id is refreshed even when
        // configuration failed.
        setAdvertisingId();
    }

    /**
     * Call on every resume event in the top level activities, basically in every onResume
     */
    public static void onResume() {
        // Passes the Application to MobileCore again on every resume, using the value stored by
        // initAdobeSDK.
        MobileCore.h(application);
        Core core = MobileCore.a_5;
        if (core == null) {
            Log.a("MobileCore",
                    "Failed to start lifecycle session (%s)",
                    "Context must be set before calling SDK methods");
        } else {
            EventData e = new EventData();
            // The "start" action, with null additional context data, marks this as a lifecycle
            // start. onPause sends the matching "pause".
            e.n("action", "start");
            e.o("additionalcontextdata", null);
            Event.Builder builder = new Event.Builder("LifecycleResume", EventType.o,
                    EventSource.f);
            builder.d();
            builder.a.g = e;
            Event event = builder.a();
            core.b.h(event);
        }
        // Each resume starts another background lookup of the advertising id.
        setAdvertisingId();
    }

    /**
     * Record exception.
     *
     * @param exception the exception
     */
    public static void recordException(Exception exception) {
        try {
            // Wrapped so that a failure inside Crashlytics is only printed and never reaches the
            // caller.
            FirebaseCrashlytics.getInstance().recordException(exception);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Call on every pause event in the top level activities, basically in every onPause
     */
    public static void onPause() {
        // Same null-core check as onResume, but it does not refresh the advertising id.
        Core core = MobileCore.a_5;

        if (core == null) {
            Log.a("MobileCore",
                    "Failed to pause lifecycle session (%s)",
                    "Context must be set before calling SDK methods");
        } else {
            EventData e = new EventData();
            e.n("action", "pause");
            Event.Builder builder = new Event.Builder("LifecyclePause", EventType.o,
                    EventSource.f);
            builder.d();
            builder.a.g = e;
            Event event = builder.a();
            core.b.h(event);
        }
    }

    /**
     * Gets visitor info.
     */
    public static void getVisitorInfo() {
        // The result goes only to VisitorInfoCallback; this overload does not touch
        // stringWithAdobeVisitorInfo or hasGotAdobeVariables.
        Identity.b(VisitorInfoCallback.INSTANCE);
    }

    /**
     * Gets visitor info.
     *
     * @param adapter the adapter
     */
    public static void getVisitorInfo(AdobeCallbackAdapter adapter) {

        // Reset so that every call starts a fresh race between the timer and the Identity
        // callback.
        hasGotAdobeVariables = false;

        // Timer fallback: if the visitor info has not arrived in time, continue without it
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // The delay is GET_VISITOR_TIMEOUT in the unit above, clamped to at least zero. The result
        // is observed on the main thread.
        Observable.timer(Math.max(GET_VISITOR_TIMEOUT, 0L), unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // If the flag has not been set, the visitor info has not arrived yet.
                    // We assume it has timed out and proceed with an empty string.
                    boolean timedOut;
                    // If the timer wins, the info is set to "" and the adapter is called once. A
                    // later Identity callback still stores its value but sees the flag set and
                    // does not call the adapter again. If the callback wins, this block finds the
                    // flag already true and does nothing.
                    synchronized (AdobeConfig.class) {
                        timedOut = !hasGotAdobeVariables;
                        if (timedOut) {
                            hasGotAdobeVariables = true;
                            stringWithAdobeVisitorInfo = "";
                        }
                    }
                    if (timedOut) {
                        adapter.Callback();
                        FirebaseCrashlytics.getInstance().recordException(new Exception("Adobe SDK failed"));
                    }
                });

        // Visitor info for URLs
        Identity.b(value -> {
            // Whatever the timing, the received value is stored, so URLs built after a timeout can
            // still use visitor info that arrives late.
            boolean first;
            synchronized (AdobeConfig.class) {
                stringWithAdobeVisitorInfo = value;
                first = !hasGotAdobeVariables;
                hasGotAdobeVariables = true;
            }
            if (first) {
                adapter.Callback();
            }
        });

        // Push registration needs the id from this second Identity callback, and it builds its
        // context from the Application stored by initAdobeSDK.
        if (FeatureFlags.pushRegistrationEnabled) {
            Identity.a(ecid -> {
                ECID = ecid;
                NotificationRegistration registration = new NotificationRegistration(application.getApplicationContext(), ECID);
                registration.execute();
            });
        }
    }

    /**
     * Sets advertising id.
     */
    public static void setAdvertisingId() {
        // AdvertisingIdClient.getAdvertisingIdInfo blocks, so the lookup runs on a new thread. Any
        // exception is recorded to Crashlytics, and the id is passed to MobileCore only when info
        // is returned.
        new Thread(() -> {
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(application);
                if (adInfo != null) {
                    final String id = adInfo.getId();
                    MobileCore.g(id);
                }

            } catch (IOException | GooglePlayServicesRepairableException
                    | GooglePlayServicesNotAvailableException e) {
                recordException(e);
            } catch (Exception e) {
                recordException(e);
            }
        }).start();
    }

    /**
     * Init adobe sdk.
     *
     * @param application the application
     */
    public static void initAdobeSDK(Application application) {
        // Stored before the guard so the latest Application is always kept, even on repeated
        // calls.
        AdobeConfig.application = application;
        if (hasRegistered) return;
        hasRegistered = true;
        // Each extension is built only after a non-null core is confirmed. Any failure becomes
        // InvalidInitException and is caught below, which skips the rest, including the app-id
        // callback and the AppsFlyer extension. hasRegistered is already true at that point, so
        // later calls do not retry.
        try {
            MobileCore.h(application);
            Log.b = LoggingMode.ERROR;
            Target.a();
            Analytics.c();
            Core coreTwo = MobileCore.d();
            if (coreTwo == null) {
                throw new InvalidInitException();
            }
            try {
                Identity.a = new IdentityCore(coreTwo.b);
            } catch (Exception ex) {
                throw new InvalidInitException();
            }
            Core coreThree = MobileCore.d();
            if (coreThree == null) {
                throw new InvalidInitException();
            }
            try {
                new LifecycleCore(coreThree.b, new LifecycleModuleDetails());
            } catch (Exception ex) {
                throw new InvalidInitException();
            }
            Core coreFour = MobileCore.d();
            if (coreFour == null) {
                throw new InvalidInitException();
            }
            try {
                new SignalCore(coreFour.b, new SignalModuleDetails());
            } catch (Exception ex) {
                throw new InvalidInitException();
            }
            Core coreFive = MobileCore.d();
            if (coreFive == null) {
                throw new InvalidInitException();
            }
            try {
                new UserProfileCore(coreFive.b, new UserprofileModuleDetails());
            } catch (Exception ex) {
                throw new InvalidInitException();
            }
            // configureWithAppId is handed over as a method reference and is invoked with one
            // Object argument.
            MobileCore.i(AdobeConfig::configureWithAppId);
            if (FeatureFlags.appsFlyerEnabled) {
                scMobileAppsFlyerRegisterExtension();
            }
        } catch (InvalidInitException exa) {
            FirebaseCrashlytics.getInstance().recordException(exa);
        }
    }

    public static void scMobileAppsFlyerRegisterExtension() {
        try {
            // Loaded by name through reflection, so this compiles without the extension class.
            // invoke(null) needs a static, no-argument registerExtension. A missing class or
            // method is recorded to Crashlytics rather than thrown.
            Class<?> extensionClass = Class.forName("com.sc.retail.scmobile.analytics.appsflyer.ScMobileAppsFlyer");
            Method registerMethod = extensionClass.getDeclaredMethod("registerExtension");
            registerMethod.invoke(null);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e1) {
            FirebaseCrashlytics.getInstance().recordException(e1);
        } catch (ClassNotFoundException e2) {
            FirebaseCrashlytics.getInstance().recordException(e2);
        }
    }
}
