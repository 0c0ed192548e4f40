/*
 * A stateless MovieUiAction value reached through INSTANCE; with no fields, toString is a fixed
 * label and hashCode a fixed number.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MovieUiAction$OnDownloadRetryClicked implements MovieUiAction {
   @NotNull
   public static final MovieUiAction$OnDownloadRetryClicked INSTANCE = new MovieUiAction$OnDownloadRetryClicked();

   @NotNull
   @Override
   public final String toString() {
      return "OnDownloadRetryClicked";
   }

   @Override
   public final int hashCode() {
      return -91398752;
   }

   /**
    * The same-reference check comes first, then a class check; there is no field to compare, so
    * passing the class check means equal.
    */
   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) return true;
      if (other instanceof MovieUiAction$OnDownloadRetryClicked == false) return false;
      return true;
   }
}
