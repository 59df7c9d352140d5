// Stand-in for com.microblink.entities.recognizers.framegrabber.FrameGrabberRecognizer: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.framegrabber;

import com.microblink.entities.recognizers.Recognizer;

/** Its Result holds what is set on it (the engine that would fill it is native). */
public class FrameGrabberRecognizer extends Recognizer<FrameGrabberRecognizer.Result> {

    public FrameGrabberRecognizer(FrameCallback frameCallback) {
        super(0, new Result());
        this.frameCallback = frameCallback;
    }

    public final FrameCallback frameCallback;

    public static final class Result extends Recognizer.Result {

        public Result() { super(0); }

    }
}
