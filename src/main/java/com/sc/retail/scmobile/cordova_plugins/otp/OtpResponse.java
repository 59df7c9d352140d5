/*
 * Holds an OTP result with a required status and an optional otpCode and errorMessage, plus a
 * kotlinx.serialization serializer that reads and writes it. The serializer's descriptor lists the
 * elements status, otpCode and errorMessage at indices 0, 1 and 2, and these map to the bits 1, 2
 * and 4 of a seen-mask. Deserialization builds that mask and passes it to the four-argument
 * constructor. That constructor rejects a missing status and sets to null any optional field whose
 * bit is clear. The companion hands out the single serializer instance, and equals, hashCode and
 * toString cover all three fields.
 */
package com.sc.retail.scmobile.cordova_plugins.otp;

import app.util.text.StringHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.CompositeDecoder;
import kotlinx.serialization.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.NullableSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class OtpResponse {
	public static final Companion Companion = new Companion();
	public final String errorMessage;
	public final String otpCode;
	public final String status;

	/**
	 * The seenMask bits tell which elements the decoder actually read. For example, mask 5 (bits 1
	 * and 4) keeps status and errorMessage but sets otpCode to null, even if a value was passed
	 * in. Only bit 1 is mandatory, which matches status being the only element declared
	 * non-optional.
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

	/**
	 * Two objects are equal when they are the same instance, or when the other is an OtpResponse
	 * whose three fields match pair by pair, with null matching null.
	 */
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

	public static final class $serializer implements GeneratedSerializer<OtpResponse> {
		public static final SerialDescriptor $$serialDesc;
		public static final $serializer INSTANCE = new $serializer();

		static {
			// The element count of 3 must match the addElement calls below. The boolean marks an
			// element as optional, so status is the only element that input must contain.
			PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.sc.retail.scmobile.cordova_plugins.otp.OtpResponse", INSTANCE, 3);
			descriptorBuilder.addElement("status", false);
			descriptorBuilder.addElement("otpCode", true);
			descriptorBuilder.addElement("errorMessage", true);
			$$serialDesc = descriptorBuilder;
		}

		@Override
		public OtpResponse patch(Decoder decoder, OtpResponse old) {
			Intrinsics.checkParameterIsNotNull(decoder, "decoder");
			Intrinsics.checkParameterIsNotNull(old, "old");
			Intrinsics.checkParameterIsNotNull(decoder, "decoder");
			return GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
		}

		@Override
		public OtpResponse deserialize(Decoder decoder) {
			int seenMask;
			Intrinsics.checkParameterIsNotNull(decoder, "decoder");
			SerialDescriptor serialDescriptor = $$serialDesc;
			CompositeDecoder input = decoder.beginStructure(serialDescriptor);
			String errorMessage = null;
			String status;
			String otpCode;
			if (input.decodeSequentially()) {
				// Sequential decoding: all elements are read in declaration order.
				status = input.decodeStringElement(serialDescriptor, 0);
				otpCode = (String) input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE);
				errorMessage = (String) input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE);
				// Setting every bit marks all elements as present, so the constructor neither
				// throws nor discards the values just read.
				seenMask = Integer.MAX_VALUE;
			} else {
				// In this mode elements arrive in any order, identified by index, until
				// decodeElementIndex returns -1. Each read sets its bit, so input holding only
				// status yields mask 1 and both optional fields end up null.
				int mask = 0;
				boolean reading = true;
				String readOtpCode = null;
				String readStatus = null;
				while (reading) {
					int index = input.decodeElementIndex(serialDescriptor);
					if (index == -1) {
						reading = false;
					} else if (index == 0) {
						readStatus = input.decodeStringElement(serialDescriptor, 0);
						mask |= 1;
					} else if (index == 1) {
						// If bit 2 is already set, a repeated otpCode element is merged with the
						// earlier value through update instead of being decoded fresh.
						readOtpCode = (String) ((mask & 2) != 0 ? input.updateNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, readOtpCode)
								: input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE));
						mask |= 2;
					} else if (index == 2) {
						errorMessage = (String) ((mask & 4) != 0 ? input.updateNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, errorMessage)
								: input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE));
						mask |= 4;
					} else {
						// An index above 2 is not in the descriptor, so decoding stops with an
						// exception.
						throw new UnknownFieldException(index);
					}
				}
				status = readStatus;
				seenMask = mask;
				otpCode = readOtpCode;
			}
			// endStructure runs before construction, so a missing status is reported only after
			// the whole structure has been consumed.
			input.endStructure(serialDescriptor);
			return new OtpResponse(seenMask, status, otpCode, errorMessage);
		}

		@Override
		public void serialize(Encoder encoder, OtpResponse otpResponse) {
			Intrinsics.checkParameterIsNotNull(encoder, "encoder");
			Intrinsics.checkParameterIsNotNull(otpResponse, "value");
			SerialDescriptor serialDescriptor = $$serialDesc;
			CompositeEncoder output = encoder.beginStructure(serialDescriptor);
			Intrinsics.checkParameterIsNotNull(otpResponse, "self");
			Intrinsics.checkParameterIsNotNull(output, "output");
			Intrinsics.checkParameterIsNotNull(serialDescriptor, "serialDesc");
			// Status is always written. Each optional field is skipped when it is null unless the
			// encoder asks for defaults, so a response holding only a status is written as a
			// single element.
			output.encodeStringElement(serialDescriptor, 0, otpResponse.status);
			if (!Intrinsics.areEqual(otpResponse.otpCode, null) || output.shouldEncodeElementDefault(serialDescriptor, 1)) {
				output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, otpResponse.otpCode);
			}
			if (!Intrinsics.areEqual(otpResponse.errorMessage, null) || output.shouldEncodeElementDefault(serialDescriptor, 2)) {
				output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, otpResponse.errorMessage);
			}
			output.endStructure(serialDescriptor);
		}

		@Override
		public KSerializer<?>[] childSerializers() {
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			// The order matches the descriptor indices, and the two optional elements are wrapped
			// in nullable serializers.
			return new KSerializer[]{stringSerializer, new NullableSerializer(stringSerializer), new NullableSerializer(stringSerializer)};
		}

		@Override
		public SerialDescriptor getDescriptor() {
			return $$serialDesc;
		}
	}

	public static final class Companion {
		public Companion() {
		}

		public final KSerializer<OtpResponse> serializer() {
			return $serializer.INSTANCE;
		}
	}

	/**
	 * Combines the fields with the usual multiplier of 31, with a null field counting as 0; for
	 * example, three null fields give 0.
	 */
	public int hashCode() {
		String status = this.status;
		int statusHash = (status != null ? status.hashCode() : 0) * 31;
		String otpCode = this.otpCode;
		int partialHash = (statusHash + (otpCode != null ? otpCode.hashCode() : 0)) * 31;
		String errorMessage = this.errorMessage;
		return partialHash + (errorMessage != null ? errorMessage.hashCode() : 0);
	}

	public String toString() {
		StringBuilder builder = StringHelper.newBuilderFrom("OtpResponse(status=");
		builder.append(this.status);
		builder.append(", otpCode=");
		builder.append(this.otpCode);
		builder.append(", errorMessage=");
		return StringHelper.appendTwo(builder, this.errorMessage, ")");
	}

	/**
	 * In this constructor for direct use, defaultsMask bits 2 and 4 force otpCode or errorMessage
	 * to null whatever argument is passed. The status argument must not be null.
	 */
	public OtpResponse(String status, String otpCode, String errorMessage, int defaultsMask) {
		otpCode = (defaultsMask & 2) != 0 ? null : otpCode;
		errorMessage = (defaultsMask & 4) != 0 ? null : errorMessage;
		Intrinsics.checkParameterIsNotNull(status, "status");
		this.status = status;
		this.otpCode = otpCode;
		this.errorMessage = errorMessage;
	}
}
