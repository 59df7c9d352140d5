package app.scan.face;

/**
 * Interface for analyzing bitmaps for faces
 */
public interface FaceAnalyzer {
}
