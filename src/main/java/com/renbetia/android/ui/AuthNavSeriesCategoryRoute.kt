/*
 * Navigation destination for a series category: it reads the category and name arguments and
 * passes them, with padding and callbacks, to zzit.SeriesCategoryScreen.
 */
package com.renbetia.android.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.google.android.gms.internal.mlkit_vision_common.zzit
import kotlin.jvm.functions.Function4

internal class AuthNavSeriesCategoryRoute(private val paddingValues: PaddingValues, private val navigateUp: () -> Unit, private val navigateToMovieByAlphaId: (String) -> Unit, private val dirty: Int) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Falls back to "Все" when absent; unlike the movie category route, the value is not
        // percent-decoded, so "Sci%20Fi" reaches the screen as is.
        val category = backStackEntry.arguments?.getString("category") ?: "Все"
        // A missing name becomes an empty string.
        val name = backStackEntry.arguments?.getString("name") ?: ""

        zzit.SeriesCategoryScreen(paddingValues, category, name, navigateUp, navigateToMovieByAlphaId, null, composer, (dirty shr 3) and 14)

    }

}
