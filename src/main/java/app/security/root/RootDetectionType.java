/*
 * Labels for the outcomes of device integrity checks, including a no-issues result.
 */
package app.security.root;

public enum RootDetectionType {

    MAGSIK_DETECTED,
    DANGER_FILES,
    NO_ISSUES_DETECTED,
    DEVICE_ROOTED,
    UNTRUSTED_KEYBOARD,
    ROOT_MANAGEMENT_APPS,
    SU_BINARY,
    DANGEROUS_PROPS,
    ROOT_NATIVE,
    SU_EXISTS,
    RW_PATHS
}
