package app.config;

import android.content.res.AssetManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import app.ids.FeatureFlags;

/**
 * Loads the bundled app configuration (assets/configurations.json: "features" switches, "urls") into
 * app.ids.FeatureFlags.featureConfig, where the feature checks read it.
 */
public final class AppConfigurations {

    public static void load(AssetManager assets) {
        try (InputStream in = assets.open("configurations.json")) {
            FeatureFlags.featureConfig = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
