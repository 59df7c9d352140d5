/*
 * Unchecked exception with only a message; TargetPreferences.getInstance throws it.
 */
package app.target.settings;

public class InitializationException extends RuntimeException {
    public InitializationException(String errorMessage) {
        super(errorMessage);
    }
}
