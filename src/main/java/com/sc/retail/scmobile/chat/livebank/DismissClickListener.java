/*
 * Click listener that dismisses the LivebankEnquiryTypeFragment held in owner. The index picks the
 * branch, and both known indices dismiss in the same way.
 */
package com.sc.retail.scmobile.chat.livebank;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Object owner;
    public final int index;

    public DismissClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        // Only 0 and 1 are handled, and any other index throws NullPointerException, because throw
        // null does that.
        switch (this.index) {
            case 0:
                ((LivebankEnquiryTypeFragment) this.owner).dismiss();
                break;

            case 1:
                ((LivebankEnquiryTypeFragment) this.owner).dismiss();
                break;

            default:
                throw null;
        }

    }
}
