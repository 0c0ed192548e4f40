/*
 * Click handlers as function objects that open a page in the browser through browserIntent.
 */
package com.renbetia.android.ui.movie_series_view

import android.content.Context

import com.renbetia.android.data.browserIntent

/**
 * Holds the context and id until invoked, so the link is built only on click.
 */
class MovieRatingImdbLink(private val context: Context, private val imdbId: String?,): () -> Unit {
    override fun invoke() {
        val link = "https://www.imdb.com/title/$imdbId/"
        context.browserIntent(link)
    }

}

// Opens the given link in the browser when there is one.
class ExternalLink(private val link: String?, private val context: Context,): () -> Unit {
    override fun invoke() {
        link?.let {
            context.browserIntent(it)
        }
    }
}
