package com.sc.retail.scmobile.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.util.ConfigUtils;

import r.b.d;
import r.b.f;
import r.b.l.b.b;

import y.a0.a.g;
import y.b0.a.a;
import y.x_2;
import y.z_2;

/**
 * Registers this device for push notifications once per ECID, remembering success in default
 * shared preferences.
 */
public class NotificationRegistration {

    public static final String ANDROID_PLATFORM = "Android";
    public static final String AMAZON_PLATFORM = "amazon-fireos";
    public static final String AMAZON_DEVICE = "Amazon";
    public boolean firstToken = true;
    public Context context;
    public String ECID;
    public NotificationRegistrationService notificationRegistrationService;

    public NotificationRegistration(Context context, String ECID) {
        this.context = context;
        this.ECID = ECID;
    }

    /**
     * Runs on a fresh instance, so this object's firstToken state is not shared.
     */
    public void excetueWithParameter(Context context, String ECID) {
        new NotificationRegistration(context, ECID).execute();
    }

    public void execute() {

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        // Any stored value other than "-1" means registration already succeeded for this ECID, so
        // nothing is sent.
        if (sharedPreferences.getString(ECID, "-1").equalsIgnoreCase("-1") == false) {
            return;
        }

        // Build the REST client with its converter and call adapter factories.
        x_2.b builder = new x_2.b();

        builder.a("https://api.bank.example");
        a converterFactory = a.a();
        z_2.b(converterFactory, "factory == null");
        builder.d.add(converterFactory);
        g callAdapterFactory = new g(null, false);
        z_2.b(callAdapterFactory, "factory == null");
        builder.e.add(callAdapterFactory);
        x_2 retrofit = builder.b();


        notificationRegistrationService = retrofit.b(NotificationRegistrationService.class);

        Map<String, Object> attrs = new HashMap<>();

        attrs.put("country-code", "ZM");
        attrs.put("analytics-id", ECID);
        attrs.put("device-id", getUuid());
        attrs.put("device-name", getName());

        // An empty token triggers one retry through execute(); firstToken stops further recursion,
        // and the second pass sends whatever token it gets, even empty.
        String token = getToken();
        if (TextUtils.isEmpty(token) && firstToken) {
            firstToken = false;
            execute();
            return;
        } else {
            attrs.put("device-token", token);
        }

        attrs.put("device-type", getPlatform());
        attrs.put("device-os-version", getOSVersion());
        attrs.put("device-model", getModel());

        Map<String, Object> data = new HashMap<>();
        data.put("type", "prospect-registrations");
        data.put("attributes", attrs);

        Map<String, Object> postBody = new HashMap<>();
        postBody.put("data", data);

        // Send the registration on the I/O scheduler and handle the result on the main thread.
        d<Object> observable = notificationRegistrationService.prospectRegistrations(postBody).e(r.b.n.a.b_4);
        r.b.g scheduler = r.b.n.a.b_4;
        b.a(scheduler, "scheduler is null");
        new r.b.l.e.b.j<>(observable, scheduler)
                .a(r.b.i.a.a.a())
                .c(new f<Object>() {
                    @Override
                    public void onSubscribe(r.b.j.b d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The preference key is the ECID and the stored value is the ANDROID_ID;
                        // it is written only after the server emits a response, so errors leave a
                        // retry possible on the next run.
                        sharedPreferences.edit().putString(ECID, getUuid()).commit();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Looks the resource up by name at runtime; an unknown name gives id 0 and getString throws
     * Resources.NotFoundException.
     */
    private String getStringResourceByName(String aString) {
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(aString, "string", packageName);
        return context.getString(resId);
    }

    public String getUuid() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getName() {
        return ConfigUtils.getDeviceName(context);
    }

    public String getPlatform() {
        if (isAmazonDevice()) {
            return AMAZON_PLATFORM;
        }
        return ANDROID_PLATFORM;
    }

    /**
     * Exact, case-sensitive match on the manufacturer string.
     */
    public boolean isAmazonDevice() {
        if (Build.MANUFACTURER.equals(AMAZON_DEVICE)) {
            return true;
        }
        return false;
    }

    /**
     * Tries the cached token first, then asks for one for the sender id; IO or missing-resource
     * failures yield null.
     */
    public String getToken() {
        String token = null;
        try {
            String senderId = getStringResourceByName("gcm_defaultSenderId");
            token = FirebaseInstanceId.getInstance().d();
            if (token == null) {
                token = FirebaseInstanceId.getInstance().getToken(senderId, "FCM");
            }
        } catch (IOException e) {
        } catch (Resources.NotFoundException nfe) {
        }
        return token;
    }


}
