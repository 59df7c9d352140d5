package app.biometric.helper;

/**
 * The result states reported through the callbacks.
 */
public enum AuthResult {
    SUCCESS("success"),
    CANCEL("cancel"),
    ERROR("error"),
    DISABLE("disable"),
    LOCKOUT("lockout");

    public final String label;

    AuthResult(String label) {
        this.label = label;
    }
}
