package app.capture.entity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable texts for the screen where the user checks a capture and then either confirms it or
 * scans again.
 */
public final class ReviewEntity {
    public final String title;
    public final String description;
    public final String scanAgainText;
    public final String confirmText;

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
     * Equal only when title, description, scanAgainText and confirmText all match.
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
     * Hash over the same four fields in declaration order with multiplier 31. A null field counts
     * as 0.
     */
    public int hashCode() {
        String str = this.title;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.description;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.scanAgainText;
        hashCode = (hashCode + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.confirmText;
        if (str4 != null) {
            i = str4.hashCode();
        }
        // The last field is added without a trailing multiply.
        return hashCode + i;
    }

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
