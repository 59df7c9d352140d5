/*
 * Gson maps a JSON object's "id" key into this holder.
 */
package com.sc.rdc.ui.androidlib.daon.data.entities

import com.google.gson.annotations.SerializedName

data class CSLDataRawEntity(
    @SerializedName("id")
    val id:     String,
)
