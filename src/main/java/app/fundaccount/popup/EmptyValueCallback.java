package app.fundaccount.popup;

import android.webkit.ValueCallback;

/**
 * A simple callback to receive the js evaluate result.
 */
public final class EmptyValueCallback<T> implements ValueCallback {
    /**
     * Shared instance; the result is read and discarded.
     */
    public static final EmptyValueCallback INSTANCE = new EmptyValueCallback();

    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
    }
}
