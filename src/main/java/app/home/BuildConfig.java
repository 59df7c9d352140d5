package app.home;

/** Build-time switches of the home module (what the Android build generates as BuildConfig). */
public final class BuildConfig {
  public static final boolean FEATURE_DISABLE_VIDEO_BACKGROUND = false;
  public static final boolean FEATURE_DISABLE_NIGHT_BACKGROUND = false;
  public static final boolean FEATURE_APPS_FLYER = true;
  public static final boolean FEATURE_PRELOGIN_VIDEO = true;
  public static final boolean DISABLE_JAIL_BREAK_DETECTION = false;
  public static final boolean DISABLE_SSL_PINNING = false;
}
