/*
 * Stores and reads the app language in the private "SCMobile" SharedPreferences under the key
 * "language". The single instance comes from instanceLazy: on the first getInstance, Kotlin's lazy
 * runs LanguageInstanceInitializer once, synchronized by default, and returns Holder.INSTANCE on
 * that and every later call. Callers write with setLanguage, which also switches the locale, and
 * read back with getLanguage.
 */
package app.intro;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.ConfigUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class LanguagePreferences {
    public static final Companion Companion = new Companion(null);
    public static final Lazy instanceLazy = LazyKt.lazy(LanguageInstanceInitializer.INSTANCE);

    public static final class Companion {
        public Companion(Object marker) {
        }

        public final LanguagePreferences getInstance() {
            return (LanguagePreferences) LanguagePreferences.instanceLazy.getValue();
        }
    }

    public static LanguagePreferences getInstance() {
        return Companion.getInstance();
    }

    public final String getLanguage(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return String.valueOf(context.getSharedPreferences("SCMobile", Context.MODE_PRIVATE).getString("language", "en"));
    }

    public final void setLanguage(Context context, String selectedLanguage) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(selectedLanguage, "selectedLanguage");
        SharedPreferences.Editor edit = context.getSharedPreferences("SCMobile", Context.MODE_PRIVATE).edit();
        edit.putString("language", selectedLanguage);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getLanguage call right after sees the new value even before the write finishes.
        edit.apply();
        ConfigUtils.setLocale(context, selectedLanguage, "ZM");
    }

    // Holds the single instance handed out through instanceLazy.
    public static final class Holder {
        public static final Holder placeholder = null;
        public static final LanguagePreferences INSTANCE = new LanguagePreferences(null);
    }

    public LanguagePreferences() {
    }

    public LanguagePreferences(Object marker) {
        this();
    }
}
