/*
 * A MovieUiAction holding one LikeVote; equality compares the two votes with ==, so two actions
 * are equal only when they refer to the same LikeVote object.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract;

import com.renbetia.feature.main.impl.domain.model.LikeVote;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MovieUiAction$OnVoteClicked implements MovieUiAction {
   @NotNull
   public final LikeVote vote;

   public MovieUiAction$OnVoteClicked(@NotNull LikeVote vote) {
      this.vote = vote;
   }

   @NotNull
   @Override
   public final String toString() {
      return "OnVoteClicked(vote=" + this.vote + ")";
   }

   @Override
   public final int hashCode() {
      // The hash comes from the vote itself, so equal actions, which share a single vote object,
      // get equal hashes.
      return this.vote.hashCode();
   }

   /**
    * Null and other types fail the instanceof step; the vote comparison then checks identity, not
    * equals.
    */
   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) return true;
      if (other instanceof MovieUiAction$OnVoteClicked == false) return false;
      MovieUiAction$OnVoteClicked clicked = (MovieUiAction$OnVoteClicked)other;
      return this.vote == clicked.vote;
   }
}
