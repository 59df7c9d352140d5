package app.scan.repository;

import app.capture.entity.FaceEntity;
import app.capture.entity.ReviewEntity;

import kotlin.coroutines.Continuation;

/**
 * Each call is a suspending lookup whose outcome arrives as a success-or-failure result.
 */
public interface IdentityRepository {
    Object fetchDocument(String referenceId, String documentType, String countryCode, Continuation<? super kotlin.Result<ReviewEntity>> continuation);

    Object submitDocument(String referenceId, String documentType, String countryCode, Continuation<? super kotlin.Result<FaceEntity>> continuation);
}
