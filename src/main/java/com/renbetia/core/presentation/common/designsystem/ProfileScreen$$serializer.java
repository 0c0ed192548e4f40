/*
 * Converts ProfileScreen to and from kotlinx.serialization formats as a structure with one
 * optional boolean, isNavigatedViaUpdateDialog. The shared INSTANCE builds its descriptor once in
 * the static initializer. serialize may leave the element out. deserialize handles its absence by
 * passing a seen-fields bitmask to ProfileScreen's two-argument constructor, which then falls back
 * to false.
 */
package com.renbetia.core.presentation.common.designsystem;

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

/**
 * Serializer for {@link ProfileScreen}.
 */
@java.lang.Deprecated()
public final class ProfileScreen$$serializer implements GeneratedSerializer<ProfileScreen> {
    public static final ProfileScreen$$serializer INSTANCE = new ProfileScreen$$serializer();
    public static final int $stable = 8;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is already assigned because its initializer runs first; the trailing 1 must
        // match the single addElement call.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.renbetia.core.presentation.common.designsystem.ProfileScreen",
                INSTANCE, 1);
        // The true flag marks the element as optional, so input without it still decodes instead
        // of failing.
        serialDescriptor.addElement("isNavigatedViaUpdateDialog", true);
        descriptor = serialDescriptor;
    }

    private ProfileScreen$$serializer() {
        super();
    }

    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public final ProfileScreen deserialize(@org.jetbrains.annotations.NotNull()
    Decoder decoder) {
        SerialDescriptor descriptor = ProfileScreen$$serializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        boolean decoding = true;
        int seenFields = 0;
        boolean isNavigatedViaUpdateDialog = false;
        // Loops until decodeElementIndex returns -1 at the end of the structure; a repeated index
        // 0 just overwrites the value.
        while (decoding) {
            int elementIndex = compositeDecoder.decodeElementIndex(descriptor);
            if (elementIndex != -1) {
                if (elementIndex == 0) {
                    isNavigatedViaUpdateDialog = compositeDecoder.decodeBooleanElement(descriptor, 0);
                    // Bit 0 records that the flag was present. If it is absent, seenFields stays 0
                    // and the constructor substitutes false whatever the local holds.
                    seenFields = 1;
                    continue;
                }
                // Indexes other than 0 are not described, so the whole structure is rejected.
                throw new UnknownFieldException(elementIndex);
            }
            decoding = false;
        }
        compositeDecoder.endStructure(descriptor);
        return new ProfileScreen(seenFields, isNavigatedViaUpdateDialog);
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public final KSerializer[] typeParametersSerializers() {
        // Falls back to the interface default, because ProfileScreen has no type parameters.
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
    ProfileScreen value) {
        // Reads the field once so that the condition and the write below use the same value.
        boolean isNavigatedViaUpdateDialog = value.isNavigatedViaUpdateDialog;
        SerialDescriptor descriptor = ProfileScreen$$serializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // The default value is only written when the format asks for defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || isNavigatedViaUpdateDialog) {
            // For example, a false value with a format that skips defaults produces an empty
            // structure, which decodes back to false. A true value is always written.
            compositeEncoder.encodeBooleanElement(descriptor, 0, isNavigatedViaUpdateDialog);
        }
        compositeEncoder.endStructure(descriptor);
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public final KSerializer[] childSerializers() {
        // Holds one serializer per descriptor element in index order; BooleanSerializer handles
        // the flag.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }
}
