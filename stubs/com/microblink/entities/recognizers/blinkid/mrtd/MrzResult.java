// Stand-in for com.microblink.entities.recognizers.blinkid.mrtd.MrzResult: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.mrtd;

import com.microblink.entities.Entity;
import com.microblink.results.date.DateResult;

/** The machine readable zone of a document; holds what is set on it. */
public class MrzResult {
    public DateResult dateOfBirth = new DateResult(null, ""), dateOfExpiry = new DateResult(null, "");
    public String documentCode = "", documentNumber = "", gender = "", issuer = "", mrzText = "", nationality = "",
            opt1 = "", opt2 = "", primaryId = "", secondaryId = "";

    public MrzResult() { }

    public MrzResult(long nativeContext, Entity.Result owner) { }

    public DateResult getDateOfBirth() { return dateOfBirth; }
    public DateResult getDateOfExpiry() { return dateOfExpiry; }
    public String getDocumentCode() { return documentCode; }
    public String getDocumentNumber() { return documentNumber; }
    public String getGender() { return gender; }
    public String getIssuer() { return issuer; }
    public String getMrzText() { return mrzText; }
    public String getNationality() { return nationality; }
    public String getOpt1() { return opt1; }
    public String getOpt2() { return opt2; }
    public String getPrimaryId() { return primaryId; }
    public String getSecondaryId() { return secondaryId; }
}
