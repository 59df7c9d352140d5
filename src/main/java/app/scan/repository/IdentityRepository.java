package app.scan.repository;

import app.capture.entity.FaceEntity;
import app.capture.entity.ReviewEntity;

import t.l.d;

/**
 * Each call is a suspending lookup whose outcome arrives as a success-or-failure result.
 */
public interface IdentityRepository {
    Object fetchDocument(String referenceId, String documentType, String countryCode, d<? super t.d<ReviewEntity>> continuation);

    Object submitDocument(String referenceId, String documentType, String countryCode, d<? super t.d<FaceEntity>> continuation);
}
