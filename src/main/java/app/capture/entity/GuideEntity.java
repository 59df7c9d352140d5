/*
 * Immutable holder for four required strings and an optional GuideMoreInfoEntity. Unlike the
 * strings, moreInfo is not null-checked, and every method here handles its null case. Equality and
 * hashing include the nested entity by delegating to its own equals and hashCode, so two guides
 * match only if their nested entities match too.
 */
package app.capture.entity;

import kotlin.jvm.internal.Intrinsics;

public final class GuideEntity {
    public final String id;
    public final String titleText;
    public final String descriptionText;
    public final String nextText;
    public final GuideMoreInfoEntity moreInfo;

    /**
     * Only the four strings are checked; moreInfo is stored as given and may be null.
     */
    public GuideEntity(String id, String titleText, String descriptionText, String nextText, GuideMoreInfoEntity guideMoreInfoEntity) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(titleText, "titleText");
        Intrinsics.checkParameterIsNotNull(descriptionText, "descriptionText");
        Intrinsics.checkParameterIsNotNull(nextText, "nextText");
        this.id = id;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.nextText = nextText;
        this.moreInfo = guideMoreInfoEntity;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GuideEntity) {
                GuideEntity guideEntity = (GuideEntity) other;
                // Intrinsics.areEqual treats two null moreInfo values as equal and null against
                // non-null as unequal. In any other case it uses GuideMoreInfoEntity.equals.
                if (Intrinsics.areEqual(this.id, guideEntity.id) && Intrinsics.areEqual(this.titleText, guideEntity.titleText) && Intrinsics.areEqual(this.descriptionText, guideEntity.descriptionText) && Intrinsics.areEqual(this.nextText, guideEntity.nextText) && Intrinsics.areEqual(this.moreInfo, guideEntity.moreInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = 0;
        int hashCode = (this.id != null ? this.id.hashCode() : 0) * 31;
        hashCode = (hashCode + (this.titleText != null ? this.titleText.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.descriptionText != null ? this.descriptionText.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.nextText != null ? this.nextText.hashCode() : 0)) * 31;
        // This null guard can be taken: a null moreInfo adds 0, so such a guide hashes to the
        // four-string fold times 31.
        if (this.moreInfo != null) {
            i = this.moreInfo.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GuideEntity(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", titleText=");
        stringBuilder.append(this.titleText);
        stringBuilder.append(", descriptionText=");
        stringBuilder.append(this.descriptionText);
        stringBuilder.append(", nextText=");
        stringBuilder.append(this.nextText);
        stringBuilder.append(", moreInfo=");
        // A null moreInfo prints as null. Otherwise the nested toString is embedded, giving
        // GuideEntity(..., moreInfo=GuideMoreInfoEntity(...)).
        stringBuilder.append(this.moreInfo);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
