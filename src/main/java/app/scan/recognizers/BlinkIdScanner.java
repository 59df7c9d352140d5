/*
 * Turns a BlinkID recognition into the app's document result. createBundle must run first: it
 * builds a BlinkIdRecognizer from the ScanConfig, wraps it in a SuccessFrameGrabberRecognizer and
 * keeps both in fields. buildResult later reads both. It returns null until the recognizer reports
 * Valid. Otherwise it copies the two images, the labelled text fields, the VIZ map and the MRZ and
 * barcode data into a DocumentResult. That result goes out in a FrameResult together with the
 * captured frame.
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
import com.microblink.entities.recognizers.blinkid.generic.AnonymizationMode;
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdRecognizer;
import com.microblink.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.image.Image;

import java.util.HashMap;
import java.util.Map;

import app.util.ConfigUtils;

/**
 * Scanner based on the BlinkID recognizer
 */
public class BlinkIdScanner implements ScanProcessor {
	/**
	 * Created in createBundle and read by buildResult; it stays null until createBundle runs, so
	 * buildResult would fail before that.
	 */
	public BlinkIdRecognizer blinkIdRecognizer;
	/**
	 * Wraps blinkIdRecognizer so the camera frame on which recognition succeeded can be read back
	 * in buildResult.
	 */
	public SuccessFrameGrabberRecognizer successFrameGrabber;
	/**
	 * Kept so buildResult can resolve the document type from the same config used to build the
	 * recognizer.
	 */
	public ScanConfig settings;

	/**
	 * Builds a new recognizer on every call and replaces the fields, so any earlier result is no
	 * longer reachable from buildResult.
	 */
	@Override
	public RecognizerBundle createBundle(ScanConfig settings) {
		this.settings = settings;

		blinkIdRecognizer = new BlinkIdRecognizer();
		// The full-document image DPI is taken from the config's targetWidth value.
		blinkIdRecognizer.setFullDocumentImageDpi(settings.targetWidth);
		// Unverified MRZ results are accepted only when debugMode is on.
		blinkIdRecognizer.setAllowUnverifiedMrzResults(settings.debugMode);

		// returnImages true selects AnonymizationMode.FullResult; false selects
		// AnonymizationMode.None.
		if (settings.returnImages)
			blinkIdRecognizer.setAnonymizationMode(AnonymizationMode.FullResult);
		else
			blinkIdRecognizer.setAnonymizationMode(AnonymizationMode.None);

		// Shared image options are applied after the recognizer's own settings and before it is
		// wrapped.
		ScanResults.applyImageOptions(settings, blinkIdRecognizer);

		// Only the wrapper goes into the bundle; it owns the inner recognizer, whose result is
		// still read directly.
		successFrameGrabber = new SuccessFrameGrabberRecognizer(blinkIdRecognizer);
		return new RecognizerBundle(successFrameGrabber);
	}

	@Override
	public FrameResult buildResult() {
		BlinkIdRecognizer.Result result = blinkIdRecognizer.getResult();

		// Any state other than Valid yields null, which tells the caller there is no document yet.
		if (result.getResultState() != Recognizer.Result.State.Valid)
			return null;

		DocumentResult scanResult = new DocumentResult();
		scanResult.documentType = ConfigUtils.resolveDocumentType(settings);

		// The success frame becomes backImage and the cropped full document becomes frontImage;
		// each is set only when the image exists.
		Image frame = successFrameGrabber.getResult().getSuccessFrame();
		if (frame != null)
			scanResult.backImage = frame.convertToBitmap();
		Image fullDocument = result.getFullDocumentImage();
		if (fullDocument != null)
			scanResult.frontImage = fullDocument.convertToBitmap();

		// Each value is added through putIfNotEmpty under a fixed display label, so the labels are
		// the keys a consumer sees.
		Map<String, String> textExtracted = new HashMap<>();
		ConfigUtils.putIfNotEmpty(textExtracted, "Address", result.getAddress());
		ConfigUtils.putIfNotEmpty(textExtracted, "Document Number", result.getDocumentNumber());
		ConfigUtils.putIfNotEmpty(textExtracted, "Date Of Birth", ScanUtils.formatDate(result.getDateOfBirth().getDate()));
		ConfigUtils.putIfNotEmpty(textExtracted, "Date Of Expiry", ScanUtils.formatDate(result.getDateOfExpiry().getDate()));
		ConfigUtils.putIfNotEmpty(textExtracted, "Date Of Issue", ScanUtils.formatDate(result.getDateOfIssue().getDate()));
		ConfigUtils.putIfNotEmpty(textExtracted, "DL Endorsed", result.getDriverLicenseDetailedInfo().getEndorsements());
		ConfigUtils.putIfNotEmpty(textExtracted, "DL Restriction Code", result.getDriverLicenseDetailedInfo().getRestrictions());
		ConfigUtils.putIfNotEmpty(textExtracted, "DL Class", result.getDriverLicenseDetailedInfo().getVehicleClass());
		ConfigUtils.putIfNotEmpty(textExtracted, "Given Names", result.getFirstName());
		ConfigUtils.putIfNotEmpty(textExtracted, "Surname And Given Names", result.getFullName());
		ConfigUtils.putIfNotEmpty(textExtracted, "Surname", result.getLastName());
		ConfigUtils.putIfNotEmpty(textExtracted, "Sex", result.getSex());
		ConfigUtils.putIfNotEmpty(textExtracted, "Issuer Authority", result.getIssuingAuthority());
		ConfigUtils.putIfNotEmpty(textExtracted, "Additional Address Information", result.getAdditionalAddressInformation());
		ConfigUtils.putIfNotEmpty(textExtracted, "Additional Name Information", result.getAdditionalNameInformation());
		// An age of -1 adds nothing, and 0 turns into an empty string; 34, for example, becomes
		// "34".
		if (result.getAge() != -1)
			ConfigUtils.putIfNotEmpty(textExtracted, "Age", (result.getAge() != 0 ? "" + result.getAge() : ""));
		ConfigUtils.putIfNotEmpty(textExtracted, "Religion", result.getReligion());
		ConfigUtils.putIfNotEmpty(textExtracted, "Document Additional Number", result.getDocumentAdditionalNumber());
		ConfigUtils.putIfNotEmpty(textExtracted, "Employer", result.getEmployer());
		ConfigUtils.putIfNotEmpty(textExtracted, "Localized Name", result.getLocalizedName());
		ConfigUtils.putIfNotEmpty(textExtracted, "Marital Status", result.getMaritalStatus());
		ConfigUtils.putIfNotEmpty(textExtracted, "Nationality", result.getNationality());
		ConfigUtils.putIfNotEmpty(textExtracted, "Personal Id Number", result.getPersonalIdNumber());
		ConfigUtils.putIfNotEmpty(textExtracted, "Place Of Birth", result.getPlaceOfBirth());
		ConfigUtils.putIfNotEmpty(textExtracted, "Profession", result.getProfession());
		ConfigUtils.putIfNotEmpty(textExtracted, "Race", result.getRace());
		ConfigUtils.putIfNotEmpty(textExtracted, "Residential Status", result.getResidentialStatus());
		// String.valueOf on the boolean always gives "true" or "false", so this value is never
		// empty.
		ConfigUtils.putIfNotEmpty(textExtracted, "Valid Until Permanent", String.valueOf(result.isDateOfExpiryPermanent()));
		ConfigUtils.putIfNotEmpty(textExtracted, "Conditions", result.getDriverLicenseDetailedInfo().getConditions());
		// Enum names are lowercased and compared with "none", so a constant named None is skipped
		// and any other name is stored as written.
		if (!(result.getClassInfo().getCountry().name().toLowerCase().equals("none"))) {
			ConfigUtils.putIfNotEmpty(textExtracted, "Class Info Country", result.getClassInfo().getCountry().name());
		}
		if (!(result.getClassInfo().getRegion().name().toLowerCase().equals("none"))) {
			ConfigUtils.putIfNotEmpty(textExtracted, "Class Info Region", result.getClassInfo().getRegion().name());
		}
		if (!(result.getClassInfo().getType().name().toLowerCase().equals("none"))) {
			ConfigUtils.putIfNotEmpty(textExtracted, "Class Info Type", result.getClassInfo().getType().name());
		}

		scanResult.textExtracted = textExtracted;
		// The VIZ fields go to fieldValues, as CombinedScanner's front ones do.
		Map<String, String> vizExtracted = ConfigUtils.vizFields(result.getVizResult());
		// A null VIZ map leaves fieldValues as DocumentResult initialised it.
		if (vizExtracted != null) scanResult.fieldValues = vizExtracted;
		// MRZ and barcode data are merged in after textExtracted and fieldValues have been
		// assigned.
		ConfigUtils.putMrzAndBarcodeFields(scanResult, result.getMrzResult(), result.getBarcodeResult());

		ScanResult result1 = new ScanResult();
		result1.document = scanResult;
		// The success frame, possibly null, goes with the result.
		return new FrameResult(result1, frame);
	}
}
