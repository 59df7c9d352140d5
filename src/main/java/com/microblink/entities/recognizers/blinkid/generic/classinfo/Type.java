package com.microblink.entities.recognizers.blinkid.generic.classinfo;

/**
 * New types are added at the end so existing ordinals stay the same.
 */
public enum Type {

    NONE, //when Type is not listed (or cannot be determined)

    CONSULAR_ID,
    DL, // Driver's license
    DL_PUBLIC_SERVICES_CARD,
    EMPLOYMENT_PASS, // Employment pass
    FIN_CARD,
    ID,
    MULTIPURPOSE_ID,
    /**
     * Mixed-case names such as this must match exactly in valueOf. "MYKAD" would throw
     * IllegalArgumentException.
     */
    MyKad,
    MyKid,
    MyPR,
    MyTentera,
    PAN_CARD,
    PROFESSIONAL_ID,
    PUBLIC_SERVICES_CARD,
    RESIDENCE_PERMIT, // Residence permit
    RESIDENT_ID,
    TEMPORARY_RESIDENCE_PERMIT, // Temporary residence permit
    VOTER_ID,
    WORK_PERMIT, // work permit
    iKAD,
    MILITARY_ID,
    MyKAS,
    SOCIAL_SECURITY_CARD,
    HEALTH_INSURANCE_CARD,
    PASSPORT,
    S_PASS,
    ADDRESS_CARD,
    ALIEN_ID, // alien ID card
    ALIEN_PASSPORT,
    GREEN_CARD, // permanent resident card
    MINORS_ID, // minor's ID card
    POSTAL_ID,
    PROFESSIONAL_DL,
    TAX_ID,
    WEAPON_PERMIT,
    VISA,
}
