/*
 * Callback contract for scan events: torch state, status and progress with their ScanResult,
 * errors, messages, start and stop, orientation changes and the final bounds. The interface adds
 * no behaviour or call order of its own.
 */
package app.scan.overlay;

import scan.model.BoundsHolder;
import app.scan.core.model.ScanOrientation;
import scan.model.ScanResult;
import app.scan.result.DmdsError;

public interface ScanListener {
  void onTorchChanged(boolean on);

  void onStatusChanged(DmdsError error, ScanResult scanResult);

  void onQuadUpdated(ScanOrientation scanOrientation, ScanOrientation newOrientation);

  void onProgressChanged(ScanResult result);

  void onError(DmdsError error);

  void onMessage(String message);

  void onScanStarted();

  void onOrientationChanged(ScanOrientation scanOrientation);

  void onScanStopped();

  void onScanResult(BoundsHolder boundsHolder);
}
