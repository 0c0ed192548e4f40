/*
 * A MovieUiAction with no fields, used as the shared INSTANCE; toString gives a fixed label, and
 * equality and hashing treat all instances as one value.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MovieUiAction$RefreshMovie implements MovieUiAction {
   @NotNull
   public static final MovieUiAction$RefreshMovie INSTANCE = new MovieUiAction$RefreshMovie();

   @NotNull
   @Override
   public final String toString() {
      return "RefreshMovie";
   }

   @Override
   public final int hashCode() {
      return -1540571729;
   }

   /**
    * Equal whenever the other object is of this class; null or any other type gives false.
    */
   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) return true;
      if (other instanceof MovieUiAction$RefreshMovie == false) return false;
      return true;
   }
}
