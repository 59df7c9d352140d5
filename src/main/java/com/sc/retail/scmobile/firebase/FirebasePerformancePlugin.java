package com.sc.retail.scmobile.firebase;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Times the identity scan's steps on one Firebase Performance trace: start(name, attributes) starts a
 * trace with those attributes, incrementCounter(step, seconds) adds the step's time to the trace's
 * metric of that name (in milliseconds, as metrics are whole numbers), stop() stops the trace.
 */
public class FirebasePerformancePlugin extends CordovaPlugin {

    public Trace trace;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if ("start".equals(action)) {
            trace = FirebasePerformance.getInstance().newTrace(args.getString(0));
            JSONObject attributes = args.optJSONObject(1);
            if (attributes != null) {
                for (Iterator<String> keys = attributes.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    trace.putAttribute(key, attributes.getString(key));
                }
            }
            trace.start();
        } else if ("incrementCounter".equals(action) || "stop".equals(action)) {
            if (trace == null) {
                callbackContext.error("No trace started");
                return true;
            }
            if ("stop".equals(action)) {
                trace.stop();
                trace = null;
            } else {
                trace.incrementMetric(args.getString(0), Math.round(args.getDouble(1) * 1000));
            }
        } else {
            return false;
        }
        callbackContext.success();
        return true;
    }
}
