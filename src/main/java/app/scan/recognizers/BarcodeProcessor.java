/*
 * Configures one barcode recognizer for the format named in the scan settings and turns a valid
 * read into a FrameResult holding the decoded text. PDF417 takes its own path with a dedicated
 * recognizer, and every other format uses the general barcode recognizer with one symbology
 * switched on. createBundle must be called before buildResult, because it stores the settings and
 * builds the recognizers that buildResult reads. buildResult branches on the same barcodeFormat,
 * so if scanSettings.barcodeFormat changed between the two calls, it could read a recognizer that
 * was never built by that call. Only the success-frame grabber is placed in the bundle.
 */
package app.scan.recognizers;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkbarcode.barcode.BarcodeRecognizer;
import com.microblink.entities.recognizers.blinkbarcode.pdf417.Pdf417Recognizer;
import com.microblink.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.image.Image;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.scan.pipeline.FrameResult;
import app.scan.pipeline.ScanProcessor;
import app.util.ConfigUtils;
import scan.model.BarcodeFormat;
import scan.model.DocumentResult;
import scan.model.ScanConfig;
import scan.model.ScanResult;

public class BarcodeProcessor implements ScanProcessor {

    public BarcodeRecognizer barcodeRecognizer;

    public Pdf417Recognizer pdf417Recognizer;

    public SuccessFrameGrabberRecognizer successFrameGrabber;

    public ScanConfig scanSettings;

    @Override
    public RecognizerBundle createBundle(ScanConfig scanSettings) {
        this.scanSettings = scanSettings;

        // Each call creates only one of pdf417Recognizer and barcodeRecognizer; the other keeps
        // whatever it held before, which is null on a fresh instance.
        if (scanSettings.barcodeFormat == BarcodeFormat.PDF417) {
            pdf417Recognizer = new Pdf417Recognizer();
            successFrameGrabber = new SuccessFrameGrabberRecognizer(pdf417Recognizer);
        } else {
            barcodeRecognizer = new BarcodeRecognizer();
            // Each case turns on only the symbology matching the configured format, so a QR
            // setting, for example, enables only QR scanning here.
            switch (scanSettings.barcodeFormat) {
                case QR:
                    barcodeRecognizer.setScanQrCode(true);
                    break;
                case DATA_MATRIX:
                    barcodeRecognizer.setScanDataMatrix(true);
                    break;
                case UPCE:
                    barcodeRecognizer.setScanUpce(true);
                    break;
                case UPCA:
                    barcodeRecognizer.setScanUpca(true);
                    break;
                case EAN8:
                    barcodeRecognizer.setScanEan8(true);
                    break;
                case EAN13:
                    barcodeRecognizer.setScanEan13(true);
                    break;
                case CODE128:
                    barcodeRecognizer.setScanCode128(true);
                    break;
                case CODE39:
                    barcodeRecognizer.setScanCode39(true);
                    break;
                case ITF:
                    barcodeRecognizer.setScanItf(true);
                    break;
                case AZTEC:
                    barcodeRecognizer.setScanAztecCode(true);
                    break;
            }

            // This applies to every non-PDF417 format, whichever symbology the switch chose.
            barcodeRecognizer.setSlowerThoroughScan(true);
            successFrameGrabber = new SuccessFrameGrabberRecognizer(barcodeRecognizer);
        }

        return new RecognizerBundle(successFrameGrabber);
    }

    @Override
    public FrameResult buildResult() {
        // Uses the same test as createBundle, so the result comes from whichever recognizer that
        // call built.
        Recognizer.Result result = (scanSettings.barcodeFormat == BarcodeFormat.PDF417)
                ? pdf417Recognizer.getResult()
                : barcodeRecognizer.getResult();

        if (result.getResultState() != Recognizer.Result.State.Valid) {
            return null;
        }

        DocumentResult documentResult = new DocumentResult();
        documentResult.documentType = ConfigUtils.resolveDocumentType(scanSettings);

        Image successImageFull = successFrameGrabber.getResult().getSuccessFrame();

        if (successImageFull != null) {
            documentResult.backImage = successImageFull.convertToBitmap();
        }

        Map<String, String> results = new HashMap<>();
        // The keys differ by path: PDF417 gives barcodeData, rawBarcodeData and uncertainData,
        // while other formats give barcodeFormat and barcodeData.
        if (scanSettings.barcodeFormat == BarcodeFormat.PDF417) {
            results.put("barcodeData", pdf417Recognizer.getResult().getStringData());
            // Arrays.toString renders the bytes as a bracketed, comma-separated list of signed
            // numbers, for example [72, -1], and turns a null array into the text null.
            results.put("rawBarcodeData", Arrays.toString(pdf417Recognizer.getResult().getRawData()));
            results.put("uncertainData", Boolean.toString(pdf417Recognizer.getResult().isUncertain()));
        } else {
            results.put("barcodeFormat", barcodeRecognizer.getResult().getBarcodeType().name());
            results.put("barcodeData", barcodeRecognizer.getResult().getStringData());
        }

        ScanResult scanResult = new ScanResult();
        documentResult.textExtracted = results;

        scanResult.document = documentResult;
        // No front image is set here; the success frame serves as both the back image and the
        // orientation source.
        return new FrameResult(scanResult, successImageFull);
    }

}
