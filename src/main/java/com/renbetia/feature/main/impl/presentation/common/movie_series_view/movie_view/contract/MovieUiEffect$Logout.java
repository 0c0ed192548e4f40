/*
 * A stateless MovieUiEffect, not an action, provided as one INSTANCE; equals checks only the
 * class, and hashCode returns a fixed number.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MovieUiEffect$Logout implements MovieUiEffect {
   @NotNull
   public static final MovieUiEffect$Logout INSTANCE = new MovieUiEffect$Logout();

   @NotNull
   @Override
   public final String toString() {
      return "Logout";
   }

   @Override
   public final int hashCode() {
      return -693118487;
   }

   /**
    * Any instance of this class is equal to any other one, so creating a new object still matches
    * INSTANCE.
    */
   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) return true;
      if (other instanceof MovieUiEffect$Logout == false) return false;
      return true;
   }
}
