/*
 * Five int identifiers, consecutive from 2131755008 in name order; the static block sets them, so
 * none is a compile-time constant.
 */
package app.databinding;

public final class InfoLocales {
  public static final int info_en;
  
  public static final int info_en_ae;
  
  public static final int info_en_ke;
  
  public static final int info_en_my;
  
  public static final int info_fr_ci;
  
  static {
    info_en = 2131755008;
    info_en_ae = 2131755009;
    info_en_ke = 2131755010;
    info_en_my = 2131755011;
    info_fr_ci = 2131755012;
  }
}
