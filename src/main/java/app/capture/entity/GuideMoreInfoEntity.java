/*
 * Immutable group of four non-null strings, used as the optional moreInfo field of GuideEntity.
 * Its equals and hashCode feed into GuideEntity's own, so any change here also changes how guides
 * compare and hash. All three value methods walk the fields in declaration order.
 */
package app.capture.entity;

import kotlin.jvm.internal.Intrinsics;

public final class GuideMoreInfoEntity {
    public final String buttonText;
    public final String titleText;
    public final String descriptionText;
    public final String confirmText;

    /**
     * The checks run in parameter order and throw on the first null, naming it, before any field
     * is set.
     */
    public GuideMoreInfoEntity(String buttonText, String titleText, String descriptionText, String confirmText) {
        Intrinsics.checkParameterIsNotNull(buttonText, "buttonText");
        Intrinsics.checkParameterIsNotNull(titleText, "titleText");
        Intrinsics.checkParameterIsNotNull(descriptionText, "descriptionText");
        Intrinsics.checkParameterIsNotNull(confirmText, "confirmText");
        this.buttonText = buttonText;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.confirmText = confirmText;
    }

    /**
     * Returns true for the same reference. Otherwise it requires the same class and all four
     * strings equal, and the check stops at the first mismatch.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GuideMoreInfoEntity) {
                GuideMoreInfoEntity guideMoreInfoEntity = (GuideMoreInfoEntity) other;
                if (Intrinsics.areEqual(this.buttonText, guideMoreInfoEntity.buttonText) && Intrinsics.areEqual(this.titleText, guideMoreInfoEntity.titleText) && Intrinsics.areEqual(this.descriptionText, guideMoreInfoEntity.descriptionText) && Intrinsics.areEqual(this.confirmText, guideMoreInfoEntity.confirmText)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes ((buttonText*31 + titleText)*31 + descriptionText)*31 + confirmText over the
     * strings' hashes. Int overflow wraps without error. The null guards are never taken after the
     * constructor checks.
     */
    public int hashCode() {
        int i = 0;
        int hashCode = (this.buttonText != null ? this.buttonText.hashCode() : 0) * 31;
        hashCode = (hashCode + (this.titleText != null ? this.titleText.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.descriptionText != null ? this.descriptionText.hashCode() : 0)) * 31;
        if (this.confirmText != null) {
            i = this.confirmText.hashCode();
        }
        return hashCode + i;
    }

    /**
     * Prints GuideMoreInfoEntity(buttonText=..., titleText=..., descriptionText=...,
     * confirmText=...) with raw values.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GuideMoreInfoEntity(buttonText=");
        stringBuilder.append(this.buttonText);
        stringBuilder.append(", titleText=");
        stringBuilder.append(this.titleText);
        stringBuilder.append(", descriptionText=");
        stringBuilder.append(this.descriptionText);
        stringBuilder.append(", confirmText=");
        stringBuilder.append(this.confirmText);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
