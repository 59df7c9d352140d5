// Stand-in for com.microblink.entities.recognizers.blinkid.generic.DriverLicenseDetailedInfo: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.generic;

public class DriverLicenseDetailedInfo {
    public String conditions = "", endorsements = "", restrictions = "", vehicleClass = "";

    public String getConditions() { return conditions; }
    public String getEndorsements() { return endorsements; }
    public String getRestrictions() { return restrictions; }
    public String getVehicleClass() { return vehicleClass; }
}
