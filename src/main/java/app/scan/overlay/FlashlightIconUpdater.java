/*
 * Runnable that sets both flashlight buttons' backgrounds to the on or off drawable, according to
 * overlay.torchOn at the moment it runs. It is posted through the overlay's handler after a torch
 * call completes, so the icon shows the flag after any rollback.
 */
package app.scan.overlay;

import androidx.core.content.ContextCompat;

import app.scan.core.R;

public class FlashlightIconUpdater implements Runnable {

  public final ScanOverlay overlay;

  public FlashlightIconUpdater(ScanOverlay overlay) {
    this.overlay = overlay;
  }

  @Override
  public void run() {
    if (overlay.torchOn) {
      overlay.flashlightButton.setBackground(ContextCompat.getDrawable(overlay.scanView.getContext(),
          R.drawable.flashlight_on));
      overlay.flashlightTopButton.setBackground(overlay.scanView.getContext().getDrawable(R.drawable.flashlight_on));
    } else {
      overlay.flashlightButton.setBackground(ContextCompat.getDrawable(overlay.scanView.getContext(),
          R.drawable.flashlight_off));
      overlay.flashlightTopButton.setBackground(overlay.scanView.getContext().getDrawable(R.drawable.flashlight_off));
    }
  }
}
