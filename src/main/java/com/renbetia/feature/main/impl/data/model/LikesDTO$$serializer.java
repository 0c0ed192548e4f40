/*
 * Reads and writes LikesDTO with kotlinx.serialization as two optional int elements, likes and
 * dislikes. deserialize records in a bit mask which elements arrived, and the LikesDTO constructor
 * fills the absent ones with 0. serialize omits an element whose value is 0 unless the encoder
 * asks for defaults. Together the two sides make a missing element and a zero count
 * interchangeable.
 */
package com.renbetia.feature.main.impl.data.model;

import com.google.firebase.sessions.FirebaseSessions$1$$ExternalSyntheticLambda0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Deprecated
public final class LikesDTO$$serializer implements GeneratedSerializer<LikesDTO> {
    public static final LikesDTO$$serializer INSTANCE = new LikesDTO$$serializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.renbetia.feature.main.impl.data.model.LikesDTO", INSTANCE, 2);
        // Both elements are flagged optional (true), so input with either or both missing still
        // decodes.
        pluginGeneratedSerialDescriptor.addElement("likes", true);
        pluginGeneratedSerialDescriptor.addElement("dislikes", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private LikesDTO$$serializer() {
    }

    public final KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{intSerializer, intSerializer};
    }

    public final LikesDTO deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        int seenFields = 0;
        int dislikes = 0;
        int likes = 0;
        // Index 0 sets bit 1 for likes and index 1 sets bit 2 for dislikes. For input with only
        // dislikes = 4, the mask ends as 2, likes stays 0, and the result is likes 0, dislikes 4.
        while (reading) {
            int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                likes = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (decodeElementIndex == 1) {
                dislikes = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                seenFields |= 2;
            } else {
                // Reports the unknown element index
                FirebaseSessions$1$$ExternalSyntheticLambda0.m(decodeElementIndex);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new LikesDTO(seenFields, likes, dislikes);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }

    public final void serialize(Encoder encoder, LikesDTO likesDTO) {
        encoder.getClass();
        likesDTO.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // With default encoding off, a LikesDTO of likes 0 and dislikes 3 writes only dislikes.
        // Decoding that output restores likes 0 through the constructor default, so the round trip
        // holds.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || likesDTO.likes != 0) {
            compositeEncoder.encodeIntElement(0, likesDTO.likes, serialDescriptor);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || likesDTO.dislikes != 0) {
            compositeEncoder.encodeIntElement(1, likesDTO.dislikes, serialDescriptor);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}
