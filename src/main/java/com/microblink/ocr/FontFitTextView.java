/*
 * Editable text view that sizes its text, by binary search, to the largest size at which its
 * widest line fits the width inside its padding, redoing this after measuring, on width changes
 * and on every edit. Trial sizes go only to a separate copy of the paint, not to the one the view
 * draws with.
 */
package com.microblink.ocr;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

public class FontFitTextView extends AppCompatEditText {

    public Paint paint;

    private void initPaint() {
        paint = new Paint();
        paint.set(getPaint());
    }

    public FontFitTextView(Context context) {
        super(context);
        initPaint();
    }

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void fitTextToWidth(String text, int availableWidth) {
        // Before the first layout getWidth() is 0, so edits made then leave the size unchanged.
        if (availableWidth <= 0) {
            return;
        }

        availableWidth -= (getPaddingLeft() + getPaddingRight());

        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Range in pixels: with density 2 it is 12 to 64 px, with 38 as the first trial. The loop
        // stops at a 0.5 px range; minSize always holds a size that fit or the 6 dp floor, which
        // is also used when padding leaves no width.
        float minSize = 6.f * metrics.density;
        float maxSize = 32.f * metrics.density;
        float size = (minSize + maxSize) / 2;

        paint.set(getPaint());

        while (maxSize - minSize > 0.5f) {
            paint.setTextSize(size);

            // the text may contain newlines, so measure each line separately and use the widest one
            float maxLineWidth = 0;
            String[] lines = text.split("\n");
            if (lines != null && lines.length != 0) {
                maxLineWidth = paint.measureText(lines[0]);
                for (int i = 1; i < lines.length; ++i) {
                    float lineWidth = paint.measureText(lines[i]);
                    if (lineWidth > maxLineWidth) {
                        maxLineWidth = lineWidth;
                    }
                }
            } else {
                // split drops trailing empty strings, so text made only of newlines gives an empty
                // array and is measured whole.
                maxLineWidth = paint.measureText(text);
            }
            if (maxLineWidth < availableWidth) {
                minSize = size;
            }
            else {
                maxSize = size;
            }
            size = (minSize + maxSize) / 2;
        }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int height = getMeasuredHeight();
        fitTextToWidth(getText().toString(), parentWidth);
        // Takes the full width size the parent passes, whatever its mode, with the height super
        // measured before the text was resized.
        setMeasuredDimension(parentWidth, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw) {
            fitTextToWidth(getText().toString(), w);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        fitTextToWidth(text.toString(), getWidth());
    }
}
