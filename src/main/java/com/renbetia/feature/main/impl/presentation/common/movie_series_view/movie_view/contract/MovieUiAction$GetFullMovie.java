/*
 * A MovieUiAction value with no fields, used through INSTANCE, because equals compares only the
 * runtime class and hashCode returns a constant.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MovieUiAction$GetFullMovie implements MovieUiAction {
   @NotNull
   public static final MovieUiAction$GetFullMovie INSTANCE = new MovieUiAction$GetFullMovie();

   @NotNull
   @Override
   public final String toString() {
      return "GetFullMovie";
   }

   /**
    * A constant hash is consistent with equals, because all instances of this class compare equal.
    */
   @Override
   public final int hashCode() {
      return 1114001349;
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) return true;
      if (other instanceof MovieUiAction$GetFullMovie == false) return false;
      return true;
   }
}
