/*
 * Serializable more-info text: a button label, title, description and confirmText, all required
 * strings.
 */
package com.sc.rdc.ui.androidlib.daon.data.entities

import kotlinx.serialization.Serializable

@Serializable
data class GuideMoreInfoRawEntity(
    val buttonText:String,
    val title: String,
    val description: String,
    val confirmText: String
)
