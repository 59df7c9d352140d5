package app.target.settings;

/**
 * List of run modes
 */
public enum RunMode {
    DELIVERY,
    AUTHORING,
    PREVIEW;

    /**
     * Public and mutable; writers that skip getCurrent bypass the class lock.
     */
    public static RunMode current = DELIVERY;

    /**
     * Get the current run mode
     * @return The current run mode, {@link #DELIVERY} by default
     */
    public static synchronized RunMode getCurrent() {
        return current;
    }
}
