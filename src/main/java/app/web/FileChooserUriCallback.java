package app.web;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.sc.retail.scmobile.base.BaseCordovaFragment;

import t.o.a.l;
import t.o.b.h;

/**
 * Delivers exactly one chosen Uri to a pending file chooser, if one is waiting.
 */
public final class FileChooserUriCallback extends h
    implements l<Uri, t.h> {

    public final BaseCordovaFragment fragment;

    @Override
    public t.h c(Uri uri) {
        ValueCallback<Uri[]> filePathCallback = fragment.filePathCallback;
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(new Uri[] {uri});
            // Reset so later calls do nothing until a new chooser request sets the field again.
            fragment.filePathCallback = null;
        }
        return t.h.a;
    }

    public FileChooserUriCallback(BaseCordovaFragment fragment){
        super(1);
        this.fragment = fragment;
    }
}
