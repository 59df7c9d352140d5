/*
 * Failure value for upload errors that are neither I/O nor HTTP status problems; it wraps the
 * original throwable and compares by its fields rather than by identity.
 */
package app.ocr.data.remote;

import kotlin.jvm.internal.Intrinsics;

public final class GenericError extends Throwable {

	// The code argument is not stored, so this field is always null.
	public final Integer code = null;
	public final Throwable error;

	public GenericError() {
		this.error = null;
	}

	public GenericError(Integer code, Throwable error) {
		this.error = error;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof GenericError)) {
			return false;
		}
		GenericError other = (GenericError) o;
		return Intrinsics.areEqual(this.code, other.code) && Intrinsics.areEqual(this.error, other.error);
	}

	@Override
	public int hashCode() {
		Integer code = this.code;
		// With code null this term is 0, so the hash is just the wrapped error's hash.
		int result = (code != null ? code.hashCode() : 0) * 31;
		Throwable error = this.error;
		return result + (error != null ? error.hashCode() : 0);
	}

	@Override
	public String toString() {
		return new StringBuilder("GenericError(code=").append(this.code).append(", error=").append(this.error).append(")").toString();
	}
}
