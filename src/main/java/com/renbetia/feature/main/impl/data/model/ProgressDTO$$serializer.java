/*
 * Reads and writes ProgressDTO with kotlinx.serialization as three required int elements: viewed,
 * amount and perc, the last mapped to the percentage field. deserialize accepts the elements in
 * any order, tracks each one in a bit mask and hands the mask to the ProgressDTO constructor,
 * which rejects input lacking any of them. serialize always writes all three.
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
public final class ProgressDTO$$serializer implements GeneratedSerializer<ProgressDTO> {
    public static final ProgressDTO$$serializer INSTANCE = new ProgressDTO$$serializer();
    private static final SerialDescriptor descriptor;

    static {
        // Element indexes 0, 1 and 2 here must match the indexes used in deserialize and
        // serialize. The serialized name perc differs from the field name percentage.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.renbetia.feature.main.impl.data.model.ProgressDTO", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("viewed", false);
        pluginGeneratedSerialDescriptor.addElement("amount", false);
        pluginGeneratedSerialDescriptor.addElement("perc", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private ProgressDTO$$serializer() {
    }

    public final KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{intSerializer, intSerializer, intSerializer};
    }

    public final ProgressDTO deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        int viewed = 0;
        int seenFields = 0;
        int amount = 0;
        int percentage = 0;
        // Each decoded index sets its own bit: 1 for viewed, 2 for amount, 4 for perc. Input with
        // only viewed and perc yields a mask of 5, and the constructor then rejects it because 5 &
        // 7 is not 7.
        while (reading) {
            int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                viewed = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (decodeElementIndex == 1) {
                amount = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                seenFields |= 2;
            } else if (decodeElementIndex == 2) {
                percentage = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                seenFields |= 4;
            } else {
                // Reports the unknown element index
                FirebaseSessions$1$$ExternalSyntheticLambda0.m(decodeElementIndex);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new ProgressDTO(seenFields, viewed, amount, percentage);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }

    public final void serialize(Encoder encoder, ProgressDTO progressDTO) {
        encoder.getClass();
        progressDTO.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // All three elements are written in index order with no default check, since all are
        // required.
        compositeEncoder.encodeIntElement(serialDescriptor, 0, progressDTO.viewed);
        compositeEncoder.encodeIntElement(serialDescriptor, 1, progressDTO.amount);
        compositeEncoder.encodeIntElement(serialDescriptor, 2, progressDTO.percentage);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
