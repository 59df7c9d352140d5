/*
 * Registers the device for push notifications with a REST endpoint, at most once for each
 * analytics ID. execute checks shared preferences under the ECID key and then builds a Retrofit
 * client. It gathers device attributes and an FCM token, nests them under data and attributes, and
 * posts them on an I/O thread. A successful response stores the Android ID under the ECID key, so
 * later calls for the same ECID return early.
 */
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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NotificationRegistration {

    public static final String ANDROID_PLATFORM = "Android";
    public static final String AMAZON_PLATFORM = "amazon-fireos";
    public static final String AMAZON_DEVICE = "Amazon";
    /**
     * Retry guard for execute on this instance; a fresh instance made by executeWithParameter
     * starts with it true again.
     */
    public boolean firstToken = true;
    public Context context;
    public String ECID;
    public NotificationRegistrationService notificationRegistrationService;

    public NotificationRegistration(Context context, String ECID) {
        this.context = context;
        this.ECID = ECID;
    }

    /**
     * Does not use this instance's fields; it runs a registration on a new instance built from the
     * given context and ECID.
     */
    public void executeWithParameter(Context context, String ECID) {
        new NotificationRegistration(context, ECID).execute();
    }

    public void execute() {

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        // The ECID itself is the preference key; any stored value other than the default "-1"
        // means this ECID is already registered, so nothing is sent.
        if (sharedPreferences.getString(ECID, "-1").equalsIgnoreCase("-1") == false) {
            return;
        }

        // Build the REST client with its converter and call adapter factories.
        Retrofit.Builder builder = new Retrofit.Builder();

        builder.baseUrl(ConfigUtils.serverUrl("https://api.bank.example"));
        // Gson serializes the nested maps into the JSON body, and the RxJava2 adapter lets the
        // service method return an Observable.
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        Retrofit retrofit = builder.build();


        notificationRegistrationService = retrofit.create(NotificationRegistrationService.class);

        Map<String, Object> attrs = new HashMap<>();

        attrs.put("country-code", "ZM");
        attrs.put("analytics-id", ECID);
        attrs.put("device-id", getUuid());
        attrs.put("device-name", getName());

        // An empty token triggers one retry through execute(); firstToken stops further recursion,
        // and if the second pass also gets no token, nothing is sent.
        String token = getToken();
        if (TextUtils.isEmpty(token) && firstToken) {
            firstToken = false;
            // The retry rebuilds the client and the attribute map from scratch; nothing from the
            // first pass is reused.
            execute();
            return;
        } else if (TextUtils.isEmpty(token)) {
            return;
        } else {
            attrs.put("device-token", token);
        }

        attrs.put("device-type", getPlatform());
        attrs.put("device-os-version", getOSVersion());
        attrs.put("device-model", getModel());

        // The resulting body is {"data": {"type": "prospect-registrations", "attributes": {...}}}.
        Map<String, Object> data = new HashMap<>();
        data.put("type", "prospect-registrations");
        data.put("attributes", attrs);

        Map<String, Object> postBody = new HashMap<>();
        postBody.put("data", data);

        // Send the registration on the I/O scheduler and handle the result on the main thread.
        Observable<Object> observable = notificationRegistrationService.prospectRegistrations(postBody).subscribeOn(Schedulers.io());
        observable.unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Stores the Android ID, not the token, under the ECID key; commit writes
                        // synchronously on the main thread.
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
     * getIdentifier returns 0 for an unknown name, and getString(0) then throws
     * Resources.NotFoundException, which getToken catches.
     */
    private String getStringResourceByName(String aString) {
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(aString, "string", packageName);
        return context.getString(resId);
    }

    /**
     * The Android ID is sent as device-id and, after success, is stored as the registration
     * marker.
     */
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

    public boolean isAmazonDevice() {
        // Exact, case-sensitive match on the manufacturer string.
        if (Build.MANUFACTURER.equals(AMAZON_DEVICE)) {
            return true;
        }
        return false;
    }

    /**
     * Tries the cached instance token first and then requests one for the sender ID with the FCM
     * scope. It returns null if both yield nothing or an IOException occurs, and a missing
     * sender-ID resource skips both requests.
     */
    public String getToken() {
        String token = null;
        try {
            String senderId = getStringResourceByName("gcm_defaultSenderId");
            token = FirebaseInstanceId.getInstance().getToken();
            if (token == null) {
                token = FirebaseInstanceId.getInstance().getToken(senderId, "FCM");
            }
        } catch (IOException e) {
        } catch (Resources.NotFoundException nfe) {
        }
        return token;
    }


}
