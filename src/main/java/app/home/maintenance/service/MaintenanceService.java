/*
 * Fetches the maintenance settings: the constructor builds a Retrofit client with a Gson converter
 * for BreezeConfigsService, and execute picks the endpoint and queues the request, handing the
 * caller's callback and this service to SettingsCallbackAdapter.
 */
package app.home.maintenance.service;

import com.sc.retail.scmobile.base.BaseService;
import com.sc.retail.scmobile.maintenance_checker.MaintenanceCheckerService;
import com.sc.retail.scmobile.maintenance_checker.service.BreezeConfigsService;
import com.sc.retail.scmobile.maintenance_checker.service.model.SettingsWrapper;

import app.home.FeatureFlags;
import app.util.ConfigUtils;
import e.a.a.a.maintenance.service.SettingsCallbackAdapter;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MaintenanceService implements MaintenanceCheckerService {
    public BreezeConfigsService breezeConfigsService;

    public MaintenanceService(String breezeConfigUrl) {

        Retrofit.Builder retrofit = new Retrofit.Builder();
        // serverUrl keeps this URL unless the "app.server" system property is set; then only
        // scheme, host and port change, and the raw path and query stay.
        retrofit.baseUrl(ConfigUtils.serverUrl(breezeConfigUrl));
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        retrofit.addConverterFactory(converterFactory);

        breezeConfigsService = retrofit.build()
                .create(BreezeConfigsService.class);
    }

    @Override
    public void execute(Void params, BaseService.Callback callback) {
        Call<SettingsWrapper> settingsCall;
        // Retrofit sends nothing before enqueue, so replacing the default call with the UDP one
        // still issues a single request.
        settingsCall = breezeConfigsService.getMaintenanceInfo();

        if (FeatureFlags.featureFlags.get("udp")) {
            settingsCall = breezeConfigsService.getUdpMaintenanceInfo();
        }
        settingsCall.enqueue(new SettingsCallbackAdapter(this, callback));
    }
}
