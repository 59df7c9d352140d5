// Stand-in for com.microblink.entities.detectors.quad.document.DocumentSpecificationPreset: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.detectors.quad.document;

public enum DocumentSpecificationPreset {
    DOCUMENT_SPECIFICATION_PRESET_ID1_CARD,
    DOCUMENT_SPECIFICATION_PRESET_ID1_VERTICAL_CARD,
    DOCUMENT_SPECIFICATION_PRESET_ID2_CARD,
    DOCUMENT_SPECIFICATION_PRESET_ID2_VERTICAL_CARD,
    DOCUMENT_SPECIFICATION_PRESET_A4_PORTRAIT,
    DOCUMENT_SPECIFICATION_PRESET_A4_LANDSCAPE
}
