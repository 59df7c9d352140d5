// Stand-in for com.microblink.entities.recognizers.blinkid.generic.BlinkIdCombinedRecognizer: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.generic;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.DataMatchResult;
import com.microblink.entities.recognizers.blinkid.generic.barcode.BarcodeResult;
import com.microblink.entities.recognizers.blinkid.generic.classinfo.ClassInfo;
import com.microblink.entities.recognizers.blinkid.generic.viz.VizResult;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.image.Image;
import com.microblink.results.date.DateResult;

/** Its Result holds what is set on it (the engine that would fill it is native). */
public class BlinkIdCombinedRecognizer extends Recognizer<BlinkIdCombinedRecognizer.Result> implements FullDocumentImageOptions {
    public int fullDocumentImageDpi;
    public boolean allowUnverifiedMrzResults;
    public AnonymizationMode anonymizationMode;
    public boolean returnFullDocumentImage;

    public BlinkIdCombinedRecognizer() {
        super(0, new Result());
    }

    /**
     * These setters only record values in public fields, and nothing here reads them except
     * shouldReturnFullDocumentImage. In the SDK they configure the native recognizer.
     */
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) { this.fullDocumentImageDpi = fullDocumentImageDpi; }
    public void setAllowUnverifiedMrzResults(boolean allowUnverifiedMrzResults) { this.allowUnverifiedMrzResults = allowUnverifiedMrzResults; }
    public void setAnonymizationMode(AnonymizationMode anonymizationMode) { this.anonymizationMode = anonymizationMode; }
    @Override public void setReturnFullDocumentImage(boolean returnFullDocumentImage) { this.returnFullDocumentImage = returnFullDocumentImage; }
    @Override public boolean shouldReturnFullDocumentImage() { return returnFullDocumentImage; }

    /**
     * The SDK's result also implements CombinedResult and CombinedDataMatchResult, but this one
     * does not. Code that reaches getDocumentDataMatch or isScanningFirstSideDone through those
     * interfaces gets nothing from it.
     */
    public static final class Result extends Recognizer.Result {
        public String additionalAddressInformation = "";
        public String additionalNameInformation = "";
        public String address = "";
        public int age;
        public ClassInfo classInfo = new ClassInfo();
        public DateResult dateOfBirth = new DateResult(null, "");
        public DateResult dateOfExpiry = new DateResult(null, "");
        public DateResult dateOfIssue = new DateResult(null, "");
        public String documentAdditionalNumber = "";
        public String documentNumber = "";
        public DriverLicenseDetailedInfo driverLicenseDetailedInfo = new DriverLicenseDetailedInfo();
        public String employer = "";
        public String firstName = "";
        public String fullName = "";
        public String issuingAuthority = "";
        public String lastName = "";
        public String localizedName = "";
        public String maritalStatus = "";
        public MrzResult mrzResult = new MrzResult();
        public String nationality = "";
        public String personalIdNumber = "";
        public String placeOfBirth = "";
        public String profession = "";
        public String race = "";
        public String religion = "";
        public String residentialStatus = "";
        public String sex = "";
        public BarcodeResult barcodeResult = new BarcodeResult();
        public boolean isDateOfExpiryPermanent;
        public VizResult frontVizResult = new VizResult();
        public VizResult backVizResult = new VizResult();
        public Image fullDocumentFrontImage;
        public Image fullDocumentBackImage;
        /**
         * Stays NotPerformed unless assigned, since no front/back comparison happens in this stub.
         */
        public DataMatchResult documentDataMatch = DataMatchResult.NotPerformed;
        /**
         * Null unless assigned directly, like the front and back images; the image flag does not
         * fill any of them.
         */
        public Image fullDocumentImage;

        public Result() { super(0); }

        public String getAdditionalAddressInformation() { return additionalAddressInformation; }
        public String getAdditionalNameInformation() { return additionalNameInformation; }
        public String getAddress() { return address; }
        public int getAge() { return age; }
        public ClassInfo getClassInfo() { return classInfo; }
        public DateResult getDateOfBirth() { return dateOfBirth; }
        public DateResult getDateOfExpiry() { return dateOfExpiry; }
        public DateResult getDateOfIssue() { return dateOfIssue; }
        public String getDocumentAdditionalNumber() { return documentAdditionalNumber; }
        public String getDocumentNumber() { return documentNumber; }
        public DriverLicenseDetailedInfo getDriverLicenseDetailedInfo() { return driverLicenseDetailedInfo; }
        public String getEmployer() { return employer; }
        public String getFirstName() { return firstName; }
        public String getFullName() { return fullName; }
        public String getIssuingAuthority() { return issuingAuthority; }
        public String getLastName() { return lastName; }
        public String getLocalizedName() { return localizedName; }
        public String getMaritalStatus() { return maritalStatus; }
        public MrzResult getMrzResult() { return mrzResult; }
        public String getNationality() { return nationality; }
        public String getPersonalIdNumber() { return personalIdNumber; }
        public String getPlaceOfBirth() { return placeOfBirth; }
        public String getProfession() { return profession; }
        public String getRace() { return race; }
        public String getReligion() { return religion; }
        public String getResidentialStatus() { return residentialStatus; }
        public String getSex() { return sex; }
        public BarcodeResult getBarcodeResult() { return barcodeResult; }
        public boolean isDateOfExpiryPermanent() { return isDateOfExpiryPermanent; }
        public VizResult getFrontVizResult() { return frontVizResult; }
        public VizResult getBackVizResult() { return backVizResult; }
        public Image getFullDocumentFrontImage() { return fullDocumentFrontImage; }
        public Image getFullDocumentBackImage() { return fullDocumentBackImage; }
        public DataMatchResult getDocumentDataMatch() { return documentDataMatch; }
        public Image getFullDocumentImage() { return fullDocumentImage; }
    }
}
