/*
 * Maps domain movie, series and collection cards into UI models and fills every missing value with
 * a default. The cover URL is the 1.5x size plus the image format, missing colors become black and
 * missing ratings 0.0. Each key is prefixed with its type, so items of different types that share
 * an id stay distinct in one lazy list. toContentCardVO dispatches on the sealed card kind, and
 * toCollectionVO applies it to every item of a collection.
 */
package com.renbetia.feature.main.impl.presentation.common.cards_ui_model

import com.renbetia.core.domain.model.ContentCard
import com.renbetia.core.domain.model.Cover
import com.renbetia.core.domain.model.MovieCard
import com.renbetia.core.domain.model.Progress
import com.renbetia.core.domain.model.SeriesCard
import com.renbetia.feature.collections.impl.domain.model.Collection

/** The 1.5x cover with the app's image format as its ending, or "" when there is none. */
private fun Cover?.url(imageFormat: String) = this?.size15x?.let { it + imageFormat } ?: ""

/**
 * Falls back to black when the cover, its meta or its colors are missing.
 */
private fun Cover?.background1() = this?.meta?.colors?.background1 ?: "#000000"

private fun Cover?.background2() = this?.meta?.colors?.background2 ?: "#000000"

/** Minutes as "1 ч 35 мин"; "" when the runtime is not a number. */
private fun formatRuntime(runtime: String?) =
    runtime?.toIntOrNull()?.let { if (it >= 60) "${it / 60} ч ${it % 60} мин" else "$it мин" } ?: ""

/**
 * A missing Russian title falls back to the original title, then to "". The runtime "95" becomes
 * "1 ч 35 мин", "45" becomes "45 мин" and "abc" becomes "".
 */
fun MovieCard.toMovieCardUi(imageFormat: String) = MovieCardUi(
    id = id,
    key = "movie-$id",
    idAlpha = idAlpha,
    coverUrl = covers.url(imageFormat),
    imdb = imdb,
    imdbRating = imdbRating ?: 0.0,
    kp = kp,
    kpRating = kpRating ?: 0.0,
    progress = progress ?: false,
    releaseDate = releaseDate.orEmpty(),
    ruTitle = ruTitle ?: originTitle.orEmpty(),
    formattedRuntime = formatRuntime(runtime),
    background1 = covers.background1(),
    background2 = covers.background2(),
    favKind = userFav?.favKind,
)

/**
 * A missing progress becomes Progress(0, 0, 0), and a missing year or new-episode count becomes 0.
 * The name falls back to ename, then to "".
 */
fun SeriesCard.toSeriesCardUi(imageFormat: String) = SeriesCardUi(
    id = id,
    alphaId = alphaId,
    key = "series-$id",
    name = name ?: ename.orEmpty(),
    progress = progress ?: Progress(0, 0, 0),
    seasons = seasons.orEmpty(),
    year = year ?: 0,
    imdb = imdb,
    imdbRating = imdbRating ?: 0.0,
    kp = kp,
    kpRating = kpRating ?: 0.0,
    newEpisodes = newEpisodes ?: 0,
    coverUrl = covers.url(imageFormat),
    background1 = covers.background1(),
    background2 = covers.background2(),
)

/**
 * Passes the card's itemId twice and reuses the cover URL of the mapped card.
 */
fun ContentCard.toContentCardVO(imageFormat: String): ContentCardVO = when (this) {
    is ContentCard.Movie -> data.toMovieCardUi(imageFormat).let { ContentCardVO.Movie(itemId, itemId, it.coverUrl, it) }
    is ContentCard.Serial -> data.toSeriesCardUi(imageFormat).let { ContentCardVO.Serial(itemId, itemId, it.coverUrl, it) }
}

/** A collection's card; its items (content cards) become movie and series cards. */
fun Collection.toCollectionVO(imageFormat: String) = CollectionVO(
    id = id,
    key = "collection-$id",
    title = title,
    moviesCount = moviesCount,
    serialsCount = serialsCount,
    itemsTotal = itemsTotal,
    items = items.mapTo(ArrayList()) { (it as ContentCard).toContentCardVO(imageFormat) },
)
