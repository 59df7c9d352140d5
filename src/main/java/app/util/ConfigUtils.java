package app.util;

/**
 * The app's static helper: locale, stream text, file digest, contacts, device name and scan
 * configuration queries. The minified code calls it as o.z.t / o.z.t_2, and other packages import
 * it as ConfigUtils; those callers are pointed here.
 */
public final class ConfigUtils {
  private ConfigUtils() {
  }
}
