/*
 * Security service that builds RootBeer and DangerFileChecker helpers for the given Context and
 * posts a RootCheckTask that runs them.
 */
package app.security;

import android.content.Context;
import android.os.Handler;

import com.sc.retail.scmobile.base.BaseService;
import com.scottyab.rootbeer.RootBeer;
import com.sc.retail.scmobile.device_security.DeviceSecurityService;

import e.f.a.DangerFileChecker;

public class DeviceSecurityServiceImpl implements DeviceSecurityService {

    @Override
    public void execute(Object input, BaseService.Callback callback) {
        Context context = (Context) input;
        RootBeer rootBeerChecker = new RootBeer(context);
        DangerFileChecker dangerFileChecker = new DangerFileChecker();

        // new Handler() binds to the calling thread's Looper. execute must therefore be called on
        // a thread that has one, and the checks run later on that thread.
        Handler handler = new Handler();
        handler.post(new RootCheckTask(this, context, callback, rootBeerChecker, dangerFileChecker));

    }

    // Maps a MagiskDetector check result to a single-digit code
    public static String toResultCode(String result) {
        // For example, "FAIL" gives "1", and null or any unrecognised string gives "3".
        return "PASS".equals(result) ? "0" : "FAIL".equals(result) ? "1" : "UNKNOWN".equals(result) ? "2" : "3";
    }
}
