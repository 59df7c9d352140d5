/*
 * Click listener that closes the LanteRixDialog it was built with, passing an empty JSONObject as
 * the result, whatever view was clicked.
 */
package app.lanterix.chrome;

import android.view.View;

import com.sc.retail.scmobile.lanterix.LanteRixDialog;

import org.json.JSONObject;

public final class DialogClickListener implements View.OnClickListener {
    public final LanteRixDialog dialog;

    public DialogClickListener(LanteRixDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        this.dialog.closeWithResult(new JSONObject());
    }
}
