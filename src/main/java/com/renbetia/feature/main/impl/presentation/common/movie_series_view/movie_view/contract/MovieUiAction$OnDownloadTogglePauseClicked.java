/*
 * A MovieUiAction that holds no data, shared as INSTANCE; equality depends only on the runtime
 * class, and hashCode returns a constant to stay consistent.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MovieUiAction$OnDownloadTogglePauseClicked implements MovieUiAction {
   @NotNull
   public static final MovieUiAction$OnDownloadTogglePauseClicked INSTANCE = new MovieUiAction$OnDownloadTogglePauseClicked();

   @NotNull
   @Override
   public final String toString() {
      return "OnDownloadTogglePauseClicked";
   }

   /**
    * A constant is enough because equal objects must hash alike, and here all instances are equal.
    */
   @Override
   public final int hashCode() {
      return -1583701178;
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) return true;
      if (other instanceof MovieUiAction$OnDownloadTogglePauseClicked == false) return false;
      return true;
   }
}
