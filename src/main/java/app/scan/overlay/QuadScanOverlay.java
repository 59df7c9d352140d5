/*
 * Overlay variant that builds no child views and keeps only a rectangular scanning quadrangle in
 * pixels. updateLayout records the short and long screen sides and the runner view's orientation.
 * setScanLayout then scales a relative region by those sides into scanQuad, which
 * getScanningRegion returns. setScanLayout must therefore follow updateLayout; before that, both
 * sides are zero and every corner sits at the origin. The other overrides do nothing, so they
 * never touch the base class's view fields, which stay null here.
 */
package app.scan.overlay;

import android.graphics.Point;
import android.view.View;

import com.microblink.view.recognition.RecognizerRunnerView;

import scan.model.FloatRect;
import scan.model.Quadrangle;
import scan.model.ScanConfig;
import scan.model.ScanOptions;
import scan.model.ScanState;

public class QuadScanOverlay extends ScanOverlay {
  public Quadrangle scanQuad;

  public QuadScanOverlay(View view, RecognizerRunnerView runnerView) {
    super(view, runnerView);
  }

  @Override
  public View initViews() {
    return scanView;
  }

  @Override
  public Quadrangle getScanningRegion() {
    return scanQuad;
  }

  @Override
  public void updateLayout(int width, int height, boolean force) {
    this.viewWidth = Math.min(width, height);
    this.viewHeight = Math.max(width, height);

    this.lastOrientation = runnerView.getCurrentOrientation();
  }

  @Override
  public void setScanLayout(FloatRect scanRegion){
    int left = (int)(scanRegion.left * viewWidth);
    int top = (int)(scanRegion.top * viewHeight);
    // Right and bottom are offset plus size. With left 0.1, width 0.8 and viewWidth 1080, left is
    // 108 and right is 972; the int cast truncates toward zero.
    int right = (int)(scanRegion.width * viewWidth + scanRegion.left * viewWidth);
    int bottom = (int)(scanRegion.height * viewHeight + scanRegion.top * viewHeight);

    Point ul = new Point(left, top);
    Point ur = new Point(right, top);
    Point ll = new Point(left, bottom);
    Point lr = new Point(right, bottom);
    scanQuad = new Quadrangle(ul, ur, ll, lr);
  }

  @Override
  public void showScanInProgress() {

  }

  @Override
  public void resetOverlay() {

  }

  @Override
  public void showDetectedQuad(Quadrangle quadrangle) {

  }

  @Override
  public void setFlashlightVisible(final int visibility) {

  }

  @Override
  public void setMenuScale(final float scale) {

  }

  @Override
  public void showMessage(String message, boolean showRetry) {

  }

  @Override
  public void showMessageIfNotEmpty(String message) {

  }

  @Override
  public void setDetectionVisible(int visibility) {

  }

  @Override
  public void applySettings(ScanConfig config) {

  }

  @Override
  public void applyConfig(ScanOptions config) {

  }

  @Override
  public void lockOrientation() {

  }

  @Override
  public void setScanProgress(ScanState scanProgressState) {

  }
}
