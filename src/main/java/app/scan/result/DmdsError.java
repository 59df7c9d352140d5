package app.scan.result;

import android.content.Context;

import app.resources.StringResources;

/**
 * A scan error: its code and a message for the user.
 */
public class DmdsError {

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
    public final ErrorCode code;

    public DmdsError(String message, ErrorCode code) {
        this.message = message;
        this.code = code;
    }

    /**
     * The error for a code, with the code's localized description.
     */
    public static DmdsError create(Context context, ErrorCode code) {
        int message;
        switch (code) {
            case DMDSErrorCodeEmptyOptions:
                message = StringResources.dmds_error_option_not_set;
                break;
            case DMDSErrorCodeMissingDocumentType:
                message = StringResources.dmds_error_not_valid_prop_doc_type;
                break;
            case DMDSErrorCodeEdgeDetectionWithDocumentRecognition:
                message = StringResources.dmds_error_not_valid_prop_edge;
                break;
            case DMDSErrorCodeCameraAccessUnauthorized:
                message = StringResources.dmds_error_camera_access_desc;
                break;
            case DMDSErrorCodeScanningLibraryError:
                message = StringResources.dmds_error_scan_lib_desc;
                break;
            case DMDSErrorCodeDocumentNotFound:
                message = StringResources.dmds_error_doc_not_found_desc;
                break;
            case DMDSErrorCodeDocumentNotRecognized:
                message = StringResources.dmds_error_doc_not_recognise_desc;
                break;
            case DMDSErrorCodeLicenseNotValid:
                message = StringResources.dmds_error_scan_lib_license_desc;
                break;
            case DMDSErrorCodeUnknownInitialisationError:
                message = StringResources.dmds_error_init_error_desc;
                break;
            case DMDSErrorCodeFaceNotFound:
                message = StringResources.dmds_error_face_not_found_desc;
                break;
            default:
                message = StringResources.dmds_error_unknown_desc;
        }
        return new DmdsError(context.getString(message), code);
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
