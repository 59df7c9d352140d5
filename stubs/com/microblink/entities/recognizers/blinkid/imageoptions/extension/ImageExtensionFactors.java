// Stand-in for com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.imageoptions.extension;

/** How far an image is extended beyond the detected document on each side, relative to its size. */
public class ImageExtensionFactors {
    private final float upFactor, downFactor, leftFactor, rightFactor;

    public ImageExtensionFactors(float upFactor, float downFactor, float leftFactor, float rightFactor) {
        this.upFactor = upFactor; this.downFactor = downFactor;
        this.leftFactor = leftFactor; this.rightFactor = rightFactor;
    }

    public ImageExtensionFactors() { this(0f, 0f, 0f, 0f); }

    public float getUpFactor() { return upFactor; }
    public float getDownFactor() { return downFactor; }
    public float getLeftFactor() { return leftFactor; }
    public float getRightFactor() { return rightFactor; }

    public float[] serializeToArray() { return new float[] {upFactor, downFactor, leftFactor, rightFactor}; }

    public static ImageExtensionFactors createFromArray(float[] array) {
        return new ImageExtensionFactors(array[0], array[1], array[2], array[3]);
    }
}
