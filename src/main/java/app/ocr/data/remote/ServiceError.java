/*
 * Failure value for HTTP responses outside the success range, holding the status code and the
 * HttpException that carried it; two instances are equal when both code and error match.
 */
package app.ocr.data.remote;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceError extends Throwable {
	public final int code;
	public final Throwable error;

	public ServiceError(int code, Throwable error) {
		Intrinsics.checkParameterIsNotNull(error, "error");
		this.code = code;
		this.error = error;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ServiceError)) {
			return false;
		}
		ServiceError other = (ServiceError) o;
		return this.code == other.code && Intrinsics.areEqual(this.error, other.error);
	}

	@Override
	public int hashCode() {
		// Example: code 404 gives 404 * 31 = 12524, to which the error's hash is added.
		int result = this.code * 31;
		Throwable error = this.error;
		return result + (error != null ? error.hashCode() : 0);
	}

	@Override
	public String toString() {
		return new StringBuilder("ServiceError(code=").append(this.code).append(", error=").append(this.error).append(")").toString();
	}
}
