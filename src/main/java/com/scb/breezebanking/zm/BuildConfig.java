package com.scb.breezebanking.zm;

/** Build-time switches of the app module (what the Android build generates as BuildConfig). */
public final class BuildConfig {
  public static final boolean PRELOGIN_BALANCES_TRANSACTIONS = true;
}
