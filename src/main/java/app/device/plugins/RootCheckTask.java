package app.device.plugins;

import android.app.Activity;
import android.os.Build;

import com.sc.retail.scmobile.cordova_plugins.sclegacy.BMWWrapperPlugin;

import java.util.ArrayList;
import java.util.Arrays;

import e.j.a.a;
import e.j.a.b;

/**
 * Runs a chain of root checks and stops at the first one that reports rooted, then tells the
 * callback once.
 */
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
        // Uses the application context so the checker does not hold onto the activity.
        b rootBeer = new b(activity.getApplicationContext());
        ArrayList<String> packages = new ArrayList<>();
        packages.addAll(Arrays.asList(a.a));
        boolean rooted = rootBeer.f(packages);
        if (!rooted) {
            ArrayList<String> otherPackages = new ArrayList<>();
            otherPackages.addAll(Arrays.asList(a.b));
            rooted = rootBeer.f(otherPackages);
        }
        if (!rooted) {
            rooted = rootBeer.a("su");
        }
        if (!rooted) {
            rooted = rootBeer.b();
        }
        if (!rooted) {
            rooted = rootBeer.c();
        }
        if (!rooted) {
            // Builds signed with test keys rather than release keys count as rooted; a null TAGS
            // value counts as not rooted.
            rooted = Build.TAGS != null && Build.TAGS.contains("test-keys");
        }
        if (!rooted) {
            rooted = rootBeer.e();
        }
        if (!rooted) {
            rooted = rootBeer.d();
        }
        if (!rooted) {
            rooted = rootBeer.a("magisk");
        }
        // Exactly one of the two callback methods is called per run.
        if (rooted) {
            this.callback.deviceIsRooted();
        } else {
            this.callback.deviceNotRooted();
        }
    }
}
