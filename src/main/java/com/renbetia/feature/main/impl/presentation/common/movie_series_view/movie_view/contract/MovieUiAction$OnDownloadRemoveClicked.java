/*
 * A single-instance MovieUiAction with no state; equality is by class alone, so an object
 * constructed separately still equals INSTANCE.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MovieUiAction$OnDownloadRemoveClicked implements MovieUiAction {
   @NotNull
   public static final MovieUiAction$OnDownloadRemoveClicked INSTANCE = new MovieUiAction$OnDownloadRemoveClicked();

   @NotNull
   @Override
   public final String toString() {
      return "OnDownloadRemoveClicked";
   }

   /**
    * A fixed hash keeps hash-based collections consistent with the class-only equals, because
    * every instance must land in the same bucket.
    */
   @Override
   public final int hashCode() {
      return 61593058;
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) return true;
      if (other instanceof MovieUiAction$OnDownloadRemoveClicked == false) return false;
      return true;
   }
}
