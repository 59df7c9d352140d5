/*
 * Kotlin one-argument function that answers the fragment's pending WebView file chooser with the
 * chosen Uri wrapped in a one-element array, then clears the stored callback so a later call does
 * nothing.
 */
package app.web;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.sc.retail.scmobile.base.BaseCordovaFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FileChooserUriCallback extends Lambda<Unit>
    implements Function1<Uri, Unit> {

    public final BaseCordovaFragment fragment;

    @Override
    public Unit invoke(Uri uri) {
        ValueCallback<Uri[]> filePathCallback = fragment.filePathCallback;
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(new Uri[] {uri});
            fragment.filePathCallback = null;
        }
        return Unit.INSTANCE;
    }

    public FileChooserUriCallback(BaseCordovaFragment fragment){
        // An arity of 1 matches Function1.
        super(1);
        this.fragment = fragment;
    }
}
