/*
 * Click handlers that open a Kinopoisk page in the browser for the same numeric id, using the film
 * path for movies and the series path for series.
 */
package com.renbetia.android.ui.movie_series_view

import android.content.Context

import com.renbetia.android.data.browserIntent

class MovieRatingKinopoiskLink(private val context: Context, private val kpId: Int?,): () -> Unit {
    override fun invoke() {
        context.browserIntent("https://www.kinopoisk.ru/film/$kpId/")
    }
}

class SeriesRatingKinopoiskLink(private val context: Context, private val kpId: Int?,): () -> Unit {
    override fun invoke() {
        context.browserIntent("https://www.kinopoisk.ru/series/$kpId/")
    }
}
