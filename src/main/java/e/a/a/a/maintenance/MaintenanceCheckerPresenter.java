/*
 * Starts a maintenance-settings fetch and keeps the latest result. fetchMaintenanceInfo hands the
 * service a VersionCheckCallback, which reads appVersion and locale from this presenter and writes
 * the mapped MaintenanceInfo back into maintenanceInfo.
 */
package e.a.a.a.maintenance;

import com.sc.retail.scmobile.maintenance_checker.MaintenanceCheckerContract;
import com.sc.retail.scmobile.maintenance_checker.MaintenanceCheckerService;

import app.web.BasePresenter;

import e.a.a.a.maintenance.model.MaintenanceInfo;

import java.util.Locale;

public class MaintenanceCheckerPresenter extends BasePresenter<MaintenanceCheckerContract.View>
        implements MaintenanceCheckerContract.Presenter {

    public MaintenanceCheckerService service;
    public String appVersion;
    public Locale locale;
    public MaintenanceInfo maintenanceInfo;

    public MaintenanceCheckerPresenter(MaintenanceCheckerService service, String appVersion, Locale locale) {
        this.service = service;
        this.appVersion = appVersion;
        this.locale = locale;
    }

    @Override
    public void fetchMaintenanceInfo() {

        // Cleared first, so maintenanceInfo reads null until onSuccess runs, and stays null after
        // a failed request instead of keeping the previous result.
        maintenanceInfo = null;
        service.execute(null, new VersionCheckCallback(this));
    }
}
