package app.analytics;

import com.adobe.marketing.mobile.AdobeCallback;
import com.sc.retail.scmobile.analytics.core.AdobeConfig;

/**
 * Stores the received Adobe visitor info string in {@link AdobeConfig}.
 */
public final class VisitorInfoCallback implements AdobeCallback<String> {
    /**
     * One shared instance. Each call overwrites the stored string, so the last value delivered is
     * kept.
     */
    public static final VisitorInfoCallback INSTANCE = new VisitorInfoCallback();

    @Override
    public final void call(String value) {
        AdobeConfig.stringWithAdobeVisitorInfo = value;
    }

    private VisitorInfoCallback() {
    }
}
