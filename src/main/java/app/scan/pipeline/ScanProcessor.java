package app.scan.pipeline;

import com.microblink.entities.recognizers.RecognizerBundle;

import scan.model.ScanConfig;

/**
 * createBundle must run before buildResult, which reads the recognizers and settings it stores.
 */
public interface ScanProcessor {

    /**
     * Creates recognizer bundle which will be used in processor.
     * @param settings scan settings
     * @return new recognizer bundle
     */
    RecognizerBundle createBundle(ScanConfig settings);

    /**
     * Builds the result from the recognizers of the processed image frame.
     *
     * @return <code>FrameResult</code> with <code>ScanResult</code> based on processed image
     * frame, or null when nothing valid was recognized
     */
    FrameResult buildResult();

}
