/*
 * Reads the front of a Brunei military ID. createBundle builds the front-side recognizer, wraps it
 * to keep the success frame and stores both for buildResult, so it must be called first.
 * buildResult returns null until the result is Valid. Otherwise it fills a DocumentResult with the
 * images plus name, rank and birth date, and returns it with the frame.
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
import com.microblink.entities.recognizers.blinkid.brunei.BruneiMilitaryIdFrontRecognizer;
import com.microblink.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.image.Image;

import java.util.HashMap;

import app.util.ConfigUtils;

/**
 * Scanner for Brunei Military Id (front side)
 */
public class BruneiFrontScanner implements ScanProcessor {
	/**
	 * Set in createBundle; buildResult reads its result, so calling buildResult first throws.
	 */
	public BruneiMilitaryIdFrontRecognizer frontRecognizer;
	public SuccessFrameGrabberRecognizer successFrameGrabber;
	public ScanConfig settings;

	@Override
	public RecognizerBundle createBundle(ScanConfig settings) {
		this.settings = settings;
		frontRecognizer = new BruneiMilitaryIdFrontRecognizer();
		frontRecognizer.setFullDocumentImageDpi(settings.targetWidth);
		// Glare detection is switched by the config's detectText flag.
		frontRecognizer.setDetectGlare(settings.detectText);
		ScanResults.applyImageOptions(settings, frontRecognizer);
		// The wrapper holds the inner recognizer and keeps the frame on which it succeeded.
		successFrameGrabber = new SuccessFrameGrabberRecognizer(frontRecognizer);
		return new RecognizerBundle(successFrameGrabber);
	}

	@Override
	public FrameResult buildResult() {
		BruneiMilitaryIdFrontRecognizer.Result result = frontRecognizer.getResult();

		// Only a Valid result produces output; other states return null.
		if (result.getResultState() != Recognizer.Result.State.Valid)
			return null;

		DocumentResult scanResult = new DocumentResult();
		scanResult.documentType = ConfigUtils.resolveDocumentType(settings);

		// The success frame becomes backImage and the full-document crop becomes frontImage, each
		// only when present.
		Image frame = successFrameGrabber.getResult().getSuccessFrame();
		if (frame != null)
			scanResult.backImage = frame.convertToBitmap();
		Image fullDocument = result.getFullDocumentImage();
		if (fullDocument != null)
			scanResult.frontImage = fullDocument.convertToBitmap();

		HashMap<java.lang.String, java.lang.String> textExtracted = new HashMap<java.lang.String, java.lang.String>();

		result.getRank();
		// Values go in with plain put, so empty strings are stored too.
		textExtracted.put("Surname And Given Names", result.getFullName());
		textExtracted.put("Rank", result.getRank());
		// The date is formatted by ScanUtils.formatDate before it is stored.
		textExtracted.put("Date Of Birth", ScanUtils.formatDate(result.getDateOfBirth().getDate()));

		scanResult.textExtracted = textExtracted;
		ScanResult result1 = new ScanResult();
		result1.document = scanResult;
		// The success frame goes with the result; it may be null.
		return new FrameResult(result1, frame);
	}
}
