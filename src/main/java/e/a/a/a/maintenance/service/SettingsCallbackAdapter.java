package e.a.a.a.maintenance.service;

import com.sc.retail.scmobile.base.BaseService;
import com.sc.retail.scmobile.maintenance_checker.service.model.SettingsWrapper;

import e.a.a.a.maintenance.mapper.SettingsMapper;

import y.b;
import y.d;
import y.w_2;

/**
 * Adapts a typed response into BaseService.Callback. The mapping runs only on the success branch.
 */
public class SettingsCallbackAdapter implements d<SettingsWrapper> {
    public final BaseService.Callback callback;

    /**
     * The service argument is not kept.
     */
    public SettingsCallbackAdapter(BreezeMaintenanceService breezeMaintenanceService,
                                   BaseService.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void a(b<SettingsWrapper> call, Throwable t) {
        // The throwable is wrapped so the callback always receives an Exception.
        callback.onError(new Exception(t));
    }

    @Override
    public void b(b<SettingsWrapper> call, w_2<SettingsWrapper> response) {
        if (response.a()) {
            SettingsMapper mapper = new SettingsMapper();
            callback.onSuccess(mapper.map(response.b));
        } else {
            // Non-success responses go to onError, with the response detail in the message.
            callback.onError(new Exception("Response: " + response.a.h));
        }
    }
}
