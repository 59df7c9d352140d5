package app.ocr.data.remote;

import app.capture.entity.DocumentEntity;
import app.capture.entity.FaceEntity;
import app.capture.entity.FlipEntity;
import app.capture.entity.GuideEntity;
import app.capture.entity.ReviewEntity;
import app.capture.entity.TimeoutEntity;
import app.capture.entity.WarningEntity;

/**
 * Suspend-style calls: each takes a continuation and returns a result wrapper. Warning and timeout
 * take no country code.
 */
public interface InfoApi {
	Object fetchReview(String locale, String countryCode, String transactionId, kotlin.coroutines.Continuation<? super kotlin.Result<ReviewEntity>> continuation);

	Object fetchFace(String locale, String countryCode, String transactionId, kotlin.coroutines.Continuation<? super kotlin.Result<FaceEntity>> continuation);

	Object fetchGuide(String locale, String countryCode, String transactionId, kotlin.coroutines.Continuation<? super kotlin.Result<GuideEntity>> continuation);

	Object fetchDocument(String locale, String countryCode, String transactionId, kotlin.coroutines.Continuation<? super kotlin.Result<DocumentEntity>> continuation);

	Object fetchFlip(String locale, String countryCode, String transactionId, kotlin.coroutines.Continuation<? super kotlin.Result<FlipEntity>> continuation);

	Object fetchWarning(String locale, String transactionId, kotlin.coroutines.Continuation<? super kotlin.Result<WarningEntity>> continuation);

	Object fetchTimeout(String locale, String transactionId, kotlin.coroutines.Continuation<? super kotlin.Result<TimeoutEntity>> continuation);
}
