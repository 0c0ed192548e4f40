/*
 * Carries no data, so it is exposed as a single MovieUiAction INSTANCE, and two values are equal
 * exactly when both belong to this class.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MovieUiAction$OnAddToCollectionClicked implements MovieUiAction {
   @NotNull
   public static final MovieUiAction$OnAddToCollectionClicked INSTANCE = new MovieUiAction$OnAddToCollectionClicked();

   /**
    * The label holds only the simple class name, with no package and no field part, which fits
    * since there are no fields.
    */
   @NotNull
   @Override
   public final String toString() {
      return "OnAddToCollectionClicked";
   }

   @Override
   public final int hashCode() {
      return -1022036378;
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) return true;
      if (other instanceof MovieUiAction$OnAddToCollectionClicked == false) return false;
      return true;
   }
}
