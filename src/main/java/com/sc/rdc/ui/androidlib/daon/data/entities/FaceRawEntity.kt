/*
 * Holds face-capture guidance hints, an action label and a success message, decoded by
 * kotlinx.serialization.
 */
package com.sc.rdc.ui.androidlib.daon.data.entities

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key is absent.
 */
@Serializable
data class FaceRawEntity(
    val hint: String,
    val hintHoldDeviceUpright: String,
    val hintImproveLighting: String,
    val hintImageTooDark: String,
    val hintFaceTowardsCamera: String,
    val hintTooFar: String,
    val hintTooClose: String,
    val hintImageBlur: String,
    val actionText: String,
    val captureSuccessText: String
)
