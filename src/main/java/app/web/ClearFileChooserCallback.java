package app.web;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.sc.retail.scmobile.base.BaseCordovaFragment;

import t.o.b.h;

/**
 * Answers a pending file chooser with null, meaning nothing was chosen. It does nothing when no
 * request is waiting.
 */
public final class ClearFileChooserCallback extends h
    implements t.o.a.a<t.h> {

    public final BaseCordovaFragment fragment;

    @Override
    public t.h a() {
        ValueCallback<Uri[]> filePathCallback = fragment.filePathCallback;
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            // Cleared after delivery so the same callback is never answered twice.
            fragment.filePathCallback = null;
        }
        return t.h.a;
    }

    public ClearFileChooserCallback(BaseCordovaFragment fragment){
        super(0);
        this.fragment = fragment;
    }
}
