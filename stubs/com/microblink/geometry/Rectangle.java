// Stand-in for com.microblink.geometry.Rectangle: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.geometry;

public class Rectangle {
    private final float x, y, width, height;

    public Rectangle(float x, float y, float width, float height) {
        this.x = x; this.y = y; this.width = width; this.height = height;
    }

    public Rectangle(int x, int y, int width, int height) {
        this((float) x, (float) y, (float) width, (float) height);
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }

    /** Coordinates between 0 and 1 are relative to the view. */
    public boolean isRelative() { return x <= 1 && y <= 1 && width <= 1 && height <= 1; }
}
