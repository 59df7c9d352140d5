// Stand-in for com.microblink.recognition.RecognitionSuccessType: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.recognition;

public enum RecognitionSuccessType { UNSUCCESSFUL, PARTIAL, SUCCESSFUL, STAGE_SUCCESSFUL }
