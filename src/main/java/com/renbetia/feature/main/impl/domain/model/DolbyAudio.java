/*
 * Pairs a channel count with a text label, and compares, hashes and prints by both.
 */
package com.renbetia.feature.main.impl.domain.model;

public final class DolbyAudio {
   public final int channels;
   public final String label;

   public DolbyAudio(int channels, String label) {
      super();
      this.channels = channels;
      this.label = label;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DolbyAudio)) {
         return false;
      } else {
         if (this.channels != ((DolbyAudio) other).channels) {
            return false;
         } else {
            // label must be non-null, as equals and hashCode call its methods; labels compare
            // case-sensitively.
            return this.label.equals(((DolbyAudio) other).label);
         }
      }
   }

   public final int hashCode() {
      // e.g. 6 channels and a label whose hash is 10 give 6 * 31 + 10 = 196.
      return Integer.hashCode(this.channels) * 31 + this.label.hashCode();
   }

   public final String toString() {
      return "DolbyAudio(channels=" + this.channels + ", label=" + this.label + ")";
   }
}
