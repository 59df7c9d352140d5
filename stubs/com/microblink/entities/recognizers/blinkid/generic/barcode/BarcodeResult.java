// Stand-in for com.microblink.entities.recognizers.blinkid.generic.barcode.BarcodeResult: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.generic.barcode;

/** The barcode on a document; holds what is set on it. */
public class BarcodeResult {
    public String stringData = "";

    public String getStringData() { return stringData; }
    public boolean isEmpty() { return stringData.isEmpty(); }
}
