package app.util;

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
}
