/*
 * Serves IdentityRepository from InfoApi and adds five more fetches; each method passes its
 * arguments unchanged to one InfoApi call and returns that call's Result. The names do not line
 * up: fetchDocument calls fetchReview, submitDocument calls fetchFace, fetchAlertInfo calls
 * fetchDocument, fetchDocumentInfo calls fetchFlip, fetchManualInfo fetchGuide.
 */
package app.ocr.data.remote

import app.capture.entity.DocumentEntity
import app.capture.entity.FlipEntity
import app.capture.entity.GuideEntity
import app.capture.entity.TimeoutEntity
import app.capture.entity.WarningEntity
import app.scan.repository.IdentityRepository

class InfoDataSourceAdapter(@JvmField val infoDataSource: InfoApi) : IdentityRepository {

    /**
     * The parameters bind by position to IdentityRepository's referenceId, documentType and
     * countryCode, so the first argument reaches InfoApi as locale.
     */
    override suspend fun fetchDocument(locale: String, countryCode: String, transactionId: String) =
        infoDataSource.fetchReview(locale, countryCode, transactionId)

    override suspend fun submitDocument(locale: String, countryCode: String, transactionId: String) =
        infoDataSource.fetchFace(locale, countryCode, transactionId)

    suspend fun fetchAlertInfo(locale: String, countryCode: String, transactionId: String): Result<DocumentEntity> =
        infoDataSource.fetchDocument(locale, countryCode, transactionId)

    suspend fun fetchDocumentInfo(locale: String, countryCode: String, transactionId: String): Result<FlipEntity> =
        infoDataSource.fetchFlip(locale, countryCode, transactionId)

    suspend fun fetchManualInfo(locale: String, countryCode: String, transactionId: String): Result<GuideEntity> =
        infoDataSource.fetchGuide(locale, countryCode, transactionId)

    /**
     * The help and status fetches take no country code.
     */
    suspend fun fetchHelpInfo(locale: String, transactionId: String): Result<TimeoutEntity> =
        infoDataSource.fetchTimeout(locale, transactionId)

    suspend fun fetchStatusInfo(locale: String, transactionId: String): Result<WarningEntity> =
        infoDataSource.fetchWarning(locale, transactionId)
}
