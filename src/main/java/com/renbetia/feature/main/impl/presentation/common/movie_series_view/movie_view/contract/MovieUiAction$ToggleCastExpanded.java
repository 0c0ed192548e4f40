/*
 * A stateless MovieUiAction exposed as INSTANCE, with equality decided by the class alone and a
 * constant hash so that hashing agrees with it.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MovieUiAction$ToggleCastExpanded implements MovieUiAction {
   @NotNull
   public static final MovieUiAction$ToggleCastExpanded INSTANCE = new MovieUiAction$ToggleCastExpanded();

   @NotNull
   @Override
   public final String toString() {
      return "ToggleCastExpanded";
   }

   @Override
   public final int hashCode() {
      return 285320102;
   }

   /**
    * After the identity shortcut, only the class test remains, because there are no fields to
    * compare.
    */
   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) return true;
      if (other instanceof MovieUiAction$ToggleCastExpanded == false) return false;
      return true;
   }
}
