/*
 * Immutable holder for six non-null strings, enforced by the constructor. The equals, hashCode and
 * toString methods then walk the six fields in the same order. As a result, instances built from
 * equal strings are equal, hash alike and print alike, and an instance's hash never changes.
 */
package app.capture.entity;

import kotlin.jvm.internal.Intrinsics;

public final class TimeoutEntity {
    public final String title;
    public final String subtitle;
    public final String scanDescription;
    public final String captureDescription;
    public final String retryText;
    public final String captureManualText;

    /**
     * Every parameter is a String, so argument order alone ties each text to its field. The checks
     * throw on the first null in parameter order, before any assignment.
     */
    public TimeoutEntity(String title, String subtitle, String scanDescription, String captureDescription, String retryText, String captureManualText) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(subtitle, "subtitle");
        Intrinsics.checkParameterIsNotNull(scanDescription, "scanDescription");
        Intrinsics.checkParameterIsNotNull(captureDescription, "captureDescription");
        Intrinsics.checkParameterIsNotNull(retryText, "retryText");
        Intrinsics.checkParameterIsNotNull(captureManualText, "captureManualText");
        this.title = title;
        this.subtitle = subtitle;
        this.scanDescription = scanDescription;
        this.captureDescription = captureDescription;
        this.retryText = retryText;
        this.captureManualText = captureManualText;
    }

    /**
     * Returns true immediately for the same reference and false for null or another class.
     * Otherwise it compares the six fields pairwise with Intrinsics.areEqual.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TimeoutEntity) {
                TimeoutEntity timeoutEntity = (TimeoutEntity) other;
                if (Intrinsics.areEqual(this.title, timeoutEntity.title) && Intrinsics.areEqual(this.subtitle, timeoutEntity.subtitle) && Intrinsics.areEqual(this.scanDescription, timeoutEntity.scanDescription) && Intrinsics.areEqual(this.captureDescription, timeoutEntity.captureDescription) && Intrinsics.areEqual(this.retryText, timeoutEntity.retryText) && Intrinsics.areEqual(this.captureManualText, timeoutEntity.captureManualText)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Six-term fold with multiplier 31: title carries weight 31^5 and captureManualText weight 1,
     * so the same string in different fields hashes differently. Int overflow wraps silently.
     */
    public int hashCode() {
        int i = 0;
        int hashCode = (this.title != null ? this.title.hashCode() : 0) * 31;
        hashCode = (hashCode + (this.subtitle != null ? this.subtitle.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.scanDescription != null ? this.scanDescription.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.captureDescription != null ? this.captureDescription.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.retryText != null ? this.retryText.hashCode() : 0)) * 31;
        // This guard cannot trigger after the constructor check; it would add 0 only for a null
        // value.
        if (this.captureManualText != null) {
            i = this.captureManualText.hashCode();
        }
        return hashCode + i;
    }

    /**
     * Fields appear in declaration order without quoting, as TimeoutEntity(title=...,
     * subtitle=..., ...).
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TimeoutEntity(title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", subtitle=");
        stringBuilder.append(this.subtitle);
        stringBuilder.append(", scanDescription=");
        stringBuilder.append(this.scanDescription);
        stringBuilder.append(", captureDescription=");
        stringBuilder.append(this.captureDescription);
        stringBuilder.append(", retryText=");
        stringBuilder.append(this.retryText);
        stringBuilder.append(", captureManualText=");
        stringBuilder.append(this.captureManualText);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
