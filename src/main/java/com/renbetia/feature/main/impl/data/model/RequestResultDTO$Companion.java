/*
 * Lets callers reach the shared RequestResultDTO serializer through Companion.serializer().
 */
package com.renbetia.feature.main.impl.data.model;

import kotlinx.serialization.KSerializer;

public final class RequestResultDTO$Companion {
   public final KSerializer<RequestResultDTO> serializer() {
      return RequestResultDTO$$serializer.INSTANCE;
   }
}
