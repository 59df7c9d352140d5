package app.biometric.helper;

/**
 * Implements the {@link Runnable} interface to allow authentication on the UI thread.
 */
public final class ShowPromptTask implements Runnable {
    public final BiometricHelper host;

    // Values passed to the prompt on creation.
    public final int titleResId;
    public final int subtitleResId;
    public final int cancelResId;

    public final t.o.a.l onPositive;
    public final t.o.a.l onNegative;

    public ShowPromptTask(BiometricHelper host, int titleResId, int subtitleResId, int cancelResId,
                          t.o.a.l onPositive, t.o.a.l onNegative) {
        this.host = host;
        this.titleResId = titleResId;
        this.subtitleResId = subtitleResId;
        this.cancelResId = cancelResId;
        this.onPositive = onPositive;
        this.onNegative = onNegative;
    }

    @Override
    public void run() {
        final String title, subtitle, cancel;
        title = host.activity.getResources().getString(titleResId);
        subtitle = host.activity.getResources().getString(subtitleResId);
        cancel = host.activity.getResources().getString(cancelResId);

        BiometricHelper.showPrompt(host, title, subtitle, cancel, null, onPositive, onNegative);
    }
}
