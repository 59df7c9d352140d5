/*
 * Pairs a non-null string with a non-null map from strings to strings. Equality and hashing cover
 * both fields, and the map is compared by content through its own equals.
 */
package app.capture.entity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class WarningEntity {
    public final String retryText;
    public final Map<String, String> errorMessages;

    /**
     * The map reference is kept exactly as passed. If its owner later changes that map, the change
     * shows here and alters equals and hashCode results.
     */
    public WarningEntity(String retryText, Map<String, String> errorMessages) {
        Intrinsics.checkParameterIsNotNull(retryText, "retryText");
        Intrinsics.checkParameterIsNotNull(errorMessages, "errorMessages");
        this.retryText = retryText;
        this.errorMessages = errorMessages;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WarningEntity) {
                WarningEntity warningEntity = (WarningEntity) other;
                if (Intrinsics.areEqual(this.retryText, warningEntity.retryText) && Intrinsics.areEqual(this.errorMessages, warningEntity.errorMessages)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Returns retryText.hashCode()*31 plus the map's hashCode. By the java.util.Map contract, the
     * map's hash is the sum of its entries' hashes, so entry order does not matter.
     */
    public int hashCode() {
        int i = 0;
        int hashCode = (this.retryText != null ? this.retryText.hashCode() : 0) * 31;
        if (this.errorMessages != null) {
            i = this.errorMessages.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("WarningEntity(retryText=");
        stringBuilder.append(this.retryText);
        stringBuilder.append(", errorMessages=");
        // The map prints through its own toString.
        stringBuilder.append(this.errorMessages);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
