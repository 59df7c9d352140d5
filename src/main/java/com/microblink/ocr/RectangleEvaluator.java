/*
 * Animates a Rectangle by interpolating x, y, width and height linearly and independently,
 * returning a new Rectangle each frame. For x going from 0.1 to 0.3, fraction 0.5 gives 0.2;
 * fractions below 0 or above 1 extrapolate past the endpoints.
 */
package com.microblink.ocr;

import android.animation.TypeEvaluator;

import com.microblink.geometry.Rectangle;

public class RectangleEvaluator implements TypeEvaluator<Rectangle> {

    @Override
    public Rectangle evaluate(float fraction, Rectangle startValue, Rectangle endValue) {
        float startX = startValue.getX();
        float x = startX + fraction * (endValue.getX() - startX);

        float startY = startValue.getY();
        float y = startY + fraction * (endValue.getY() - startY);

        float startWidth = startValue.getWidth();
        float width = startWidth + fraction * (endValue.getWidth() - startWidth);

        float startHeight = startValue.getHeight();
        float height = startHeight + fraction * (endValue.getHeight() - startHeight);

        return new Rectangle(x, y, width, height);
    }
}
