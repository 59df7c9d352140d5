// Stand-in for com.microblink.view.recognition.DetectionStatus: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.view.recognition;

public enum DetectionStatus { FAIL, SUCCESS, CAMERA_TOO_HIGH, CAMERA_AT_ANGLE, CAMERA_ROTATED, QR_SUCCESS, PDF417_SUCCESS, FALLBACK_SUCCESS, PARTIAL_OBJECT, CAMERA_TOO_NEAR, DOCUMENT_TOO_CLOSE_TO_EDGE }
