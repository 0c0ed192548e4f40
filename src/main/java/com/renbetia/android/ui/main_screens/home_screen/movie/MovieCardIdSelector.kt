/*
 * Maps a movie card to its id, returned as a plain Any value.
 */
package com.renbetia.android.ui.main_screens.home_screen.movie

import com.renbetia.android.model.MovieCard

private data object MovieCardIdSelector :
    (MovieCard) -> Any {
    override fun invoke(card: MovieCard): Any =
        card.id
}
