// Stand-in for com.microblink.uisettings.UISettings: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.uisettings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.microblink.entities.recognizers.RecognizerBundle;

/** Settings of an SDK scan screen, kept in a bundle so they travel in the screen's intent. */
public abstract class UISettings {
    private final Bundle bundle;
    public final RecognizerBundle recognizerBundle;

    protected UISettings(RecognizerBundle recognizerBundle) {
        this.recognizerBundle = recognizerBundle;
        this.bundle = new Bundle();
    }

    protected UISettings(Intent intent) {
        this.recognizerBundle = null;
        Bundle extras = intent.getExtras();
        this.bundle = extras == null ? new Bundle() : extras;
    }

    public static String buildKey(String owner, String name) { return owner + "." + name; }

    protected int getInt(String key, int defaultValue) { return bundle.getInt(key, defaultValue); }
    protected void putInt(String key, int value) { bundle.putInt(key, value); }
    protected Parcelable getParcelable(String key) { return bundle.getParcelable(key); }
    protected void putParcelable(String key, Parcelable value) { bundle.putParcelable(key, value); }

    public abstract Class<?> getTargetActivity();
}
