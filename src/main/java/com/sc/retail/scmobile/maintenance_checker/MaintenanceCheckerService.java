/*
 * Specialises BaseService to the type arguments Void and MaintenanceInfo, adding no members.
 */
package com.sc.retail.scmobile.maintenance_checker;

import com.sc.retail.scmobile.base.BaseService;

import e.a.a.a.maintenance.model.MaintenanceInfo;

public interface MaintenanceCheckerService extends BaseService<Void, MaintenanceInfo> {
}
