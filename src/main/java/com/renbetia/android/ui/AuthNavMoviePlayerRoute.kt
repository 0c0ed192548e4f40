/*
 * Navigation destination for the movie player: it reads the stream, title, position and id
 * arguments as strings, substitutes a default for each missing one, and passes them with
 * navigateUp and isVPN to MoviePlayer.
 */
package com.renbetia.android.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.renbetia.android.ui.movie_player.MoviePlayer
import kotlin.jvm.functions.Function4

internal class AuthNavMoviePlayerRoute(private val navigateUp: () -> Unit, private val isVPN: Boolean, private val dirty: Int) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        val hls = backStackEntry.arguments?.getString("hls") ?: ""
        val title = backStackEntry.arguments?.getString("title") ?: ""
        // A missing position means 0, but a present non-numeric value makes parseInt throw.
        val position = Integer.parseInt(backStackEntry.arguments?.getString("position") ?: "0")
        val movieAlphaId = backStackEntry.arguments?.getString("movieAlphaId") ?: ""
        // Defaults to the string "0", not a number, and is passed positionally as MoviePlayer's
        // next argument.
        val movieId = backStackEntry.arguments?.getString("movieId") ?: "0"

        MoviePlayer(
            hls = hls, title = title, position = position, movieAlphaId = movieAlphaId, navigateUp = navigateUp, isVPN = isVPN, movieId, null, composer, (dirty shl 9) and 458752
        )

    }

}
