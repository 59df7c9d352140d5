/*
 * Reads a Swiss passport. createBundle builds the passport recognizer with glare detection, wraps
 * it to capture the success frame and keeps both in fields, so it must run before buildResult.
 * buildResult returns null until the result is Valid. It then stores the images and the visual
 * fields, merges in the mapped MRZ fields and returns the result with the success frame.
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
import com.microblink.entities.recognizers.blinkid.switzerland.SwitzerlandPassportRecognizer;
import com.microblink.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.image.Image;

import java.util.HashMap;
import java.util.Map;

import app.util.ConfigUtils;

/**
 * Scanner for Swiss passports
 */
public class PassportScanner implements ScanProcessor {


	/**
	 * Kept for resolving the document type in buildResult.
	 */
	public ScanConfig settings;
	/**
	 * Null until createBundle; buildResult reads its result directly.
	 */
	public SwitzerlandPassportRecognizer passportRecognizer;
	public SuccessFrameGrabberRecognizer successFrameGrabber;

	@Override
	public RecognizerBundle createBundle(ScanConfig settings) {
		this.settings = settings;
		passportRecognizer=new SwitzerlandPassportRecognizer();
		passportRecognizer.setFullDocumentImageDpi(settings.targetWidth);
		// Glare detection is controlled by the config's detectText flag.
		passportRecognizer.setDetectGlare(settings.detectText);
		ScanResults.applyImageOptions(settings, passportRecognizer);
		// Only the wrapper is placed in the bundle; it records the frame on which recognition
		// succeeded.
		successFrameGrabber = new SuccessFrameGrabberRecognizer(passportRecognizer);
		return new RecognizerBundle(successFrameGrabber);
	}



	@Override
	public FrameResult buildResult() {
		SwitzerlandPassportRecognizer.Result result=passportRecognizer.getResult();

		// Returns null for any state other than Valid.
		if(result.getResultState()!= Recognizer.Result.State.Valid)
			return null;

		DocumentResult scanResult=new DocumentResult();
		scanResult.documentType=ConfigUtils.resolveDocumentType(settings);

		// The success frame fills backImage and the full-document crop fills frontImage, each only
		// when it exists.
		Image frame=successFrameGrabber.getResult().getSuccessFrame();
		if(frame!=null)
			scanResult.backImage=frame.convertToBitmap();
		Image fullDocument=result.getFullDocumentImage();
		if(fullDocument!=null)
			scanResult.frontImage=fullDocument.convertToBitmap();

		// Values are stored with plain put, so empty or null values are kept too.
		Map<String,String> textExtracted=new HashMap<>();
		textExtracted.put("Document Number",result.getPassportNumber() );
		textExtracted.put("Place Of Origin",result.getPlaceOfOrigin() );
		textExtracted.put("Sex",result.getSex());
		textExtracted.put("Given Names", result.getGivenName());
		textExtracted.put("Authority", result.getAuthority());
		textExtracted.put("Date Of Issue",ScanUtils.formatDate(result.getDateOfIssue().getDate()));
		textExtracted.put("Date Of Birth",ScanUtils.formatDate(result.getDateOfBirth().getDate()));
		textExtracted.put("Date Of Expiry", ScanUtils.formatDate(result.getDateOfExpiry().getDate()));
		textExtracted.put("Surname", result.getSurname());

		// putAll overwrites matching keys, so any MRZ entry whose key equals a label above
		// replaces the visual value.
		Map<String, String> mappedMrzResult = ScanResults. mapMrzResult(result.getMrzResult());
		textExtracted.putAll(mappedMrzResult);

		scanResult.textExtracted=textExtracted;

		ScanResult result1 = new ScanResult();
		result1.document = scanResult;
		// The success frame, which may be null, is returned with the document.
		return new FrameResult(result1,frame);
	}
}
