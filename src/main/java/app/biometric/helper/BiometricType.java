/*
 * Lists the biometric kinds, each with a lowercase text label.
 */
package app.biometric.helper;

/**
 * Supported biometric types.
 */
public enum BiometricType {
    FINGER("fingerprint"),
    FACE("face");

    public final String label;

    BiometricType(String label) {
        this.label = label;
    }
}
