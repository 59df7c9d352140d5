package app.target.settings;

public abstract class TargetPreferences {
    public static TargetPreferences instance;

    /**
     * Get the current instance of this class
     *
     * @return Current instance of TargetPreferences.
     */
    public static TargetPreferences getInstance() {
        // Fails fast instead of returning null, so callers never need a null check.
        if (instance != null) {
            return instance;
        }
        // Unchecked, so callers are not forced to catch it before instance is assigned.
        throw new InitializationException("Please initialize TargetPreferences at least once");
    }

    public abstract void setEnabled(boolean enabled);
}
