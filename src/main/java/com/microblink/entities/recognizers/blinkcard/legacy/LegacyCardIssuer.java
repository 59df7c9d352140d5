/*
 * Lists card issuers in a fixed order. getIssuer maps native numbers by position, 0 to Other
 * through 26 to Verve, so reordering constants changes results.
 */
package com.microblink.entities.recognizers.blinkcard.legacy;

@Deprecated()
public enum LegacyCardIssuer {
    Other,
    AmericanExpress,
    BmoAbm,
    ChinaTUnion,
    ChinaUnionPay,
    CibcAdvantageDebit,
    Ciss,
    DinersClubInternational,
    DinersClubUsCanada,
    DiscoverCard,
    Hsbc,
    RuPay,
    InterPayment,
    InstaPayment,
    Jcb,
    Laser,
    Maestro,
    Dankort,
    Mir,
    MasterCard,
    RbcClient,
    ScotiaBank,
    TdCtAccess,
    Troy,
    Visa,
    Uatp,
    Verve;

}
