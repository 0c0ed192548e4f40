/*
 * Builds click callbacks that put together a movie's page URL on an external site from its id and
 * pass it to the context's browserIntent helper.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view

import android.content.Context
import com.renbetia.core.presentation.common.util.browserIntent
import com.renbetia.feature.main.impl.domain.model.Movie

/**
 * The URL is built only when the callback runs, from the captured movie's imdbId.
 */
internal fun imdbLinkAction(context: Context, movie: Movie): () -> Unit = {
    context.browserIntent("https://www.imdb.com/title/${movie.imdbId}/")
}

/**
 * Same pattern, with the path built from kpId.
 */
internal fun kinopoiskLinkAction(context: Context, movie: Movie): () -> Unit = {
    context.browserIntent("https://www.kinopoisk.ru/film/${movie.kpId}/")
}
