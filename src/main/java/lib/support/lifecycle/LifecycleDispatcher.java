package lib.support.lifecycle;

/**
 * Dispatches the activity lifecycle to registered callbacks holders.
 */
public class LifecycleDispatcher {

    /**
     * Base of the holders of lifecycle callbacks.
     */
    public static class Callbacks {
    }
}
