/*
 * Immutable set of four required strings with value semantics: equal strings in the same fields
 * give instances that are equal, hash alike and print alike. The fields are read in declaration
 * order by every method.
 */
package app.capture.entity;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewEntity {
    public final String title;
    public final String description;
    public final String scanAgainText;
    public final String confirmText;

    /**
     * A null argument throws from its matching check before any field is assigned, so no instance
     * ever holds a null.
     */
    public ReviewEntity(String title, String description, String scanAgainText, String confirmText) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(scanAgainText, "scanAgainText");
        Intrinsics.checkParameterIsNotNull(confirmText, "confirmText");
        this.title = title;
        this.description = description;
        this.scanAgainText = scanAgainText;
        this.confirmText = confirmText;
    }

    /**
     * Returns true for the same reference. Otherwise the && chain compares title first and stops
     * at the first differing field.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReviewEntity) {
                ReviewEntity reviewEntity = (ReviewEntity) other;
                if (Intrinsics.areEqual(this.title, reviewEntity.title) && Intrinsics.areEqual(this.description, reviewEntity.description) && Intrinsics.areEqual(this.scanAgainText, reviewEntity.scanAgainText) && Intrinsics.areEqual(this.confirmText, reviewEntity.confirmText)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * With field hashes t, d, s and c, the result is ((t*31 + d)*31 + s)*31 + c, wrapping on int
     * overflow. The null guards give 0 but are never taken.
     */
    public int hashCode() {
        int i = 0;
        int hashCode = (this.title != null ? this.title.hashCode() : 0) * 31;
        hashCode = (hashCode + (this.description != null ? this.description.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.scanAgainText != null ? this.scanAgainText.hashCode() : 0)) * 31;
        if (this.confirmText != null) {
            i = this.confirmText.hashCode();
        }
        return hashCode + i;
    }

    /**
     * Output has the form ReviewEntity(title=..., description=..., scanAgainText=...,
     * confirmText=...).
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ReviewEntity(title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", description=");
        stringBuilder.append(this.description);
        stringBuilder.append(", scanAgainText=");
        stringBuilder.append(this.scanAgainText);
        stringBuilder.append(", confirmText=");
        stringBuilder.append(this.confirmText);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
