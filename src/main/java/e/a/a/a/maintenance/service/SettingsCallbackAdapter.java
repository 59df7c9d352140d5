/*
 * Connects the Retrofit settings call to a BaseService.Callback. Successful responses are mapped
 * with SettingsMapper and passed to onSuccess, and everything else reaches onError as an
 * Exception.
 */
package e.a.a.a.maintenance.service;

import com.sc.retail.scmobile.base.BaseService;
import com.sc.retail.scmobile.maintenance_checker.service.model.SettingsWrapper;

import app.home.maintenance.service.MaintenanceService;
import e.a.a.a.maintenance.mapper.SettingsMapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsCallbackAdapter implements Callback<SettingsWrapper> {
    public final BaseService.Callback callback;

    public SettingsCallbackAdapter(MaintenanceService breezeMaintenanceService,
                                   BaseService.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<SettingsWrapper> call, Throwable t) {
        // Transport failures arrive wrapped, with the original Throwable as the cause.
        callback.onError(new Exception(t));
    }

    @Override
    public void onResponse(Call<SettingsWrapper> call, Response<SettingsWrapper> response) {
        if (response.isSuccessful()) {
            SettingsMapper mapper = new SettingsMapper();
            callback.onSuccess(mapper.map(response.body()));
        } else {
            // A reply outside 200–299 passes on only its status code, e.g. "Response: 503".
            callback.onError(new Exception("Response: " + response.raw().code()));
        }
    }
}
