/*
 * Converts PersonScreen to and from kotlinx.serialization formats as a structure with one int
 * element, personId. A single shared INSTANCE owns a static descriptor that is built once in the
 * static initializer. Both serialize and deserialize bracket their work with beginStructure and
 * endStructure on that descriptor. Decoding tracks which fields arrived in a bitmask and passes it
 * to PersonScreen's two-argument constructor, which rejects input that lacks personId.
 */
package com.renbetia.core.presentation.common.designsystem;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for {@link PersonScreen}.
 */
@java.lang.Deprecated()
public final class PersonScreen$$serializer implements GeneratedSerializer<PersonScreen> {
    public static final PersonScreen$$serializer INSTANCE = new PersonScreen$$serializer();
    public static final int $stable = 8;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is already assigned here because its field initializer runs before this static
        // block. The final 1 is the element count and must match the number of addElement calls
        // below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.renbetia.core.presentation.common.designsystem.PersonScreen",
                INSTANCE, 1);
        // The false flag marks personId as required, which matches the missing-field check in
        // PersonScreen's bitmask constructor.
        serialDescriptor.addElement("personId", false);
        descriptor = serialDescriptor;
    }

    private PersonScreen$$serializer() {
        super();
    }

    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public final PersonScreen deserialize(@org.jetbrains.annotations.NotNull()
    Decoder decoder) {
        SerialDescriptor descriptor = PersonScreen$$serializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        boolean decoding = true;
        int seenFields = 0;
        int personId = 0;
        // Reads elements in whatever order the format yields them until decodeElementIndex returns
        // -1, the end of the structure. A repeated index 0 just overwrites personId.
        while (decoding) {
            int elementIndex = compositeDecoder.decodeElementIndex(descriptor);
            if (elementIndex != -1) {
                if (elementIndex == 0) {
                    personId = compositeDecoder.decodeIntElement(descriptor, 0);
                    // Setting bit 0 records that personId was read. If no element appears,
                    // seenFields stays 0 and the constructor throws, so decoding an empty object
                    // fails.
                    seenFields = 1;
                    continue;
                }
                // Any index other than 0 is not in the descriptor, so the input is rejected
                // instead of skipped.
                throw new UnknownFieldException(elementIndex);
            }
            decoding = false;
        }
        compositeDecoder.endStructure(descriptor);
        return new PersonScreen(seenFields, personId);
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public final KSerializer[] typeParametersSerializers() {
        // Falls back to the interface default, because PersonScreen declares no type parameters.
        return GeneratedSerializer.super.typeParametersSerializers();
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @java.lang.Override()
    public final void serialize(@org.jetbrains.annotations.NotNull()
    Encoder encoder, @org.jetbrains.annotations.NotNull()
    PersonScreen value) {
        SerialDescriptor descriptor = PersonScreen$$serializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // Always writes personId, even when it is 0, because the element is required on decode.
        compositeEncoder.encodeIntElement(descriptor, 0, value.personId);
        compositeEncoder.endStructure(descriptor);
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public final KSerializer[] childSerializers() {
        // Holds one entry per descriptor element in index order; IntSerializer handles personId at
        // index 0.
        return new KSerializer[]{IntSerializer.INSTANCE};
    }
}
