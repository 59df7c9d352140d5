package app.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * A texture view that can be adjusted to a specified aspect ratio.
 */
public class AspectRatioTextureView extends TextureView
{
    /** The ratio width. */
    public int ratioWidth;

    /** The ratio height. */
    public int ratioHeight;

    /**
     * Instantiates a new auto fit texture view.
     *
     * @param context  the context
     * @param attributeSet the attrs
     */
    public AspectRatioTextureView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    /**
     * Instantiates a new auto fit texture view.
     *
     * @param context  the context
     * @param attributeSet the attrs
     * @param defStyleAttr the default style attribute
     */
    public AspectRatioTextureView(Context context, AttributeSet attributeSet, int defStyleAttr)
    {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    /**
     * Fits the largest box of the set ratio inside the measured bounds; with either ratio part
     * zero, the full spec size is used.
     */
    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
        final int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int aspectWidth = ratioWidth;
        if (aspectWidth != 0)
        {
            int aspectHeight = ratioHeight;
            if (aspectHeight != 0)
            {
                // Compares the available width with the width the full height would need at this
                // ratio. Example: 1080x1920 bounds at 3:4 need 1440 wide, so width limits and the
                // height becomes 1440.
                if (widthSpecSize < ((heightSpecSize * aspectWidth) / aspectHeight))
                {
                    // Width is the limit: keep it and derive the height from the ratio.
                    setMeasuredDimension(widthSpecSize, (aspectHeight * widthSpecSize) / aspectWidth);
                    return;
                } else
                {
                    // Height is the limit: keep it and derive the width from the ratio.
                    setMeasuredDimension((aspectWidth * heightSpecSize) / aspectHeight, heightSpecSize);
                    return;
                }
            }
        }
        setMeasuredDimension(widthSpecSize, heightSpecSize);
    }

    /** Sets the ratio that onMeasure keeps, for example the camera preview size. */
    public void setAspectRatio(int width, int height)
    {
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }
}
