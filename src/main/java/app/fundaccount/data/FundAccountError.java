package app.fundaccount.data;

/**
 * The message for different Error scenarios.
 *
 * @property error: An [Error()] object with explicit message.
 */
public enum FundAccountError {
    /**
     * Each constant keeps one shared Error instance, reused on every report.
     */
    URL_NOT_FOUND(new Error("URL not found!")),
    UNKNOWN_ERROR(new Error("Unknown Error"));

    public final Error error;

    FundAccountError(Error error) {
        this.error = error;
    }
}
