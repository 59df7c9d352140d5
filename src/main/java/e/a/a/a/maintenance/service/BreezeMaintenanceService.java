package e.a.a.a.maintenance.service;

import com.sc.retail.scmobile.base.BaseService;
import com.sc.retail.scmobile.maintenance_checker.MaintenanceCheckerService;
import com.sc.retail.scmobile.maintenance_checker.service.BreezeConfigsService;
import com.sc.retail.scmobile.maintenance_checker.service.model.SettingsWrapper;

import app.mobile.core.main.AppConfig;

import y.b;
import y.x_2;
import y.z_2;

public class BreezeMaintenanceService implements MaintenanceCheckerService {
    public BreezeConfigsService breezeConfigsService;

    public BreezeMaintenanceService(String breezeConfigUrl) {

        // The converter factory is added before building, so SettingsWrapper responses can be
        // deserialised.
        x_2.b retrofit = new x_2.b();
        retrofit.a(breezeConfigUrl);
        y.b0.a.a converterFactory = y.b0.a.a.a();
        // Checks that the factory is not null before it is added.
        z_2.b(converterFactory, "factory == null");
        retrofit.d.add(converterFactory);

        breezeConfigsService = retrofit.b()
                .b(BreezeConfigsService.class);
    }

    @Override
    public void execute(Object params, BaseService.Callback callback) {
        b<SettingsWrapper> settingsCall;
        // The default call is always created. It is replaced when the UDP flag is set, so only one
        // request is enqueued.
        settingsCall = breezeConfigsService.getMaintenanceInfo();

        if (AppConfig.useUdp) {
            settingsCall = breezeConfigsService.getUdpMaintenanceInfo();
        }
        // The request runs asynchronously, and the result reaches the callback through the
        // adapter.
        settingsCall.z(new SettingsCallbackAdapter(this, callback));
    }
}
