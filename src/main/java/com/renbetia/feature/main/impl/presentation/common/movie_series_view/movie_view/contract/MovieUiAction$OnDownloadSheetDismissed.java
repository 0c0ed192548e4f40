/*
 * A MovieUiAction without fields, exposed as one INSTANCE; two values are equal exactly when both
 * are of this class, and the hash is constant.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MovieUiAction$OnDownloadSheetDismissed implements MovieUiAction {
   @NotNull
   public static final MovieUiAction$OnDownloadSheetDismissed INSTANCE = new MovieUiAction$OnDownloadSheetDismissed();

   @NotNull
   @Override
   public final String toString() {
      return "OnDownloadSheetDismissed";
   }

   /**
    * The hash is fixed rather than computed, which matches equals because all instances count as
    * the same value.
    */
   @Override
   public final int hashCode() {
      return -264733941;
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) return true;
      if (other instanceof MovieUiAction$OnDownloadSheetDismissed == false) return false;
      return true;
   }
}
