/*
 * Answers on/off questions from a shared JSON object whose "features" member maps names to
 * booleans; names that are absent or not convertible to a boolean read as false.
 */
package app.ids;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeatureFlags {

    public static JSONObject featureConfig = new JSONObject();

    public static final boolean isFeatureEnabled(String featureName) {
        try {
            // While featureConfig lacks a "features" object, as the empty initial one does, this
            // throws JSONException, rethrown unchecked.
            return featureConfig.getJSONObject("features").optBoolean(featureName, false);
        } catch (JSONException e) {
            // rethrown as is, without declaring it
            throw FeatureFlags.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
