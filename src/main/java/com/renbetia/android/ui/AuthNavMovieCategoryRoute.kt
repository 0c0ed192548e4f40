/*
 * Navigation destination for a movie category: it reads the category and genresId arguments from
 * the back stack entry and hands them, with the padding and callbacks it was built with, to
 * zzis.MovieCategoryScreen.
 */
package com.renbetia.android.ui

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.google.android.gms.internal.mlkit_vision_common.zzis
import kotlin.jvm.functions.Function4

internal class AuthNavMovieCategoryRoute(private val paddingValues: PaddingValues, private val navigateUp: () -> Unit, private val navigateToMovieByAlphaId: (String) -> Unit, private val dirty: Int) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        // If the arguments or the key are missing, it falls back to "Все"; the value is
        // percent-decoded, so "Sci%20Fi" arrives as "Sci Fi".
        val category = Uri.decode(backStackEntry.arguments?.getString("category") ?: "Все")
        // May be null; passed on unchanged.
        val genresId = backStackEntry.arguments?.getString("genresId")

        zzis.MovieCategoryScreen(paddingValues, category, genresId, navigateUp, navigateToMovieByAlphaId, null, composer, (dirty shr 3) and 14)
    }

}
