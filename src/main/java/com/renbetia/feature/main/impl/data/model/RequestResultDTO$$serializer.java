/*
 * Converts RequestResultDTO to and from a kotlinx.serialization structure with one boolean element
 * named "result". The static block builds one shared serializer and its descriptor, and every
 * method works against element index 0 of that descriptor. Decoding records which elements it saw
 * in a bit mask and passes that mask to the RequestResultDTO constructor, which rejects input
 * lacking "result".
 */
package com.renbetia.feature.main.impl.data.model;

import com.google.firebase.sessions.FirebaseSessions$1$$ExternalSyntheticLambda0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Deprecated
public final class RequestResultDTO$$serializer implements GeneratedSerializer<RequestResultDTO> {
   /**
    * Shared instance, returned by RequestResultDTO.Companion.serializer() and used by the
    * RequestResultDTO constructor to report a missing field.
    */
   public static final RequestResultDTO$$serializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      RequestResultDTO$$serializer instance = new RequestResultDTO$$serializer();
      INSTANCE = instance;
      // The last argument, 1, is the element count, matching the single addElement call below.
      PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.renbetia.feature.main.impl.data.model.RequestResultDTO", instance, 1);
      // false marks "result" as not optional in the descriptor; the constructor enforces this
      // through the seen0 mask.
      serialDesc.addElement("result", false);
      descriptor = serialDesc;
   }

   private RequestResultDTO$$serializer() {
   }

   /**
    * Position 0 in this array lines up with element 0, "result", so it holds the boolean
    * serializer.
    */
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{BooleanSerializer.INSTANCE};
   }

   public final RequestResultDTO deserialize(Decoder decoder) {
      boolean result = false;
      int seen0 = 0;
      int decoding = 1;
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      // Keeps reading until decodeElementIndex returns -1; if "result" appears twice, the later
      // value overwrites the earlier one.
      while(decoding != 0) {
         int index = input.decodeElementIndex(desc);
         if (index == -1) {
            decoding = 0;
         } else if (index == 0) {
            result = input.decodeBooleanElement(desc, 0);
            // Sets bit 0 so the constructor knows "result" was read; input without it leaves seen0
            // at 0 and construction throws.
            seen0 |= 1;
         } else {
            // Unknown element index
            FirebaseSessions$1$$ExternalSyntheticLambda0.m(index);
            return null;
         }
      }

      input.endStructure(desc);
      return new RequestResultDTO(seen0, result);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   /**
    * Writes element 0 unconditionally, so "result" is emitted even when it is false.
    */
   public final void serialize(Encoder encoder, RequestResultDTO value) {
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      output.encodeBooleanElement(desc, 0, value.result);
      output.endStructure(desc);
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.super.typeParametersSerializers();
   }
}
