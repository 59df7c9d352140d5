package com.microblink.view.viewfinder;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.microblink.library.R;

import androidx.core.content.ContextCompat;

/**
 * Rectangle viewfinder that covers the area outside the scan rectangle with an overlay and draws hooks at its corners.
 */
public class RectangleViewfinder extends View {

    public static int ERROR_ANIMATION_DURATION = 800;
    /**
     * color of the overlay
     */
    public int overlayColor;
    /**
     * default color of the rectangle hook entries
     */
    public int defaultHookColor;
    /**
     * color of the rectangle hook entries on error
     */
    public int errorHookColor;
    /**
     * rectangle where scanning that represents the frame is drawn
     */
    public Rect scanRect = new Rect();

    /**
     * ratio between vertical and horizontal hook growth during error animation
     */
    public float animationRatio;

    /**
     * maximal horizontal hook growth during error animation
     */
    public int animationRange;

    /**
     * Paint for drawing clear part
     */
    public final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * paint for drawing the hook with default color
     */
    public final Paint hookPaint = new Paint();
    /**
     * bitmap for overlay background
     */
    public Bitmap overlayBitmap;
    /**
     * canvas on overlay bitmap to draw to
     */
    public Canvas overlayCanvas;
    /**
     * vertical length of hook
     */
    public final int hookLengthVertical;
    /**
     * horizontal length of hook
     */
    public final int hookLengthHorizontal;
    /**
     * current height of the drawn hook
     */
    public int currentHookHeight;
    /**
     * current width of the drawn hook
     */
    public int currentHookWidth;
    /**
     * half of the width of the hook's stroke
     */
    public final float strokeHalfWidth;
    /**
     * state of viewfinder
     */
    public boolean inError = false;

    public RectangleViewfinder(Context context) {
        this(context, null);
    }

    public RectangleViewfinder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleViewfinder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        overlayColor = ContextCompat.getColor(context, R.color.mb_overlay_camera_translucent);
        hookLengthVertical = (int) context.getResources().getDimension(R.dimen.mb_hook_length_vertical);
        currentHookHeight = hookLengthVertical;
        hookLengthHorizontal = (int) context.getResources().getDimension(R.dimen.mb_hook_length_horizontal);
        currentHookWidth = hookLengthHorizontal;
        float strokeWidth = context.getResources().getDimension(R.dimen.mb_hook_stroke_width);
        strokeHalfWidth = strokeWidth / 2;
        int hookColor = ContextCompat.getColor(context, R.color.mb_hook_color);
        defaultHookColor = hookColor;
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        hookPaint.setStyle(Paint.Style.STROKE);
        hookPaint.setColor(hookColor);
        hookPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until setScanRect has supplied a rectangle with non-zero height; the
        // default empty Rect is skipped here.
        if (scanRect.height() == 0) {
            return;
        }

        // The bitmap is created lazily here when setScanRect ran before the view had a size, so it
        // matches the view's size at first draw.
        if (overlayBitmap == null) {
            overlayBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            overlayCanvas = new Canvas(overlayBitmap);
        }

        // fill the bitmap with the overlay color
        overlayCanvas.drawColor(overlayColor, PorterDuff.Mode.SRC);

        // punch a hole on overlay
        overlayCanvas.drawRect(scanRect, clearPaint);

        // draw the hooks
        drawHorizontalHook(overlayCanvas, scanRect.left, scanRect.top + strokeHalfWidth);
        // Hooks are offset by half the stroke width so the stroked line lies inside the scan
        // rectangle edge instead of straddling it.
        drawVerticalHook(overlayCanvas, scanRect.left + strokeHalfWidth, scanRect.top);

        // Right-side and bottom hooks start at the far edge minus the current hook length, so they
        // grow inward as the animation lengthens them.
        drawHorizontalHook(overlayCanvas, scanRect.right - currentHookWidth, scanRect.top + strokeHalfWidth);
        drawVerticalHook(overlayCanvas, scanRect.right - strokeHalfWidth, scanRect.top);

        drawHorizontalHook(overlayCanvas, scanRect.left, scanRect.bottom - strokeHalfWidth);
        drawVerticalHook(overlayCanvas, scanRect.left + strokeHalfWidth, scanRect.bottom - currentHookHeight);

        drawHorizontalHook(overlayCanvas, scanRect.right - currentHookWidth, scanRect.bottom - strokeHalfWidth);
        drawVerticalHook(overlayCanvas, scanRect.right - strokeHalfWidth, scanRect.bottom - currentHookHeight);

        canvas.drawBitmap(overlayBitmap, 0, 0, null);
    }

    /**
     * Sets scan rectangle frame. It should be completely contained in viewfinder rectangle.
     *
     * @param scanRect scan rectangle
     */
    public void setScanRect(Rect scanRect) {
        this.scanRect = scanRect;
        // Half of the width left between the two horizontal hooks, plus one. For a 300 wide rect
        // with 40 px hooks: (300 - 80) / 2 + 1 = 111, so fully grown hooks just meet in the
        // middle.
        animationRange = ((scanRect.right - scanRect.left) - (currentHookWidth * 2)) / 2 + 1;
        // Vertical growth per horizontal pixel, so both hooks reach the centre at the same time.
        // Height 200, hook 40: ((200 - 80) / 2 + 1) / 111 = 61 / 111, about 0.55. Integer division
        // happens before the float cast.
        animationRatio = (float) (((scanRect.bottom - scanRect.top) - (currentHookHeight * 2)) / 2 + 1) / animationRange;

        // bitmap can be created only once the view has a size
        if (getWidth() > 0 && getHeight() > 0) {
            // A new rect means the overlay is rebuilt at the current view size; without a size the
            // bitmap waits for onDraw.
            overlayBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            overlayCanvas = new Canvas(overlayBitmap);
        }
    }

    /**
     * Sets default rectangle hook color.
     *
     * @param defaultHookColor color of hooks
     */
    public void setDefaultHookColor(int defaultHookColor) {
        // The default color is remembered so clearError can animate back to it, and is applied
        // immediately.
        this.defaultHookColor = defaultHookColor;
        this.hookPaint.setColor(defaultHookColor);
    }

    /**
     * Sets color tint for hooks when error occurs.
     *
     * @param errorColor error color of hooks
     */
    public void setErrorHookColor(int errorColor) {
        this.errorHookColor = errorColor;
    }


    /**
     * Sets color of the overlay.
     * If the alpha is less than 255, preview behind distance view will be visible. If it is opaque,
     * then preview will be hidden (except the scan rectangle frame).
     *
     * @param overlayColor desired overlay color
     */
    public void setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
    }

    /**
     * Signalizes that recognition has entered error state and viewfinder should notify user about it.
     * Viewfinder might display animation or change its colors.
     */
    public void onError() {
        // Repeated errors are ignored so that only one grow-and-recolor animation runs per error
        // episode.
        if (inError) {
            return;
        }
        inError = true;
        animateColor(defaultHookColor, errorHookColor);
        animateHooks(false);
    }

    /**
     * Signalizes that error has been cleared. Component should reset to the state before error occured.
     */
    public void clearError() {
        // Nothing is animated unless an error is active, keeping clearError paired with onError.
        if (!inError) {
            return;
        }
        inError = false;
        animateColor(errorHookColor, defaultHookColor);
        animateHooks(true);
    }

    private void drawVerticalHook(Canvas canvas, float x, float y) {
        canvas.drawLine(x, y, x, y + currentHookHeight, hookPaint);
    }

    private void drawHorizontalHook(Canvas canvas, float x, float y) {
        canvas.drawLine(x, y, x + currentHookWidth, y, hookPaint);
    }

    /**
     * Animates size of hooks on error. Hooks expand and contract in a given time to signal the error.
     */
    private void animateHooks(boolean reverse) {
        // Animates the extra hook length from 0 to animationRange; reverse plays it from
        // animationRange back to 0, shrinking hooks to their base size.
        ValueAnimator animator = ValueAnimator.ofInt(0, animationRange);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                currentHookWidth = hookLengthHorizontal + value;
                // Vertical growth follows horizontal growth scaled by animationRatio, truncated to
                // whole pixels.
                currentHookHeight = (int) (hookLengthVertical + value * animationRatio);
                // Redraw on every step, since the hook size is read only in onDraw.
                invalidate();
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(500L);
        // The 300 ms delay matches the color animation's duration, so hooks start moving once the
        // color change ends.
        animator.setStartDelay(300L);
        if (reverse) {
            animator.reverse();
        } else {
            animator.start();
        }
    }

    /**
     * Animates color change of rectangle hooks.
     *
     * @param fromColor starting color
     * @param toColor   ending color
     */
    private void animateColor(int fromColor, int toColor) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int color = (int) animation.getAnimatedValue();
                // No invalidate here: the new color appears on the next redraw, which the
                // concurrent hook animation triggers.
                hookPaint.setColor(color);
            }
        });
        animator.setDuration(300L);
        animator.start();
    }
}
