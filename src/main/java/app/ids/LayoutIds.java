package app.ids;

import com.scb.breezebanking.zm.R;

/**
 * Layout ids read by the shared UI (AlertDialogFragment); the same numbers as R.layout.
 */
public final class LayoutIds {

    public static final int fragment_alert_dialog = R.layout.fragment_alert_dialog;
}
