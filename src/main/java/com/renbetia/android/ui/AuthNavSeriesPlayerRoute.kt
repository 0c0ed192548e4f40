/*
 * Navigation destination for the series player: it reads the season, title, episode and rgChosen
 * arguments from the back stack entry, fills in defaults for any that are missing, and starts
 * SeriesPlayer with them plus navigateUp and isVPN.
 */
package com.renbetia.android.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.renbetia.android.ui.series_player.SeriesPlayer
import kotlin.jvm.functions.Function4

internal class AuthNavSeriesPlayerRoute(private val navigateUp: () -> Unit, private val isVPN: Boolean, private val dirty: Int) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {

        val seasonId = backStackEntry.arguments?.getString("seasonId") ?: ""
        val seriesTitle = backStackEntry.arguments?.getString("seriesTitle") ?: ""
        // A missing episodeChosenIndex means 1, unlike the movie player's position default of 0; a
        // non-numeric value makes parseInt throw.
        val episodeChosenIndex =
            Integer.parseInt(backStackEntry.arguments?.getString("episodeChosenIndex") ?: "1")
        val rgChosen = backStackEntry.arguments?.getString("rgChosen") ?: ""
        // seasonNumber stays a string; when absent it is empty.
        val seasonNumber = backStackEntry.arguments?.getString("seasonNumber") ?: ""


        // Its flags word is dirty shifted left by 12 and masked with 3670016.
        SeriesPlayer(
            seasonId = seasonId,
            seriesTitle = seriesTitle,
            episodeChosenIndex = episodeChosenIndex,
            rgChosen = rgChosen,
            seasonNumber = seasonNumber,
            navigateUp = navigateUp,
            isVPN = isVPN,
            null, composer, (dirty shl 12) and 3670016
        )
    }

}
