/*
 * Bridges app code to Adobe analytics classes that are looked up by name when this class loads, so
 * nothing here links to them at compile time. The static initializer resolves the config and data
 * classes once. Each wrapper then checks its class field, finds a static method or field by name
 * (and, for methods, by exact parameter types), and uses it with a null target. SDK start,
 * lifecycle and visitor calls go to the config class, while page views, actions and field writes
 * go to the data class. Reflection failures are recorded to Crashlytics instead of being thrown,
 * and the value-returning wrappers fall back to a default.
 */
package com.sc.retail.scmobile.analytics;

import android.app.Application;
import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AdobeAnalyticsAdapter {
    public static final String ADOBE_CONFIG_CLASS_NAME = "com.sc.retail.scmobile.analytics.core.AdobeConfig";
    public static final String ADOBE_DATA_CLASS_NAME = "com.sc.retail.scmobile.analytics.core.AdobeData";

    public static final String TRIGGER_ACTION_METHOD_NAME = "triggerAction";

    public static final String INIT_SDK_METHOD_NAME = "initAdobeSDK";
    public static final String ON_PAUSE_METHOD_NAME = "onPause";
    public static final String ON_RESUME_METHOD_NAME = "onResume";
    public static final String PAGE_VIEW_METHOD_NAME = "pageView";
    public static final String GET_VISITOR_INFO_METHOD_NAME = "getVisitorInfo";
    public static final String APPEND_VISITOR_INFO_FOR_URL_METHOD_NAME
            = "appendVisitorInfoForURL";
    public static final String ECID = "ECID";

    public static String intcid;
    public static String cid;

    /**
     * Stays null when the class cannot be loaded; every wrapper that uses it then does nothing or
     * returns its fallback.
     */
    public static Class<?> adobeConfigClass;
    public static Class<?> adobeDataClass;

    static {
        try {
            // The data class is only tried after the config class has loaded, so a missing config
            // class leaves both fields null.
            adobeConfigClass  = Class.forName(ADOBE_CONFIG_CLASS_NAME);
            adobeDataClass  = Class.forName(ADOBE_DATA_CLASS_NAME);
        } catch (ClassNotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The static initAdobeSDK must take exactly Application; getDeclaredMethod matches declared
     * parameter types exactly, so a version declared with Context would not be found.
     */
    public static void initAdobeSDK(final Application application) {
        try {
            if (adobeConfigClass != null) {
                Method initAdobeSDKMethod = adobeConfigClass.getDeclaredMethod(INIT_SDK_METHOD_NAME, Application.class);
                initAdobeSDKMethod.invoke(null, application);
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Writes value into the static field with this name on the data class; a missing or
     * inaccessible field is only recorded and nothing changes.
     */
    public static void setField(String name, String value) {
        try {
            if (adobeDataClass != null) {
                Field field = adobeDataClass.getDeclaredField(name);
                field.set(null, value);
            }
        } catch (IllegalAccessException | NoSuchFieldException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Forwards the pause lifecycle event; like onResume, it is a no-op when the config class was
     * not loaded.
     */
    public static void onPause() {
        try {
            if (adobeConfigClass != null) {
                Method onPause = adobeConfigClass.getDeclaredMethod(ON_PAUSE_METHOD_NAME);
                onPause.invoke(null);
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void onResume() {
        try {
            if (adobeConfigClass != null) {
                Method onResume = adobeConfigClass.getDeclaredMethod(ON_RESUME_METHOD_NAME);
                onResume.invoke(null);
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Reports a screen view through the data class's static pageView(Context, String).
     */
    public static void pageView(Context context, String screenName) {
        try {
            if (adobeDataClass != null) {
                Method pageView = adobeDataClass.getDeclaredMethod(PAGE_VIEW_METHOD_NAME, Context.class, String.class);
                pageView.invoke(null, context, screenName);
            }
        } catch (NoSuchMethodException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (IllegalAccessException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (InvocationTargetException e) {
            // An exception thrown inside pageView itself arrives wrapped in this type and is
            // recorded, not rethrown to the caller.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The lookup uses Object as the third parameter type, so the target must declare exactly
     * Object there; a more specific type raises NoSuchMethodException, which is recorded.
     */
    public static void triggerAction(Context context, String actionName, Object data) {
        try {
            if (adobeDataClass != null) {
                Method triggerAction = adobeDataClass.getDeclaredMethod(TRIGGER_ACTION_METHOD_NAME, Context.class, String.class, Object.class);
                triggerAction.invoke(null, context, actionName, data);
            }
        } catch (NoSuchMethodException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (IllegalAccessException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (InvocationTargetException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Fire-and-forget form: any return value of the no-argument method is discarded and no
     * callback is involved.
     */
    public static void getVisitorInfo() {
        try {
            if (adobeConfigClass != null) {
                Method getVisitorInfo = adobeConfigClass.getDeclaredMethod(GET_VISITOR_INFO_METHOD_NAME);
                getVisitorInfo.invoke(null);
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void getVisitorInfo(AdobeCallbackAdapter adobeCallback) {
        try {
            if (adobeConfigClass != null) {
                Method getVisitorInfo = adobeConfigClass.getDeclaredMethod(GET_VISITOR_INFO_METHOD_NAME, AdobeCallbackAdapter.class);
                getVisitorInfo.invoke(null, adobeCallback);
                // Once the method has been invoked, calling back is left to it, so the callback is
                // not also run here.
                return;
            }
        } catch (NoSuchMethodException | IllegalAccessException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (InvocationTargetException e) {
            // The method ran, so its own timeout still calls back.
            FirebaseCrashlytics.getInstance().recordException(e);
            return;
        }
        // Without the config class or its method no visitor info comes, so the caller goes on at once.
        adobeCallback.Callback();
    }

    /**
     * Returns the URL as rewritten by the config class; when the class is absent or the lookup or
     * call fails, the input comes back unchanged, e.g. u returns u.
     */
    public static String appendVisitorInfoForURL(String url) {
        try {
            if (adobeConfigClass != null) {
                Method appendVisitorInfo = adobeConfigClass.getDeclaredMethod(APPEND_VISITOR_INFO_FOR_URL_METHOD_NAME, String.class);
                return (String) appendVisitorInfo.invoke(null, url);
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return url;
    }

    /**
     * Unlike the other lookups this uses getField, which sees only public fields but also finds
     * inherited ones; it returns an empty string when the class or field is missing.
     */
    public static String getECID() {
        try {
            if (adobeConfigClass != null) {
                Field ecid = adobeConfigClass.getField(ECID);
                return (String) ecid.get(null);
            }
        } catch (IllegalAccessException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (NoSuchFieldException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return "";
    }
}
