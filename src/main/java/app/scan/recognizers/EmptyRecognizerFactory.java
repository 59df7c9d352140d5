/*
 * Scan processor with no recognizers: createBundle returns an empty bundle and buildResult always
 * returns null, so it never yields a result.
 */
package app.scan.recognizers;

import scan.model.ScanConfig;
import app.scan.pipeline.FrameResult;
import app.scan.pipeline.ScanProcessor;
import com.microblink.entities.recognizers.RecognizerBundle;

public class EmptyRecognizerFactory implements ScanProcessor {
    @Override
    public RecognizerBundle createBundle(ScanConfig settings) {
        return new RecognizerBundle();
    }

    @Override
    public FrameResult buildResult() {
        return null;
    }
}
