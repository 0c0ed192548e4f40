/*
 * A MovieUiAction value without parameters, used through INSTANCE; equals accepts any object of
 * this class, and hashCode returns a fixed number to match.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MovieUiAction$OnDownloadConfirmClicked implements MovieUiAction {
   @NotNull
   public static final MovieUiAction$OnDownloadConfirmClicked INSTANCE = new MovieUiAction$OnDownloadConfirmClicked();

   @NotNull
   @Override
   public final String toString() {
      return "OnDownloadConfirmClicked";
   }

   @Override
   public final int hashCode() {
      return 165020232;
   }

   /**
    * A null argument fails the instanceof test, so the result for null is false.
    */
   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) return true;
      if (other instanceof MovieUiAction$OnDownloadConfirmClicked == false) return false;
      return true;
   }
}
