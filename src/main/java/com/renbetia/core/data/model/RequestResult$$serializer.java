/*
 * Encodes and decodes RequestResult as a structure with one required boolean element named result.
 * The static block builds the one-element descriptor. deserialize then reads element indexes until
 * the decoder signals the end and passes a presence bitmask to the RequestResult constructor,
 * which rejects a missing field.
 */
package com.renbetia.core.data.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Deprecated
public final class RequestResult$$serializer implements GeneratedSerializer<RequestResult> {

    public static final RequestResult$$serializer INSTANCE = new RequestResult$$serializer();

    private static final SerialDescriptor descriptor;

    private RequestResult$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The single boolean serializer matches element 0 of the descriptor.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final RequestResult deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);

        boolean result = false;
        // Bit 0 is set once result is read; input without that element leaves seen1 at 0, and the
        // constructor throws a missing-field exception.
        int seen1 = 0;
        boolean decoding = true;

        while (decoding) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
            if (index == -1) {
                decoding = false;
            } else {
                // Any index other than 0 is unknown to this one-element descriptor.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }

                result = composite.decodeBooleanElement(descriptor, 0);
                seen1 = 1;
            }
        }

        composite.endStructure(descriptor);
        return new RequestResult(seen1, result);
    }

    @Override
    public final void serialize(Encoder encoder, RequestResult value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        composite.encodeBooleanElement(serialDescriptor, 0, value.result);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.renbetia.core.data.model.RequestResult",
                INSTANCE,
                1
        );

        // false marks the element as required, which matches the bit check in the constructor.
        serialDescriptor.addElement("result", false);
        descriptor = serialDescriptor;
    }

}
