/*
 * Pairs an id with a name; decoding needs both keys.
 */
package com.sc.rdc.ui.androidlib.daon.data.entities

import kotlinx.serialization.Serializable

@Serializable
data class FileNameRawEntity(
    val id: String,
    val name: String
)
