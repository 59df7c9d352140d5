package app;

/** Build-time switches of the fund-account module (what the Android build generates as BuildConfig). */
public final class BuildConfig {
  public static final boolean FEATURE_ADOBE_ANALYTICS = true;
}
