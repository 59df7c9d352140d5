package app.util;

/**
 * The app's static helper: locale, stream text, file digest, contacts, device name and scan
 * configuration queries. The minified code calls it as o.z.t / o.z.t_2, and other packages import
 * it as ConfigUtils; those callers are pointed here.
 */
public final class ConfigUtils {
  private ConfigUtils() {
  }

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
