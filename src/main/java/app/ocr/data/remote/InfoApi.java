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
	Object fetchReview(String locale, String countryCode, String transactionId, t.l.d<? super t.d<ReviewEntity>> continuation);

	Object fetchFace(String locale, String countryCode, String transactionId, t.l.d<? super t.d<FaceEntity>> continuation);

	Object fetchGuide(String locale, String countryCode, String transactionId, t.l.d<? super t.d<GuideEntity>> continuation);

	Object fetchDocument(String locale, String countryCode, String transactionId, t.l.d<? super t.d<DocumentEntity>> continuation);

	Object fetchFlip(String locale, String countryCode, String transactionId, t.l.d<? super t.d<FlipEntity>> continuation);

	Object fetchWarning(String locale, String transactionId, t.l.d<? super t.d<WarningEntity>> continuation);

	Object fetchTimeout(String locale, String transactionId, t.l.d<? super t.d<TimeoutEntity>> continuation);
}
