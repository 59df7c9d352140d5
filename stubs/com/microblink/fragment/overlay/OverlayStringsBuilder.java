// Stand-in for com.microblink.fragment.overlay.OverlayStringsBuilder: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.fragment.overlay;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Collects the texts of an overlay by key, defaulting to the app's strings. */
public abstract class OverlayStringsBuilder<K extends Enum<K>> {
    private final Context context;
    private final Map<K, String> strings = new HashMap<>();

    protected OverlayStringsBuilder(Context context) { this.context = context; }

    protected String getStringResource(int resId) { return context.getString(resId); }

    public OverlayStringsBuilder<K> setString(K key, String value) {
        strings.put(key, value);
        return getSelf();
    }

    public String getString(K key) { return strings.get(key); }

    public abstract OverlayStringsBuilder<K> getSelf();
}
