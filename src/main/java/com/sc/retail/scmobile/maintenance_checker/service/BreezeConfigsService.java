package com.sc.retail.scmobile.maintenance_checker.service;

import com.sc.retail.scmobile.maintenance_checker.service.model.SettingsWrapper;

import y.b;
import y.c0.e_2;

/**
 * Endpoints for fetching maintenance settings, each returning a SettingsWrapper.
 */
public interface BreezeConfigsService {

    @e_2("maintenance.json")
    public b<SettingsWrapper> getMaintenanceInfo();

    /**
     * Second source of maintenance settings, read from a different file.
     */
    @e_2("maintenance-message/all.json")
    b<SettingsWrapper> getUdpMaintenanceInfo();

}
