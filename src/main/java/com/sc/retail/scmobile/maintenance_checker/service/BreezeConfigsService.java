/*
 * Retrofit endpoints for two JSON documents, resolved against the client's base URL. Each is
 * returned as an unexecuted Call that deserialises into SettingsWrapper.
 */
package com.sc.retail.scmobile.maintenance_checker.service;

import com.sc.retail.scmobile.maintenance_checker.service.model.SettingsWrapper;

import retrofit2.Call;
import retrofit2.http.GET;

public interface BreezeConfigsService {

    @GET("maintenance.json")
    public Call<SettingsWrapper> getMaintenanceInfo();

    @GET("maintenance-message/all.json")
    Call<SettingsWrapper> getUdpMaintenanceInfo();

}
