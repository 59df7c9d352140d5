/*
 * Runnable that pushes four corner points into the overlay's detection view when it runs on the
 * overlay's handler thread. It first makes the view visible. With withQuad set, it only records
 * the points as the last corners and does not redraw. Otherwise the points become the current
 * corners, the stored last corners are copied into the from corners, and the view is invalidated
 * so it redraws. The Points are kept by reference, so any change made to them before run executes
 * is what gets applied.
 */
package app.scan.overlay;

import android.graphics.Point;
import android.view.View;

import com.qualevik.dmds.views.ScanDetectionView;

public class DetectionPointsUpdater implements Runnable {

  public final ScanOverlay overlay;

  public final boolean withQuad;
  public final Point topLeft;
  public final Point topRight;
  public final Point bottomLeft;
  public final Point bottomRight;

  public DetectionPointsUpdater(ScanOverlay overlay, boolean withQuad, Point topLeft, Point topRight, Point bottomLeft,
                                Point bottomRight) {
    this.overlay = overlay;
    this.withQuad = withQuad;
    this.topLeft = topLeft;
    this.topRight = topRight;
    this.bottomLeft = bottomLeft;
    this.bottomRight = bottomRight;
  }

  @Override
  public void run() {
    overlay.detectionView.setVisibility(View.VISIBLE);

    if (withQuad) {
      ScanDetectionView detectionView = overlay.detectionView;
      detectionView.lastUpperLeft.set(topLeft.x, topLeft.y);
      detectionView.lastUpperRight.set(topRight.x, topRight.y);
      detectionView.lastLowerLeft.set(bottomLeft.x, bottomLeft.y);
      detectionView.lastLowerRight.set(bottomRight.x, bottomRight.y);
    } else {
      ScanDetectionView detectionView = overlay.detectionView;
      detectionView.upperLeft.set(topLeft.x, topLeft.y);
      detectionView.upperRight.set(topRight.x, topRight.y);
      detectionView.lowerLeft.set(bottomLeft.x, bottomLeft.y);
      detectionView.lowerRight.set(bottomRight.x, bottomRight.y);

      // The from corners take the last corners as they stood before this run, because this branch
      // never writes the last corners.
      detectionView.fromUpperLeft.set(detectionView.lastUpperLeft.x, detectionView.lastUpperLeft.y);
      detectionView.fromUpperRight.set(detectionView.lastUpperRight.x, detectionView.lastUpperRight.y);
      detectionView.fromLowerLeft.set(detectionView.lastLowerLeft.x, detectionView.lastLowerLeft.y);
      detectionView.fromLowerRight.set(detectionView.lastLowerRight.x, detectionView.lastLowerRight.y);
      detectionView.invalidate();
    }
  }
}
