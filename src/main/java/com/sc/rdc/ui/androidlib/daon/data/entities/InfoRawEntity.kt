/*
 * Groups the raw serializable configuration (file names, guides, face, documents, flips, timeout,
 * warning and reviews) into one record.
 */
package com.sc.rdc.ui.androidlib.daon.data.entities

import kotlinx.serialization.Serializable

/**
 * Only warning has a default, so input that omits it still deserializes, while every other
 * property must be present.
 */
@Serializable
internal data class InfoRawEntity(
    val fileNames: List<FileNameRawEntity>,
    val guides: List<GuideRawEntity>,
    val face: FaceRawEntity,
    val documents: List<DocumentRawEntity>,
    val flips: List<FlipRawEntity>,
    val timeout: TimeoutRawEntity,
    val warning: WarningRawEntity = WarningRawEntity("", emptyMap()),
    val reviews: List<ReviewRawEntity>,
)
