/*
 * Wraps a list of MovieCard items as one value; equality and hash come straight from the list, so
 * two wrappers holding equal items in the same order are equal.
 */
package com.renbetia.feature.main.impl.domain.model;

import com.renbetia.core.domain.model.MovieCard;

import java.util.ArrayList;

public final class MovieList {
   public final ArrayList<MovieCard> items;

   public MovieList(ArrayList<MovieCard> items) {
      super();
      this.items = items;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof MovieList ? this.items.equals(((MovieList) other).items) : false;
      }
   }

   public final int hashCode() {
      return this.items.hashCode();
   }

   public final String toString() {
      return "MovieList(items=" + this.items + ")";
   }
}
