package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The app's static helper: locale, stream text, file digest, contacts, device name and scan
 * configuration queries. The minified code calls it as o.z.t / o.z.t_2, and other packages import
 * it as ConfigUtils; those callers are pointed here.
 */
public final class ConfigUtils {
  private ConfigUtils() {
  }

  /**
   * Persists the language and country (keys "Locale.Helper.Selected.Language"/"...Country"), makes
   * their Locale the default and the context's, and returns the context localized to it.
   */
  public static Context setLocale(Context context, String language, String country) {
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("Locale.Helper.Selected.Language", language)
        .putString("Locale.Helper.Selected.Country", country).apply();
    Locale locale = country == null ? new Locale(language) : new Locale(language, country);
    Locale.setDefault(locale);
    Configuration configuration = new Configuration(context.getResources().getConfiguration());
    configuration.setLocale(locale);
    context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    return context.createConfigurationContext(configuration);
  }
}
