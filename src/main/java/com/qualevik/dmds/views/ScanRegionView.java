package com.qualevik.dmds.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import app.scan.overlay.ScanBoundary;
import scan.model.FloatRect;
import scan.model.Quadrangle;
import scan.model.ScanState;

/**
 * Draws the region the document must be held in, as corners or as a rectangle, in the colour of
 * the scan state.
 */
public class ScanRegionView extends View {

    public int orientation;
    public int viewHeight;
    public int viewWidth;
    public FloatRect scanRegion;
    public int regionTop;
    public int regionBottom;
    public int regionLeft;
    public int regionRight;

    public ScanBoundary.Type boundaryType = ScanBoundary.Type.CORNERS;
    public ScanState scanProgress = ScanState.IN_PROGRESS;
    public int borderThickness = 6;
    public int cornerLength = 40;
    public int boundaryColor = Color.WHITE;
    public int scanningBorderColor = Color.WHITE;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScanRegionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setBoundaryType(ScanBoundary.Type type) { boundaryType = type; invalidate(); }
    public void setScanProgress(ScanState state) { scanProgress = state; invalidate(); }
    public void setBorderThickness(int thickness) { borderThickness = thickness; invalidate(); }
    public void setCornerLength(int length) { cornerLength = length; invalidate(); }
    public void setBoundaryColor(int color) { boundaryColor = color; invalidate(); }
    public void setScanningBorderColor(int color) { scanningBorderColor = color; invalidate(); }

    /** The region in view pixels, or null before the region is laid out. */
    public Quadrangle getScanningRegion() {
        if (regionRight <= regionLeft || regionBottom <= regionTop) return null;
        return new Quadrangle(new Point(regionLeft, regionTop), new Point(regionRight, regionTop),
                new Point(regionLeft, regionBottom), new Point(regionRight, regionBottom));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderThickness == 0 || getScanningRegion() == null) return;
        paint.setStrokeWidth(borderThickness);
        paint.setColor(scanProgress == ScanState.IN_PROGRESS ? scanningBorderColor : boundaryColor);
        if (boundaryType == ScanBoundary.Type.RECTANGLE) {
            canvas.drawRect(regionLeft, regionTop, regionRight, regionBottom, paint);
            return;
        }
        int l = cornerLength;
        canvas.drawLine(regionLeft, regionTop, regionLeft + l, regionTop, paint);
        canvas.drawLine(regionLeft, regionTop, regionLeft, regionTop + l, paint);
        canvas.drawLine(regionRight, regionTop, regionRight - l, regionTop, paint);
        canvas.drawLine(regionRight, regionTop, regionRight, regionTop + l, paint);
        canvas.drawLine(regionLeft, regionBottom, regionLeft + l, regionBottom, paint);
        canvas.drawLine(regionLeft, regionBottom, regionLeft, regionBottom - l, paint);
        canvas.drawLine(regionRight, regionBottom, regionRight - l, regionBottom, paint);
        canvas.drawLine(regionRight, regionBottom, regionRight, regionBottom - l, paint);
    }
}
