/*
 * A MovieUiAction that wraps a chosen DownloadQualityOption and passes equality, hash and text to
 * it, so two actions match when their options are equal by the option's own equals.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract;

import com.renbetia.feature.downloads.impl.domain.model.DownloadQualityOption;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MovieUiAction$OnDownloadQualitySelected implements MovieUiAction {
   /**
    * Treated as non-null: hashCode and equals call methods on it directly, so an action built with
    * null would throw there.
    */
   @NotNull
   public final DownloadQualityOption option;

   public MovieUiAction$OnDownloadQualitySelected(@NotNull DownloadQualityOption option) {
      this.option = option;
   }

   @NotNull
   @Override
   public final String toString() {
      // The text of the option, produced by its own toString, is placed inside the parentheses.
      return "OnDownloadQualitySelected(option=" + this.option + ")";
   }

   @Override
   public final int hashCode() {
      return this.option.hashCode();
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) return true;
      if (other instanceof MovieUiAction$OnDownloadQualitySelected == false) return false;
      MovieUiAction$OnDownloadQualitySelected selected = (MovieUiAction$OnDownloadQualitySelected)other;
      return this.option.equals(selected.option);
   }
}
