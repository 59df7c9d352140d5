package app.core.mobile.home;

/** Build-time switches of the intro screens (what the Android build generates as BuildConfig). */
public final class BuildConfig {
  public static final boolean FEATURE_IS_ZIBUKA = false;
  public static final boolean FEATURE_ADOBE_ANALYTICS = true;
  public static final boolean FEATURE_APPS_FLYER = true;
  public static final boolean FEATURE_COOKIE_POLICY = true;
}
