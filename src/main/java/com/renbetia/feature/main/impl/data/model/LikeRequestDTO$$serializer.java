/*
 * Reads and writes LikeRequestDTO with kotlinx.serialization as one required int element named
 * score. The static descriptor lists that element and childSerializers supplies IntSerializer for
 * it. deserialize records in a bit mask whether score arrived and passes the mask to the
 * LikeRequestDTO constructor, which checks it. serialize always writes score.
 * LikeRequestDTO$Companion hands out the single INSTANCE.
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
public final class LikeRequestDTO$$serializer implements GeneratedSerializer<LikeRequestDTO> {
    public static final LikeRequestDTO$$serializer INSTANCE = new LikeRequestDTO$$serializer();
    /**
     * Built once in the static block. Index 0 is score, and the false flag marks it as not
     * optional, which is why deserialize must report whether it was seen.
     */
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.renbetia.feature.main.impl.data.model.LikeRequestDTO", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("score", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private LikeRequestDTO$$serializer() {
    }

    public final KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    public final LikeRequestDTO deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Decoding loops until decodeElementIndex returns -1, the end-of-structure marker. If
        // score appears twice, the later value overwrites the earlier one.
        boolean reading = true;
        int score = 0;
        // Bit 0 set means score was read. A mask still at 0 after the loop means the input lacked
        // score, and the constructor then rejects it.
        int seenFields = 0;
        while (reading) {
            int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                reading = false;
            } else {
                if (decodeElementIndex != 0) {
                    // Reports the unknown element index
                    FirebaseSessions$1$$ExternalSyntheticLambda0.m(decodeElementIndex);
                    return null;
                }
                score = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                seenFields = 1;
            }
        }
        // endStructure runs only after the loop has consumed every element, so the decoder can
        // close the object it opened with beginStructure.
        compositeDecoder.endStructure(serialDescriptor);
        return new LikeRequestDTO(seenFields, score);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }

    public final void serialize(Encoder encoder, LikeRequestDTO likeRequestDTO) {
        encoder.getClass();
        likeRequestDTO.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // score is written unconditionally because the element is required.
        compositeEncoder.encodeIntElement(0, likeRequestDTO.score, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
