/*
 * Holds the URL of the pin list, read from the feature configuration only when the pinning flag is
 * on and left null otherwise or on a JSON error, and lazily creates a single provider instance.
 */
package app.network.pinning;

import app.ids.FeatureFlags;

import org.json.JSONException;

public abstract class PinningProvider {
    public static String pinningUrl;
    static {
        try {
            if(FeatureFlags.isFeatureEnabled("ajaxSSLPinning")) {
                pinningUrl = FeatureFlags.featureConfig
                        .getJSONObject("urls")
                        .getString("ajaxSSLPinningConfig");
            }
        } catch (JSONException e) {
            // ignore
        }
    }

    public static volatile PinningProvider instance;

    public static synchronized PinningProvider getInstance() throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        if(instance==null) {
            // The concrete provider is resolved by its class name at runtime.
            instance = (PinningProvider) Class
                    .forName("e.a.a.a.d0.c").newInstance();

        }
        return instance;
    }
}
