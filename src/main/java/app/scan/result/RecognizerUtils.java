/*
 * Static checks used before scanning: a positive-size test for rectangles, a reflection probe for
 * required libraries, and validation of a ScanConfig. The validation returns the first problem as
 * a DmdsError, or null when all checks pass.
 */
package app.scan.result;

import android.content.Context;

import app.resources.StringResources;
import scan.model.DocumentType;
import scan.model.FloatRect;
import scan.model.ScanConfig;

public class RecognizerUtils {

    public static boolean isValidSize(FloatRect size) {
        return size.width > 0 && size.height > 0;
    }

    /**
     * Support is judged only by whether classes can be loaded; the two face-related classes are
     * required only when focusEnabled is set.
     */
    public static boolean isSupportedDevice(ScanConfig configuration) {
        try {
            Class.forName("com.microblink.view.recognition.RecognizerRunnerView");
        } catch (ClassNotFoundException e) {
            return false;
        }

        if (configuration.focusEnabled) {
            try {
                Class.forName("com.qualevik.sdk.face.DaonFace");
                Class.forName("com.qualevik.face.quality.DaonFaceQuality");
            } catch (ClassNotFoundException e) {
                return false;
            }
        }

        return true;
    }

    public static DmdsError validateOptions(ScanConfig settings, Context context) {
        DmdsError.ErrorCode errorCode = DmdsError.ErrorCode.DMDSErrorCodeInvalidOptions;
        // The null check must come first, since every later check reads fields of settings.
        if (settings == null) {
            return new DmdsError(context.getString(StringResources.dmds_error_option_not_set), DmdsError.ErrorCode.DMDSErrorCodeEmptyOptions);
        }
        if(settings.documentTypes.size() == 0){
            return new DmdsError(context.getString(StringResources.dmds_error_not_valid_prop_doc_type), DmdsError.ErrorCode.DMDSErrorCodeMissingDocumentType);
        }
        if(settings.documentTypes.size() > 1 && ScanUtils.isValidDocumentTypes(settings.documentTypes)){
            return new DmdsError(context.getString(StringResources.dmds_error_not_valid_prop_edge), DmdsError.ErrorCode.DMDSErrorCodeEdgeDetectionWithDocumentRecognition);
        }
        // frameRate must lie in 1 to 3600 inclusive; outside that range the timeout message is
        // reported.
        if(settings.frameRate < 1 || settings.frameRate > 3600) {
            return new DmdsError(context.getString(StringResources.dmds_error_not_valid_prop_timeout), errorCode);
        }
        if (ScanUtils.getEdgeDetection(settings) == DocumentType.EdgeDetection_Custom) {

            double HARD_LIMIT_FL = 4E06;
            double zoomLevel = settings.zoomLevel;
            // The product is zoom squared times targetWidth squared times aspectRatio. For zoom 1,
            // width 1000 and ratio 1.5 it is 1.5 million and passes, while width 2000 gives 6
            // million and fails.
            double inputImageMaxResolution = zoomLevel * settings.targetWidth * (settings.aspectRatio * zoomLevel) * settings.targetWidth;
            if (inputImageMaxResolution > HARD_LIMIT_FL) {
                return new DmdsError(context.getString(StringResources.dmds_error_not_valid_prop_custom_edge), errorCode);
            }
        }
        return null;
    }
}
