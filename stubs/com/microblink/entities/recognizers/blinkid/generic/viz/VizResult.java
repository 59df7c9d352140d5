// Stand-in for com.microblink.entities.recognizers.blinkid.generic.viz.VizResult: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.generic.viz;

import com.microblink.results.date.DateResult;

/** The fields read from the visual inspection zone; holds what is set on it. */
public class VizResult {
    public String firstName = "", lastName = "", fullName = "", documentNumber = "", sex = "", nationality = "", address = "";
    public DateResult dateOfBirth, dateOfExpiry;

    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getFullName() { return fullName; }
    public String getDocumentNumber() { return documentNumber; }
    public String getSex() { return sex; }
    public String getNationality() { return nationality; }
    public String getAddress() { return address; }
    public DateResult getDateOfBirth() { return dateOfBirth; }
    public DateResult getDateOfExpiry() { return dateOfExpiry; }
    public boolean isEmpty() {
        return firstName.isEmpty() && lastName.isEmpty() && fullName.isEmpty() && documentNumber.isEmpty();
    }
}
