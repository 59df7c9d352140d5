/*
 * Holds a document's id with its front, back, progress and success prompt texts, decoded via
 * kotlinx.serialization.
 */
package com.sc.rdc.ui.androidlib.daon.data.entities

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding needs every key present.
 */
@Serializable
data class DocumentRawEntity(
    val id: String,
    val frontTitle: String,
    val frontHint: String,
    val backTitle: String,
    val backHint: String,
    val processingHint: String,
    val moveCloserHint: String,
    val captureSuccessText: String,
)
