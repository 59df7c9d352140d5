/*
 * A TextureView that takes the width and height its parent offers and shrinks one side so the
 * measured size keeps the ratioWidth:ratioHeight shape, using the full offered size when either
 * ratio field is zero.
 */
package app.camera;

import android.view.TextureView;

public class AspectTextureView extends TextureView {

  public int ratioWidth;
  public int ratioHeight;

  // Fits the measured size to the ratioWidth:ratioHeight aspect ratio when one is set.
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    if (ratioWidth == 0 || ratioHeight == 0) {
      setMeasuredDimension(width, height);
    } else {
      // With a 4:3 ratio and 1080x1920 offered, 1080 < 1920*4/3 = 2560, so the size becomes 1080
      // by 1080*3/4 = 810; integer division drops any fraction.
      if (width < height * ratioWidth / ratioHeight) setMeasuredDimension(width, width * ratioHeight / ratioWidth);
      else setMeasuredDimension(height * ratioWidth / ratioHeight, height);
    }
  }

  protected AspectTextureView() {
    super(null);
  }
}
