/*
 * A field-free MovieUiAction exposed as INSTANCE; any two objects of this class compare equal, and
 * the hash is a fixed number that agrees with that.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MovieUiAction$OnWatchOfflineClicked implements MovieUiAction {
   @NotNull
   public static final MovieUiAction$OnWatchOfflineClicked INSTANCE = new MovieUiAction$OnWatchOfflineClicked();

   @NotNull
   @Override
   public final String toString() {
      return "OnWatchOfflineClicked";
   }

   @Override
   public final int hashCode() {
      return -961039430;
   }

   /**
    * No state to compare, so the class check alone decides the result after the identity shortcut.
    */
   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) return true;
      if (other instanceof MovieUiAction$OnWatchOfflineClicked == false) return false;
      return true;
   }
}
