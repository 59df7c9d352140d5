package com.sc.retail.scmobile.cordova_plugins.otp;

import app.util.text.StringHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;

import m.b.b;
import m.b.q.d1;
import m.b.q.q0;
import m.b.q.s0;
import m.b.q.t_2;
import m.b.q.y0;

import support.runtime.common.RuntimeHelpers;

/**
 * Response payload with a required status and optional otpCode and errorMessage. Equality, hashing
 * and toString cover all three fields.
 */
public final class OtpResponse {
	public static final Companion Companion = new Companion(null);
	public final String errorMessage;
	public final String otpCode;
	public final String status;

	/**
	 * Used when deserializing. Bit 1 of seenMask marks status as read, bit 2 otpCode and bit 4
	 * errorMessage. A missing status throws MissingFieldException, and an optional field whose bit
	 * is clear becomes null even if a value was passed. For example, seenMask 5 keeps status and
	 * errorMessage and drops otpCode.
	 */
	public OtpResponse(int seenMask, String status, String otpCode, String errorMessage) {
		if ((seenMask & 1) == 0) {
			throw new MissingFieldException("status");
		}
		this.status = status;
		if ((seenMask & 2) == 0) {
			this.otpCode = null;
		} else {
			this.otpCode = otpCode;
		}
		if ((seenMask & 4) == 0) {
			this.errorMessage = null;
		} else {
			this.errorMessage = errorMessage;
		}
	}

	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof OtpResponse) {
				OtpResponse otpResponse = (OtpResponse) obj;
				if (Intrinsics.areEqual(this.status, otpResponse.status) && Intrinsics.areEqual(this.otpCode, otpResponse.otpCode)
						&& Intrinsics.areEqual(this.errorMessage, otpResponse.errorMessage)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public static final class $serializer implements t_2<OtpResponse> {
		public static final SerialDescriptor $$serialDesc;
		public static final $serializer INSTANCE = new $serializer();

		static {
			// Element order (0 status, 1 otpCode, 2 errorMessage) must match the indices used in
			// deserialize, serialize and childSerializers. The flag marks which elements are
			// optional.
			s0 descriptorBuilder = new y0("com.sc.retail.scmobile.cordova_plugins.otp.OtpResponse", INSTANCE, 3);
			descriptorBuilder.h("status", false);
			descriptorBuilder.h("otpCode", true);
			descriptorBuilder.h("errorMessage", true);
			$$serialDesc = descriptorBuilder;
		}

		@Override
		public OtpResponse patch(Decoder decoder, OtpResponse old) {
			Intrinsics.f(decoder, "decoder");
			Intrinsics.f(old, "old");
			Intrinsics.f(decoder, "decoder");
			RuntimeHelpers.patchNotSupported(this, decoder);
			throw null;
		}

		@Override
		public OtpResponse deserialize(Decoder decoder) {
			int seenMask;
			Intrinsics.f(decoder, "decoder");
			SerialDescriptor serialDescriptor = $$serialDesc;
			m.b.a input = decoder.a(serialDescriptor);
			String errorMessage = null;
			String status;
			String otpCode;
			if (input.u()) {
				// Sequential decoding: all elements are read in declaration order.
				status = input.k(serialDescriptor, 0);
				otpCode = (String) input.q(serialDescriptor, 1, d1.b);
				errorMessage = (String) input.q(serialDescriptor, 2, d1.b);
				// All bits set, so the constructor treats every field as present.
				seenMask = Integer.MAX_VALUE;
			} else {
				// Here elements arrive in any order until index -1. Each one sets its bit so the
				// constructor can tell which fields were absent.
				int mask = 0;
				boolean reading = true;
				String readOtpCode = null;
				String readStatus = null;
				while (reading) {
					int index = input.d(serialDescriptor);
					if (index == -1) {
						reading = false;
					} else if (index == 0) {
						readStatus = input.k(serialDescriptor, 0);
						mask |= 1;
					} else if (index == 1) {
						// A repeated element goes through H with the earlier value instead of a
						// fresh q read.
						readOtpCode = (String) ((mask & 2) != 0 ? input.H(serialDescriptor, 1, d1.b, readOtpCode)
								: input.q(serialDescriptor, 1, d1.b));
						mask |= 2;
					} else if (index == 2) {
						errorMessage = (String) ((mask & 4) != 0 ? input.H(serialDescriptor, 2, d1.b, errorMessage)
								: input.q(serialDescriptor, 2, d1.b));
						mask |= 4;
					} else {
						// Any index outside 0..2 is rejected rather than skipped.
						throw new UnknownFieldException(index);
					}
				}
				status = readStatus;
				seenMask = mask;
				otpCode = readOtpCode;
			}
			input.b(serialDescriptor);
			return new OtpResponse(seenMask, status, otpCode, errorMessage);
		}

		@Override
		public void serialize(Encoder encoder, OtpResponse otpResponse) {
			Intrinsics.f(encoder, "encoder");
			Intrinsics.f(otpResponse, "value");
			SerialDescriptor serialDescriptor = $$serialDesc;
			b output = encoder.a(serialDescriptor);
			Intrinsics.f(otpResponse, "self");
			Intrinsics.f(output, "output");
			Intrinsics.f(serialDescriptor, "serialDesc");
			output.o(serialDescriptor, 0, otpResponse.status);
			// Optional fields are written only when non-null, unless output.A returns true for
			// that element.
			if (!Intrinsics.areEqual(otpResponse.otpCode, null) || output.A(serialDescriptor, 1)) {
				output.t(serialDescriptor, 1, d1.b, otpResponse.otpCode);
			}
			if (!Intrinsics.areEqual(otpResponse.errorMessage, null) || output.A(serialDescriptor, 2)) {
				output.t(serialDescriptor, 2, d1.b, otpResponse.errorMessage);
			}
			output.b(serialDescriptor);
		}

		@Override
		public KSerializer<?>[] childSerializers() {
			d1 stringSerializer = d1.b;
			// Entries must follow element indices 0, 1, 2.
			return new KSerializer[]{stringSerializer, new q0(stringSerializer), new q0(stringSerializer)};
		}

		@Override
		public SerialDescriptor getDescriptor() {
			return $$serialDesc;
		}
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final KSerializer<OtpResponse> serializer() {
			return $serializer.INSTANCE;
		}
	}

	public int hashCode() {
		String status = this.status;
		// A null field contributes 0, so two responses that are equal by equals always hash alike.
		int statusHash = (status != null ? status.hashCode() : 0) * 31;
		String otpCode = this.otpCode;
		int partialHash = (statusHash + (otpCode != null ? otpCode.hashCode() : 0)) * 31;
		String errorMessage = this.errorMessage;
		return partialHash + (errorMessage != null ? errorMessage.hashCode() : 0);
	}

	public String toString() {
		StringBuilder builder = StringHelper.newBuilder("OtpResponse(status=");
		builder.append(this.status);
		builder.append(", otpCode=");
		builder.append(this.otpCode);
		builder.append(", errorMessage=");
		return StringHelper.appendAndBuild(builder, this.errorMessage, ")");
	}

	/**
	 * Bit 2 of defaultsMask replaces otpCode with null and bit 4 replaces errorMessage, ignoring
	 * the passed values. For example, defaultsMask 6 builds a response carrying only status.
	 */
	public OtpResponse(String status, String otpCode, String errorMessage, int defaultsMask) {
		otpCode = (defaultsMask & 2) != 0 ? null : otpCode;
		errorMessage = (defaultsMask & 4) != 0 ? null : errorMessage;
		Intrinsics.f(status, "status");
		this.status = status;
		this.otpCode = otpCode;
		this.errorMessage = errorMessage;
	}
}
