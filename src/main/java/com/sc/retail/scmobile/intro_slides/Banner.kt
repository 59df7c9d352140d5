/*
 * Holds a banner image address and whether the banner is shown.
 */
package com.sc.retail.scmobile.intro_slides

data class Banner(val url: String, val enabled: Boolean)
