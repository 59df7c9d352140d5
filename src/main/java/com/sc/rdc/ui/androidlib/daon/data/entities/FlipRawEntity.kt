/*
 * Serializable flip step data whose four string fields must all be present when decoded.
 */
package com.sc.rdc.ui.androidlib.daon.data.entities

import kotlinx.serialization.Serializable

@Serializable
data class FlipRawEntity(
    val id:String,
    val title:String,
    val description: String,
    val nextText: String
)
