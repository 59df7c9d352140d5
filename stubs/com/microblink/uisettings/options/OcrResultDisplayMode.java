// Stand-in for com.microblink.uisettings.options.OcrResultDisplayMode: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.uisettings.options;

public enum OcrResultDisplayMode { ANIMATED_DOTS, STATIC_CHARS, NOTHING }
