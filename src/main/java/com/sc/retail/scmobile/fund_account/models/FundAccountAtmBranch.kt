package com.sc.retail.scmobile.fund_account.models

import kotlinx.serialization.Serializable

/**
 * ATM/branch link of a section: the button title and the page it opens.
 */
@Serializable
data class FundAccountAtmBranch(@JvmField val title: String, @JvmField val target: String)
