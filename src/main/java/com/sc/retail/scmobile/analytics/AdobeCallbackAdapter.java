/*
 * Callback that AdobeAnalyticsAdapter.getVisitorInfo runs when it cannot invoke the config class's
 * method.
 */
package com.sc.retail.scmobile.analytics;

public interface AdobeCallbackAdapter {
    void Callback();
}
