/*
 * Chooses the first screen and starts it, passing on the launching intent's data and an optional
 * payeeAccount extra. Before that, when the flag is on, it records the screen density bucket in
 * preferences. When analytics is enabled, the start is deferred to the visitor-info callback;
 * otherwise it happens at once. launchIntent may then move the task to the back.
 */
package com.sc.retail.scmobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import com.sc.retail.scmobile.analytics.AdobeAnalyticsAdapter;

import app.home.FeatureFlags;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to MainActivity when the intro screens are not available
        Class<?> launchClass = MainActivity.class;
        try {
            if (FeatureFlags.appsFlyerEnabled) {
                MainActivity.APP_CONTEXT = this;
            }
            // The language selection flag picks one of two intro activities, loaded by name. If
            // the class is absent, the ClassNotFoundException is swallowed and launchClass stays
            // MainActivity.
            launchClass = FeatureFlags.languageSelectionEnabled.booleanValue() ? Class.forName("com.sc.retail.scmobile.intro_slides.LanguageActivity") : Class.forName("com.sc.retail.scmobile.intro_slides.WelcomeActivity");
        } catch (ClassNotFoundException e) {
        }
        String payeeAccount = getIntent().getStringExtra("payeeAccount");

        Intent intent = new Intent(SplashActivity.this, launchClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Copies the launch URI so the next screen receives the same data.
        intent.setData(getIntent().getData());

        // Store the screen density bucket once
        try {
            if (FeatureFlags.dynamicVideoContentEnabled) {
                SharedPreferences prefs = getSharedPreferences("dynamicVideoContent", Context.MODE_PRIVATE);
                String storedDensityDpiType = prefs.getString("densityDpiType", null);
                if (null == storedDensityDpiType) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int screenDpi = displayMetrics.densityDpi;

                    String densityDpiType;
                    // Each bound is inclusive: 160 gives mdpi, 161 gives hdpi, and anything above
                    // 480 gives the last bucket.
                    if (screenDpi <= 120) {
                        densityDpiType = "ldpi";
                    } else if (screenDpi <= 160) {
                        densityDpiType = "mdpi";
                    } else if (screenDpi <= 240) {
                        densityDpiType = "hdpi";
                    } else if (screenDpi <= 320) {
                        densityDpiType = "xdpi";
                    } else if (screenDpi <= 480) {
                        densityDpiType = "xxdpi";
                    } else {
                        densityDpiType = "xxxdpi";
                    }
                    prefs.edit()
                            .putString("densityDpiType", densityDpiType)
                            .apply();
                }
            }
        } catch (Exception e) {
        }

        if (payeeAccount != null) {
            intent.putExtra("payeeAccount", payeeAccount);
        }

        if (FeatureFlags.adobeAnalyticsEnabled) {
            AdobeAnalyticsAdapter.initAdobeSDK(SplashActivity.this.getApplication());
            // Starting the next screen is handed to the callback passed here instead of happening
            // right away.
            AdobeAnalyticsAdapter.getVisitorInfo(() -> SplashActivity.this.launchIntent(intent));
        } else {
            SplashActivity.this.launchIntent(intent);
        }
    }


    public final void launchIntent(Intent intent) {
        startActivity(intent);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When the extra is true, the whole task moves to the back right after the next
            // activity starts; when it is missing or false, nothing changes.
            boolean startInBackground = bundle.getBoolean("cdvStartInBackground", false);
            if (startInBackground) {
                moveTaskToBack(true);
            }
        }
    }
}
