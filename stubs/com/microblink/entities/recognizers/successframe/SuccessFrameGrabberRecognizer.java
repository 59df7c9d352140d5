// Stand-in for com.microblink.entities.recognizers.successframe.SuccessFrameGrabberRecognizer: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.successframe;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.image.Image;

/** Its Result holds what is set on it (the engine that would fill it is native). */
public class SuccessFrameGrabberRecognizer extends Recognizer<SuccessFrameGrabberRecognizer.Result> {

    public SuccessFrameGrabberRecognizer(Recognizer slaveRecognizer) {
        super(0, new Result());
        this.slaveRecognizer = slaveRecognizer;
    }

    public final Recognizer slaveRecognizer;

    public Recognizer getSlaveRecognizer() { return slaveRecognizer; }

    public static final class Result extends Recognizer.Result {
        public Image successFrame;

        public Result() { super(0); }

        public Image getSuccessFrame() { return successFrame; }
    }
}
