/*
 * Runs a chain of root-detection checks, mostly from the RootBeer library plus a build-tags test,
 * and reports the result to a callback. Each check runs only while every earlier one has come back
 * negative, so the first positive check ends the chain. Exactly one of the callback's two methods
 * is then called, on whatever thread runs the task.
 */
package app.device.plugins;

import android.app.Activity;
import android.os.Build;

import com.sc.retail.scmobile.cordova_plugins.sclegacy.BMWWrapperPlugin;

import com.scottyab.rootbeer.RootBeer;

public class RootCheckTask implements Runnable {

    public final Activity activity;
    public final BMWWrapperPlugin.RootBeerCallBack callback;

    public RootCheckTask(final BMWWrapperPlugin plugin,  final Activity activity, final BMWWrapperPlugin.RootBeerCallBack callBack) {
        super();
        this.activity = activity;
        this.callback = callBack;
    }

    @Override
    public void run() {
        RootBeer rootBeer = new RootBeer(activity.getApplicationContext());
        boolean rooted = rootBeer.detectRootManagementApps();
        if (!rooted) {
            rooted = rootBeer.detectPotentiallyDangerousApps();
        }
        if (!rooted) {
            rooted = rootBeer.checkForBinary("su");
        }
        if (!rooted) {
            rooted = rootBeer.checkForDangerousProps();
        }
        if (!rooted) {
            rooted = rootBeer.checkForRWPaths();
        }
        if (!rooted) {
            // A build whose tags include "test-keys" was signed with test keys rather than release
            // keys, and a null TAGS counts as negative.
            rooted = Build.TAGS != null && Build.TAGS.contains("test-keys");
        }
        if (!rooted) {
            rooted = rootBeer.checkSuExists();
        }
        if (!rooted) {
            rooted = rootBeer.checkForRootNative();
        }
        if (!rooted) {
            rooted = rootBeer.checkForBinary("magisk");
        }
        if (rooted) {
            this.callback.deviceIsRooted();
        } else {
            this.callback.deviceNotRooted();
        }
    }
}
