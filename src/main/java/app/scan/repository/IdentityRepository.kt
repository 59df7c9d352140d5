/*
 * Two suspending fetches keyed by reference id, document type and country code, each returning its
 * entity wrapped in a Result.
 */
package app.scan.repository

import app.capture.entity.FaceEntity
import app.capture.entity.ReviewEntity

interface IdentityRepository {
    suspend fun fetchDocument(referenceId: String, documentType: String, countryCode: String): Result<ReviewEntity>

    suspend fun submitDocument(referenceId: String, documentType: String, countryCode: String): Result<FaceEntity>
}
