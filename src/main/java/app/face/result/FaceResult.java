/*
 * Lists the outcomes of the face flow. Each outcome carries a string code, which is its constant
 * name in lower case, for example MISSING_FIELD has the code "missing_field".
 */
package app.face.result;

public enum FaceResult
{
    SUCCESS("success"),

    CANCEL("cancel"),

    FAILURE("failure"),

    TIMEOUT("timeout"),

    MISSING_FIELD("missing_field"),

    DOCUMENT_NOT_SUPPORTED("document_not_supported"),

    STORAGE_INSUFFICIENT("storage_insufficient"),

    PERMISSIONS_NOT_GRANTED("permissions_not_granted"),

    DOCUMENT_INVALID("document_invalid");

    /** The result code string. */
    public final String code;

    /**
     * Enum constructors are private in Java, so the only instances are the nine constants above.
     */
    private FaceResult(String code) {
        this.code = code;
    }
}
