/*
 * Navigation destination for one series: it turns the seriesId argument into an Int and forwards
 * it to SeriesView with the padding and navigation callbacks.
 */
package com.renbetia.android.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.renbetia.android.ui.movie_series_view.SeriesView
import kotlin.jvm.functions.Function4

internal class AuthNavSeriesRoute(private val paddingValues: PaddingValues, private val navigateUp: () -> Unit, private val navigateToMovieByAlphaId: (String) -> Unit, private val navigateToMovieCategoriesByGenresId: (String, String) -> Unit, private val navigateToMoviePlayer: (String, String, Int, String, String) -> Unit, private val dirty: Int) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        val seriesId = backStackEntry.arguments?.getString("seriesId")
        // With toIntOrNull, a missing or non-numeric id such as "12a" becomes null instead of
        // throwing, unlike the parseInt calls in the player routes.
        val seriesIdInt = seriesId?.toIntOrNull()

        // The navigateToMoviePlayer passed here takes a non-null Int as its third parameter, where
        // the movie route's takes Int?; the flags are dirty shr 3 and 14, so dirty = 24 gives 3
        // and 14 = 2.
        SeriesView(
            paddingValues = paddingValues,
            seriesId = seriesIdInt,
            navigateUp = navigateUp ,
            navigateToMovieByAlphaId = navigateToMovieByAlphaId,
            navigateToMovieCategoriesByGenresId = navigateToMovieCategoriesByGenresId,
            navigateToMoviePlayer = navigateToMoviePlayer,
            topBar = null, composer, (dirty shr 3) and 14
        )
    }
}
