/*
 * Orientation sensor listener that turns device rotation in degrees into a ScanOrientation and, on
 * a change, writes the matching Orientation into the scan view. lastOrientation starts null, so
 * the first known reading always counts as a change. The listener passed in must be a
 * DMDSScanView, because it is cast to one. After applying a change, it disables
 * scanView.orientationListener.
 */
package app.scan.overlay;

import android.content.Context;
import android.view.OrientationEventListener;

import com.qualevik.dmds.views.DMDSScanView;
import com.microblink.hardware.orientation.Orientation;

import app.scan.core.model.ScanOrientation;

public class OrientationTracker extends OrientationEventListener {

  public Callback listener;

  public ScanOrientation lastOrientation;

  public OrientationTracker(Context context, int rate, Callback listener) {
    super(context, rate);

    this.listener = listener;
  }

  @Override
  public void onOrientationChanged(int orientation) {

    // The orientation cannot be determined, e.g. for a device lying flat.
    if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
      return;
    }

    ScanOrientation orientationChange = ScanOrientation.DMDS_ORIENTATION_PORTRAIT;

    // The ranges share their end values and the first match wins, so 140 gives LANDSCAPE_LEFT and
    // 220 gives PORTRAIT_UPSIDE. Readings below 60 or above 300, such as 10 or 350, stay PORTRAIT.
    if (orientation >= 60 && orientation <= 140) {
      orientationChange = ScanOrientation.DMDS_ORIENTATION_LANDSCAPE_LEFT;
    } else if (orientation >= 140 && orientation <= 220) {
      orientationChange = ScanOrientation.DMDS_ORIENTATION_PORTRAIT_UPSIDE;
    } else if (orientation >= 220 && orientation <= 300) {
      orientationChange = ScanOrientation.DMDS_ORIENTATION_LANDSCAPE_RIGHT;
    }

    if (orientationChange != lastOrientation) {
      lastOrientation = orientationChange;

      if (listener != null) {
        DMDSScanView scanView = (DMDSScanView) listener;
        // The case is chosen by the constant's declaration position in ScanOrientation, not by its
        // name.
        switch (orientationChange.ordinal()) {
          case 0:
            scanView.orientation = Orientation.ORIENTATION_PORTRAIT;
            break;
          case 1:
            scanView.orientation = Orientation.ORIENTATION_LANDSCAPE_RIGHT;
            break;
          case 2:
            scanView.orientation = Orientation.ORIENTATION_PORTRAIT_UPSIDE;
            break;
          case 3:
            scanView.orientation = Orientation.ORIENTATION_LANDSCAPE_LEFT;
            break;
          default:
            break;
        }
        scanView.orientationListener.disable();
      }
    }
  }

  public interface Callback {}
}
