/*
 * Combines an integer key with a MovieRecent and a SeriesRecent, comparing and hashing all three.
 */
package com.renbetia.feature.main.impl.domain.model;

public final class LastWatched {
   public final int key;
   public final MovieRecent movie;
   public final SeriesRecent serial;

   public LastWatched(int key, MovieRecent movie, SeriesRecent serial) {
      super();
      this.key = key;
      this.movie = movie;
      this.serial = serial;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LastWatched)) {
         return false;
      } else {
         if (this.key != ((LastWatched) other).key) {
            // movie and serial are dereferenced here and in hashCode, so both must be non-null.
            return false;
         } else if (!this.movie.equals(((LastWatched) other).movie)) {
            return false;
         } else {
            return this.serial.equals(((LastWatched) other).serial);
         }
      }
   }

   public final int hashCode() {
      // e.g. key 1 with part hashes 2 and 3 gives (1 * 31 + 2) * 31 + 3 = 1026.
      return (Integer.hashCode(this.key) * 31 + this.movie.hashCode()) * 31 + this.serial.hashCode();
   }

   public final String toString() {
      return "LastWatched(key=" + this.key + ", movie=" + this.movie + ", serial=" + this.serial + ")";
   }
}
