/*
 * Request body for adding one piece of content to a collection, with the kotlinx.serialization
 * serializer that writes it as content_type and content_id. Serialization writes both fields in
 * descriptor order. Deserialization reads elements in any order and records each one in a bitmask.
 * It then passes the mask to the constructor that checks both fields were present.
 */
package com.renbetia.feature.collections.impl.data.model;

import com.renbetia.core.data.model.ContentTypeDTO;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class AddToCollectionRequestDTO {

    public static final Companion Companion = new Companion();

    /**
     * Index 0 lazily resolves the serializer for contentType, once, on first use. PUBLICATION lets
     * concurrent first calls each compute it, but one published value is kept. Index 1 is null
     * because the int field uses IntSerializer directly.
     */
    public static final Lazy[] $childSerializers = new Lazy[]{
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> ContentTypeDTO.Companion.serializer()),
            null
    };

    public final ContentTypeDTO contentType;
    public final int contentId;

    /**
     * Used by the deserializer: seen0 has bit 0 set when content_type was read and bit 1 when
     * content_id was read.
     */
    public AddToCollectionRequestDTO(int seen0, ContentTypeDTO contentType, int contentId) {
        // Both fields are required, so the mask must contain 3. For example, seen0 = 1 (only
        // content_type read) gives 1 & 3 = 1, which is not 3, and a missing-field exception is
        // thrown naming the absent field.
        if (3 != (seen0 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.contentType = contentType;
        this.contentId = contentId;
    }

    /**
     * Constructor for building a request in code, with no presence check.
     */
    public AddToCollectionRequestDTO(ContentTypeDTO contentType, int contentId) {
        this.contentType = contentType;
        this.contentId = contentId;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer<AddToCollectionRequestDTO> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazyArr = AddToCollectionRequestDTO.$childSerializers;
            return new KSerializer[]{(KSerializer) lazyArr[0].getValue(), IntSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final AddToCollectionRequestDTO deserialize(Decoder decoder) {
            // getClass() here only forces a NullPointerException when decoder is null.
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor);
            Lazy[] lazyArr = AddToCollectionRequestDTO.$childSerializers;
            int i3 = 0;
            ContentTypeDTO contentTypeDTO = null;
            boolean zDecodeElementIndex = true;
            int i4 = 0;
            // Reads element indices until the decoder reports -1, which means no more elements.
            // This lets the two fields arrive in any order.
            while (zDecodeElementIndex) {
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(descriptor);
                if (iDecodeElementIndex == -1) {
                    zDecodeElementIndex = false;
                } else if (iDecodeElementIndex == 0) {
                    // The previous value is passed in so the decoder can merge with it if
                    // content_type appears more than once.
                    contentTypeDTO = (ContentTypeDTO) compositeDecoderBeginStructure.decodeSerializableElement(descriptor, 0, (DeserializationStrategy) lazyArr[0].getValue(), contentTypeDTO);
                    i4 |= 1;
                } else {
                    if (iDecodeElementIndex != 1) {
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    i3 = compositeDecoderBeginStructure.decodeIntElement(descriptor, 1);
                    i4 |= 2;
                }
            }
            compositeDecoderBeginStructure.endStructure(descriptor);
            // The constructor with the bitmask makes the final required-field check, so a body
            // that omits either field never builds an object.
            return new AddToCollectionRequestDTO(i4, contentTypeDTO, i3);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, AddToCollectionRequestDTO value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor);
            // Element indices 0 and 1 must match the order given by addElement in the static
            // block, or fields would be written under the wrong names.
            compositeEncoderBeginStructure.encodeSerializableElement(descriptor, 0, (SerializationStrategy) AddToCollectionRequestDTO.$childSerializers[0].getValue(), value.contentType);
            compositeEncoderBeginStructure.encodeIntElement(descriptor, 1, value.contentId);
            compositeEncoderBeginStructure.endStructure(descriptor);
        }

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The serial name is the fully qualified class name, and the descriptor declares
            // exactly two elements.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.renbetia.feature.collections.impl.data.model.AddToCollectionRequestDTO", serializer, 2);
            // The false flag marks the element as not optional. That is why the constructor
            // requires mask 3.
            pluginGeneratedSerialDescriptor.addElement("content_type", false);
            pluginGeneratedSerialDescriptor.addElement("content_id", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Entry point for getting the serializer for this type, for example when building the
         * request body.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddToCollectionRequestDTO)) {
            return false;
        }
        AddToCollectionRequestDTO addToCollectionRequestDTO = (AddToCollectionRequestDTO) other;
        // contentType is compared by reference (==), not with equals.
        return this.contentType == addToCollectionRequestDTO.contentType && this.contentId == addToCollectionRequestDTO.contentId;
    }

    public final int hashCode() {
        // Combines the two fields in the usual 31-multiplier way. For example, a contentType hash
        // h and contentId 7 give h * 31 + 7, since Integer.hashCode returns the int itself.
        return Integer.hashCode(this.contentId) + (this.contentType.hashCode() * 31);
    }

    public final String toString() {
        return "AddToCollectionRequestDTO(contentType=" + this.contentType + ", contentId=" + this.contentId + ")";
    }
}
