/*
 * Presenter that runs the device security service with its context when a view is attached, unless
 * legacy features are disabled or checks are skipped, and that can rerun the checks on demand.
 * Results arrive in SecurityCheckCallback, which reads this presenter's view.
 */
package app.security;

import android.content.Context;

import com.sc.retail.scmobile.device_security.DeviceSecurityContract;
import com.sc.retail.scmobile.device_security.DeviceSecurityService;

import app.home.FeatureFlags;
import app.web.BasePresenter;

public class DeviceSecurityPresenter extends BasePresenter<DeviceSecurityContract.View>
    implements DeviceSecurityContract.Presenter {

    public Context context;
    public boolean skipSecurityChecks;
    public DeviceSecurityService securityService;

    public DeviceSecurityPresenter(Context context, boolean skipSecurityChecks, DeviceSecurityService securityService) {
        this.context = context;
        this.skipSecurityChecks = skipSecurityChecks;
        this.securityService = securityService;
    }

    public void attachView(DeviceSecurityContract.View view) {
        // The view is set before the check starts, so the callback's getView() finds it.
        this.view = view;
        if(!FeatureFlags.legacyDisabled && !this.skipSecurityChecks) {
            this.securityService.execute(this.context, new SecurityCheckCallback(this));
        }
    }

    @Override
    public void performSecurityChecks() {
        // Unlike attachView, this runs regardless of FeatureFlags.legacyDisabled and
        // skipSecurityChecks.
        this.securityService.execute(this.context, new SecurityCheckCallback(this));
    }

}
