/*
 * Declares the suspend data operations the main feature depends on: movies, series, favorites,
 * history, notifications, people, search, devices, settings, speed test and app versions. Every
 * method returns MyResult, holding either the domain model or a DataError.Network. The list
 * queries that take a page default it to 0 when the caller leaves it out.
 */
package com.renbetia.feature.main.impl.domain

import com.renbetia.core.domain.model.AppType
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.main.impl.domain.model.AppVersionResponseItem
import com.renbetia.feature.main.impl.domain.model.EpisodePlayer
import com.renbetia.feature.main.impl.domain.model.FavoritesRequest
import com.renbetia.feature.main.impl.domain.model.FavoritesResponse
import com.renbetia.feature.main.impl.domain.model.History
import com.renbetia.feature.main.impl.domain.model.LastWatched
import com.renbetia.feature.main.impl.domain.model.LikeVote
import com.renbetia.feature.main.impl.domain.model.Movie
import com.renbetia.feature.main.impl.domain.model.MovieList
import com.renbetia.feature.main.impl.domain.model.Notification
import com.renbetia.feature.main.impl.domain.model.NotificationList
import com.renbetia.feature.main.impl.domain.model.PersonDetails
import com.renbetia.feature.main.impl.domain.model.Search
import com.renbetia.feature.main.impl.domain.model.Series
import com.renbetia.feature.main.impl.domain.model.SeriesList
import com.renbetia.feature.main.impl.domain.model.SessionList
import com.renbetia.feature.main.impl.domain.model.Settings
import com.renbetia.feature.main.impl.domain.model.SpeedTest

interface SakhCastRepository {

    /**
     * Movies are fetched by a String alpha id, while similar movies are looked up by an Int id, so
     * callers need both identifiers.
     */
    suspend fun getMovieByAlphaId(alphaId: String): MyResult<Movie, DataError.Network>

    suspend fun getSimilarMovies(movieId: Int): MyResult<MovieList, DataError.Network>

    /**
     * filter, sortField, genre and companyId are plain Strings, so the compiler does not check
     * which values are accepted.
     */
    suspend fun getMovieFavorites(filter: String, page: Int = 0): MyResult<MovieList, DataError.Network>

    suspend fun getMoviesBySortField(sortField: String, page: Int = 0): MyResult<MovieList, DataError.Network>

    suspend fun getMoviesByGenre(genre: String, page: Int = 0): MyResult<MovieList, DataError.Network>

    suspend fun getMoviesByCompany(companyId: String, page: Int = 0): MyResult<MovieList, DataError.Network>

    /**
     * "delete" removes the movie from favorites; another kind adds it, or changes the kind when
     * [currentKind] is set.
     */
    suspend fun setFavorite(movieAlphaId: String, kind: String, currentKind: String?): MyResult<Unit, DataError.Network>

    /**
     * Takes an id String and a LikeVote, while setLikeVote takes an alphaId; the two must not be
     * given the same identifier by mistake.
     */
    suspend fun setOpinionMovie(id: String, kind: LikeVote): MyResult<Unit, DataError.Network>

    suspend fun setLikeVote(alphaId: String, vote: LikeVote): MyResult<Unit, DataError.Network>

    /**
     * Returns raw bytes fetched from the given url instead of a parsed model.
     */
    suspend fun getSpritesSecondaryBinary(url: String): MyResult<ByteArray, DataError.Network>

    suspend fun getFullSeries(alphaId: String): MyResult<Series, DataError.Network>

    /**
     * Returns a bare List of episodes rather than a paged wrapper like the other list queries.
     */
    suspend fun getSeriesEpisodesBySeasonId(seasonId: Int): MyResult<List<EpisodePlayer>, DataError.Network>

    suspend fun getSeriesFavorites(filter: String, page: Int = 0): MyResult<SeriesList, DataError.Network>

    suspend fun getSeriesByCategory(category: String, page: Int = 0): MyResult<SeriesList, DataError.Network>

    suspend fun getSeriesByGenre(genre: String, page: Int = 0): MyResult<SeriesList, DataError.Network>

    suspend fun getSeriesByNetwork(network: String, page: Int = 0): MyResult<SeriesList, DataError.Network>

    /**
     * Series favorites use a separate add and delete pair keyed by an Int id. Movie favorites
     * instead go through one setFavorite call with a kind string.
     */
    suspend fun addSeriesFavorite(seriesId: Int, request: FavoritesRequest): MyResult<FavoritesResponse, DataError.Network>

    /**
     * Returns a Boolean, unlike the movie favorite calls, which return Unit.
     */
    suspend fun deleteSeriesFavorite(seriesId: Int): MyResult<Boolean, DataError.Network>

    suspend fun getHistory(page: Int): MyResult<History, DataError.Network>

    /**
     * History item ids are Long, while the other ids here are Int or String.
     */
    suspend fun removeHistoryItem(itemId: Long): MyResult<Unit, DataError.Network>

    suspend fun getLastWatched(): MyResult<LastWatched, DataError.Network>

    suspend fun getUserNotifications(): MyResult<NotificationList, DataError.Network>

    /**
     * Returns the updated Notification, whereas marking all of them returns Unit.
     */
    suspend fun markNotificationAsReaded(notificationId: Int): MyResult<Notification, DataError.Network>

    suspend fun markAllNotificationsAsReaded(): MyResult<Unit, DataError.Network>

    suspend fun getPersonByID(personId: Int): MyResult<PersonDetails, DataError.Network>

    /**
     * Each flag selects one kind of result to include in the Search, and query is the search text.
     */
    suspend fun getTVSearch(
        includeSerials: Boolean,
        includeMovies: Boolean,
        includePersons: Boolean,
        includeCollections: Boolean,
        query: String,
    ): MyResult<Search, DataError.Network>

    suspend fun getDevices(): MyResult<SessionList, DataError.Network>

    suspend fun getSettings(): MyResult<Settings, DataError.Network>

    suspend fun getSpeedTest(): MyResult<SpeedTest, DataError.Network>

    /**
     * getAppVersions and loadAppVersions have identical signatures, so calling one in place of the
     * other will compile without warning.
     */
    suspend fun getAppVersions(appType: AppType): MyResult<List<AppVersionResponseItem>, DataError.Network>

    suspend fun loadAppVersions(appType: AppType): MyResult<List<AppVersionResponseItem>, DataError.Network>
}
