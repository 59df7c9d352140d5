/*
 * Immutable value holder for nine strings, each checked for non-null in the constructor. The
 * equals, hashCode and toString methods read the same nine fields in the same order, so instances
 * built from equal strings compare equal, hash alike and print alike. No method changes a field
 * after construction, so an instance's hash stays fixed and it can serve as a map key. Adding a
 * field means updating the constructor checks, equals, hashCode and toString together: if equals
 * compares a field that hashCode skips, or the reverse, hash-based collections stop finding equal
 * instances.
 */
package app.capture.entity;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentEntity {
    public final String id;
    public final String frontTitle;
    public final String frontHint;
    public final String backTitle;
    public final String backHint;
    public final String processingHint;
    public final String moveCloserHint;
    public final String captureSuccessText;
    public final String fileName;

    /**
     * Each check throws before any field is assigned, so a null argument never yields a partly
     * built instance. The checks run in parameter order, so the first null parameter is the one
     * named in the exception.
     */
    public DocumentEntity(String id, String frontTitle, String frontHint, String backTitle, String backHint, String processingHint, String moveCloserHint, String captureSuccessText, String fileName) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(frontTitle, "frontTitle");
        Intrinsics.checkParameterIsNotNull(frontHint, "frontHint");
        Intrinsics.checkParameterIsNotNull(backTitle, "backTitle");
        Intrinsics.checkParameterIsNotNull(backHint, "backHint");
        Intrinsics.checkParameterIsNotNull(processingHint, "processingHint");
        Intrinsics.checkParameterIsNotNull(moveCloserHint, "moveCloserHint");
        Intrinsics.checkParameterIsNotNull(captureSuccessText, "captureSuccessText");
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        this.id = id;
        this.frontTitle = frontTitle;
        this.frontHint = frontHint;
        this.backTitle = backTitle;
        this.backHint = backHint;
        this.processingHint = processingHint;
        this.moveCloserHint = moveCloserHint;
        this.captureSuccessText = captureSuccessText;
        this.fileName = fileName;
    }

    /**
     * Returns true at once for the same reference, and false for null or any other class.
     * Otherwise it compares all nine fields with the null-tolerant Intrinsics.areEqual, and the &&
     * chain stops at the first field that differs.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DocumentEntity) {
                DocumentEntity documentEntity = (DocumentEntity) other;
                if (Intrinsics.areEqual(this.id, documentEntity.id) && Intrinsics.areEqual(this.frontTitle, documentEntity.frontTitle) && Intrinsics.areEqual(this.frontHint, documentEntity.frontHint) && Intrinsics.areEqual(this.backTitle, documentEntity.backTitle) && Intrinsics.areEqual(this.backHint, documentEntity.backHint) && Intrinsics.areEqual(this.processingHint, documentEntity.processingHint) && Intrinsics.areEqual(this.moveCloserHint, documentEntity.moveCloserHint) && Intrinsics.areEqual(this.captureSuccessText, documentEntity.captureSuccessText) && Intrinsics.areEqual(this.fileName, documentEntity.fileName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the field hashes from id to fileName as h = h * 31 + next, using wrapping int
     * arithmetic. The null-to-0 guards cannot be taken, because the constructor rejects null.
     * Reordering these lines changes every hash value without changing equality.
     */
    public int hashCode() {
        int i = 0;
        int hashCode = (this.id != null ? this.id.hashCode() : 0) * 31;
        hashCode = (hashCode + (this.frontTitle != null ? this.frontTitle.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.frontHint != null ? this.frontHint.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.backTitle != null ? this.backTitle.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.backHint != null ? this.backHint.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.processingHint != null ? this.processingHint.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.moveCloserHint != null ? this.moveCloserHint.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.captureSuccessText != null ? this.captureSuccessText.hashCode() : 0)) * 31;
        // fileName is added last without a further multiply, so it carries weight 1 while id
        // carries weight 31^8.
        if (this.fileName != null) {
            i = this.fileName.hashCode();
        }
        return hashCode + i;
    }

    /**
     * Produces DocumentEntity(id=..., frontTitle=..., ...) with every field in declaration order
     * and values appended raw, without quoting.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DocumentEntity(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", frontTitle=");
        stringBuilder.append(this.frontTitle);
        stringBuilder.append(", frontHint=");
        stringBuilder.append(this.frontHint);
        stringBuilder.append(", backTitle=");
        stringBuilder.append(this.backTitle);
        stringBuilder.append(", backHint=");
        stringBuilder.append(this.backHint);
        stringBuilder.append(", processingHint=");
        stringBuilder.append(this.processingHint);
        stringBuilder.append(", moveCloserHint=");
        stringBuilder.append(this.moveCloserHint);
        stringBuilder.append(", captureSuccessText=");
        stringBuilder.append(this.captureSuccessText);
        stringBuilder.append(", fileName=");
        stringBuilder.append(this.fileName);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
