/*
 * Resolves the title, subtitle and cancel strings from the host activity's resources. It then
 * hands them, with the positive and negative callbacks, to BiometricHelper.showPrompt. As a
 * Runnable it can be posted to the UI thread, and the resources are looked up only when run
 * executes.
 */
package app.biometric.helper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements the {@link Runnable} interface to allow authentication on the UI thread.
 */
public final class ShowPromptTask implements Runnable {
    public final BiometricHelper host;

    // Values passed to the prompt on creation.
    public final int titleResId;
    public final int subtitleResId;
    public final int cancelResId;

    public final Function1<String, Unit> onPositive;
    public final Function1<String, Unit> onNegative;

    public ShowPromptTask(BiometricHelper host, int titleResId, int subtitleResId, int cancelResId,
                          Function1<String, Unit> onPositive, Function1<String, Unit> onNegative) {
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
        // An unknown resource id throws Resources.NotFoundException here, before the prompt is
        // shown.
        title = host.activity.getResources().getString(titleResId);
        subtitle = host.activity.getResources().getString(subtitleResId);
        cancel = host.activity.getResources().getString(cancelResId);

        BiometricHelper.showPrompt(host, title, subtitle, cancel, null, onPositive, onNegative);
    }
}
