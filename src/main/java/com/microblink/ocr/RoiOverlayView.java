/*
 * Draws a scanning overlay by sizing weighted spacer views from a Rectangle given in fractions of
 * the view: a region-of-interest window, a viewfinder frame around it and a scan-message strip
 * centred over it. Every change ends in layoutSpaceHolders, which turns the rectangle into
 * LinearLayout weights and records it as scanningRegion. setScanningRegion applies a region at
 * once; setScanningRegionAnimated posts to the handler, cancels any running animator and animates
 * from the current region to the new one with RectangleEvaluator, each frame coming back through
 * onAnimationUpdate. initViews must run before any layout, which every constructor ensures.
 */
package com.microblink.ocr;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.microblink.geometry.Rectangle;
import com.microblink.library.R;
import com.microblink.util.Log;

public class RoiOverlayView extends FrameLayout implements ValueAnimator.AnimatorUpdateListener {

    public interface RoiAnimationCallback {
        void onAnimationFinish();
    }

    /**
     * The no-argument constructor binds it to the looper of the thread that constructed the view,
     * so animated region changes are built and started there whatever thread requests them.
     */
    public final Handler mHandler = new Handler();

    public View topSpaceHolder;
    public View horizontalContainer;
    public View bottomSpaceHolder;
    public View leftSpaceHolder;
    public View rightSpaceHolder;
    public View roiWindow;

    public View viewfinderTopSpaceHolder;
    public View viewfinderHorizontalContainer;
    public View viewfinderBottomSpaceHolder;
    public View viewfinderRightSpaceHolder;
    public View viewfinderLeftSpaceHolder;
    public View viewfinder;

    public View scanMessageHolder;
    public View scanMessageLeftSpaceHolder;
    public View scanMessageRightSpaceHolder;

    /**
     * Gap, as a fraction of the view's size, between the region-of-interest window and the
     * viewfinder frame on every side.
     */
    public static final float VIEWFINDER_DISTANCE = 0.02f;

    /**
     * Fractions of the view's width and height as x, y, width, height; layoutSpaceHolders
     * overwrites it on each layout, so during an animation it holds the latest frame.
     */
    public Rectangle scanningRegion = new Rectangle(0.1f, 0.34f, 0.8f, 0.13f);

    /**
     * Region an animation started from, set when it starts and cleared when it ends; a cancel lays
     * the view out at this region again.
     */
    public Rectangle animatingRegion;

    /**
     * Last animator started, kept so that a newer animated change can cancel it.
     */
    private ValueAnimator mRegionAnimator;

    public RoiOverlayView(Context context) {
        super(context);
        initViews();
    }

    public RoiOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RoiOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Inflates the overlay layout into this view and looks up its spacers by id; every constructor
     * calls it, so the fields are set before any region is laid out.
     */
    private void initViews() {
        inflate(getContext(), R.layout.mb_roi_overlay, this);
        topSpaceHolder = findViewById(R.id.top_space_holder);
        leftSpaceHolder = findViewById(R.id.left_space_holder);
        rightSpaceHolder = findViewById(R.id.right_space_holder);
        bottomSpaceHolder = findViewById(R.id.bottom_space_holder);
        horizontalContainer = findViewById(R.id.horizontal_container);

        viewfinderTopSpaceHolder = findViewById(R.id.viewfinder_top_space_holder);
        viewfinderLeftSpaceHolder = findViewById(R.id.viewfinder_left_space_holder);
        viewfinderRightSpaceHolder = findViewById(R.id.viewfinder_right_space_holder);
        viewfinderBottomSpaceHolder = findViewById(R.id.viewfinder_bottom_space_holder);
        viewfinderHorizontalContainer = findViewById(R.id.viewfinder_horizontal_container);

        scanMessageHolder = findViewById(R.id.scan_message_holder);
        scanMessageLeftSpaceHolder = findViewById(R.id.scan_message_left_space_holder);
        scanMessageRightSpaceHolder = findViewById(R.id.scan_message_right_space_holder);

        roiWindow = findViewById(R.id.roi_window);
        viewfinder = findViewById(R.id.viewfinder);
    }

    /**
     * Goes through layoutSpaceHolders, so besides laying out it also records the region as thiz's
     * scanningRegion.
     */
    public static void applyScanningRegion(RoiOverlayView thiz, Rectangle scanningRegion) {
        thiz.layoutSpaceHolders(scanningRegion);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast holds because this listener is added only to the Rectangle animators built in
        // setScanningRegionAnimated.
        Rectangle quad = (Rectangle) animation.getAnimatedValue();
        layoutSpaceHolders(quad);
    }

    public void setScanningRegion(final Rectangle scanningRegion) {
        layoutSpaceHolders(scanningRegion);
        this.scanningRegion = scanningRegion;
    }

    /**
     * callback must not be null, as it is called unchecked when the animation ends or is
     * cancelled. The work is posted, so nothing changes until the handler runs it.
     */
    public void setScanningRegionAnimated(final Rectangle scanningRegion, final long duration, final RoiAnimationCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(RoiOverlayView.this, "Starting quad animation");
                // Taken before a running animation is cancelled, which lays out its start again.
                Rectangle from = RoiOverlayView.this.scanningRegion;
                // Without this, the earlier animator would keep laying out its own frames
                // alongside the new one.
                if (mRegionAnimator != null) {
                    mRegionAnimator.cancel();
                }
                ValueAnimator animator = ValueAnimator.ofObject(new RectangleEvaluator(), from, scanningRegion);
                animator.setDuration(duration);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addUpdateListener(RoiOverlayView.this);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animatingRegion = null;
                        callback.onAnimationFinish();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        Log.i(RoiOverlayView.this, "Animation canceled");
                        // ValueAnimator reports a cancel before its end, so animatingRegion is
                        // still set here and onAnimationEnd clears it afterwards.
                        if (animatingRegion != null) {
                            applyScanningRegion(RoiOverlayView.this, animatingRegion);
                        }
                        callback.onAnimationFinish();
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        // remember the region the animation started from
                        animatingRegion = RoiOverlayView.this.scanningRegion;
                    }
                });

                mRegionAnimator = animator;
                animator.start();
            }
        });
    }

    /**
     * Sets LinearLayout weights with zero size along the weighted axis, so each spacer takes its
     * share of the parent. Each triple sums to 1: for the default region top, container and bottom
     * are 0.34, 0.13 and 0.53, and left, window and right are 0.1, 0.8 and 0.1.
     */
    private void layoutSpaceHolders(Rectangle scanningRegion) {
        float leftSideWeight = scanningRegion.getX();
        float rightSideWeight = 1.0f - (scanningRegion.getX() + scanningRegion.getWidth());
        float topSideWeight = scanningRegion.getY();
        float bottomSideWeight = 1.0f - (scanningRegion.getY() + scanningRegion.getHeight());
        float horizontalContainerHeight = scanningRegion.getHeight();

        // The viewfinder grows the region by VIEWFINDER_DISTANCE on every side; for the default
        // region its top, height and bottom are 0.32, 0.17 and 0.51, and left, width and right
        // 0.08, 0.84 and 0.08.
        float viewfinderTopSideWeight = scanningRegion.getY() - VIEWFINDER_DISTANCE;
        float viewfinderBottomSideWeight = 1.0f - (scanningRegion.getY() + scanningRegion.getHeight() + VIEWFINDER_DISTANCE);
        float viewfinderHorizontalContainerHeight = scanningRegion.getHeight() + 2 * VIEWFINDER_DISTANCE;
        float viewFinderLeftSideWeight = scanningRegion.getX() - VIEWFINDER_DISTANCE;
        float viewFinderRightSideWeight = 1.0f - (scanningRegion.getX() + scanningRegion.getWidth() + VIEWFINDER_DISTANCE);
        float viewFinderWidth = scanningRegion.getWidth() + 2 * VIEWFINDER_DISTANCE;

        // offset that keeps the scan message centred over the scanning region
        float keepCentered = 2.0f * scanningRegion.getX() + scanningRegion.getWidth() - 1.0f;

        float roiWeight = scanningRegion.getWidth();
        // keepCentered is twice the distance of the region's centre from 0.5. For x 0.3 and width
        // 0.6 it is 0.2, so the left spacer gets 0.2 and the message 0.8, putting the message
        // centre at 0.6, the region centre; the default region gives 0 and no offset.
        float messageHolderWeight = 1.0f - Math.abs(keepCentered);
        float messageLeftSpaceHolderWeight = keepCentered;
        float messageRightSpaceHolderWeight = -keepCentered;

        float[] centerPointCoordinates = new float[]{
            scanningRegion.getX() - VIEWFINDER_DISTANCE,
            scanningRegion.getY() - VIEWFINDER_DISTANCE,
            scanningRegion.getX() + scanningRegion.getWidth() + VIEWFINDER_DISTANCE,
            scanningRegion.getY() + scanningRegion.getHeight() + VIEWFINDER_DISTANCE
        };

        // Checks the viewfinder's four edges against [0, 1]; an edge outside only logs a warning,
        // and layout goes on with the weights that result.
        for (int i = 0; i < centerPointCoordinates.length; ++i) {
            float c = centerPointCoordinates[i];
            if (c > 1.0f || c < 0.0f) {
                Log.w(this, "Illegal scanning region: (X, Y, W, H) = ({}, {}, {}, {}). Allowed scanning region intervals are: X and Y in [{}, {}];(X + Width + {}) < 1.0 and (Y + Height + {}) < 1.0.", scanningRegion.getX(), scanningRegion.getY(), scanningRegion.getWidth(), scanningRegion.getHeight(), VIEWFINDER_DISTANCE, 0.98f, VIEWFINDER_DISTANCE, VIEWFINDER_DISTANCE);
            }
        }

        topSpaceHolder.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, 0, topSideWeight));
        bottomSpaceHolder.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, 0, bottomSideWeight));
        horizontalContainer.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, 0, horizontalContainerHeight));
        leftSpaceHolder.setLayoutParams(new LinearLayout.LayoutParams(0, MATCH_PARENT, leftSideWeight));
        rightSpaceHolder.setLayoutParams(new LinearLayout.LayoutParams(0, MATCH_PARENT, rightSideWeight));
        roiWindow.setLayoutParams(new LinearLayout.LayoutParams(0, MATCH_PARENT, roiWeight));

        viewfinderTopSpaceHolder.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, 0, viewfinderTopSideWeight));
        viewfinderBottomSpaceHolder.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, 0, viewfinderBottomSideWeight));
        viewfinderHorizontalContainer.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, 0, viewfinderHorizontalContainerHeight));
        viewfinderLeftSpaceHolder.setLayoutParams(new LinearLayout.LayoutParams(0, MATCH_PARENT, viewFinderLeftSideWeight));
        viewfinderRightSpaceHolder.setLayoutParams(new LinearLayout.LayoutParams(0, MATCH_PARENT, viewFinderRightSideWeight));
        viewfinder.setLayoutParams(new LinearLayout.LayoutParams(0, MATCH_PARENT, viewFinderWidth));

        // The spacer on the side with the larger margin takes the offset, and the other spacer
        // gets zero weight.
        if (keepCentered < 0) {
            scanMessageRightSpaceHolder.setLayoutParams(new LinearLayout.LayoutParams(0, MATCH_PARENT, messageRightSpaceHolderWeight));
            scanMessageLeftSpaceHolder.setLayoutParams(new LinearLayout.LayoutParams(0, MATCH_PARENT, 0f));
        } else {
            scanMessageLeftSpaceHolder.setLayoutParams(new LinearLayout.LayoutParams(0, MATCH_PARENT, messageLeftSpaceHolderWeight));
            scanMessageRightSpaceHolder.setLayoutParams(new LinearLayout.LayoutParams(0, MATCH_PARENT, 0f));
        }

        scanMessageHolder.setLayoutParams(new LinearLayout.LayoutParams(0, MATCH_PARENT, messageHolderWeight));

        // Stored on every call, including each animation frame and the re-layout after a cancel.
        this.scanningRegion = scanningRegion;
    }
}
