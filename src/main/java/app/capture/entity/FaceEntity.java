/*
 * Immutable holder for eleven non-null strings, checked in the constructor. The equals, hashCode
 * and toString methods then read them in one fixed order starting with fileName, so instances
 * built from equal strings are equal and hash alike. No method changes a field after construction.
 * A new field must be added to the constructor, equals, hashCode and toString together, or equal
 * instances may hash differently and break hash-based collections.
 */
package app.capture.entity;

import kotlin.jvm.internal.Intrinsics;

public final class FaceEntity {
    public final String fileName;
    public final String hint;
    public final String hintHoldDeviceUpright;
    public final String hintImproveLighting;
    public final String hintImageTooDark;
    public final String hintFaceTowardsCamera;
    public final String hintTooFar;
    public final String hintTooClose;
    public final String hintImageBlur;
    public final String actionText;
    public final String captureSuccessText;

    /**
     * All eleven parameters are Strings, so swapping two arguments still compiles and only shows
     * as the wrong text in the wrong field. Each check throws on null before any assignment and
     * names the parameter that was null.
     */
    public FaceEntity(String fileName, String hint, String hintHoldDeviceUpright, String hintImproveLighting, String hintImageTooDark, String hintFaceTowardsCamera, String hintTooFar, String hintTooClose, String hintImageBlur, String actionText, String captureSuccessText) {
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        Intrinsics.checkParameterIsNotNull(hint, "hint");
        Intrinsics.checkParameterIsNotNull(hintHoldDeviceUpright, "hintHoldDeviceUpright");
        Intrinsics.checkParameterIsNotNull(hintImproveLighting, "hintImproveLighting");
        Intrinsics.checkParameterIsNotNull(hintImageTooDark, "hintImageTooDark");
        Intrinsics.checkParameterIsNotNull(hintFaceTowardsCamera, "hintFaceTowardsCamera");
        Intrinsics.checkParameterIsNotNull(hintTooFar, "hintTooFar");
        Intrinsics.checkParameterIsNotNull(hintTooClose, "hintTooClose");
        Intrinsics.checkParameterIsNotNull(hintImageBlur, "hintImageBlur");
        Intrinsics.checkParameterIsNotNull(actionText, "actionText");
        Intrinsics.checkParameterIsNotNull(captureSuccessText, "captureSuccessText");
        this.fileName = fileName;
        this.hint = hint;
        this.hintHoldDeviceUpright = hintHoldDeviceUpright;
        this.hintImproveLighting = hintImproveLighting;
        this.hintImageTooDark = hintImageTooDark;
        this.hintFaceTowardsCamera = hintFaceTowardsCamera;
        this.hintTooFar = hintTooFar;
        this.hintTooClose = hintTooClose;
        this.hintImageBlur = hintImageBlur;
        this.actionText = actionText;
        this.captureSuccessText = captureSuccessText;
    }

    /**
     * Checks identity first. Next, a type test rejects null and other classes. Then the fields are
     * compared one by one with Intrinsics.areEqual, which handles nulls and otherwise calls
     * String.equals; the && chain stops at the first differing field.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FaceEntity) {
                FaceEntity faceEntity = (FaceEntity) other;
                if (Intrinsics.areEqual(this.fileName, faceEntity.fileName) && Intrinsics.areEqual(this.hint, faceEntity.hint) && Intrinsics.areEqual(this.hintHoldDeviceUpright, faceEntity.hintHoldDeviceUpright) && Intrinsics.areEqual(this.hintImproveLighting, faceEntity.hintImproveLighting) && Intrinsics.areEqual(this.hintImageTooDark, faceEntity.hintImageTooDark) && Intrinsics.areEqual(this.hintFaceTowardsCamera, faceEntity.hintFaceTowardsCamera) && Intrinsics.areEqual(this.hintTooFar, faceEntity.hintTooFar) && Intrinsics.areEqual(this.hintTooClose, faceEntity.hintTooClose) && Intrinsics.areEqual(this.hintImageBlur, faceEntity.hintImageBlur) && Intrinsics.areEqual(this.actionText, faceEntity.actionText) && Intrinsics.areEqual(this.captureSuccessText, faceEntity.captureSuccessText)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Eleven-step polynomial fold: each step multiplies the running value by 31 and adds the next
     * field's hash. The result is fileName.hashCode()*31^10 + ... + captureSuccessText.hashCode()
     * in wrapping int arithmetic. The null-to-0 guards cannot be reached, given the constructor
     * checks.
     */
    public int hashCode() {
        int i = 0;
        int hashCode = (this.fileName != null ? this.fileName.hashCode() : 0) * 31;
        hashCode = (hashCode + (this.hint != null ? this.hint.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.hintHoldDeviceUpright != null ? this.hintHoldDeviceUpright.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.hintImproveLighting != null ? this.hintImproveLighting.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.hintImageTooDark != null ? this.hintImageTooDark.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.hintFaceTowardsCamera != null ? this.hintFaceTowardsCamera.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.hintTooFar != null ? this.hintTooFar.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.hintTooClose != null ? this.hintTooClose.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.hintImageBlur != null ? this.hintImageBlur.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.actionText != null ? this.actionText.hashCode() : 0)) * 31;
        // The last field is added without a final multiply, so it carries weight 1; the same
        // string placed in another field gives a different hash.
        if (this.captureSuccessText != null) {
            i = this.captureSuccessText.hashCode();
        }
        return hashCode + i;
    }

    /**
     * Lists all eleven fields as name=value pairs inside FaceEntity(...), in declaration order.
     * This is the same order that equals and hashCode use.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("FaceEntity(fileName=");
        stringBuilder.append(this.fileName);
        stringBuilder.append(", hint=");
        stringBuilder.append(this.hint);
        stringBuilder.append(", hintHoldDeviceUpright=");
        stringBuilder.append(this.hintHoldDeviceUpright);
        stringBuilder.append(", hintImproveLighting=");
        stringBuilder.append(this.hintImproveLighting);
        stringBuilder.append(", hintImageTooDark=");
        stringBuilder.append(this.hintImageTooDark);
        stringBuilder.append(", hintFaceTowardsCamera=");
        stringBuilder.append(this.hintFaceTowardsCamera);
        stringBuilder.append(", hintTooFar=");
        stringBuilder.append(this.hintTooFar);
        stringBuilder.append(", hintTooClose=");
        stringBuilder.append(this.hintTooClose);
        stringBuilder.append(", hintImageBlur=");
        stringBuilder.append(this.hintImageBlur);
        stringBuilder.append(", actionText=");
        stringBuilder.append(this.actionText);
        stringBuilder.append(", captureSuccessText=");
        stringBuilder.append(this.captureSuccessText);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
