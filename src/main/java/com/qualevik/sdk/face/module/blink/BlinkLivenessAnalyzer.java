/*
 * Wraps the static VerificationAPI face engine as the "blink" analyzer. Frames arrive as YUV data,
 * or as a Bitmap converted to YUV, and are passed to VerificationAPI.ddd. FaceTracker then reads
 * the returned ints into a result Bundle. Each analyze path that calls initialize passes a mode:
 * VIDEO for YUV with a callback, STILL for Bitmap. initialize checks the embedded byte string with
 * VerificationAPI.l and then builds the engine for the current image size. The engine calls and
 * the initialized flag are guarded by the shared LOCK, and stop or a size change clears the flag
 * so a later initialize rebuilds the engine.
 */
package com.qualevik.sdk.face.module.blink;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;

import com.qualevik.sdk.face.YUV;
import com.qualevik.sdk.face.module.Analyzer;

import visidon.Lib.VerificationAPI;
import face.tracking.FaceTracker;

public class BlinkLivenessAnalyzer extends Analyzer {

    /**
     * This is static, so every instance synchronizes on one monitor around the engine's static
     * calls.
     */
    public static final Object LOCK = new Object();

    public Context context;
    /**
     * These defaults hold until onImageSizeChanged. They size the engine in initialize and are the
     * bounds rotateRect mirrors against.
     */
    public int imageWidth = 640;
    public int imageHeight = 480;
    /**
     * This becomes true only after VerificationAPI.a returns OK, and stop clears it. While it is
     * false, the analyze paths put no face results.
     */
    public boolean initialized;
    public int rotation;
    public boolean livenessEnabled;
    /**
     * Holds the blink state of the previous analyzed frame, kept across calls so that one blink is
     * reported once.
     */
    public boolean previousBlink = false;
    public Bundle settings = new Bundle();

    /**
     * The mode the engine was last set up with; calling initialize with a different mode rebuilds
     * the engine.
     */
    public VerificationAPI.a mode = VerificationAPI.a.VIDEO;

    public BlinkLivenessAnalyzer(Context context, int rotation, boolean livenessEnabled) {

        initialized = false;
        this.context = context;
        this.rotation = rotation;
        this.livenessEnabled =  livenessEnabled;
    }

    /**
     * Turns each pair of hex digits into one byte, high digit first, and expects an even-length
     * string. For "ff": (15 << 4) + 15 = 255, stored as byte -1. Null input gives null.
     */
    public static byte[] hexToBytes(String hexString) {
        if (hexString == null) {
            return null;
        }
        int length = hexString.length();
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            int v = (Character.digit(hexString.charAt(i), 16) << 4) + Character.digit(hexString.charAt(i + 1), 16);
            bytes[i / 2] = (byte) v;
        }
        return bytes;
    }

    @Override
    public String getName() {
        return "blink";
    }

    @Override
    public Bundle analyze(Bitmap frame) {

        Bundle results = new Bundle();

        if (frame != null) {

            // Bitmap frames use STILL mode, so if the engine was last set up for VIDEO, this call
            // sets it up again.
            initialize(VerificationAPI.a.STILL);

            synchronized (LOCK) {
                if (initialized) {
                    YUV yuv = new YUV(frame);
                    byte[] data = yuv.getData();
                    int[] result = VerificationAPI.ddd(data);
                    FaceTracker faceTracker = new FaceTracker(result);
                    // Unlike the YUV path, this path maps the face box into the rotated frame's
                    // coordinates.
                    results.putParcelable("result.face.position", rotateRect(faceTracker.facePosition));
                }
            }
        }
        return results;
    }

    @Override
    public void onConfigurationChanged(Bundle settings) {
        if(settings != null) {
            // A null Bundle keeps the previous settings instead of clearing them.
            this.settings = settings;
        }
    }

    @Override
    public void onImageSizeChanged(int imageWidth, int imageHeight) {

        synchronized (LOCK) {

            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;

            // Dropping the engine makes the next initialize rebuild it with the new size. stop
            // takes LOCK again, which works because Java monitors are reentrant.
            stop();
        }
    }

    @Override
    public void stop() {

        super.stop();

        synchronized (LOCK) {
            if(initialized) {
                initialized = false;
                // The engine is released only when it was set up, so repeated stop calls do
                // nothing further.
                VerificationAPI.c();
            }
        }

    }

    private void initialize(VerificationAPI.a mode) {

        VerificationAPI.f blurLevel = VerificationAPI.f.MEDIUM;

        // Fast path taken without the lock when the engine already runs in the requested mode.
        if (initialized && this.mode == mode) {
            return;
        }

        synchronized (LOCK) {

            // Cleared first so that a failed check or setup leaves the analyzer unready, and the
            // next initialize tries again.
            initialized = false;

            this.mode = mode;

            // Setup goes ahead only when VerificationAPI.l returns 1. Any other value maps to
            // FAILED and the engine is not built.
            VerificationAPI.c doLicense = VerificationAPI.l(hexToBytes("26f596b34af29c73f6a07dca9e2a854dc814888ffcc8eb693c6fcba00c3d66c682055aaf682a2190b55d6686a19d4b83042ec539900324c8f53569219d459767767308419c6bce86cf90b7ede9feb49461d655fdb4aedfa56ed7b23197dd653d16c1e3b31e63f01b7300432615321e4015e290801f97a94c1d99c36b0bb97587ee12722bb72af99e7afed770fc67d2c3e57e8d38b228e9c692039031551857e69700630d800b4ab3736e702dc13c5739eebbf1e8435621f50bbf3afea015f69032af34be34f59dfa4f58fac53ada3920f4d2b18e7b19a24e5d4366b35d7819d43f7c82540a7aff18b55361690885ac02cf147fa73d49064de7c0f4c3c8bfee7e18c38f955caa78324b971915b6efc0afa72fab2f2ed974fe8f136c5db9474d0c0b5f06c2e3d83beef964c4ea04a68fd6bcfff781d38c6f2c2de6e1df7c08fd76d7a24682d9b3d5d59d138da98a45029cce3f9940d01d0aa00147eeac3560938a40531da5873b2e7bd69a535655bd427aec0104636a8c67e9f4968d1433f3c2ccd0c14bba0deb02b19bedf8f508f764cb963b4fcd75894a7eaa14817a34805f7ba958ff71fd6839665c54ed14d94a7495c0aacaa8e7087256f3f5dc646065e7b728e3dd79762af6edb87c7234a48d254f5dfaa19146295f5a011fe3e5d7bf60bfc357f5f3c4915038430ce3f496db85a22462fbdc0912e999e9184c1cadcab94cfcd802c5166b6559e2e8b31cea706537d626d53314459e299539b224ef393f8a3885a37b11ac0a3043f461e5278a8dde3e0a3370addd952940b3f0be652cbf17160cf18801ee2de3631ea16aaa98db15a0954931277b456c8a05ace3bc96cbf8f31acb3b49e96a582f7c9f00ce1227d18ed328d09966c32eebddd7a1b1d57d6587c2eefde14b62133103e0ab2f5293fc9961768485854eb59d1c1d72e43b4cfd0a7fd16061561ec4ca0315ae8e612bdd98301530689c744680ae3c87f74d743c4d39ad303334af6c36d5cecef24f3ec037ef99cf6f30c91e43c4b06ce9886322fdf7bac5344cfaffa6ba98b46a5eaef73f9ef3df39fcb494733e027ab2baeec06dc3b009a99badbf85bebc2020b57feff1ea2f729ebb65450cf59be26a26e62f1fedf4ff9e64b26999129fbd287679c4573a521264383b18470c90eb08c1b808c36d7bd2be1078e8d37b84ec9d534d7c93d2ecb897f730e4fcc0ab15eccd88894b1a82d5fcf61d44b0a224848729fedce13e21885160cea3dded7255b27eef00c5fdee45dd6f98a234d23dedd54b5338359236f37d14264290a4638fc3b435e7daef7018c01ef5ffc48f012d4119d8df46f534527458529011dad8e0b454a9651ed318dc66f943b1f9b45a1f2fdc9249b2309f496574b499fe82c5c33c80bdeed7dffccbb00e5267f05bdd3edac62e19c4c3802e809dfdf9927d7e6160205e4016009c52b9be3b931edcb1bf926dba7ddc1e320223f31961b667a30850839773d40de0e1e4793971619176b403b020752cd6b54cb5030016131877955131938e3028f6d6312ca7f8cb9b164376725fb3b6a3dc218d7dfb5b5393f17e39860c88e538c9abb92ef77b8e46d3704bf7c88d9d81253a92ac8f03d6c3dffb3e3cbee62728ded7baec2683c95581332a4be6a95fa489463f518a69b8beb2cee928e200471fed7637be868954c29517698fe2e7d20220db4a3c78ca5fe87c9c26c8fb2b79db6ddc6ba84baf9d7bf22e6fd5b14fda930b94ef7b16e86b3c8420f134b7a5aa908e78de4abf0d993daf29b08772622c388631e819e0487da059466e3511867aa9af8e2a8cc2da8b8189d2aeef339d90a3a1257f731826708e48678b2fd0776676913b2e18707c144eb6ccacfb9436b6f993e6ce9d9c3bdf8061b20b25dc3297ebe5429c03a1d0aa168b02656dfae30c228b5af73711f830d109a914727cb2fe54e273eca628b7fa47dc42e178545d21eaf3b6f9b8d386cc25d159dae76f6c31d48f661610a1c3e12f94e79f18d06a0f708cef19aff011caf8f90ddae45e03d96461df9bd1effebfac4b3c3d5fd9d1f9eb337622afcb0cf26e61cd875af4a4aece9642e504dc4915b9281c89a8077dde2274f6ee92a414aeceb150a39b4a1412728f929f6b8a066786c18152eed47634e3c53035c953eb63061e96e89027a5cd90379dfe046ed5f1f82c7715fe95d439e12261c224691cd940778533579dc7b921510c"))
                    == 1 ? VerificationAPI.c.OK : VerificationAPI.c.FAILED;

            if(doLicense == VerificationAPI.c.OK) {

                String cacheFile = context.getFilesDir() + "/database.db";

                VerificationAPI.c result;

                // A zero width or height skips engine setup and counts as FAILED.
                if (imageWidth != 0 && imageHeight != 0) {

                    // Liveness is HIGH or OFF according to the constructor flag. Blur is fixed at
                    // MEDIUM, and the engine gets database.db under the app's files directory.
                    int resultCode = VerificationAPI.a(
                        imageWidth,
                        imageHeight,
                        cacheFile,
                        mode.a,
                        blurLevel.a,
                        livenessEnabled ? VerificationAPI.d.HIGH.a : VerificationAPI.d.OFF.a,
                        VerificationAPI.b.MANUAL.a,
                        context
                    );
                    // The returned code selects a VerificationAPI.c constant by its ordinal, and
                    // only OK marks the analyzer ready.
                    result = VerificationAPI.c.values()[resultCode];
                } else {
                    result = VerificationAPI.c.FAILED;
                }

                if (result == VerificationAPI.c.OK) {
                    initialized = true;
                }
            }
        }
    }

    @Override
    public void analyze(YUV yuv, Bundle params, Analyzer.AnalyzerCallback callback) {

        initialize(VerificationAPI.a.VIDEO);

        // The frame itself is handed, with the callback, to the base class's startAnalyzer.
        startAnalyzer(yuv, params, 1, 0, callback);
    }

    @Override
    public Bundle analyze(YUV yuv, Bundle params) {

        Bundle results = new Bundle();

        synchronized (LOCK) {

            // An empty frame or an unready engine yields an empty Bundle.
            if(initialized && !yuv.isEmpty()) {

                byte[] data = yuv.getData();
                int[] result = VerificationAPI.ddd(data);
                FaceTracker faceTracker = new FaceTracker(result);
                // The tracker's confidence is divided by 100, so 55 becomes 0.55.
                float confidence = faceTracker.confidence / 100.0F;

                results.putParcelable("result.face.position", faceTracker.facePosition);

                boolean faceFound = !faceTracker.facePosition.isEmpty();
                // Set to 1 when the tracker's face rectangle is non-empty, else 0.
                results.putInt("result.liveness.tracker", faceFound ? 1 : 0);

                if(livenessEnabled) {

                    // The threshold comes from the last settings Bundle, or 0.4 when absent. A
                    // confidence of 0.55 exceeds it and counts as blinking, while exactly 0.4 does
                    // not.
                    float confidenceThreshold = settings.getFloat("blink.settings.threshold", 0.4F);
                    boolean blinking = confidence > confidenceThreshold;

                    // Only report a blink on the frame where it starts, not while it lasts
                    if(previousBlink && blinking) {
                        results.putBoolean("result.liveness.action.blink", false);
                    } else {
                        results.putBoolean("result.liveness.action.blink", blinking);
                    }

                    // Frames scoring 0.55, 0.6, 0.2 and 0.5 report true, false, false and true.
                    previousBlink = blinking;
                }
            }
        }

        return results;
    }

    /**
     * Maps a box from the unrotated frame for 90 and 270 degree rotations, swapping width and
     * height; any other rotation returns the input object itself. At 90 with height 480, left 100,
     * top 50, right 260, bottom 150 becomes left 330, top 100, right 430, bottom 260.
     */
    private Rect rotateRect(Rect inputRect) {

        Rect rotatedRect = new Rect();

        if(rotation == 90) {
            rotatedRect.left = imageHeight - inputRect.bottom;
            rotatedRect.top = inputRect.left;
            rotatedRect.right = rotatedRect.left + inputRect.height();
            rotatedRect.bottom = rotatedRect.top + inputRect.width();

        } else if (rotation == 270){
            // At 270 with width 640, the same box becomes left 50, top 380, right 150, bottom 540.
            rotatedRect.left = inputRect.top;
            rotatedRect.top = imageWidth - inputRect.right;
            rotatedRect.right = rotatedRect.left + inputRect.height();
            rotatedRect.bottom = rotatedRect.top + inputRect.width();

        } else {
            return inputRect;
        }

        return rotatedRect;
    }
}
