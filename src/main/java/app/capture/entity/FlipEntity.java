/*
 * Immutable triple of non-null strings with value-based equality, hashing and printing.
 */
package app.capture.entity;

import kotlin.jvm.internal.Intrinsics;

public final class FlipEntity {
    public final String titleText;
    public final String descriptionText;
    public final String nextText;

    public FlipEntity(String titleText, String descriptionText, String nextText) {
        Intrinsics.checkParameterIsNotNull(titleText, "titleText");
        Intrinsics.checkParameterIsNotNull(descriptionText, "descriptionText");
        Intrinsics.checkParameterIsNotNull(nextText, "nextText");
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.nextText = nextText;
    }

    /**
     * Returns true for the same reference without comparing. Otherwise the result is true only
     * when all three strings match pairwise.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FlipEntity) {
                FlipEntity flipEntity = (FlipEntity) other;
                if (Intrinsics.areEqual(this.titleText, flipEntity.titleText) && Intrinsics.areEqual(this.descriptionText, flipEntity.descriptionText) && Intrinsics.areEqual(this.nextText, flipEntity.nextText)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Example with titleText "a", descriptionText "b" and nextText "c": (97*31 + 98)*31 + 99 =
     * 3105*31 + 99 = 96354. Swapping the first two values gives 97284 instead, since each position
     * has its own power of 31.
     */
    public int hashCode() {
        int i = 0;
        int hashCode = (this.titleText != null ? this.titleText.hashCode() : 0) * 31;
        hashCode = (hashCode + (this.descriptionText != null ? this.descriptionText.hashCode() : 0)) * 31;
        if (this.nextText != null) {
            i = this.nextText.hashCode();
        }
        return hashCode + i;
    }

    /**
     * Prints FlipEntity(titleText=..., descriptionText=..., nextText=...) with raw values.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("FlipEntity(titleText=");
        stringBuilder.append(this.titleText);
        stringBuilder.append(", descriptionText=");
        stringBuilder.append(this.descriptionText);
        stringBuilder.append(", nextText=");
        stringBuilder.append(this.nextText);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
