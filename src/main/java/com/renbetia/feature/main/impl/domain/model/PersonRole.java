/*
 * Enumerates the nine roles used to group a person's MovieCard items.
 */
package com.renbetia.feature.main.impl.domain.model;

public enum PersonRole {
   ACTOR,
   DIRECTOR,
   PRODUCER,
   WRITER,
   COMPOSER,
   OPERATOR,
   DESIGNER,
   EDITOR,
   VOICE_ACTOR;

   private PersonRole() {
   }
}
