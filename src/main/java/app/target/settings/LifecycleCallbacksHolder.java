package app.target.settings;

import com.adobe.target.mobile.TargetActivityLifecycleCallbacks;

import lib.support.lifecycle.LifecycleDispatcher;

/**
 * Holds a reference to the Target activity lifecycle callbacks
 */
public class LifecycleCallbacksHolder extends LifecycleDispatcher.Callbacks {
    /**
     * Public and mutable with no initial value, so it stays null until something assigns it.
     */
    public TargetActivityLifecycleCallbacks lifecycleCallbacks;
}
