/*
 * Runnable that enables or disables the preview activity's actionButton and sets a matching text
 * color; because it touches a view, run() must execute on the main thread.
 */
package dmds.preview;

import androidx.core.content.ContextCompat;

import app.resources.ColorResources;

import com.qualevik.dmds.activities.DMDSPreviewActivity;

public class ButtonStateUpdater implements Runnable {

    public final DMDSPreviewActivity activity;
    public final boolean enabled;

    public ButtonStateUpdater(DMDSPreviewActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        activity.actionButton.setEnabled(this.enabled);
        // Both branches yield a color int, not a resource ID: the enabled branch uses
        // scanOptions.textColor as it is, and the disabled branch resolves cancel_text_color.
        int resId = this.enabled ? activity.options.scanOptions.textColor : ContextCompat.getColor(activity.getApplicationContext(), ColorResources.cancel_text_color);
        activity.actionButton.setTextColor(resId);
    }
}
