package app.biometric.helper;

/**
 * Implements the {@link Runnable} interface to allow dismissal on the UI thread.
 */
public final class DismissTask implements Runnable {
    public final BiometricHelper host;

    public DismissTask(BiometricHelper host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Dismiss if the prompt is still showing.
        if (host.prompt != null) {
            host.prompt.cancelAuthentication();
        }

        // Make sure we don't keep a strong reference to the prompt.
        host.prompt = null;
    }
}
