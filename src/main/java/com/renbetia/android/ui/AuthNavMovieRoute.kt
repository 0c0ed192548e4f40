/*
 * Navigation destination for a single movie: it takes movieId from the back stack entry and
 * forwards it to MovieView together with the screen padding and the four navigation callbacks it
 * was built with. No top bar is passed.
 */
package com.renbetia.android.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.renbetia.android.ui.movie_series_view.MovieView
import kotlin.jvm.functions.Function4

internal class AuthNavMovieRoute(private val paddingValues: PaddingValues, private val navigateUp: () -> Unit, private val navigateToMovieByAlphaId: (String) -> Unit, private val navigateToMovieCategoriesByGenresId: (String, String) -> Unit, private val navigateToMoviePlayer: (String, String, Int?, String, String) -> Unit, private val dirty: Int) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Stays a String and may be null; unlike the series route, nothing is parsed here.
        val movieId = backStackEntry.arguments?.getString("movieId")

        // Besides the named values, the call gets the composer and dirty shifted right by 3 and
        // masked with 14; for dirty = 40 that is 5 and 14 = 4.
        MovieView(
            paddingValues = paddingValues,
            movieId = movieId,
            navigateToMoviePlayer = navigateToMoviePlayer,
            navigateToMovieByAlphaId = navigateToMovieByAlphaId,
            navigateToMovieCategoriesByGenresId = navigateToMovieCategoriesByGenresId,
            navigateUp = navigateUp,
            topBar = null, composer, (dirty shr 3) and 14
        )
    }

}
