/*
 * Turns calls to the SakhCast API service into MyResult values for the domain layer, plus one read
 * of a voices list cached in DataStore. Most public methods switch to the IO dispatcher through io
 * and then either pass the repository to a small request object (SingleIdRequests,
 * CatalogueListPageRequest, SakhCastRepositoryFetch with an op, and others) or use call, which
 * hands a Retrofit Call to liveBodyOrFailure with a site label and the crash reporter. The generic
 * helpers list and fetch cast their untyped result to whatever type the calling override declares.
 * The extension at the end runs the same execute, classify and report sequence inline and maps the
 * DTO to the domain model.
 */
package com.renbetia.feature.main.impl.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.domain.model.AppType
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.domain.util.asEmptyDataResult
import com.renbetia.feature.main.impl.data.api.SakhCastApiService
import com.renbetia.feature.main.impl.data.model.FavoritesRequestDTO
import com.renbetia.feature.main.impl.data.model.FavoritesResponseDTO
import com.renbetia.feature.main.impl.data.model.SettingsSetUpRequestDTO
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import com.renbetia.feature.main.impl.domain.model.AppVersionResponseItem
import com.renbetia.feature.main.impl.domain.model.FavoritesRequest
import com.renbetia.feature.main.impl.domain.model.FavoritesResponse
import com.renbetia.feature.main.impl.domain.model.LastWatched
import com.renbetia.feature.main.impl.domain.model.LikeVote
import com.renbetia.feature.main.impl.domain.model.MovieList
import com.renbetia.feature.main.impl.domain.model.NotificationList
import com.renbetia.feature.main.impl.domain.model.SeriesList
import com.renbetia.feature.main.impl.domain.model.SessionList
import com.renbetia.feature.main.impl.domain.model.Settings
import com.renbetia.feature.main.impl.domain.model.SettingsSetUpRequest
import com.renbetia.feature.main.impl.domain.model.SpeedTest
import com.renbetia.feature.main.impl.domain.model.VersionCode
import com.renbetia.feature.main.impl.domain.model.VoicesList
import java.util.concurrent.CancellationException
import retrofit2.Call
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

/**
 * The service and reporter are internal rather than private because the top-level extension
 * addSeriesInFavorites at the end of this file reads them.
 */
class SakhCastRepositoryImpl(
    internal val sakhCastApiService: SakhCastApiService,
    internal val crashReporter: FirebaseCrashReporter,
    private val dataStore: DataStore<Preferences>,
    internal val imageUrlEnding: String
) : SakhCastRepository {
    /**
     * Used by io and by the first two overrides, so each of those network calls leaves the
     * caller's thread.
     */
    val ioDispatcher = Dispatchers.IO

    companion object {
        /**
         * Holds the voices list as one JSON string, decoded by getVoices.
         */
        val VOICES_LIST = stringPreferencesKey("voices_list")
    }

    /**
     * Inside withContext, this is the coroutine scope, so the repository must be named explicitly.
     */
    override suspend fun getMovieByAlphaId(alphaId: String) = withContext(ioDispatcher) {
        SingleIdRequests(this@SakhCastRepositoryImpl, alphaId).getMovieByAlphaId()
    }

    override suspend fun getSeriesEpisodesBySeasonId(seasonId: Int) = withContext(ioDispatcher) {
        SeriesEpisodesFetch(this@SakhCastRepositoryImpl, seasonId)()
    }

    /**
     * io gives its block the repository as receiver, so a plain this works here.
     */
    override suspend fun getSimilarMovies(movieId: Int) = io { MovieRecommendationsFetch(this, movieId)() }

    /**
     * Each listing override passes its own class id to list: the movie listings use 0 to 3 and the
     * series listings 4 to 7.
     */
    override suspend fun getMovieFavorites(filter: String, page: Int) = list<MovieList>(filter, page, 0)

    override suspend fun getMoviesByCompany(companyId: String, page: Int) = list<MovieList>(companyId, page, 1)

    override suspend fun getMoviesByGenre(genre: String, page: Int) = list<MovieList>(genre, page, 2)

    override suspend fun getMoviesBySortField(sortField: String, page: Int) = list<MovieList>(sortField, page, 3)

    override suspend fun getSeriesFavorites(filter: String, page: Int) = list<SeriesList>(filter, page, 4)

    override suspend fun getSeriesByCategory(category: String, page: Int) = list<SeriesList>(category, page, 5)

    override suspend fun getSeriesByNetwork(network: String, page: Int) = list<SeriesList>(network, page, 6)

    override suspend fun getSeriesByGenre(genre: String, page: Int) = list<SeriesList>(genre, page, 7)

    /**
     * The cast is not checked at runtime, so T must match what CatalogueListPageRequest returns
     * for the given classId.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> list(kind: String, page: Int, classId: Byte) =
        io { CatalogueListPageRequest(this, kind, page, classId)() } as MyResult<T, DataError.Network>

    /**
     * "delete" always removes the movie, whatever currentKind is. Otherwise a null or empty
     * currentKind means the movie is not yet a favorite, so it is added; any other value changes
     * the kind of an existing favorite.
     */
    override suspend fun setFavorite(movieAlphaId: String, kind: String, currentKind: String?) = io {
        when {
            kind == "delete" -> SingleIdRequests(this, movieAlphaId).deleteMovieFromFavorites()
            currentKind.isNullOrEmpty() -> putMovieInFavorites(movieAlphaId, kind)
            else -> changeMovieFavoritesType(movieAlphaId, kind)
        }
    }

    /**
     * setMovieLike takes the vote first and the id second, the reverse of this method's
     * parameters.
     */
    override suspend fun setOpinionMovie(id: String, kind: LikeVote) = io { setMovieLike(kind, id) }

    override suspend fun setLikeVote(alphaId: String, vote: LikeVote) = setOpinionMovie(alphaId, vote)

    /**
     * The bytes are read in map after io has returned, so that step runs outside the IO switch.
     */
    override suspend fun getSpritesSecondaryBinary(url: String) =
        io { call("getSpritesSecondaryBinary") { getSpritesSecondaryBinary(url) } }
            .map { it.bytes() }

    override suspend fun getFullSeries(alphaId: String) = io { SingleIdRequests(this, alphaId).getSeriesById() }

    suspend fun getSeriesByAlphaId(alphaId: String) = getFullSeries(alphaId)

    override suspend fun addSeriesFavorite(seriesId: Int, request: FavoritesRequest) = addSeriesInFavorites(seriesId, request)

    suspend fun addToSerieFavorites(serieId: Int, request: FavoritesRequest) = addSeriesFavorite(serieId, request)

    override suspend fun deleteSeriesFavorite(seriesId: Int) = io { SeriesFavoriteRemoval(this, seriesId)() }

    suspend fun removeFromSerieFavorites(serieId: Int) = deleteSeriesFavorite(serieId)

    suspend fun getSeriesFavoriteKind(seriesId: Int) = io { SeriesFavoriteKindFetch(this, seriesId)() }

    @Suppress("UNCHECKED_CAST")
    suspend fun getFavoriteSerieIdList() =
        io { SakhCastRepositoryFetch(this, SakhCastRepositoryOp.GetFavoriteSeriesIds).run() } as MyResult<Set<Int>, DataError.Network>

    /**
     * Only 1 counts as viewed; 0, 2 or -1 all become false. These three setters are not suspend
     * functions and do not switch to the IO dispatcher.
     */
    fun setSeriesSeasonViewed(seasonId: Int, viewed: Int) = setSeriesSeasonViewedResult(seasonId, viewed == 1)

    fun setEpisodeViewed(episodeId: Int, viewed: Int) = setSeriesEpisodePositionWithEpisodeIdResult(episodeId, viewed == 1)

    fun setTvShowViewed(tvShow: String, viewed: Int) = call("setSeriesViewed") { setSeriesViewed(tvShow, viewed) }

    override suspend fun getHistory(page: Int) = io { HistoryFetch(this, page)() }

    /**
     * asEmptyDataResult keeps only success or failure and drops the response body.
     */
    override suspend fun removeHistoryItem(itemId: Long) =
        io { call("removeHistoryItem") { removeHistoryItem(itemId) } }.asEmptyDataResult()

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> fetch(op: SakhCastRepositoryOp) =
        io { SakhCastRepositoryFetch(this, op).run() } as MyResult<T, DataError.Network>

    /**
     * Each fetch override pairs one op with the result type it expects. A wrong pairing would only
     * fail when the data is used.
     */
    override suspend fun getLastWatched() = fetch<LastWatched>(SakhCastRepositoryOp.GetContinueWatch)

    override suspend fun getUserNotifications() = fetch<NotificationList>(SakhCastRepositoryOp.GetNotifications)

    override suspend fun markNotificationAsReaded(notificationId: Int) = io { NotificationReadFetch(this, notificationId)() }

    /**
     * Unit is used because only the outcome matters.
     */
    override suspend fun markAllNotificationsAsReaded() = fetch<Unit>(SakhCastRepositoryOp.AllNotificationsRead)

    override suspend fun getPersonByID(personId: Int) = io { PersonDetailsFetch(this, personId)() }

    override suspend fun getTVSearch(
        includeSerials: Boolean,
        includeMovies: Boolean,
        includePersons: Boolean,
        includeCollections: Boolean,
        query: String,
    ) = io { search(query, includeSerials, includeMovies, includePersons, includeCollections) }

    override suspend fun getDevices() = fetch<SessionList>(SakhCastRepositoryOp.GetDevices)

    /**
     * Both device methods reuse SingleIdRequests, with the session id or the pairing code as its
     * single id.
     */
    suspend fun deviceLogout(sessionId: String) = io { SingleIdRequests(this, sessionId).deviceLogout() }

    suspend fun addDeviceWithToken(code: String) = io { SingleIdRequests(this, code).addDeviceWithToken() }

    override suspend fun getSettings() = fetch<Settings>(SakhCastRepositoryOp.GetSettings)

    suspend fun setSettings(request: SettingsSetUpRequest) = io {
        call("setSettings") {
            // Inside call the receiver is the service, so setSettings here is the service's
            // method, not this one. The arguments are positional and must follow the DTO
            // constructor's order.
            setSettings(SettingsSetUpRequestDTO(request.login, request.password1, request.password2,
                request.emailNotifications, request.pushNotifications, request.telegramNotifications))
        }
    }.asEmptyDataResult()

    override suspend fun getSpeedTest() = fetch<SpeedTest>(SakhCastRepositoryOp.GetSpeedTest)

    override suspend fun getAppVersions(appType: AppType) =
        io { call("getAppVersions") { getAppVersions(appType.name) } }.map { items ->
            items.map {
                // A missing meta, a missing versionCode or a non-numeric one gives 0: "42" becomes
                // 42, "4.2" becomes 0.
                AppVersionResponseItem(it.id, it.version, it.filename, it.url, VersionCode(it.meta?.versionCode?.toIntOrNull() ?: 0))
            }
        }

    /**
     * Alias that returns the same result as getAppVersions.
     */
    override suspend fun loadAppVersions(appType: AppType) = getAppVersions(appType)

    /**
     * The block runs with the repository as its receiver, so it can use private members without
     * qualification.
     */
    private suspend fun <T> io(block: suspend SakhCastRepositoryImpl.() -> T): T = withContext(ioDispatcher) { block() }

    /**
     * The request lambda runs with the service as its receiver, and site names the call in failure
     * reports.
     */
    private fun <T : Any> call(site: String, request: SakhCastApiService.() -> Call<T>) =
        liveBodyOrFailure(site, false, crashReporter) { sakhCastApiService.request() }

    /**
     * No dispatcher switch is made here. first suspends until a stored value decodes to a non-null
     * list; mapNotNull skips emissions where the key is absent or the JSON is null. If nothing is
     * ever stored, the call keeps waiting.
     */
    suspend fun getVoices(): MyResult<VoicesList, DataError.Network> {
        return try {
            // Waits for the first stored voices list and decodes it from JSON
            val voicesList = dataStore.data
                .mapNotNull { preferences ->
                    preferences[VOICES_LIST]?.let { voicesListJson ->
                        val type = object : TypeToken<VoicesList?>() {}.type
                        Gson().fromJson<VoicesList?>(voicesListJson, type)
                    }
                }
                .first()

            MyResult.Success(voicesList)
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation working instead of turning it into an error
            // result.
            if (e is CancellationException) throw e
            // Any other failure, including malformed stored JSON, becomes the same UNKNOWN network error
            // with no cause attached.
            MyResult.Error(DataError.Network(DataError.Network.Kind.UNKNOWN, null))
        }
    }
}

/**
 * Runs its own try block instead of using call, so it can classify a bad response and report it
 * under its own site name before mapping to the domain type.
 */
suspend fun SakhCastRepositoryImpl.addSeriesInFavorites(
    seriesId: Int,
    data: FavoritesRequest,
): MyResult<FavoritesResponse, DataError.Network> {
    return withContext(Dispatchers.IO) {
        // Declared outside try so that handleFailure receives the call if execute throws. It stays
        // null if building the call threw.
        var call: Call<FavoritesResponseDTO>? = null
        val result = try {
            call = sakhCastApiService.addSeriesInFavorites(
                seriesId = seriesId,
                addSeriesInFavoritesRequest = FavoritesRequestDTO(
                    kind = data.kind,
                    notify = data.notify,
                    voices = data.voices,
                ),
            )
            // execute blocks the thread, which is why the whole block runs on Dispatchers.IO.
            val response = call.execute()
            val body = response.liveBodyOrNull<FavoritesResponseDTO>()
            if (body != null) {
                MyResult.Success(body)
            } else {
                // A null body means the response is classified and reported before its error is
                // returned.
                val failure = response.classifyResponseFailure()
                failure.report(crashReporter, "addSeriesInFavorites", false)
                MyResult.Error(failure.error)
            }
        } catch (e: Exception) {
            // Cancellation must propagate and not be converted by handleFailure.
            if (e is CancellationException) throw e
            MyResult.Error(handleFailure(e, call, crashReporter, "addSeriesInFavorites", false))
        }
        // An Error is rebuilt rather than returned as is because the success type changes from the
        // DTO to FavoritesResponse.
        when (result) {
            is MyResult.Success ->
                MyResult.Success(
                    FavoritesResponse(
                        result.data.id,
                        result.data.kind,
                        result.data.notify,
                        result.data.voices,
                    ),
                )

            is MyResult.Error -> MyResult.Error(result.error)
        }
    }
}
