package com.sc.retail.scmobile.device_security;

import com.sc.retail.scmobile.base.BaseService;

/**
 * Service that runs the device security checks on a Context and reports a RootDetectionType.
 */
public interface DeviceSecurityService extends BaseService {
}
