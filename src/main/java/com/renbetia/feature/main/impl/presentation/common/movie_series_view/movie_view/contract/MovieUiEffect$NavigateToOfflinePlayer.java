/*
 * A MovieUiEffect carrying a PlayerScreen; the effect's equality, hash and text all come from that
 * screen, so two effects match when their screens are equal by PlayerScreen's equals.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract;

import com.renbetia.core.presentation.common.designsystem.PlayerScreen;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MovieUiEffect$NavigateToOfflinePlayer implements MovieUiEffect {
   /**
    * Treated as non-null: hashCode and equals call methods on it directly, so a null screen would
    * throw in those methods.
    */
   @NotNull
   public final PlayerScreen playerScreen;

   public MovieUiEffect$NavigateToOfflinePlayer(@NotNull PlayerScreen playerScreen) {
      this.playerScreen = playerScreen;
   }

   @NotNull
   @Override
   public final String toString() {
      return "NavigateToOfflinePlayer(playerScreen=" + this.playerScreen + ")";
   }

   /**
    * Passing the hash to the screen keeps it consistent with equals, which also compares screens.
    */
   @Override
   public final int hashCode() {
      return this.playerScreen.hashCode();
   }

   /**
    * Identity first, then a type check that rejects null, then equality of the two screens.
    */
   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) return true;
      if (other instanceof MovieUiEffect$NavigateToOfflinePlayer == false) return false;
      MovieUiEffect$NavigateToOfflinePlayer player = (MovieUiEffect$NavigateToOfflinePlayer)other;
      return this.playerScreen.equals(player.playerScreen);
   }
}
