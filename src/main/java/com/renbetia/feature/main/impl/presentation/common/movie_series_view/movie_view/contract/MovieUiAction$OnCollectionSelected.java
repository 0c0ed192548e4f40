/*
 * A MovieUiAction that carries one int collection id, so each id needs its own object rather than
 * a shared instance; equality, hash and text all come from that id.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MovieUiAction$OnCollectionSelected implements MovieUiAction {
   public final int collectionId;

   public MovieUiAction$OnCollectionSelected(int collectionId) {
      this.collectionId = collectionId;
   }

   @NotNull
   @Override
   public final String toString() {
      return "OnCollectionSelected(collectionId=" + this.collectionId + ")";
   }

   /**
    * Integer.hashCode returns the int itself: an action with collectionId 7 hashes to 7, so equal
    * ids give equal hashes.
    */
   @Override
   public final int hashCode() {
      return Integer.hashCode(this.collectionId);
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      // Reference check first, then a type check that also turns null into false, then the id
      // comparison.
      if (this == other) return true;
      if (other instanceof MovieUiAction$OnCollectionSelected == false) return false;
      MovieUiAction$OnCollectionSelected selected = (MovieUiAction$OnCollectionSelected)other;
      return this.collectionId == selected.collectionId;
   }
}
