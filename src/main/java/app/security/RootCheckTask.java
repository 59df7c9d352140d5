/*
 * Runnable that checks the device for root and reports a RootDetectionType through the callback.
 * When the Magisk flag is on and the API level is at least M, a MagiskDetector runs
 * asynchronously; if any of its results is FAIL, it records a four-digit result code to
 * Crashlytics and reports MAGSIK_DETECTED. Separately, the RootBeer checks run in a fixed order,
 * and the first one that fires is recorded and reported. The danger-file check counts only when
 * the Magisk flag is on; otherwise NO_ISSUES_DETECTED is reported. One run can therefore deliver
 * two results to the callback.
 */
package app.security;

import android.content.Context;
import android.os.Build;

import com.sc.retail.scmobile.base.BaseService;

import app.home.FeatureFlags;
import app.security.root.RootDetectionType;

import com.scottyab.rootbeer.RootBeer;

import e.f.a.DangerFileChecker;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.github.vvb2060.magiskdetector.DetectResultListener;
import io.github.vvb2060.magiskdetector.MagiskDetector;

import java.util.Map;

public class RootCheckTask implements Runnable {

    public final Context context;
    public final BaseService.Callback callback;
    public final RootBeer rootBeerChecker;
    public final DangerFileChecker dangerFileChecker;

    /**
     * The service argument is not stored.
     */
    public RootCheckTask(DeviceSecurityServiceImpl service,
                         Context context,
                         BaseService.Callback callback,
                         RootBeer rootBeer,
                         DangerFileChecker dangerFile) {
        this.context = context;
        this.callback = callback;
        this.rootBeerChecker = rootBeer;
        this.dangerFileChecker = dangerFile;
    }

    @Override
    public void run() {
        final FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
        // MagiskDetector is only constructed on API 23 (M) and above.
        if (FeatureFlags.magiskDetectionEnabled &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final MagiskDetector detector = new MagiskDetector(context);
            detector.start(new DetectResultListener() {
                @Override
                public void onResult(Map<String, String> map)  {
                    for (Map.Entry<String, String> item : map.entrySet()) {
                        // Only the first FAIL entry triggers a report; the break ends the loop, so
                        // each result map produces at most one callback.
                        if ("FAIL".equals(item.getValue())) {
                            String code = "";
                            // The code is built from keys 1, 3, 4 and 5 in that order, whichever
                            // entry failed. For example, the values PASS, FAIL, UNKNOWN and a
                            // missing key give "0123".
                            code = code + DeviceSecurityServiceImpl.toResultCode(map.get("1"));
                            code = code + DeviceSecurityServiceImpl.toResultCode(map.get("3"));
                            code = code + DeviceSecurityServiceImpl.toResultCode(map.get("4"));
                            code = code + DeviceSecurityServiceImpl.toResultCode(map.get("5"));
                            String msg = "MagiskDetector - Result: " + code;
                            reporter.recordException(new Exception(msg));
                            callback.onSuccess(RootDetectionType.MAGSIK_DETECTED);
                            break;
                        }
                    }
                }
            });
        }
        // The known root management app packages are looked up.
        if (rootBeerChecker.detectRootManagementApps()) {
            // Each branch records a distinct Crashlytics message before reporting. Because of the
            // else-if chain, a later check runs only if every earlier one found nothing.
            FirebaseCrashlytics.getInstance().recordException(new Exception("RootBeer - Root Management Apps"));
            callback.onSuccess(RootDetectionType.ROOT_MANAGEMENT_APPS);
        } else if (rootBeerChecker.checkForBinary("su")) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("RootBeer - su Binary"));
            callback.onSuccess(RootDetectionType.SU_BINARY);
        } else if (rootBeerChecker.checkForDangerousProps()) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("RootBeer - Dangerous Props"));
            callback.onSuccess(RootDetectionType.DANGEROUS_PROPS);
        } else if (rootBeerChecker.checkForRWPaths()) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("RootBeer - RW Paths"));
            callback.onSuccess(RootDetectionType.RW_PATHS);
        } else if (rootBeerChecker.checkSuExists()) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("RootBeer - SU Exists"));
            callback.onSuccess(RootDetectionType.SU_EXISTS);
       } else if (rootBeerChecker.checkForRootNative()) {
           FirebaseCrashlytics.getInstance().recordException(new Exception("RootBeer - Root Native"));
           callback.onSuccess(RootDetectionType.ROOT_NATIVE);
       } else if (FeatureFlags.magiskDetectionEnabled &&
           dangerFileChecker.hasDangerFiles()) {
            // Unlike the RootBeer branches, this result is reported without a Crashlytics record.
            callback.onSuccess(RootDetectionType.DANGER_FILES);
        } else {
            // Also reached whenever the Magisk flag is off and no RootBeer check fires.
            callback.onSuccess(RootDetectionType.NO_ISSUES_DETECTED);
        }
    }

}
