/*
 * Navigates to a movie or series screen from a deep link's path, then signals that the link is
 * consumed.
 */
package com.renbetia.android

import android.net.Uri
import com.renbetia.core.presentation.common.NavigationState
import com.renbetia.core.presentation.common.designsystem.MovieViewScreen
import com.renbetia.core.presentation.common.designsystem.SeriesViewScreen

fun handleDeepLink(
    uri: Uri?,
    navigationState: NavigationState,
    onDeepLinkHandled: () -> Unit
) {
    uri?.let {
        val path = it.path
        path?.let {
            // /movie/ is checked first; the id is the text after the marker minus one trailing
            // slash, e.g. /ru/movie/abc/ gives abc.
            if (it.contains("/movie/")) {
                val id = it.substringAfter("/movie/").removeSuffix("/")
                navigationState.navigateTo(MovieViewScreen(id))
            } else if (it.contains("/show/")) {
                val id = it.substringAfter("/show/").removeSuffix("/")
                navigationState.navigateTo(SeriesViewScreen(id))
            }
        }
        // Runs for every non-null URI, matched or not.
        onDeepLinkHandled()
    }
}
