package com.sc.retail.scmobile.fund_account.models

import kotlinx.serialization.Serializable

/**
 * Root of the fund account configuration: the panel title, its sections and an optional footer.
 */
@Serializable
class FundAccount(
    @JvmField val title: String,
    @JvmField val sections: List<@Serializable(with = FundAccountSection.`$serializer`::class) FundAccountSection>,
    @JvmField @Serializable(with = FundAccountFooter.`$serializer`::class) val footer: FundAccountFooter? = null,
)
