/*
 * Pairs a retry text with a string-to-string map of error messages, both decoded by
 * kotlinx.serialization.
 */
package com.sc.rdc.ui.androidlib.daon.data.entities

import kotlinx.serialization.Serializable

@Serializable
data class WarningRawEntity(
    val retryText: String,
    val errorMessages: Map<String, String>
)
