/*
 * Serializable guide step data; moreInfo defaults to null, so decoded input may leave it out.
 */
package com.sc.rdc.ui.androidlib.daon.data.entities

import kotlinx.serialization.Serializable

@Serializable
data class GuideRawEntity(
    val id:String,
    val title:String,
    val description: String,
    val nextText: String,
    val moreInfo: GuideMoreInfoRawEntity? = null
)
