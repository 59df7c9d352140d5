/*
 * MVP-style pair: a presenter that starts fetching maintenance info, and a view that shows or
 * hides a forced-upgrade dialog.
 */
package com.sc.retail.scmobile.maintenance_checker;

public interface MaintenanceCheckerContract {

    interface Presenter {
        public void fetchMaintenanceInfo();
    }

    interface View {
        public void showForceUpgradeDialog(String airwatchTitle, String message,
                                         String version,   String url);
        public void hideForceUpgradeDialog();
    }
}
