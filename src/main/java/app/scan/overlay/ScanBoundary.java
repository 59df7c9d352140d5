package app.scan.overlay;

/**
 * How a scan view draws its boundary.
 */
public class ScanBoundary {
    public enum Type {
        CORNERS,
        RECTANGLE
    }
}
