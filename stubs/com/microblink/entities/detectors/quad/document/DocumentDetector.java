// Stand-in for com.microblink.entities.detectors.quad.document.DocumentDetector: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.detectors.quad.document;

public class DocumentDetector {
    public final DocumentSpecification[] specifications;
    public int numStableDetectionsThreshold;

    public DocumentDetector(DocumentSpecification... specifications) { this.specifications = specifications; }

    public void setNumStableDetectionsThreshold(int threshold) { numStableDetectionsThreshold = threshold; }
}
