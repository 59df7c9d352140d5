/*
 * Lists the keys for elements that may be parsed from an ID barcode, one constant per element,
 * with no fields or methods. ordinal() and values() follow declaration order, so inserting,
 * removing or reordering a constant shifts every later ordinal, and name() returns the identifier
 * exactly as spelled here.
 */
package com.microblink.entities.recognizers.blinkid.idbarcode;

/**
 * Keys of the distinct elements that may be parsed from an ID barcode.
 */
public enum BarcodeElementKey {
    /**
     * Being first, DocumentType has ordinal 0 and StandardVersionNumber has ordinal 1.
     */
    DocumentType,
    StandardVersionNumber,
    CustomerFamilyName,
    CustomerFirstName,
    CustomerFullName,
    DateOfBirth,
    Sex,
    EyeColor,
    AddressStreet,
    AddressCity,
    AddressJurisdictionCode,
    AddressPostalCode,
    FullAddress,
    /**
     * Height, HeightIn and HeightCm are three separate constants with ordinals 13, 14 and 15.
     */
    Height,
    HeightIn,
    HeightCm,
    CustomerMiddleName,
    HairColor,
    NameSuffix,
    AKAFullName,
    AKAFamilyName,
    AKAGivenName,
    AKASuffixName,
    WeightRange,
    WeightPounds,
    WeightKilograms,
    CustomerIdNumber,
    FamilyNameTruncation,
    FirstNameTruncation,
    MiddleNameTruncation,
    PlaceOfBirth,
    AddressStreet2,
    RaceEthnicity,
    NamePrefix,
    CountryIdentification,
    ResidenceStreetAddress,
    ResidenceStreetAddress2,
    ResidenceCity,
    ResidenceJurisdictionCode,
    ResidencePostalCode,
    ResidenceFullAddress,
    Under18,
    Under19,
    Under21,
    SocialSecurityNumber,
    AKASocialSecurityNumber,
    AKAMiddleName,
    AKAPrefixName,
    OrganDonor,
    Veteran,
    AKADateOfBirth,
    IssuerIdentificationNumber,
    DocumentExpirationDate,
    JurisdictionVersionNumber,
    JurisdictionVehicleClass,
    JurisdictionRestrictionCodes,
    JurisdictionEndorsementCodes,
    DocumentIssueDate,
    FederalCommercialVehicleCodes,
    IssuingJurisdiction,
    StandardVehicleClassification,
    IssuingJurisdictionName,
    StandardEndorsementCode,
    StandardRestrictionCode,
    JurisdictionVehicleClassificationDescription,
    JurisdictionEndorsmentCodeDescription,
    JurisdictionRestrictionCodeDescription,
    InventoryControlNumber,
    CardRevisionDate,
    DocumentDiscriminator,
    LimitedDurationDocument,
    AuditInformation,
    ComplianceType,
    IssueTimestamp,
    PermitExpirationDate,
    PermitIdentifier,
    PermitIssueDate,
    NumberOfDuplicates,
    HAZMATExpirationDate,
    MedicalIndicator,
    NonResident,
    UniqueCustomerId,
    DataDiscriminator,
    DocumentExpirationMonth,
    DocumentNonexpiring,
    /**
     * SecurityVersion is last with ordinal 85, so values() has 86 entries, and constants added
     * after it leave existing ordinals unchanged.
     */
    SecurityVersion
}
