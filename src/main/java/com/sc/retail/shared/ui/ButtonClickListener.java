package com.sc.retail.shared.ui;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

    public ButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
   public final void onClick(View view) {
        // cancel (0) and confirm (1) both close the dialog
        switch (this.kind) {
            case 0:
            case 1:
                ((AlertDialogFragment) this.target).dismiss();
                break;
            default:
                throw null;
        }
    }
}
