/*
 * Receives root-check results for a DeviceSecurityPresenter and turns each RootDetectionType into
 * a warning on the presenter's view; errors are only recorded to Crashlytics.
 */
package app.security;

import com.sc.retail.scmobile.base.BaseService;

import app.security.root.RootDetectionType;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class SecurityCheckCallback implements BaseService.Callback {

    public final DeviceSecurityPresenter presenter;

    public SecurityCheckCallback(DeviceSecurityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    @Override
    public void onSuccess(Object result) {
        // A non-RootDetectionType result throws ClassCastException. A null result throws
        // NullPointerException at ordinal(); neither exception is caught by the handler below.
        RootDetectionType rootDetectionType = (RootDetectionType) result;
        try {
            // Cases follow the declaration order of RootDetectionType
            switch (rootDetectionType.ordinal()) {
                // Ordinals 0 and 1 show the danger-file warning, ordinals 3 and 5 to 10 the rooted
                // warning, and ordinal 4 the keyboard warning. Ordinal 2 and any other value do
                // nothing, so reordering the enum changes which warning appears.
                case 0:
                case 1:
                    this.presenter.getView().warnDangerFileInMobile(rootDetectionType);
                    break;
                case 3:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    this.presenter.getView().warnDeviceRooted(rootDetectionType);
                    break;
                case 4:
                    this.presenter.getView().warnUntrustedKeyboard();
                    break;
                default:
                    break;
            }
        } catch (IllegalStateException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
