/*
 * Provides InfoApi data by reading localized capture-screen text from JSON files bundled as raw
 * resources. Each fetch method calls loadInfo to choose a file for the country and language and
 * parse it into InfoRawEntity. It then either finds an entry by id or reads a fixed section, and
 * copies the fields into an app.capture entity. Missing entries, read errors and parse errors are
 * returned as Result.failure rather than thrown. Nothing is cached, so every call reads and parses
 * the whole file again.
 */
package app.ocr.data.remote

import android.content.res.Resources
import app.capture.entity.DocumentEntity
import app.capture.entity.FaceEntity
import app.capture.entity.FlipEntity
import app.capture.entity.GuideEntity
import app.capture.entity.GuideMoreInfoEntity
import app.capture.entity.ReviewEntity
import app.capture.entity.TimeoutEntity
import app.capture.entity.WarningEntity
import app.util.ConfigUtils
import com.sc.rdc.ui.androidlib.daon.R
import com.sc.rdc.ui.androidlib.daon.data.entities.InfoRawEntity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import java.util.Locale

/**
 * Holds no state except Resources, which is used only to open the raw JSON files.
 */
internal class DaonResourceLoader(
    private val resources: Resources
) : InfoApi {

    /**
     * Succeeds only when both fileNames and documents contain the id; the fileNames name becomes
     * the last constructor argument.
     */
    override suspend fun fetchDocument(id: String, country: String, language: String): Result<DocumentEntity> {
        return try {
            val info = loadInfo(country, language)

            val fileNameEntity = info.fileNames.find { it.id == id }
            val documentEntity = info.documents.find { it.id == id }
            if (fileNameEntity != null && documentEntity != null) {
                Result.success(DocumentEntity(
                    documentEntity.id,
                    documentEntity.frontTitle,
                    documentEntity.frontHint,
                    documentEntity.backTitle,
                    documentEntity.backHint,
                    documentEntity.processingHint,
                    documentEntity.moveCloserHint,
                    documentEntity.captureSuccessText,
                    fileNameEntity.name,
                ))
            } else {
                // The same message is used by every fetch method, so a caller cannot tell which
                // list lacked the id.
                Result.failure(Exception("Resource not found!"))
            }
        } catch (e: Exception) {
            // Also catches failures from loadInfo, such as a null read or malformed JSON.
            Result.failure(e)
        }
    }

    /**
     * The id is only looked up in fileNames, and all hint texts come from the single face section
     * whatever the id is.
     */
    override suspend fun fetchFace(id: String, country: String, language: String): Result<FaceEntity> {
        return try {
            val info = loadInfo(country, language)

            val fileNameEntity = info.fileNames.find { it.id == id }
            if (fileNameEntity != null) {
                val faceEntity = FaceEntity(
                    fileNameEntity.name,
                    info.face.hint,
                    info.face.hintHoldDeviceUpright,
                    info.face.hintImproveLighting,
                    info.face.hintImageTooDark,
                    info.face.hintFaceTowardsCamera,
                    info.face.hintTooFar,
                    info.face.hintTooClose,
                    info.face.hintImageBlur,
                    info.face.actionText,
                    info.face.captureSuccessText,
                )
                Result.success(faceEntity)
            } else {
                Result.failure(Exception("Resource not found!"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun fetchFlip(id: String, country: String, language: String): Result<FlipEntity> {
        return try {
            val info = loadInfo(country, language)

            // The flip id is used only for the lookup and is not copied into FlipEntity.
            val flipEntity = info.flips.find { it.id == id }
            if (flipEntity != null) {
                Result.success(FlipEntity(
                    flipEntity.title,
                    flipEntity.description,
                    flipEntity.nextText
                ))
            } else {
                Result.failure(Exception("Resource not found!"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun fetchGuide(id: String, country: String, language: String): Result<GuideEntity> {
        return try {
            val info = loadInfo(country, language)

            val guideEntity = info.guides.find { it.id == id }
            if (guideEntity != null) {
                Result.success(GuideEntity(
                    guideEntity.id,
                    guideEntity.title,
                    guideEntity.description,
                    guideEntity.nextText,
                    guideEntity.moreInfo?.let {
                        // moreInfo is optional, so a guide without it gets a null
                        // GuideMoreInfoEntity instead of a failure.
                        GuideMoreInfoEntity(
                            it.buttonText,
                            it.title,
                            it.description,
                            it.confirmText
                        )
                    }
                ))
            } else {
                Result.failure(Exception("Resource not found!"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun fetchReview(id: String, country: String, language: String): Result<ReviewEntity> {
        return try {
            val info = loadInfo(country, language)

            val reviewEntity = info.reviews.find { it.id == id }
            if (reviewEntity != null) {
                Result.success(ReviewEntity(
                    reviewEntity.title,
                    reviewEntity.description,
                    reviewEntity.scanAgainText,
                    reviewEntity.confirmText
                ))
            } else {
                Result.failure(Exception("Resource not found!"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Takes no id because timeout is one section, so the only failure path is the catch.
     */
    override suspend fun fetchTimeout(country: String, language: String): Result<TimeoutEntity> {
        return try {
            val info = loadInfo(country, language)

            Result.success(TimeoutEntity(
                info.timeout.title,
                info.timeout.subtitle,
                info.timeout.scanDescription,
                info.timeout.captureDescription,
                info.timeout.retryText,
                info.timeout.captureManualText
            ))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Passes the error messages through unchanged together with the retry text from the single
     * warning section.
     */
    override suspend fun fetchWarning(country: String, language: String): Result<WarningEntity> {
        return try {
            val info = loadInfo(country, language)

            Result.success(WarningEntity(
                info.warning.retryText,
                info.warning.errorMessages
            ))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Public and not wrapped in Result, so a direct caller must handle the exceptions that the
     * fetch methods otherwise catch.
     */
    fun loadInfo(country: String, language: String) : InfoRawEntity {
        // Lowercasing with Locale.ROOT makes "AE" match "ae" however the device locale is set.
        val countryCode = country.toLowerCase(Locale.ROOT)
        val languageCode = language.toLowerCase(Locale.ROOT)
        // Raw info file for the country and language, English otherwise
        val localeId: Int =
            if (countryCode == "ae" && languageCode == "en") {
                R.raw.info_en_ae
            } else if (countryCode == "ke" && languageCode == "en") {
                R.raw.info_en_ke
            } else if (countryCode == "ci" && languageCode == "fr") {
                R.raw.info_fr_ci
            } else if (countryCode == "my" && languageCode == "en") {
                R.raw.info_en_my
            } else {
                // Any other pair falls through to this file, for example country "ke" with
                // language "fr", or "gb" with "en".
                R.raw.info_en
            }

        // The !! turns a null read into a NullPointerException, which the calling fetch method
        // returns as a failure.
        val json = ConfigUtils.readText(resources.openRawResource(localeId))!!
        // Ignoring unknown keys lets the JSON hold fields that InfoRawEntity does not declare
        // without the parse failing; the Json instance is created again on every call.
        val format = Json(JsonConfiguration(ignoreUnknownKeys = true))
        return format.parse(InfoRawEntity.serializer(), json)
    }
}
