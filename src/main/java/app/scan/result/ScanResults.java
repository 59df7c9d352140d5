/*
 * Static helpers around the scanning SDK. They set recognizers to return full document images and
 * convert orientations to degrees. They also turn barcode, MRZ and PDF417 results into maps of
 * named fields and activate the SDK with a license key. Dates are converted through ScanUtils
 * formats to ISO, and a date that fails to parse is stored as an empty string without failing the
 * map.
 */
package app.scan.result;

import android.content.Context;

import com.microblink.MicroblinkSDK;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkbarcode.pdf417.Pdf417Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.intent.IntentDataTransferMode;
import com.microblink.licence.exception.InvalidLicenceKeyException;

import scan.model.NormalizedRect;
import scan.model.ScanConfig;
import scan.model.ScanResult;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

/**
 * Handling of scanning results
 */
public class ScanResults {
    /**
     * Modifies the scan recognizer to return image of document
     *
     * @param config scan configuration
     * @param recognizer recognizer to be modified
     *
     * @return modified recognizer
     */
    public static Recognizer applyImageOptions(ScanConfig config, Recognizer recognizer) {
        // The recognizer is changed in place and returned; one implementing neither option
        // interface passes through unchanged.
        if (recognizer instanceof FullDocumentImageOptions) {
            ((FullDocumentImageOptions) recognizer).setReturnFullDocumentImage(true);
        }
        if (recognizer instanceof FullDocumentImageExtensionOptions) {
            ImageExtensionFactors factors = null;

            NormalizedRect rect = config.scanRegion;
            // Factors are set only when scanRegion exists and at least one side is non-zero; the
            // region's left, right, bottom and top are passed in that order.
            if (rect != null
                    && (rect.left != 0 || rect.top != 0 || rect.right != 0 || rect.bottom != 0)
                    ) {
                factors = new ImageExtensionFactors(rect.left, rect.right, rect.bottom, rect.top);
            }

            if (factors != null) {
                ((FullDocumentImageExtensionOptions) recognizer).setFullDocumentImageExtensionFactors(factors);
            }
        }
        return recognizer;
    }

    /**
     * Converts orientation to a rotation in degrees
     *
     * @param orientation orientation
     *
     * @return rotation in degrees
     */
    public static int orientationToDegrees(Orientation orientation) {
        // Maps by enum position: ordinal 0 gives 90, ordinal 2 gives 270, ordinal 3 gives 180, and
        // any other ordinal gives 0.
        switch (orientation.ordinal()) {
            case 0:
                return 90;
            case 2:
                return 270;
            case 3:
                return 180;
            default:
                return 0;
        }
    }

    /**
     * Tests whether found barcode data are parsable
     * @param result scan result
     * @return parsed data or null if not parsable
     */
    public static Map<String, String> parseBarcodeData(ScanResult result) {
        // Requires a "barcodeData" entry. The value is accepted only if it has exactly 13
        // characters, all digits 0-9; otherwise null is returned.
        String barcodeData = result.document.textExtracted.get("barcodeData");
        if (!barcodeData.matches("[0-9]+") || barcodeData.length() != 13) {
            return null;
        }

        Map<String, String> barcodeFields = new HashMap<>();
        // The key for the number depends on whether the document type name contains "Barcode".
        if (result.document.documentType.contains("Barcode")) {
            barcodeFields.put("Document Number", barcodeData);
        } else {
            barcodeFields.put("Document Number OCR", barcodeData);
        }
        if (barcodeData.length() > 6) {
            // the first six digits hold the date of birth
            String dob = barcodeData.substring(0, 6);
            // The first six digits are read as year, month and day and reassembled day first:
            // "8501150123456" gives "85", "01" and "15", so "15.01.85" goes to dotDateFormat.
            String dobYear = dob.substring(0, 2);
            String dobMon = dob.substring(2, 4);
            String dobDay = dob.substring(4, 6);
            String dobDmy = dobDay + "." + dobMon + "." + dobYear;
            dob = "";
            // On a parse failure dob stays empty, and Date Of Birth is still added as an empty
            // string.
            try {
                dob = ScanUtils.isoDateFormat.format(ScanUtils.dotDateFormat.parse(dobDmy));
            } catch (ParseException e) {
            }

            barcodeFields.put("Date Of Birth", dob);
        }
        return barcodeFields;
    }

    /**
     * Maps MRZ structure to key value
     *
     * @param result scan result
     *
     * @return key value mapping of the MRZ data
     */
    public static Map<String, String> mapMrzResult(MrzResult result) {
        // A null result yields an empty map, not null.
        Map<String, String> mapping = new HashMap<>();
        if (result != null) {
            mapping.put("Date Of Birth", ScanUtils.formatDate(result.getDateOfBirth().getDate()));
            mapping.put("Date Of Expiry", ScanUtils.formatDate(result.getDateOfExpiry().getDate()));
            mapping.put("Document Class Code", result.getDocumentCode());
            // '<' is the MRZ filler character, and every '<' is removed, so "L898902C<" becomes
            // "L898902C".
            mapping.put("Document Number", result.getDocumentNumber().replace("<", ""));
            mapping.put("Sex", result.getGender());
            mapping.put("Issuing State Code", result.getIssuer());
            mapping.put("MRZ Strings", result.getMrzText());
            mapping.put("Nationality", result.getNationality());

            mapping.put("Surname", result.getPrimaryId().replace("<", ""));
            mapping.put("opt1", result.getOpt1());
            mapping.put("opt2", result.getOpt2());
            mapping.put("Given Names", result.getSecondaryId().replace("<", ""));
        }
        return mapping;
    }

    /**
     * Maps PDF417 structure to key value
     *
     * @param result scan result
     *
     * @return key value mapping of the PDF417 data
     */
    public static Map<String, String> mapPdf417Result(Pdf417Recognizer.Result result) {
        Map<String, String> mapping = new HashMap<>();
        // The character class splits on a literal '|'. String.split drops trailing empty fields,
        // so a record with fewer than nine remaining tokens gives an empty map; tokens after index
        // 8 are ignored.
        String[] tokens = result.getStringData().split("[|]");
        if (tokens.length > 8) {
            mapping.put("Surname", tokens[0]);
            mapping.put("Given Names", tokens[1]);
            mapping.put("Sex", tokens[2]);
            mapping.put("Nationality", tokens[3]);
            mapping.put("Document Number", tokens[4]);
            String dob = tokens[5];
            try {
                dob = ScanUtils.isoDateFormat.format(ScanUtils.shortMonthFormat.parse(dob));
            } catch (ParseException e) {
                dob = "";
            }
            mapping.put("Date Of Birth", dob);
            mapping.put("Place Of Birth", tokens[6]);
            mapping.put("Civil Status", tokens[7]);
            String doi = tokens[8];
            try {
                doi = ScanUtils.isoDateFormat.format(ScanUtils.shortMonthFormat.parse(doi));
            } catch (ParseException e) {
                doi = "";
            }
            mapping.put("Date Of Issue", doi);
        }
        return mapping;
    }

    /**
     * Activates scanning with license key
     * @param licenseKey license key
     * @param activity activity
     * @return whether the license key was accepted
     */
    public static boolean initLicense(final String licenseKey, final Context activity) {
        // The trial warning is switched off before the key is applied.
        MicroblinkSDK.setShowTrialLicenseWarning(false);
        try {
            // An invalid key, or a NullPointerException raised while applying it, makes the method
            // return false with nothing else reported.
            MicroblinkSDK.setLicenseKey(licenseKey, activity);
        } catch (InvalidLicenceKeyException exc) {
            exc.toString();
            return false;
        } catch (NullPointerException exc) {
            exc.toString();
            return false;
        }
        // Set only after the key was accepted.
        MicroblinkSDK.setIntentDataTransferMode(IntentDataTransferMode.OPTIMISED);
        return true;
    }
}
