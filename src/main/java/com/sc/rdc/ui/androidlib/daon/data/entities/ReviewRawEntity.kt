/*
 * Carries an id and four text strings, all decoded from serialized data by kotlinx.serialization.
 */
package com.sc.rdc.ui.androidlib.daon.data.entities

import kotlinx.serialization.Serializable

@Serializable
data class ReviewRawEntity(
    val id: String,
    val title: String,
    val description: String,
    val scanAgainText: String,
    val confirmText: String
)
