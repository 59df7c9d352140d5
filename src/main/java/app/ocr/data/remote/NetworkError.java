/*
 * Failure value for uploads that hit an IOException, wrapping that exception; equals, hashCode and
 * toString go by the wrapped error alone, so two wrappers of the same exception object compare
 * equal and hash alike.
 */
package app.ocr.data.remote;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkError extends Throwable {

	public final Throwable error;

	public NetworkError(Throwable error) {
		Intrinsics.checkParameterIsNotNull(error, "error");
		this.error = error;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof NetworkError)) {
			return false;
		}
		NetworkError other = (NetworkError) o;
		return Intrinsics.areEqual(this.error, other.error);
	}

	@Override
	public int hashCode() {
		Throwable error = this.error;
		return error != null ? error.hashCode() : 0;
	}

	@Override
	public String toString() {
		return new StringBuilder("NetworkError(error=").append(this.error).append(")").toString();
	}
}
