/*
 * A MovieUiAction carrying a String kind: two actions are equal when their kind strings have the
 * same content, and the hash is the string's own hash.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MovieUiAction$OnFavoriteButtonClicked implements MovieUiAction {
   /**
    * Must not be null, since hashCode and equals call methods on it without a null check.
    */
   @NotNull
   public final String kind;

   public MovieUiAction$OnFavoriteButtonClicked(@NotNull String kind) {
      this.kind = kind;
   }

   @NotNull
   @Override
   public final String toString() {
      // The kind text is printed raw after "kind=", with no quotes around it.
      return "OnFavoriteButtonClicked(kind=" + this.kind + ")";
   }

   @Override
   public final int hashCode() {
      return this.kind.hashCode();
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) return true;
      if (other instanceof MovieUiAction$OnFavoriteButtonClicked == false) return false;
      MovieUiAction$OnFavoriteButtonClicked clicked = (MovieUiAction$OnFavoriteButtonClicked)other;
      return this.kind.equals(clicked.kind);
   }
}
