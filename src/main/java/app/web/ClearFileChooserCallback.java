/*
 * Kotlin no-argument function that cancels the fragment's pending WebView file chooser by passing
 * null to its filePathCallback and then clearing it, so a second call does nothing.
 */
package app.web;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.sc.retail.scmobile.base.BaseCordovaFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearFileChooserCallback extends Lambda<Unit>
    implements Function0<Unit> {

    public final BaseCordovaFragment fragment;

    @Override
    public Unit invoke() {
        ValueCallback<Uri[]> filePathCallback = fragment.filePathCallback;
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            fragment.filePathCallback = null;
        }
        return Unit.INSTANCE;
    }

    public ClearFileChooserCallback(BaseCordovaFragment fragment){
        // An arity of 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }
}
