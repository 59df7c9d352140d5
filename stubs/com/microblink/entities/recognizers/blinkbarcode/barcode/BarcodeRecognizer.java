// Stand-in for com.microblink.entities.recognizers.blinkbarcode.barcode.BarcodeRecognizer: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkbarcode.barcode;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkbarcode.BarcodeType;

/** Its Result holds what is set on it (the engine that would fill it is native). */
public class BarcodeRecognizer extends Recognizer<BarcodeRecognizer.Result> {
    public boolean scanAztecCode;
    public boolean scanCode128;
    public boolean scanCode39;
    public boolean scanDataMatrix;
    public boolean scanEan13;
    public boolean scanEan8;
    public boolean scanItf;
    public boolean scanQrCode;
    public boolean scanUpca;
    public boolean scanUpce;
    public boolean slowerThoroughScan;

    public BarcodeRecognizer() {
        super(0, new Result());
    }

    /**
     * Each setter here only stores its flag in a field, whereas in the SDK these settings choose
     * which barcode types the native engine decodes.
     */
    public void setScanAztecCode(boolean scanAztecCode) { this.scanAztecCode = scanAztecCode; }
    public void setScanCode128(boolean scanCode128) { this.scanCode128 = scanCode128; }
    public void setScanCode39(boolean scanCode39) { this.scanCode39 = scanCode39; }
    public void setScanDataMatrix(boolean scanDataMatrix) { this.scanDataMatrix = scanDataMatrix; }
    public void setScanEan13(boolean scanEan13) { this.scanEan13 = scanEan13; }
    public void setScanEan8(boolean scanEan8) { this.scanEan8 = scanEan8; }
    public void setScanItf(boolean scanItf) { this.scanItf = scanItf; }
    public void setScanQrCode(boolean scanQrCode) { this.scanQrCode = scanQrCode; }
    public void setScanUpca(boolean scanUpca) { this.scanUpca = scanUpca; }
    public void setScanUpce(boolean scanUpce) { this.scanUpce = scanUpce; }
    public void setSlowerThoroughScan(boolean slowerThoroughScan) { this.slowerThoroughScan = slowerThoroughScan; }

    public static final class Result extends Recognizer.Result {
        /**
         * Stays None and empty unless code assigns these fields, since no engine runs in this stub
         * to fill them.
         */
        public BarcodeType barcodeType = BarcodeType.None;
        public String stringData = "";

        public Result() { super(0); }

        public BarcodeType getBarcodeType() { return barcodeType; }
        public String getStringData() { return stringData; }
    }
}
