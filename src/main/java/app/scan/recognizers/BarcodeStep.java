/*
 * Sets up an OCR recognizer that reads a run of digits and spaces, and after a valid read turns it
 * into a scan result holding a 13-digit barcode string. createBundle must run before buildResult,
 * because buildResult reads the fieldElement and settings that createBundle assigns, and each
 * createBundle call replaces them.
 */
package app.scan.recognizers;

import android.text.TextUtils;

import com.microblink.entities.ocrengine.legacy.BlinkOCREngineOptions;
import com.microblink.entities.parsers.Parser;
import com.microblink.entities.parsers.config.fieldbyfield.FieldByFieldElement;
import com.microblink.entities.parsers.regex.RegexParser;
import com.microblink.entities.processors.parserGroup.ParserGroupProcessor;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkinput.BlinkInputRecognizer;

import app.scan.pipeline.FrameResult;
import app.scan.pipeline.ScanProcessor;
import scan.model.DocumentResult;
import scan.model.ScanConfig;
import scan.model.ScanResult;
import app.util.ConfigUtils;

import java.util.HashMap;

public class BarcodeStep implements ScanProcessor {
    public BlinkInputRecognizer blinkInputRecognizer;
    public ParserGroupProcessor parserGroup;
    public FieldByFieldElement fieldElement;
    public ScanConfig settings;

    @Override
    public RecognizerBundle createBundle(ScanConfig config) {
        settings = config;

        BlinkOCREngineOptions blinkOCREngineOptions = new BlinkOCREngineOptions();
        blinkOCREngineOptions.setDetectFlippedTextEnabled(false);
        blinkOCREngineOptions.setColorDropoutEnabled(true);
        blinkOCREngineOptions.setMinimumLineHeight(40);
        // The pattern accepts only digits and spaces. Spaces are stripped in buildResult, so
        // grouped digits such as "590 1234 123457" still count as one code.
        final RegexParser regexParser = new RegexParser("[0-9 ]+", blinkOCREngineOptions);
        regexParser.setUseSieve(false);

        fieldElement = new FieldByFieldElement("title", "msg", regexParser);
        parserGroup = new ParserGroupProcessor(fieldElement.getParser());

        blinkInputRecognizer = new BlinkInputRecognizer(parserGroup);
        return new RecognizerBundle(blinkInputRecognizer);
    }

    @Override
    public FrameResult buildResult() {
        // A null return means this frame yields no result.
        if (fieldElement.getParser().getResult().getResultState() != Parser.Result.State.Valid) {
            return null;
        }

        DocumentResult doc = new DocumentResult();
        doc.documentType = ConfigUtils.resolveDocumentType(settings);

        String barcodeData = fieldElement.getParser().getResult().toString().replaceAll(" ", "");
        String barCodeString = fieldElement.getParser().getResult().toString().replaceAll(" ", "");
        // Only exactly 13 characters after removing spaces pass; a 12- or 14-digit read returns
        // null, as does an empty one.
        if (TextUtils.isEmpty(barCodeString) || barCodeString.length() != 13) {
            return null;
        }
        HashMap<String, String> textExtracted = new HashMap<>();
        textExtracted.put("barcodeData", barCodeString);

        ScanResult scanResult = new ScanResult();
        doc.textExtracted = textExtracted;
        scanResult.document = doc;
        // No frame image is captured in this step, so the second argument is null.
        return new FrameResult(scanResult, null);
    }
}
