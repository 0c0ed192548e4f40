/*
 * A stateless MovieUiAction available as INSTANCE, with a fixed text label, a fixed hash, and
 * equality decided by class membership alone.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MovieUiAction$OnDownloadSheetOpened implements MovieUiAction {
   @NotNull
   public static final MovieUiAction$OnDownloadSheetOpened INSTANCE = new MovieUiAction$OnDownloadSheetOpened();

   @NotNull
   @Override
   public final String toString() {
      return "OnDownloadSheetOpened";
   }

   @Override
   public final int hashCode() {
      return 192216391;
   }

   /**
    * A null argument, or one of any other action class, gives false; every instance of this class
    * gives true.
    */
   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) return true;
      if (other instanceof MovieUiAction$OnDownloadSheetOpened == false) return false;
      return true;
   }
}
