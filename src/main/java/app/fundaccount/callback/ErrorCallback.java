/*
 * A one-argument Kotlin function that forwards an Error's message to the Cordova callback as its
 * error result.
 */
package app.fundaccount.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.apache.cordova.CallbackContext;

public final class ErrorCallback extends Lambda<Unit> implements Function1<Error, Unit> {
    public final CallbackContext callbackContext;

    public ErrorCallback(CallbackContext callbackContext) {
        // Arity 1 matches the single Error parameter of invoke.
        super(1);
        this.callbackContext = callbackContext;
    }

    @Override
    public Unit invoke(Error error) {
        // A null argument throws here. The message itself may be null.
        this.callbackContext.error(error.getMessage());
        return Unit.INSTANCE;
    }
}
