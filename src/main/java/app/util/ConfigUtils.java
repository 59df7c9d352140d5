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

  /** The device's user-visible name (Settings "device name"), else its model. */
  public static String getDeviceName(android.content.Context context) {
    String name = android.provider.Settings.Global.getString(context.getContentResolver(), "device_name");
    return name != null ? name : android.os.Build.MODEL;
  }

  /**
   * Display name of the contact with the phone number ("number") or e-mail address ("email") in
   * args[0]; empty when no contact has it.
   */
  public static String getContactName(org.json.JSONArray args, String kind,
      android.content.ContentResolver resolver) throws org.json.JSONException {
    String value = args.getString(0);
    android.database.Cursor cursor;
    if ("email".equals(kind)) {
      cursor = resolver.query(android.provider.ContactsContract.CommonDataKinds.Email.CONTENT_URI,
          new String[] {android.provider.ContactsContract.Contacts.DISPLAY_NAME},
          android.provider.ContactsContract.CommonDataKinds.Email.ADDRESS + " = ?",
          new String[] {value}, null);
    } else {
      cursor = resolver.query(android.net.Uri.withAppendedPath(
          android.provider.ContactsContract.PhoneLookup.CONTENT_FILTER_URI, android.net.Uri.encode(value)),
          new String[] {android.provider.ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
    }
    if (cursor == null) {
      return "";
    }
    try {
      return cursor.moveToFirst() ? cursor.getString(0) : "";
    } finally {
      cursor.close();
    }
  }

  /** The phone numbers of the contact with this lookup key, each with its type label. */
  public static java.util.List<app.security.callbacks.contact.ContactPhone> getContactPhones(
      String lookupKey, androidx.appcompat.app.AppCompatActivity activity) {
    java.util.List<app.security.callbacks.contact.ContactPhone> phones = new java.util.ArrayList<>();
    android.database.Cursor cursor = activity.getContentResolver().query(
        android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
        new String[] {android.provider.ContactsContract.CommonDataKinds.Phone._ID,
            android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER,
            android.provider.ContactsContract.CommonDataKinds.Phone.TYPE,
            android.provider.ContactsContract.CommonDataKinds.Phone.LABEL},
        android.provider.ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY + " = ?",
        new String[] {lookupKey}, null);
    if (cursor != null) {
      while (cursor.moveToNext()) {
        CharSequence type = android.provider.ContactsContract.CommonDataKinds.Phone.getTypeLabel(
            activity.getResources(), cursor.getInt(2), cursor.getString(3));
        phones.add(new app.security.callbacks.contact.ContactPhone(
            cursor.getString(0), cursor.getString(1), type.toString()));
      }
      cursor.close();
    }
    return phones;
  }

  /** The e-mail addresses of the contact with this lookup key, each with its type label. */
  public static java.util.List<app.security.callbacks.contact.ContactEmail> getContactEmails(
      String lookupKey, androidx.appcompat.app.AppCompatActivity activity) {
    java.util.List<app.security.callbacks.contact.ContactEmail> emails = new java.util.ArrayList<>();
    android.database.Cursor cursor = activity.getContentResolver().query(
        android.provider.ContactsContract.CommonDataKinds.Email.CONTENT_URI,
        new String[] {android.provider.ContactsContract.CommonDataKinds.Email._ID,
            android.provider.ContactsContract.CommonDataKinds.Email.ADDRESS,
            android.provider.ContactsContract.CommonDataKinds.Email.TYPE,
            android.provider.ContactsContract.CommonDataKinds.Email.LABEL},
        android.provider.ContactsContract.CommonDataKinds.Email.LOOKUP_KEY + " = ?",
        new String[] {lookupKey}, null);
    if (cursor != null) {
      while (cursor.moveToNext()) {
        CharSequence type = android.provider.ContactsContract.CommonDataKinds.Email.getTypeLabel(
            activity.getResources(), cursor.getInt(2), cursor.getString(3));
        emails.add(new app.security.callbacks.contact.ContactEmail(
            cursor.getString(0), cursor.getString(1), type.toString()));
      }
      cursor.close();
    }
    return emails;
  }

  /** The photo uri when it can be opened, else null. */
  public static android.net.Uri getContactPhotoUri(androidx.appcompat.app.AppCompatActivity activity,
      android.net.Uri photoUri) {
    try {
      android.content.res.AssetFileDescriptor fd =
          activity.getContentResolver().openAssetFileDescriptor(photoUri, "r");
      if (fd == null) {
        return null;
      }
      fd.close();
      return photoUri;
    } catch (java.io.IOException | RuntimeException e) {
      return null;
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
  /**
   * The address a server URL of the code is reached at: when the system property "app.server" is
   * set (scheme, host and port, e.g. https://127.0.0.1:8443), it takes the place of the URL's own;
   * otherwise the URL as written.
   */
  public static String serverUrl(String url) {
    String server = System.getProperty("app.server");
    if (server == null || url == null) {
      return url;
    }
    java.net.URI uri = java.net.URI.create(url);
    return server + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
  }
}
