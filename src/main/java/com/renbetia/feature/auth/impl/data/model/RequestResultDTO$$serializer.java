package com.renbetia.feature.auth.impl.data.model;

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

public final class RequestResultDTO$$serializer implements GeneratedSerializer<RequestResultDTO> {
    /**
     * Single shared instance. The static block builds it before the descriptor, because the
     * descriptor refers to it.
     */
    public static final RequestResultDTO$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RequestResultDTO$$serializer requestResultDTOSerializer = new RequestResultDTO$$serializer();
        INSTANCE = requestResultDTOSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor("com.renbetia.feature.auth.impl.data.model.RequestResultDTO", requestResultDTOSerializer, 1);
        // false marks "result" as required. Its absence is reported through the constructor's seen
        // check, not by a default value.
        pluginGeneratedSerialDescriptor.addElement("result", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private RequestResultDTO$$serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order must match element indexes: index 0 is the boolean "result".
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final RequestResultDTO deserialize(Decoder decoder) {
        // Fails with a NullPointerException on a null decoder before any input is read.
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        int i = 0;
        boolean z2 = true;
        boolean z3 = false;
        // Reads elements until the decoder reports -1 (no more elements). A repeated "result" key
        // simply overwrites z3, so the last one wins.
        while (z2) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z2 = false;
            } else {
                // Only index 0 is known. Any other index ends decoding with an UnknownFieldException.
                if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                z3 = beginStructure.decodeBooleanElement(serialDescriptor, 0);
                // Sets bit 0 of the seen mask. If "result" never appears, i stays 0 and the
                // constructor throws.
                i = 1;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // endStructure runs before construction, so a missing field is detected only after the
        // whole input has been read.
        return new RequestResultDTO(i, z3);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, RequestResultDTO dto) {
        encoder.getClass();
        // Both arguments are null-checked by getClass before encoding starts.
        dto.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // "result" is always written, even when false, because the field is required on input.
        beginStructure.encodeBooleanElement(serialDescriptor, 0, dto.result);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }
}
