/*
 * Holds six required text strings decoded by kotlinx.serialization; none has a default, so a
 * missing field makes decoding fail.
 */
package com.sc.rdc.ui.androidlib.daon.data.entities

import kotlinx.serialization.Serializable

@Serializable
data class TimeoutRawEntity(
    val title: String,
    val subtitle: String,
    val scanDescription: String,
    val captureDescription: String,
    val retryText: String,
    val captureManualText: String
)
