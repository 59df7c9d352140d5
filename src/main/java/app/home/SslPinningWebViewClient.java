package app.home;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.sc.retail.scmobile.MainFragment;

import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

public final class SslPinningWebViewClient extends SystemWebViewClient {
    public final MainFragment fragment;

    public SslPinningWebViewClient(MainFragment fragment, SystemWebViewEngine parentEngine) {
        super(parentEngine);
        this.fragment = fragment;
    }

    /**
     * Proceeds past SSL errors when pinning is disabled, otherwise
     * leaves the error to the default handling.
     */

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The flag resolves to defaultDisabled, which is false as declared. So the proceed branch
        // runs only if that constant changes.
        Boolean pinningDisabled = FeatureFlags.disableSslPinning;
        if (pinningDisabled) {

            fragment.getTAG();
            // Ignore SSL certificate errors
            handler.proceed();
        } else {
            // Passes the error to Cordova's SystemWebViewClient handling.
            super.onReceivedSslError(view, handler, error);
        }
    }

}
