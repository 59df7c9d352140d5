/*
 * Handles a two-sided BlinkID combined scan, plus an extra camera frame captured on request.
 * createBundle builds the combined recognizer, a success-frame wrapper and a plain frame grabber
 * whose callback keeps a clone of each incoming frame in lastFrame. onQuadrangle turns the latest
 * of those frames into backImage and sets frameCaptured. After that, buildResult stores the
 * success frame, rotated, as signatureImage instead of backImage. One DocumentResult is shared by
 * both methods and is never recreated, so values from earlier calls stay until they are
 * overwritten.
 */
package app.scan.recognizers;

import android.graphics.Bitmap;
import android.os.Parcel;

import scan.model.DocumentResult;
import scan.model.Quadrangle;
import scan.model.ScanConfig;
import scan.model.ScanResult;
import app.scan.pipeline.FrameResult;
import app.scan.pipeline.QuadrangleListener;
import app.scan.pipeline.ScanProcessor;
import app.scan.result.ScanResults;
import app.scan.result.ScanUtils;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.generic.AnonymizationMode;
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdCombinedRecognizer;
import com.microblink.entities.recognizers.framegrabber.FrameCallback;
import com.microblink.entities.recognizers.framegrabber.FrameGrabberRecognizer;
import com.microblink.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.image.Image;

import java.util.HashMap;
import java.util.Map;

import app.util.ConfigUtils;

/**
 * Also acts as a QuadrangleListener so an outside caller can trigger the capture of the current
 * frame.
 */
public class CombinedScanner implements ScanProcessor, QuadrangleListener {


	/**
	 * Created once per instance and filled by both buildResult and onQuadrangle; fields stay
	 * between calls.
	 */
	public DocumentResult scanResult = new DocumentResult();
	public ScanConfig settings;
	public BlinkIdCombinedRecognizer combinedRecognizer;
	public FrameGrabberRecognizer frameGrabber;
	public SuccessFrameGrabberRecognizer successFrameGrabber;
	/**
	 * Holds a clone of the most recent camera frame; null until the frame grabber has delivered
	 * one.
	 */
	public Image lastFrame;
	/**
	 * Once true, it stays true for this instance and makes buildResult put the success frame into
	 * signatureImage.
	 */
	public Boolean frameCaptured = false;

	@Override
	public RecognizerBundle createBundle(ScanConfig settings) {
		this.settings = settings;
		combinedRecognizer = new BlinkIdCombinedRecognizer();
		combinedRecognizer.setFullDocumentImageDpi(settings.targetWidth);
		// Unverified MRZ results are allowed only in debugMode.
		combinedRecognizer.setAllowUnverifiedMrzResults(settings.debugMode);

		// returnImages true picks FullResult anonymization and false picks None.
		if (settings.returnImages) {
			combinedRecognizer.setAnonymizationMode(AnonymizationMode.FullResult);
		} else {
			combinedRecognizer.setAnonymizationMode(AnonymizationMode.None);
		}

		ScanResults.applyImageOptions(settings, combinedRecognizer);

		// The Parcelable methods are left empty; only onFrameAvailable does work.
		frameGrabber = new FrameGrabberRecognizer(new FrameCallback() {
			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
			}

			@Override
			public void onFrameAvailable(Image cameraFrame, boolean isFrameLegacyNV21, double frameTimestamp) {
				// Each frame overwrites lastFrame, so only the newest one is kept.
				lastFrame = cameraFrame.clone();
			}
		});

		successFrameGrabber = new SuccessFrameGrabberRecognizer(combinedRecognizer);
		// Both recognizers are in the bundle, so frames reach the callback while the combined
		// recognizer is still working.
		return new RecognizerBundle(successFrameGrabber, frameGrabber);
	}

	@Override
	public FrameResult buildResult() {
		BlinkIdCombinedRecognizer.Result result = combinedRecognizer.getResult();
		// A state other than Valid returns null without touching the shared scanResult.
		if (result.getResultState() != Recognizer.Result.State.Valid) {
			return null;
		}

		// Writes into the shared scanResult, so values such as a backImage set by onQuadrangle
		// remain.
		scanResult.documentType = ConfigUtils.resolveDocumentType(settings);
		if (result.getFullDocumentFrontImage() != null) {
			scanResult.frontImage = result.getFullDocumentFrontImage().convertToBitmap();
		}
		if (result.getFullDocumentBackImage() != null) {
			// The back-side document crop is stored in faceImage.
			scanResult.faceImage = result.getFullDocumentBackImage().convertToBitmap();
		}
		Image frame = successFrameGrabber.getResult().getSuccessFrame();
		if (frame != null) {
			Bitmap bitmap = frame.convertToBitmap();
			// After onQuadrangle the success frame is rotated by the degrees derived from its
			// orientation and stored as signatureImage, leaving the captured backImage alone;
			// before that it simply becomes backImage.
			if (frameCaptured){
				int degree = ScanResults. orientationToDegrees(frame.getImageOrientation());
				scanResult.signatureImage = ScanUtils.rotateBitmap(bitmap, degree);
			}else{
				scanResult.backImage = bitmap;
			}
		}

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
		// -1 skips the field, 0 gives an empty string, and any other age is turned into its
		// decimal text.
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
		// A boolean is always "true" or "false", so this field is always present.
		ConfigUtils.putIfNotEmpty(textExtracted, "Valid Until Permanent", String.valueOf(result.isDateOfExpiryPermanent()));
		ConfigUtils.putIfNotEmpty(textExtracted, "Conditions", result.getDriverLicenseDetailedInfo().getConditions());

		// Enum names equal to "none", ignoring case, are left out; other names are stored
		// unchanged.
		if (!(result.getClassInfo().getCountry().name().toLowerCase().equals("none"))) {
			ConfigUtils.putIfNotEmpty(textExtracted, "Class Info Country", result.getClassInfo().getCountry().name());
		}
		if (!(result.getClassInfo().getRegion().name().toLowerCase().equals("none"))) {
			ConfigUtils.putIfNotEmpty(textExtracted, "Class Info Region", result.getClassInfo().getRegion().name());
		}
		if (!(result.getClassInfo().getType().name().toLowerCase().equals("none"))) {
			ConfigUtils.putIfNotEmpty(textExtracted, "Class Info Type", result.getClassInfo().getType().name());
		}

		String dataMatchValue = "";
		// Each data-match state gets a fixed label, and any other value falls back to "Data Match
		// Not Performed", so the field is always set.
		switch (result.getDocumentDataMatch()) {
			case Failed:
				dataMatchValue = "Data Match Failed";
				break;
			case NotPerformed:
				dataMatchValue = "Data Match Not Performed";
				break;
			case Success:
				dataMatchValue = "Data Match Success";
				break;
			default:
				dataMatchValue = "Data Match Not Performed";
		}
		ConfigUtils.putIfNotEmpty(textExtracted, "Document Data Match", dataMatchValue);

		scanResult.textExtracted = textExtracted;
		// The front VIZ map goes to fieldValues and the back VIZ map to metadata; a null map
		// leaves the old value in place.
		Map<String, String> vizExtracted= ConfigUtils.vizFields(result.getFrontVizResult());
		if(vizExtracted!=null)scanResult.fieldValues=vizExtracted;
		vizExtracted = ConfigUtils.vizFields(result.getBackVizResult());
		if(vizExtracted!=null) scanResult.metadata=vizExtracted;

		ConfigUtils.putMrzAndBarcodeFields(scanResult, result.getMrzResult(), result.getBarcodeResult());

		// The local ScanResult shadows the field, which is why the document is taken from
		// this.scanResult.
		ScanResult scanResult = new ScanResult();
		scanResult.document = this.scanResult;
		return new FrameResult(scanResult, frame);
	}

	/**
	 * Stores the last grabbed camera frame as the back image together with the given quadrangle.
	 */
	@Override
	public void onQuadrangle(Quadrangle quad) {
		// lastFrame must already hold a frame, or the conversion throws; the flag is set before
		// that conversion runs.
		frameCaptured = true;
		scanResult.backImage = lastFrame.convertToBitmap();
		// The given quadrangle is stored as secondaryBounds on the shared result.
		scanResult.secondaryBounds = quad;
	}


}
