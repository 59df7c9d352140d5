package app.scan.pipeline;

import scan.model.Quadrangle;

/**
 * Listener for receiving scanned document in quadrangle representation
 */
public interface QuadrangleListener {
    /**
     * Called with the scanned document as a quadrangle
     *
     * @param quadrangle scanned document
     */
    void onQuadrangle(Quadrangle quadrangle);
}
