// Stand-in for com.microblink.entities.recognizers.blinkbarcode.usdl.UsdlKeys: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkbarcode.usdl;

public enum UsdlKeys { AddressCity, AddressJurisdictionCode, AddressPostalCode, AddressStreet, EyeColor, HairColor, HeightCm, IssueTimestamp, NonResident, OrganDonor, WeightKilograms }
