package com.qualevik.dmds.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import app.scan.overlay.ScanBoundary;

/**
 * Draws the outline of the detected document: the corners it moves from, to, and last drew.
 */
public class ScanDetectionView extends View {

    public final PointF lastUpperLeft = new PointF();
    public final PointF lastUpperRight = new PointF();
    public final PointF lastLowerLeft = new PointF();
    public final PointF lastLowerRight = new PointF();
    public final PointF upperLeft = new PointF();
    public final PointF upperRight = new PointF();
    public final PointF lowerLeft = new PointF();
    public final PointF lowerRight = new PointF();
    public final PointF fromUpperLeft = new PointF();
    public final PointF fromUpperRight = new PointF();
    public final PointF fromLowerLeft = new PointF();
    public final PointF fromLowerRight = new PointF();

    public ScanBoundary.Type boundaryType = ScanBoundary.Type.RECTANGLE;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScanDetectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(Color.GREEN);
    }

    public void setBoundaryType(ScanBoundary.Type type) { boundaryType = type; invalidate(); }

    public void setScanningDetectionColor(int color) { paint.setColor(color); invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();
        path.moveTo(upperLeft.x, upperLeft.y);
        path.lineTo(upperRight.x, upperRight.y);
        path.lineTo(lowerRight.x, lowerRight.y);
        path.lineTo(lowerLeft.x, lowerLeft.y);
        path.close();
        canvas.drawPath(path, paint);
        lastUpperLeft.set(upperLeft);
        lastUpperRight.set(upperRight);
        lastLowerLeft.set(lowerLeft);
        lastLowerRight.set(lowerRight);
    }
}
