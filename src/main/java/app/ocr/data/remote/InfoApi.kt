/*
 * Seven suspend fetches of capture-screen content, one for each entity type. InfoDataSourceAdapter
 * exposes them under IdentityRepository names that differ from these, so the entity type tells
 * which fetch is meant, not the name. Callers must run inside a coroutine or another suspend
 * function.
 */
package app.ocr.data.remote

import app.capture.entity.DocumentEntity
import app.capture.entity.FaceEntity
import app.capture.entity.FlipEntity
import app.capture.entity.GuideEntity
import app.capture.entity.ReviewEntity
import app.capture.entity.TimeoutEntity
import app.capture.entity.WarningEntity

/**
 * Suspend calls, each returning a result wrapper. Warning and timeout take no country code.
 */
interface InfoApi {
    suspend fun fetchReview(locale: String, countryCode: String, transactionId: String): Result<ReviewEntity>

    suspend fun fetchFace(locale: String, countryCode: String, transactionId: String): Result<FaceEntity>

    suspend fun fetchGuide(locale: String, countryCode: String, transactionId: String): Result<GuideEntity>

    suspend fun fetchDocument(locale: String, countryCode: String, transactionId: String): Result<DocumentEntity>

    suspend fun fetchFlip(locale: String, countryCode: String, transactionId: String): Result<FlipEntity>

    suspend fun fetchWarning(locale: String, transactionId: String): Result<WarningEntity>

    suspend fun fetchTimeout(locale: String, transactionId: String): Result<TimeoutEntity>
}
