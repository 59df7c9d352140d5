// Stand-in for com.microblink.geometry.Quadrilateral: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.geometry;

public class Quadrilateral {
    private Point upperLeft, upperRight, lowerLeft, lowerRight;

    public Quadrilateral(Point upperLeft, Point upperRight, Point lowerLeft, Point lowerRight) {
        this.upperLeft = upperLeft; this.upperRight = upperRight;
        this.lowerLeft = lowerLeft; this.lowerRight = lowerRight;
    }

    public Point getUpperLeft() { return upperLeft; }
    public Point getUpperRight() { return upperRight; }
    public Point getLowerLeft() { return lowerLeft; }
    public Point getLowerRight() { return lowerRight; }

    public boolean isEmpty() {
        return upperLeft.getX() == upperRight.getX() && upperLeft.getY() == lowerLeft.getY();
    }

    /** Corners ordered by position: upper pair by y, then left/right by x. */
    public Quadrilateral getSortedQuad() {
        Point[] p = {upperLeft, upperRight, lowerLeft, lowerRight};
        java.util.Arrays.sort(p, (a, b) -> Float.compare(a.getY(), b.getY()));
        Point ul = p[0].getX() <= p[1].getX() ? p[0] : p[1];
        Point ur = ul == p[0] ? p[1] : p[0];
        Point ll = p[2].getX() <= p[3].getX() ? p[2] : p[3];
        Point lr = ll == p[2] ? p[3] : p[2];
        return new Quadrilateral(ul, ur, ll, lr);
    }

    /** Mirrors the x coordinates within the given width. */
    public void mirror(int width, int mirrorX, int mirrorY) {
        if (mirrorX == 0) return;
        upperLeft = new Point(mirrorX * 1f - upperLeft.getX(), upperLeft.getY());
        upperRight = new Point(mirrorX * 1f - upperRight.getX(), upperRight.getY());
        lowerLeft = new Point(mirrorX * 1f - lowerLeft.getX(), lowerLeft.getY());
        lowerRight = new Point(mirrorX * 1f - lowerRight.getX(), lowerRight.getY());
    }
}
