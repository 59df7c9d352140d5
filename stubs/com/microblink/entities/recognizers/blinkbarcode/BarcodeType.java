// Stand-in for com.microblink.entities.recognizers.blinkbarcode.BarcodeType: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkbarcode;

public enum BarcodeType { None, QRCode, DataMatrix, UPCE, UPCA, EAN8, EAN13, Code128, Code39, ITF, Aztec, PDF417 }
