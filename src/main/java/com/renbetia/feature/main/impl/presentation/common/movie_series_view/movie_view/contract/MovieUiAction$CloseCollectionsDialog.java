/*
 * A MovieUiAction value with no fields, so the one shared INSTANCE can be used everywhere and
 * equality depends only on the class.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MovieUiAction$CloseCollectionsDialog implements MovieUiAction {
   @NotNull
   public static final MovieUiAction$CloseCollectionsDialog INSTANCE = new MovieUiAction$CloseCollectionsDialog();

   @NotNull
   @Override
   public final String toString() {
      return "CloseCollectionsDialog";
   }

   @Override
   public final int hashCode() {
      return -1110715329;
   }

   /**
    * Any instance of this class equals any other one, including objects built outside INSTANCE,
    * which keeps the result consistent with the fixed hashCode above.
    */
   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) return true;
      if (other instanceof MovieUiAction$CloseCollectionsDialog == false) return false;
      return true;
   }
}
