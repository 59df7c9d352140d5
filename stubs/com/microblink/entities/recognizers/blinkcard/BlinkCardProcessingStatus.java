// Stand-in for com.microblink.entities.recognizers.blinkcard.BlinkCardProcessingStatus: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkcard;

public enum BlinkCardProcessingStatus { Success, DetectionFailed, ImagePreprocessingFailed, StabilityTestFailed, ScanningWrongSide, FieldIdentificationFailed, ImageReturnFailed, UnsupportedCard }
