/*
 * Reacts to a root-check outcome. A positive result shows a blocking warning dialog whose only
 * button closes the Cordova activity, and a negative result does nothing.
 */
package app.device.plugins;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ContextThemeWrapper;

import com.sc.retail.scmobile.cordova_plugins.sclegacy.BMWWrapperPlugin;

public class RootCheckCallback implements BMWWrapperPlugin.RootBeerCallBack{

    public final BMWWrapperPlugin plugin;
    public final Activity activity;

    public RootCheckCallback(final BMWWrapperPlugin plugin, final Activity activity) {
        this.plugin = plugin;
        this.activity = activity;
    }

    @Override
    public void deviceIsRooted() {
        // The callback may be invoked off the main thread, so building and showing the dialog is
        // posted to the activity's UI thread.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog theme is looked up by resource name at runtime, and
                // setCancelable(false) leaves OK, which finishes the activity, as the only way
                // out.
                new AlertDialog.Builder(new ContextThemeWrapper(RootCheckCallback.this.activity, RootCheckCallback.this.activity.getResources().getIdentifier("DialogWindowNoTitle", "style", RootCheckCallback.this.activity.getPackageName()))).setTitle("Security Warning!").setMessage("Unusual device configuration detected. For added safety this app is not supported on this device. Please restore or update your device to use this app.").setPositiveButton("OK", (dialog, which) -> plugin.cordova.getActivity().finish()).setCancelable(false).show();
            }
        });
    }

    @Override
    public void deviceNotRooted() {

    }
}
