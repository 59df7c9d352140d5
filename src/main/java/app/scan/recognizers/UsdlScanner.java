/*
 * Reads the barcode on US driver's licences. createBundle builds a UsdlRecognizer only once,
 * caches its bundle and hands the same bundle back on later calls, while still updating settings.
 * buildResult returns null until the recognizer is Valid. It then copies the parsed dates, names,
 * address and other fields into a DocumentResult and returns it without a frame.
 */
package app.scan.recognizers;

import scan.model.DocumentResult;
import scan.model.ScanConfig;
import scan.model.ScanResult;
import app.scan.pipeline.FrameResult;
import app.scan.pipeline.ScanProcessor;
import app.scan.result.ScanUtils;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkbarcode.usdl.UsdlKeys;
import com.microblink.entities.recognizers.blinkbarcode.usdl.UsdlRecognizer;

import java.util.HashMap;
import java.util.Map;

import app.util.ConfigUtils;

/**
 * Scanner for US driver's license barcodes
 */
public class UsdlScanner implements ScanProcessor {

	/**
	 * Created on the first createBundle call only; later calls reuse it.
	 */
	public UsdlRecognizer usdlRecognizer;
	/**
	 * Once set, it is returned as is, so changes to settings do not alter the recognizer.
	 */
	public RecognizerBundle cachedBundle;
	public ScanConfig settings;

	@Override
	public RecognizerBundle createBundle(ScanConfig settings) {
		// settings is updated before the cache check, so buildResult resolves the document type
		// from the latest config.
		this.settings = settings;
		if (cachedBundle != null)
			return cachedBundle;

		usdlRecognizer = new UsdlRecognizer();
		// Uncertain decoding is off and a missing quiet zone around the barcode is allowed.
		usdlRecognizer.setUncertainDecoding(false);
		usdlRecognizer.setNullQuietZoneAllowed(true);


		// Assigns the cache and returns it in one step.
		return (cachedBundle = new RecognizerBundle(usdlRecognizer));
	}

	@Override
	public FrameResult buildResult() {
		UsdlRecognizer.Result result = usdlRecognizer.getResult();

		// Any state but Valid returns null.
		if (result.getResultState() != Recognizer.Result.State.Valid)
			return null;
		DocumentResult scanResult = new DocumentResult();
		scanResult.documentType = ConfigUtils.resolveDocumentType(settings);

		// The first ten fields use plain put and are stored even when empty; the rest go through
		// putIfNotEmpty.
		Map<String, String> textExtracted = new HashMap<>();
		textExtracted.put("Date Of Expiry", ScanUtils.formatDate(result.getDateOfExpiry().getDate()));
		textExtracted.put("Date Of Issue", ScanUtils.formatDate(result.getDateOfIssue().getDate()));
		textExtracted.put("Date Of Birth", ScanUtils.formatDate(result.getDateOfBirth().getDate()));
		textExtracted.put("Surname", result.getLastName());
		textExtracted.put("Given Names", result.getFirstName());
		textExtracted.put("Sex", result.getSex());
		textExtracted.put("Address", result.getAddress());
		textExtracted.put("DL Class", result.getVehicleClass());
		textExtracted.put("Surname And Given Names", result.getFullName());
		textExtracted.put("Document Number", result.getDocumentNumber());
		// Raw values are looked up by UsdlKeys and stored as strings without conversion.
		ScanUtils.putIfNotEmpty(textExtracted, "Height", result.getField(UsdlKeys.HeightCm));
		ScanUtils.putIfNotEmpty(textExtracted, "Weight", result.getField(UsdlKeys.WeightKilograms));
		ScanUtils.putIfNotEmpty(textExtracted, "Eyes Color", result.getField(UsdlKeys.EyeColor));
		ScanUtils.putIfNotEmpty(textExtracted, "Hair Color", result.getField(UsdlKeys.HairColor));

		ScanUtils.putIfNotEmpty(textExtracted, "Donor", result.getField(UsdlKeys.OrganDonor));
		ScanUtils.putIfNotEmpty(textExtracted, "Address Street", result.getField(UsdlKeys.AddressStreet));
		ScanUtils.putIfNotEmpty(textExtracted, "Address City", result.getField(UsdlKeys.AddressCity));
		ScanUtils.putIfNotEmpty(textExtracted, "Address Jurisdiction Code", result.getField(UsdlKeys.AddressJurisdictionCode));
		ScanUtils.putIfNotEmpty(textExtracted, "Address Postal Code", result.getField(UsdlKeys.AddressPostalCode));
		ScanUtils.putIfNotEmpty(textExtracted, "Issue Timestamp", result.getField(UsdlKeys.IssueTimestamp));
		ScanUtils.putIfNotEmpty(textExtracted, "Non Resident Indicator", result.getField(UsdlKeys.NonResident));

		scanResult.textExtracted = textExtracted;


		ScanResult result1 = new ScanResult();
		result1.document = scanResult;
		// No success-frame grabber is used here, so the frame is null.
		return new FrameResult(result1, null);
	}
}
