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
        // every branch ends by throwing a NullPointerException
        switch (this.kind) {
            case 0:
                if ((AlertDialogFragment) this.target != null) {
                    throw null;
                }

                throw null;
            case 1:
                ((AlertDialogFragment) this.target).dismiss();
                if ((AlertDialogFragment) this.target != null) {
                    throw null;
                }

                throw null;
            default:
                throw null;
        }
    }
}
