/*
 * Click listener that reports a position, fixed when the listener is created, together with the
 * clicked view to an ItemClickHandler.
 */
package app.scan.listeners;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final ItemClickHandler handler;
    /**
     * Final, so a listener that is kept after items move still reports its original position.
     */
    public final int position;

    public PositionClickListener(ItemClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.handler.onItemClick(this.position, view);
    }

    public interface ItemClickHandler {
        void onItemClick(int position, View view);
    }
}
