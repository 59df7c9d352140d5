/*
 * Relays Custom Tabs service connect and disconnect events to a ServiceConnectionCallback. The
 * callback is held only through a WeakReference, so the connection does not keep it alive, and
 * once it has been collected the events are dropped.
 */
package app.browser.connection;

import android.content.ComponentName;

import com.sc.retail.scmobile.cordova_plugins.safariviewcontroller.helpers.ServiceConnectionCallback;

import java.lang.ref.WeakReference;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

public class CustomTabServiceConnection extends CustomTabsServiceConnection {
    public WeakReference<ServiceConnectionCallback> callbackRef;

    public CustomTabServiceConnection(ServiceConnectionCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        // get() returns null after the callback is collected, so each handler reads it once into a
        // local and checks it before calling.
        ServiceConnectionCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onServiceConnected(client);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ServiceConnectionCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onServiceDisconnected();
        }
    }
}
