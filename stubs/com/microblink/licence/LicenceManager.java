// Stand-in for com.microblink.licence.LicenceManager: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.licence;

/** The licence state: no licence is ever set on the stand-in. */
public final class LicenceManager {
    private LicenceManager() { }

    public static boolean isLicenceValid() { return false; }
}
