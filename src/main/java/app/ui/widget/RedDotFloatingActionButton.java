/*
 * Floating action button subclass that prepares a filled, anti-aliased red Paint and, on each
 * measure, computes a dot rectangle sized from a 10dp radius. onDraw delegates to the superclass.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scb.breezebanking.zm.R;

public class RedDotFloatingActionButton extends FloatingActionButton {
    public final Paint paint;
    public final Rect bounds;
    public final Rect clipBounds;

    public RedDotFloatingActionButton(final Context context, final AttributeSet attrs) {
        // This is the constructor used for XML inflation; it passes the theme's
        // floatingActionButtonStyle attribute as the default style.
        this(context, attrs, R.attr.floatingActionButtonStyle);
    }

    public RedDotFloatingActionButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        // The rects are allocated once here so that onMeasure can reuse them instead of allocating
        // during layout.
        bounds = new Rect();
        clipBounds = new Rect();

        paint.setColor(Color.rgb(235, 50, 35)); // Set a color for the red dot
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final Context context = getContext();
        Resources resources = context.getResources();

        // 10dp is converted to pixels for the current display density; for example, at density 2.0
        // the radius is 20px.
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, resources.getDisplayMetrics());
        // With a radius of 20px, the rect has left and top 10 and right and bottom 40: a 30px
        // square inset half a radius from the top-left.
        bounds.set((int) (radius / 2), (int) (radius / 2), (int) (radius * 2), (int) (radius * 2));
    }
}
