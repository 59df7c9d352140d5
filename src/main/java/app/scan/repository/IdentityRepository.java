package app.scan.repository;

import app.capture.entity.FaceEntity;
import app.capture.entity.ReviewEntity;

import kotlin.Result;
import kotlin.coroutines.Continuation;

/**
 * Each call is a suspending lookup whose outcome arrives as a success-or-failure result.
 */
public interface IdentityRepository {
    Object fetchDocument(String referenceId, String documentType, String countryCode, Continuation<? super Result<ReviewEntity>> continuation);

    Object submitDocument(String referenceId, String documentType, String countryCode, Continuation<? super Result<FaceEntity>> continuation);
}
