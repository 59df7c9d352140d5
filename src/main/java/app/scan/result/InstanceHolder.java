package app.scan.result;

/**
 * Provides one public static field able to hold an instance of this class.
 */
public class InstanceHolder {
    public static InstanceHolder instance;
}
