/*
 * Holds a scan failure as three final fields: a code, a message for the user and a reason. Callers
 * either pass the text directly to a constructor or call create, which picks a pair of string
 * resource ids for the code and resolves them through the given Context. toString gives a short
 * form that starts with the code.
 */
package app.scan.result;

import android.content.Context;

import app.resources.StringResources;

/**
 * A scan error: its code, a message for the user and its reason.
 */
public class DmdsError {

    /**
     * Every constant except DMDSErrorCodeInvalidOptions has its own branch in create;
     * InvalidOptions goes to the default branch and gets the unknown-error strings.
     */
    public enum ErrorCode {
        DMDSErrorCodeInvalidOptions,
        DMDSErrorCodeEmptyOptions,
        DMDSErrorCodeMissingDocumentType,
        DMDSErrorCodeEdgeDetectionWithDocumentRecognition,
        DMDSErrorCodeCameraAccessUnauthorized,
        DMDSErrorCodeScanningLibraryError,
        DMDSErrorCodeDocumentNotFound,
        DMDSErrorCodeDocumentNotRecognized,
        DMDSErrorCodeLicenseNotValid,
        DMDSErrorCodeUnknownInitialisationError,
        DMDSErrorCodeFaceNotFound
    }

    public final String message;
    /** Why it happened, for the screen to report. */
    public final String reason;
    public final ErrorCode code;

    /**
     * Uses the message as the reason as well, so both fields hold the same text.
     */
    public DmdsError(String message, ErrorCode code) {
        this(message, message, code);
    }

    public DmdsError(String message, String reason, ErrorCode code) {
        this.message = message;
        this.reason = reason;
        this.code = code;
    }

    /**
     * The error for a code, with the code's localized description and reason.
     */
    public static DmdsError create(Context context, ErrorCode code) {
        // Both variables hold string resource ids, not text; they are resolved only once, by the
        // two getString calls at the end.
        int message;
        int reason;
        switch (code) {
            // The three option errors use one resource for both message and reason, so the two
            // read the same.
            case DMDSErrorCodeEmptyOptions:
                message = reason = StringResources.dmds_error_option_not_set;
                break;
            case DMDSErrorCodeMissingDocumentType:
                message = reason = StringResources.dmds_error_not_valid_prop_doc_type;
                break;
            case DMDSErrorCodeEdgeDetectionWithDocumentRecognition:
                message = reason = StringResources.dmds_error_not_valid_prop_edge;
                break;
            // From here on each code has its own resource for the description and another for the
            // reason.
            case DMDSErrorCodeCameraAccessUnauthorized:
                message = StringResources.dmds_error_camera_access_desc;
                reason = StringResources.dmds_error_camera_access_reason;
                break;
            case DMDSErrorCodeScanningLibraryError:
                message = StringResources.dmds_error_scan_lib_desc;
                reason = StringResources.dmds_error_scan_lib_reason;
                break;
            case DMDSErrorCodeDocumentNotFound:
                message = StringResources.dmds_error_doc_not_found_desc;
                reason = StringResources.dmds_error_doc_not_found_reason;
                break;
            case DMDSErrorCodeDocumentNotRecognized:
                message = StringResources.dmds_error_doc_not_recognise_desc;
                reason = StringResources.dmds_error_doc_not_recognise_reason;
                break;
            case DMDSErrorCodeLicenseNotValid:
                message = StringResources.dmds_error_scan_lib_license_desc;
                reason = StringResources.dmds_error_scan_lib_license_reason;
                break;
            case DMDSErrorCodeUnknownInitialisationError:
                message = StringResources.dmds_error_init_error_desc;
                reason = StringResources.dmds_error_init_error_reason;
                break;
            case DMDSErrorCodeFaceNotFound:
                message = StringResources.dmds_error_face_not_found_desc;
                reason = StringResources.dmds_error_face_not_found_reason;
                break;
            // Reached only by DMDSErrorCodeInvalidOptions, because every other constant has its
            // own case. A null code throws NullPointerException at the switch and never gets here.
            default:
                message = StringResources.dmds_error_unknown_desc;
                reason = StringResources.dmds_error_unknown_reason;
        }
        // getString resolves the ids against the context's resources, so the text follows that
        // context's current locale.
        return new DmdsError(context.getString(message), context.getString(reason), code);
    }

    @Override
    public String toString() {
        // For example "DMDSErrorCodeFaceNotFound: " followed by the message; the reason is left
        // out.
        return code + ": " + message;
    }
}
