/*
 * A Kotlin no-argument function that, when invoked, reports success with no payload to the Cordova
 * callback it was built with.
 */
package app.fundaccount.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.apache.cordova.CallbackContext;

public final class DismissCallback extends Lambda<Unit> implements Function0<Unit> {
    public final CallbackContext callbackContext;

    public DismissCallback(CallbackContext callbackContext) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.callbackContext = callbackContext;
    }

    @Override
    public Unit invoke() {
        this.callbackContext.success();
        return Unit.INSTANCE;
    }
}
