/*
 * Draws a TextView's text turned a quarter turn, in a direction fixed from the gravity at
 * construction. onMeasure swaps the measure specs and the measured size so the layout reserves
 * room for the turned text. onDraw rotates the canvas before drawing the text layout.
 */
package com.sc.rdc.ui.androidlib.daon.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public final class VerticalTextView extends TextView {
  public final boolean rotateClockwise;

  @Override
  public void onDraw(Canvas canvas) {
    TextPaint paint = this.getPaint();
    paint.setColor(this.getCurrentTextColor());
    this.getPaint().drawableState = this.getDrawableState();
    canvas.save();
    if (this.rotateClockwise) {
      // Clockwise case: shifting by the width and then turning 90 degrees puts the top of the text
      // along the right edge. The other branch shifts down by the height and turns -90 degrees,
      // which puts the top along the left edge.
      canvas.translate((float)this.getWidth(), (float)0);
      canvas.rotate(90.0F);
    } else {
      canvas.translate((float)0, (float)this.getHeight());
      canvas.rotate(-90.0F);
    }

    // Padding is applied in the rotated frame, just as TextView applies it to unrotated text.
    canvas.translate((float)this.getCompoundPaddingLeft(), (float)this.getExtendedPaddingTop());
    this.getLayout().draw(canvas);
    canvas.restore();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Width and height are swapped because the text is drawn rotated
    super.onMeasure(heightMeasureSpec, widthMeasureSpec);
    this.setMeasuredDimension(this.getMeasuredHeight(), this.getMeasuredWidth());
  }

  public VerticalTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The direction is computed once, so later gravity changes do not flip it.
    this.rotateClockwise = !Gravity.isVertical(this.getGravity()) || (this.getGravity() & 112) != 80;
  }
}
