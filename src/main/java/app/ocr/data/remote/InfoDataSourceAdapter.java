package app.ocr.data.remote;

import app.capture.entity.DocumentEntity;
import app.capture.entity.FaceEntity;
import app.capture.entity.FlipEntity;
import app.capture.entity.GuideEntity;
import app.capture.entity.ReviewEntity;
import app.capture.entity.TimeoutEntity;
import app.capture.entity.WarningEntity;
import app.scan.repository.IdentityRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps IdentityRepository methods onto InfoApi calls whose names differ. The mapping is fixed by
 * the result type, not by the method name.
 */
public final class InfoDataSourceAdapter implements IdentityRepository {

	public final InfoApi infoDataSource;

	public InfoDataSourceAdapter(InfoApi infoApi) {
		Intrinsics.checkParameterIsNotNull(infoApi, "infoDataSource");
		this.infoDataSource = infoApi;
	}

	@Override
	public Object fetchDocument(String locale, String countryCode, String transactionId, kotlin.coroutines.Continuation<? super kotlin.Result<ReviewEntity>> continuation) {
		return this.infoDataSource.fetchReview(locale, countryCode, transactionId, continuation);
	}

	@Override
	public Object submitDocument(String locale, String countryCode, String transactionId, kotlin.coroutines.Continuation<? super kotlin.Result<FaceEntity>> continuation) {
		return this.infoDataSource.fetchFace(locale, countryCode, transactionId, continuation);
	}

	/**
	 * Fetches the document entity. The alert name does not match the call it makes.
	 */
	public Object fetchAlertInfo(String locale, String countryCode, String transactionId, kotlin.coroutines.Continuation<? super kotlin.Result<DocumentEntity>> continuation) {
		return this.infoDataSource.fetchDocument(locale, countryCode, transactionId, continuation);
	}

	public Object fetchDocumentInfo(String locale, String countryCode, String transactionId, kotlin.coroutines.Continuation<? super kotlin.Result<FlipEntity>> continuation) {
		return this.infoDataSource.fetchFlip(locale, countryCode, transactionId, continuation);
	}

	public Object fetchManualInfo(String locale, String countryCode, String transactionId, kotlin.coroutines.Continuation<? super kotlin.Result<GuideEntity>> continuation) {
		return this.infoDataSource.fetchGuide(locale, countryCode, transactionId, continuation);
	}

	/**
	 * Help info maps to the timeout endpoint, and status info below maps to the warning endpoint.
	 */
	public Object fetchHelpInfo(String locale, String transactionId, kotlin.coroutines.Continuation<? super kotlin.Result<TimeoutEntity>> continuation) {
		return this.infoDataSource.fetchTimeout(locale, transactionId, continuation);
	}

	public Object fetchStatusInfo(String locale, String transactionId, kotlin.coroutines.Continuation<? super kotlin.Result<WarningEntity>> continuation) {
		return this.infoDataSource.fetchWarning(locale, transactionId, continuation);
	}
}
