/*
 * Reads the back of a Brunei military ID. createBundle must run before buildResult because it
 * builds the back-side recognizer and its success-frame wrapper and stores them. buildResult
 * returns null until the recognizer is Valid. It then fills a DocumentResult with the two images
 * and three text fields and returns it with the success frame.
 */
package app.scan.recognizers;

import scan.model.DocumentResult;
import scan.model.ScanConfig;
import scan.model.ScanResult;
import app.scan.pipeline.FrameResult;
import app.scan.pipeline.ScanProcessor;
import app.scan.result.ScanResults;
import app.scan.result.ScanUtils;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.brunei.BruneiMilitaryIdBackRecognizer;
import com.microblink.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.image.Image;

import java.util.HashMap;
import java.util.Map;

import app.util.ConfigUtils;

/**
 * Scanner for Brunei Military Id (back side)
 */
public class BruneiBackScanner implements ScanProcessor {
	/**
	 * Null until createBundle runs; buildResult reads its result directly.
	 */
	public BruneiMilitaryIdBackRecognizer backRecognizer;
	public SuccessFrameGrabberRecognizer successFrameGrabber;
	public ScanConfig settings;

	@Override
	public RecognizerBundle createBundle(ScanConfig settings) {
		this.settings = settings;
		// A fresh recognizer is built on each call, replacing the one buildResult reads.
		backRecognizer = new BruneiMilitaryIdBackRecognizer();
		backRecognizer.setFullDocumentImageDpi(settings.targetWidth);
		// Glare detection follows the config's detectText flag.
		backRecognizer.setDetectGlare(settings.detectText);
		ScanResults.applyImageOptions(settings, backRecognizer);
		// The wrapper is what goes into the bundle; it records the frame on which the inner
		// recognizer succeeded.
		successFrameGrabber = new SuccessFrameGrabberRecognizer(backRecognizer);
		return new RecognizerBundle(successFrameGrabber);
	}

	@Override
	public FrameResult buildResult() {
		BruneiMilitaryIdBackRecognizer.Result result = backRecognizer.getResult();

		// Anything but Valid returns null.
		if (result.getResultState() != Recognizer.Result.State.Valid)
			return null;

		DocumentResult scanResult = new DocumentResult();
		scanResult.documentType = ConfigUtils.resolveDocumentType(settings);

		// The success frame fills backImage and the full-document crop fills frontImage; both are
		// skipped when null.
		Image frame = successFrameGrabber.getResult().getSuccessFrame();
		if (frame != null)
			scanResult.backImage = frame.convertToBitmap();
		Image fullDocument = result.getFullDocumentImage();
		if (fullDocument != null)
			scanResult.frontImage = fullDocument.convertToBitmap();

		// Plain put stores each value as returned, empty or not, unlike the putIfNotEmpty used by
		// the generic scanners.
		Map<String, String> textExtracted = new HashMap<>();
		// The army number is stored under the key "armyNumber", spelled as written here.
		textExtracted.put("armyNumber", result.getArmyNumber());
		textExtracted.put("Date Of Issue", ScanUtils.formatDate(result.getDateOfIssue().getDate()));
		textExtracted.put("Date Of Expiry", ScanUtils.formatDate(result.getDateOfExpiry().getDate()));

		scanResult.textExtracted = textExtracted;
		ScanResult result1 = new ScanResult();
		result1.document = scanResult;
		return new FrameResult(result1, frame);
	}
}
