/*
 * Alert kind that carries one error code, with equality, hash and text form all derived from that
 * code alone.
 */
package alert;

import app.util.text.StringHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a warning alert
 *
 * @property errorCode The error code of the alert
 */
public final class WarningAlert implements AlertKind {

    public String errorCode;

    /**
     * Without an argument the alert falls back to the code UNKNOWN_ERROR.
     */
    public WarningAlert() {
        errorCode = "UNKNOWN_ERROR";
    }

    public WarningAlert(String errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if ((other instanceof WarningAlert) == false) return false;
        WarningAlert wa = (WarningAlert) other;
        // Intrinsics.areEqual compares null-safely, so two alerts with null codes are equal, which
        // matches hashCode mapping null to 0.
        return Intrinsics.areEqual((Object) this.errorCode, (Object) wa.errorCode);
    }

    @Override
    public int hashCode() {
        return errorCode != null ? errorCode.hashCode() : 0;
    }

    @Override
    public String toString() {
        return StringHelper.appendTwo(StringHelper.newBuilderFrom("WarningAlert(errorCode="),
                errorCode, ")");
    }
}
