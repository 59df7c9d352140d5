/*
 * Describes one capture request, deriving from documentId whether it is a face or passport
 * capture, whether it is supported, and which frame aspect ratio to use.
 */
package com.sc.rdc.ui.androidlib.daon.ui.entities

import kotlinx.serialization.Serializable
import java.util.Locale

@Serializable
data class RequestInfo(
    val documentId: String,
    @JvmField val hasBackSide: Boolean,
    val countryCode: String = "",
    val language: String = "en",
    val returnFileNetID: Boolean = false,
    val skipValidation: Boolean = false
) {
    var documentRatios: MutableMap<String, Double> = linkedMapOf(
        "T0098" to 0.6305,
        "T0105" to 0.6305,
        "T0205" to 0.6305,
        "T0511" to 0.47,
        "T0231" to 0.704,
        "T0284" to 0.704,
        "T0345" to 0.704,
        "T0346" to 0.66,
        "T0380" to 1.0,
        "T0435" to 0.6305,
        "T0437" to 0.6305,
    )
    val storageRequired: Float = 10f
    @JvmField val isFace: Boolean = documentId == "T0380"
    val isPassport: Boolean = documentId == "T0231"
    /**
     * This is computed once at construction from the listed keys, so any other documentId reports
     * false.
     */
    val documentSupported: Boolean = documentRatios.get(documentId) != null

    //get ratio
    fun getRatio(): Double {

        // country-specific ratio override
        if ("zm" == countryCode.toLowerCase(Locale.getDefault())) {
            // The override is written into the map and stays for later calls on this instance: for
            // "ZM" with T0205, the ratio becomes 0.7895 instead of 0.6305.
            documentRatios.put("T0205", 0.7895)
        }

        // Ids with no entry fall back to 1.0.
        return documentRatios.get(documentId) ?: 1.0
    }
}
