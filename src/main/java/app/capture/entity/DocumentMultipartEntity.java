/*
 * Wraps one non-null string id, and equality and hashing depend on that id alone, so instances
 * with the same id are interchangeable in sets and maps.
 */
package app.capture.entity;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentMultipartEntity {
    public final String id;

    public DocumentMultipartEntity(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        this.id = id;
    }

    /**
     * The same reference is equal, while null or another class is not; otherwise the two ids
     * decide.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DocumentMultipartEntity) {
                DocumentMultipartEntity documentMultipartEntity = (DocumentMultipartEntity) other;
                if (Intrinsics.areEqual(this.id, documentMultipartEntity.id)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Equals id.hashCode() directly, for example 97 for id "a". The null branch cannot run,
        // because the constructor rejects null.
        return this.id != null ? this.id.hashCode() : 0;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DocumentMultipartEntity(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
