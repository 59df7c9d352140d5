/*
 * Handles the settings result for one presenter. When the server's allowed version is higher than
 * the app's, it hides and then re-shows the forced-upgrade dialog with locale text. Every success
 * stores the result on the presenter, and failures are only sent to Crashlytics.
 */
package e.a.a.a.maintenance;

import com.sc.retail.scmobile.base.BaseService;

import e.a.a.a.maintenance.model.LocalizedMessage;
import e.a.a.a.maintenance.model.MaintenanceInfo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

public class VersionCheckCallback implements BaseService.Callback {

    private final MaintenanceCheckerPresenter presenter;

    public VersionCheckCallback(MaintenanceCheckerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        // Any other object type fails here with ClassCastException.
        MaintenanceInfo info = (MaintenanceInfo) obj;

        //check if upgrade is required
        if (doesUpgradeRequired(info.allowedVersion, presenter.appVersion)) {
            //hide any previously shown dialog
            try {
                presenter.getView().hideForceUpgradeDialog();
            } catch (IllegalStateException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            //display forced upgrade dialog
            Locale currentLocale = presenter.locale;
            // The key is the first two letters of the language, e.g. "fr". getLocalized falls back
            // to "en", and if that is missing too, the title and message shown are null.
            LocalizedMessage message = info.getLocalized(currentLocale.getLanguage().toLowerCase().substring(0, 2));

            try {
                presenter.getView().showForceUpgradeDialog(message != null ? message.versionsTitle : null,
                        message != null ? message.versionsMessage : null, null, info.updateUrl);
            } catch (IllegalStateException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        presenter.maintenanceInfo = info;
    }

    @Override
    public void onError(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    /**
     * Returns true only when allowedVersionString is higher, comparing dot-separated parts from
     * left to right. For "2.10.0" against "2.9.5", the first parts match, then 10 > 9 gives true.
     * When one is a prefix of the other, the longer wins, so "2.1.0" beats "2.1". The first parts
     * that differ as text are compared as integers: "01" against "1" counts as equal and returns
     * false without looking further. A non-numeric part throws NumberFormatException.
     */
    @SuppressWarnings("OperatorPrecedence")
    private boolean doesUpgradeRequired(String allowedVersionString, String currentVersionString) {
        String[] allowedVersion = allowedVersionString.split("\\.");
        String[] currentVersion = currentVersionString.split("\\.");

        int indexDiff = 0;
        while (indexDiff < allowedVersion.length && indexDiff < currentVersion.length &&
                allowedVersion[indexDiff].equals(currentVersion[indexDiff])) {
            ++indexDiff;
        }

        int signum = (indexDiff < allowedVersion.length && indexDiff < currentVersion.length) ?
                Integer.signum(
                        Integer.valueOf(allowedVersion[indexDiff]).compareTo(Integer.valueOf(currentVersion[indexDiff]))
                ) : Integer.signum(allowedVersion.length - currentVersion.length);

        return signum > 0;
    }
}
