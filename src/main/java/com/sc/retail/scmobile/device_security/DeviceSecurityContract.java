package com.sc.retail.scmobile.device_security;

import app.security.root.RootDetectionType;

/**
 * Contract between the device security checks' presenter and view.
 */
public interface DeviceSecurityContract {

    interface Presenter {
        public void performSecurityChecks();
    }

    interface View {
        public void warnDeviceRooted(RootDetectionType type);
        public void warnDangerFileInMobile(RootDetectionType type);
        public void warnUntrustedKeyboard();
    }
}
