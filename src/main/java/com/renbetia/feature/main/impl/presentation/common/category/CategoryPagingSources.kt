/*
 * Two paging sources load one category of movies or series page by page from the repository. Each
 * picks a repository call from the pattern of its group string, maps the cards to UI models and
 * turns the result into a Paging page through page(). Keys are page numbers starting at 0, and a
 * refresh always restarts at 0. The order of the checks matters, because a group string can match
 * more than one pattern.
 */
package com.renbetia.feature.main.impl.presentation.common.category

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.MovieCardUi
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.SeriesCardUi
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.toMovieCardUi
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.toSeriesCardUi
import com.renbetia.feature.main.impl.presentation.common.paging.CatalogCategories

/** Titles in one page of a category list: the server's page size. */
const val CATEGORY_PAGE_SIZE = 40

/** Pages from 0; an empty page ends the list, an error result becomes the page's error. */
private fun <T : Any> page(page: Int, result: MyResult<List<T>, DataError.Network>): PagingSource.LoadResult<Int, T> =
    when (result) {
        is MyResult.Success -> PagingSource.LoadResult.Page(
            data = result.data,
            prevKey = if (page == 0) null else page - 1,
            nextKey = if (result.data.isEmpty()) null else page + 1,
        )
        is MyResult.Error -> PagingSource.LoadResult.Error(Exception(result.error.toString()))
    }

/**
 * Maps only a success's data; an error is returned as it is, so page() reports it as the page's
 * error.
 */
private fun <D, T> MyResult<D, DataError.Network>.items(map: (D) -> List<T>) = when (this) {
    is MyResult.Success -> MyResult.Success(map(data))
    is MyResult.Error -> this
}

/**
 * Movies of one category: a sort of the catalog ("Новинки"), a company ("<id>.company"), a
 * favourites kind ("movie.favorite.<kind>") or a genre (its name or id).
 */
class MoviesCategoryPagingSource(
    private val moviesGroup: String,
    private val sakhCastRepository: SakhCastRepository,
    private val imageFormat: String,
) : PagingSource<Int, MovieCardUi>() {

    /**
     * Null makes a refresh reload from page 0, the default key in load, instead of near the last
     * viewed position.
     */
    override fun getRefreshKey(state: PagingState<Int, MovieCardUi>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MovieCardUi> {
        // The first load has no key, so it starts at page 0.
        val key = params.key ?: 0
        val result = when {
            // A name found in the movie category map is checked before the suffix and prefix
            // patterns.
            moviesGroup in CatalogCategories.movieCategoryMap ->
                sakhCastRepository.getMoviesBySortField(CatalogCategories.resolveMovieUrl(moviesGroup), key)
            // For example, "12.company" asks for company "12".
            moviesGroup.endsWith(".company") -> sakhCastRepository.getMoviesByCompany(moviesGroup.removeSuffix(".company"), key)
            // For example, "movie.favorite.will" asks for the "will" favorites.
            moviesGroup.startsWith("movie.favorite.") ->
                sakhCastRepository.getMovieFavorites(moviesGroup.removePrefix("movie.favorite."), key)
            else -> sakhCastRepository.getMoviesByGenre(CatalogCategories.resolveMovieUrl(moviesGroup), key)
        }
        // Each card becomes a MovieCardUi with the image format; an empty list ends paging.
        return page(key, result.items { list -> list.items.map { it.toMovieCardUi(imageFormat) } })
    }
}

/**
 * Series of one category: a sort of the catalog ("Новинки"), a network ("<id>.company"), a
 * favourites kind ("<kind>.favorite") or a genre.
 */
class SeriesCategoryPagingSource(
    private val seriesGroup: String,
    private val sakhCastRepository: SakhCastRepository,
    private val imageFormat: String,
) : PagingSource<Int, SeriesCardUi>() {

    /**
     * As with movies, a refresh starts again at page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, SeriesCardUi>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SeriesCardUi> {
        val key = params.key ?: 0
        val result = when {
            // Favorites are checked first; for example, "watching.favorite" asks for kind
            // "watching".
            seriesGroup.endsWith(".favorite") -> sakhCastRepository.getSeriesFavorites(seriesGroup.removeSuffix(".favorite"), key)
            // For example, "7.company" asks for network "7".
            seriesGroup.endsWith(".company") -> sakhCastRepository.getSeriesByNetwork(seriesGroup.removeSuffix(".company"), key)
            // Unlike movies, the map is checked after the suffixes, so a map name ending in
            // ".favorite" or ".company" would take those branches instead.
            seriesGroup in CatalogCategories.seriesCategoryMap ->
                sakhCastRepository.getSeriesByCategory(CatalogCategories.resolveSeriesUrl(seriesGroup), key)
            else -> sakhCastRepository.getSeriesByGenre(CatalogCategories.resolveSeriesUrl(seriesGroup), key)
        }
        // Each card becomes a SeriesCardUi; an empty list ends paging and an error becomes the
        // page's error.
        return page(key, result.items { list -> list.items.map { it.toSeriesCardUi(imageFormat) } })
    }
}
