// Stand-in for com.microblink.geometry.Point: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.geometry;

public class Point {
    private final float x, y;

    public Point(float x, float y) { this.x = x; this.y = y; }

    public float getX() { return x; }
    public float getY() { return y; }
}
