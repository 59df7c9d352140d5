/*
 * Enumerates the document kinds a scan can produce; processors store one in
 * DocumentResult.documentType, using the value ConfigUtils.resolveDocumentType returns for the
 * scan settings. The constants carry no data, so any behaviour tied to a kind lives in the code
 * that compares or switches on them. Declaration order fixes each ordinal, so adding kinds only at
 * the end keeps existing ordinals unchanged, and renaming a constant changes what name() returns
 * and what valueOf() accepts.
 */
package scan.model;

public enum DocumentType {
    /**
     * None is declared first, so its ordinal is 0.
     */
    None,

    Passport,
    Eudl,
    USDriversLicenseFront,
    USDriversLicenseBack,
    AustraliandlFront,
    AustraliandlBack,
    NewZealanddlFront,
    MalaysiandlFront,

    SerbianFrontID,
    SerbianBackID,

    GermanFrontID,
    GermanBackID,
    GermanOldID,
    GermanPassport,
    GermanFrontDL,
    GermanBackDL,

    AustrianFrontID,
    AustrianBackID,
    AustrianFrontDL,
    AustrianPassport,

    SlovakFrontID,
    SlovakBackID,


    SlovenianFrontID,
    SlovenianBackID,


    CzechFrontID,
    CzechBackID,

    CroatianFrontID,
    CroatianBackID,

    SingaporeFrontID,
    SingaporeBackID,
    SingaporeFrontDL,
    MalaysianIKad,
    MalaysianMyKadFrontID,
    MalaysianMyKadBackID,
    MalaysianMyTenteraID,
    MalaysianMyKasFront,
    MalaysianMyPrFront,

    SwitzerlandFrontID,
    SwitzerlandBackID,
    SwitzerlandFrontDL,
    SwitzerlandPassport,

    PolandFrontID,
    PolandBackID,

    IndonesianFrontID,


    HongKongFrontID,

    ColombiaFrontID,
    ColombiaBackID,
    ColombiaFrontDL,


    UnitedArabEmiratesFrontID,
    UnitedArabEmiratesBackID,
    UnitedArabEmiratesFrontDL,


    JordanFrontID,
    JordanBackID,


    EgyptFrontID,

    EdgeDetection,
    EdgeDetection_ID1,
    EdgeDetection_ID2,
    EdgeDetection_ID3,

    EdgeDetection_Custom,
    EdgeDetection_A4,
    EdgeDetection_A4_Landscape,
    EdgeDetection_A4_Portrait,

    SouthAfricanGreenBookID,


    Barcode,

    SouthAfricanSmartBackID,


    IrelandDLFront,
    NigeriaBackDL,
    NigeriaFrontDL,

    MexicoFrontVoterID,


    KuwaitFrontID,
    KuwaitBackID,
    ItalyFrontDL,
    SpainFrontDL,
    SwedenFrontDL,


    RomaniaFrontID,


    MoroccoFrontID,
    MoroccoBackID,
    UnitedKingdomFrontDL,


    CyprusFrontID,
    CyprusBackID,
    CyprusFrontOldID,
    CyprusBackOldID,
    BruneiFrontID,
    BruneiBackID,
    BruneiFrontMilitaryID,
    BruneiBackMilitaryID,
    BruneiResidencePermitFront,
    BruneiResidencePermitBack,


    MRZ,


    IdDocument,
    /**
     * IdDocumentCombined is last, so constants added after it leave every current ordinal in
     * place.
     */
    IdDocumentCombined
}
