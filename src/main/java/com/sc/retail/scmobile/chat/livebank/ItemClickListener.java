/*
 * Callback contract with one method for a chosen item type and one for cancellation.
 */
package com.sc.retail.scmobile.chat.livebank;

public interface ItemClickListener {

    void onItemClick(int type);
    void onCancel();
}
