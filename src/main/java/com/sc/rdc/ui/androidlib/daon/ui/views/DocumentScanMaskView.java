/*
 * Draws a dimmed overlay with a rounded transparent window and a stroked border that frames a scan
 * area. onDraw does nothing of its own until borderRect is set. It reuses one Paint and resets it
 * between the three passes so that settings from one pass do not carry into the next. cornerRadius
 * shapes both the window and the border.
 */
package com.sc.rdc.ui.androidlib.daon.ui.views;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public final class DocumentScanMaskView extends View {
  public final Paint paint = new Paint(1);

  public final PorterDuffXfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

  /**
   * Nothing in this class sets it; while it is null, onDraw returns before drawing.
   */
  public RectF borderRect;

  public float cornerRadius;

  public int borderColor = -1;

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (this.borderRect == null) {
      return;
    }

    // Dim the whole view
    this.paint.reset();
    this.paint.setStyle(Paint.Style.FILL);
    this.paint.setColor(-16777216);
    this.paint.setAlpha(75);
    this.paint.setMaskFilter(new BlurMaskFilter(8.0F, BlurMaskFilter.Blur.NORMAL));
    canvas.drawPaint(this.paint);
    // Cut out the scan area
    this.paint.reset();
    // CLEAR zeroes the pixels under the rounded rect, punching through the dim fill drawn just
    // before.
    this.paint.setXfermode(this.clearXfermode);
    canvas.drawRoundRect(this.borderRect, this.cornerRadius, this.cornerRadius, this.paint);
    // Draw the border around the scan area
    this.paint.reset();
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setColor(this.borderColor);
    this.paint.setStrokeWidth(6.0F);
    this.paint.setAntiAlias(true);
    canvas.drawRoundRect(this.borderRect, this.cornerRadius, this.cornerRadius, this.paint);
  }

  public final void setBorderColor(int value) {
    this.borderColor = value;
    // postInvalidate can be called from any thread, so the color can change off the UI thread and
    // still trigger a redraw.
    this.postInvalidate();
  }

  public DocumentScanMaskView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.setWillNotDraw(false);
    // A hardware layer gives the view the separate layer the CLEAR cut-out needs.
    this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
  }
}
