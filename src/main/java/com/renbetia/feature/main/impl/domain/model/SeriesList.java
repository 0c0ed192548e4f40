/*
 * Wraps a list of SeriesCard items as one value, delegating equality and hashing to the list, so
 * an empty wrapper hashes to 1 and equals any other empty SeriesList.
 */
package com.renbetia.feature.main.impl.domain.model;

import com.renbetia.core.domain.model.SeriesCard;

import java.util.ArrayList;

public final class SeriesList {
   public final ArrayList<SeriesCard> items;

   public SeriesList(ArrayList<SeriesCard> items) {
      super();
      this.items = items;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof SeriesList ? this.items.equals(((SeriesList) other).items) : false;
      }
   }

   public final int hashCode() {
      return this.items.hashCode();
   }

   public final String toString() {
      return "SeriesList(items=" + this.items + ")";
   }
}
