// Stand-in for com.microblink.entities.recognizers.blinkinput.BlinkInputRecognizer: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkinput;

import com.microblink.entities.processors.parserGroup.ParserGroupProcessor;
import com.microblink.entities.recognizers.Recognizer;

/** Its Result holds what is set on it (the engine that would fill it is native). */
public class BlinkInputRecognizer extends Recognizer<BlinkInputRecognizer.Result> {

    public BlinkInputRecognizer(ParserGroupProcessor... processors) {
        super(0, new Result());
        this.processors = processors;
    }

    public final ParserGroupProcessor[] processors;

    public static final class Result extends Recognizer.Result {

        public Result() { super(0); }

    }
}
