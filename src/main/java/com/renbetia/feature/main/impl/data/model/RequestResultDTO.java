/*
 * Holds the single boolean "result" read from a response, with equality, hash and text form based
 * on that value. Instances come from the generated serializer, which passes a presence mask to the
 * constructor.
 */
package com.renbetia.feature.main.impl.data.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.TuplesKt;

@Serializable
public final class RequestResultDTO {
   public static final RequestResultDTO$Companion Companion = new RequestResultDTO$Companion();
   public final boolean result;

   // Bit 0 of seen0 tells whether "result" was present in the decoded input.
   public RequestResultDTO(int seen0, boolean result) {
      if ((seen0 & 1) != 0) {
         this.result = result;
      } else {
         // throwMissingFieldException throws, naming the absent field, so the final field is never
         // left unassigned; with seen0 = 0 this branch runs.
         TuplesKt.throwMissingFieldException(seen0, 1, RequestResultDTO$$serializer.INSTANCE.getDescriptor());
         throw null;
      }
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof RequestResultDTO ? this.result == ((RequestResultDTO) other).result : false;
      }
   }

   public final int hashCode() {
      return Boolean.hashCode(this.result);
   }

   public final String toString() {
      return "RequestResultDTO(result=" + this.result + ")";
   }
}
