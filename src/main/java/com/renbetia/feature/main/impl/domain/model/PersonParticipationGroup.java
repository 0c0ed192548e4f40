/*
 * Groups MovieCard items under one PersonRole, compared by role and by the list contents in order.
 */
package com.renbetia.feature.main.impl.domain.model;

import com.renbetia.core.domain.model.MovieCard;

import java.util.ArrayList;

public final class PersonParticipationGroup {
   public final PersonRole role;
   public final ArrayList<MovieCard> items;

   public PersonParticipationGroup(PersonRole role, ArrayList<MovieCard> items) {
      super();
      this.role = role;
      this.items = items;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PersonParticipationGroup)) {
         return false;
      } else {
         // Roles are enum constants, so reference comparison is enough.
         if (this.role != ((PersonParticipationGroup) other).role) {
            return false;
         } else {
            return this.items.equals(((PersonParticipationGroup) other).items);
         }
      }
   }

   public final int hashCode() {
      // role must be non-null; enum hashes are identity-based, so this value can differ between
      // runs of the program.
      return this.role.hashCode() * 31 + this.items.hashCode();
   }

   public final String toString() {
      return "PersonParticipationGroup(role=" + this.role + ", items=" + this.items + ")";
   }
}
