package app.camera;

import android.view.View;

/** Clicks on the capture overlay (ShowViewTask): 0 flash, 1 flip, 2 cancel, 3 choose, 4 exit. */
public final class ButtonClickListener implements View.OnClickListener {
  public final int kind;
  public final CaptureController owner;

  public ButtonClickListener(int kind, CaptureController owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    CameraView cameraView = this.owner.cameraView;
    switch (this.kind) {
      case 0:
        cameraView.setFlashIsOn(!cameraView.getFlashIsOn());
        return;
      case 1:
        // Facing 1 is the back lens, 0 the front one; the camera reopens on the other lens.
        this.owner.facing = 1 - this.owner.facing;
        cameraView.closeCameraPreview();
        cameraView.openCamera(cameraView.getHeight(), cameraView.getWidth(), this.owner.facing);
        return;
      case 2:
        this.owner.captureUri = null;
        this.owner.setCaptureMode(false);
        cameraView.updatePreview();
        return;
      case 3:
        if (this.owner.onPicked != null) {
          this.owner.onPicked.invoke(this.owner.captureUri);
        }
        this.owner.clear();
        return;
      default:
        this.owner.clear();
    }
  }
}
