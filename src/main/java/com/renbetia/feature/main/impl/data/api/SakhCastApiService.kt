/*
 * Declares the main feature's Retrofit endpoints for movies, series, favourites, likes, search,
 * people, history, notifications, settings, sessions and system data. Each method returns a Call
 * that has not yet run, so the caller chooses between execute and enqueue and handles errors.
 * Paths resolve against the Retrofit base URL, except the method that takes @Url. Several methods
 * share one path and differ only in their query parameters: v2/movies and v2/serials each back
 * four methods.
 */
package com.renbetia.feature.main.impl.data.api

import com.renbetia.feature.main.impl.data.model.AppVersionResponseItemDTO
import com.renbetia.feature.main.impl.data.model.EpisodePlayerDTO
import com.renbetia.feature.main.impl.data.model.FavoritesRequestDTO
import com.renbetia.feature.main.impl.data.model.FavoritesResponseDTO
import com.renbetia.feature.main.impl.data.model.HistoryDTO
import com.renbetia.feature.main.impl.data.model.LastWatchedDTO
import com.renbetia.feature.main.impl.data.model.LikeRequestDTO
import com.renbetia.feature.main.impl.data.model.MovieDTO
import com.renbetia.feature.main.impl.data.model.MovieListDTO
import com.renbetia.feature.main.impl.data.model.NotificationDTO
import com.renbetia.feature.main.impl.data.model.NotificationListDTO
import com.renbetia.feature.main.impl.data.model.PersonDetailsDTO
import com.renbetia.feature.main.impl.data.model.RemoveHistoryItemResponseDTO
import com.renbetia.feature.main.impl.data.model.RequestResultDTO
import com.renbetia.feature.main.impl.data.model.SearchDTO
import com.renbetia.feature.main.impl.data.model.SeriesDTO
import com.renbetia.feature.main.impl.data.model.SeriesFavoriteDTO
import com.renbetia.feature.main.impl.data.model.SeriesListDTO
import com.renbetia.feature.main.impl.data.model.SessionListDTO
import com.renbetia.feature.main.impl.data.model.SettingsDTO
import com.renbetia.feature.main.impl.data.model.SettingsSetUpRequestDTO
import com.renbetia.feature.main.impl.data.model.SettingsSetUpResponseItemDTO
import com.renbetia.feature.main.impl.data.model.SpeedTestDTO
import kotlinx.serialization.json.JsonElement
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface SakhCastApiService {

    /**
     * Retrofit fills {movie} with the alpha id and percent-encodes it.
     */
    @GET("v2/movie/{movie}")
    fun getMovieByAlphaId(@Path("movie") alphaId: String): Call<MovieDTO>

    /**
     * Same path as the next three methods; the tab and kind query values select the favourites
     * list.
     */
    @GET("v2/movies")
    fun getMovieFavorites(
        @Query("tab") tab: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("kind") kind: String,
    ): Call<MovieListDTO>

    @GET("v2/movies")
    fun getMoviesListByCompanyId(
        @Query("sort") sortField: String,
        @Query("company") companyId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): Call<MovieListDTO>

    @GET("v2/movies")
    fun getMoviesListByGenreId(
        @Query("genre") genre: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): Call<MovieListDTO>

    @GET("v2/movies")
    fun getMoviesListBySortField(
        @Query("sort") sortField: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): Call<MovieListDTO>

    @GET("v2/movies/{ref_id}")
    fun getMovieRecommendationsByRefId(
        @Path("ref_id") refId: String,
        @Query("limit") limit: Int,
        @Query("p") p: Int,
    ): Call<MovieListDTO>

    /**
     * POST adds the movie under a favourite kind, PUT switches that kind, and DELETE removes the
     * movie whatever its kind.
     */
    @POST("v2/movie/{movie}/favorite/{kind}")
    fun putMovieInFavorites(@Path("movie") movieAlphaId: String, @Path("kind") favoritesType: String): Call<RequestResultDTO>

    @PUT("v2/movie/{movie}/favorite/{kind}")
    fun changeMovieFavoritesType(@Path("movie") movieAlphaId: String, @Path("kind") favoritesType: String): Call<RequestResultDTO>

    @DELETE("v2/movie/{movie}/favorite")
    fun deleteMovieFromFavorites(@Path("movie") movieAlphaId: String): Call<RequestResultDTO>

    /**
     * The reply is a raw ResponseBody, which the caller has to close after use.
     */
    @POST("v2/movie/{movie}/like")
    fun setMovieLike(@Path("movie") movieAlphaId: String, @Body body: LikeRequestDTO): Call<ResponseBody>

    @DELETE("v2/movie/{movie}/like")
    fun deleteMovieLike(@Path("movie") movieAlphaId: String): Call<ResponseBody>

    /**
     * Series are looked up by alpha id here, but the favourite endpoints below take a numeric id.
     */
    @GET("v2/serials/{tvshow}")
    fun getSeriesById(@Path("tvshow") alphaId: String): Call<SeriesDTO>

    @GET("v2/serials")
    fun getSeriesFavorites(
        @Query("tab") tab: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("kind") kind: String,
    ): Call<SeriesListDTO>

    @GET("v2/serials")
    fun getSeriesListByCategoryName(
        @Query("tab") category: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): Call<SeriesListDTO>

    @GET("v2/serials")
    fun getSeriesListByCompany(
        @Query("tab") tab: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("network") network: String,
    ): Call<SeriesListDTO>

    @GET("v2/serials")
    fun getSeriesListByGenre(
        @Query("tab") tab: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("sort") sort: String,
        @Query("genre") genre: String,
    ): Call<SeriesListDTO>

    /**
     * The response is a JSON array, decoded into a list of episodes.
     */
    @GET("v2/serials/season/{season_id}/episodes")
    fun getSeriesEpisodesBySeasonId(@Path("season_id") seasonId: Int): Call<List<EpisodePlayerDTO>>

    /**
     * The viewed value travels as a number in the path, not in a body, and the reply is a bare
     * boolean.
     */
    @POST("v2/serials/season/{season_id}/viewed/{viewed}")
    fun setSeriesSeasonViewed(@Path("season_id") seasonId: Int, @Path("viewed") viewed: Int): Call<Boolean>

    /**
     * The path segment is a media id ({media_id}), and viewed is again a path number.
     */
    @POST("v2/serials/media/{media_id}/viewed/{viewed}")
    fun setSeriesEpisodePositionWithEpisodeId(@Path("media_id") id: Int, @Path("viewed") viewed: Int): Call<Boolean>

    @POST("v2/serials/{tvshow}/viewed/{viewed}")
    fun setSeriesViewed(@Path("tvshow") tvShow: String, @Path("viewed") viewed: Int): Call<Boolean>

    @POST("v2/serials/{tvshow}/like")
    fun setSeriesLike(@Path("tvshow") seriesAlphaId: String, @Body body: LikeRequestDTO): Call<ResponseBody>

    @DELETE("v2/serials/{tvshow}/like")
    fun deleteSeriesLike(@Path("tvshow") seriesAlphaId: String): Call<ResponseBody>

    /**
     * Decoded only as a raw JsonElement, leaving its structure to the caller.
     */
    @GET("v2/serials/favorites/progress")
    fun getFavoriteSeriesProgress(): Call<JsonElement>

    @GET("v2/serials/{id}/favorite")
    fun getSeriesFavorite(@Path("id") seriesId: Int): Call<SeriesFavoriteDTO>

    /**
     * Adding takes a FavoritesRequestDTO body and returns FavoritesResponseDTO, while removal
     * below returns only a boolean.
     */
    @POST("v2/serials/{id}/favorite")
    fun addSeriesInFavorites(
        @Path("id") seriesId: Int,
        @Body addSeriesInFavoritesRequest: FavoritesRequestDTO,
    ): Call<FavoritesResponseDTO>

    @DELETE("v2/serials/{id}/favorite")
    fun removeSeriesFromFavorites(@Path("id") seriesId: Int): Call<Boolean>

    /**
     * Four booleans choose which kinds of result the search includes; each goes into the query as
     * true or false.
     */
    @GET("v2/search")
    fun search(
        @Query("q") query: String,
        @Query("limit") limit: Int,
        @Query("serials") includeSerials: Boolean,
        @Query("movies") includeMovies: Boolean,
        @Query("persons") includePersons: Boolean,
        @Query("collections") includeCollections: Boolean,
    ): Call<SearchDTO>

    @GET("v2/person/{id}")
    fun getPersonById(@Path("id") personId: Int): Call<PersonDetailsDTO>

    @GET("v2/history")
    fun getHistoryItems(@Query("page") page: Int, @Query("page_size") pageSize: Int): Call<HistoryDTO>

    /**
     * The history item's id is a Long, unlike the Int and String ids elsewhere.
     */
    @DELETE("v2/history/{id}")
    fun removeHistoryItem(@Path("id") itemId: Long): Call<RemoveHistoryItemResponseDTO>

    @GET("v2/users/continue")
    fun getContinueWatchMovieAndSeries(): Call<LastWatchedDTO>

    /**
     * Pages are requested backwards from a cursor made of before_created_at and before_id, and
     * limit caps the page size.
     */
    @GET("v2/notifications")
    fun getNotificationsList(
        @Query("limit") limit: Int,
        @Query("before_created_at") beforeCreatedAt: Int,
        @Query("before_id") beforeId: Int,
    ): Call<NotificationListDTO>

    /**
     * Marks one notification as read and returns it; the next method marks every notification as
     * read.
     */
    @POST("v2/notifications/{id}/read")
    fun readNotification(@Path("id") notificationId: Int): Call<NotificationDTO>

    @POST("v2/notifications/read")
    fun makeAllNotificationsRead(): Call<RequestResultDTO>

    @GET("v2/users/settings")
    fun getSettings(): Call<SettingsDTO>

    @POST("v2/users/settings")
    fun setSettings(@Body body: SettingsSetUpRequestDTO): Call<List<SettingsSetUpResponseItemDTO>>

    @GET("v2/system/speedtest")
    fun getSpeedtestUrl(): Call<SpeedTestDTO>

    @GET("v2/system/versions")
    fun getAppVersions(@Query("type") appType: String): Call<List<AppVersionResponseItemDTO>>

    @GET("v2/users/sessions")
    fun getDevices(): Call<SessionListDTO>

    /**
     * The body is a string-to-string map that the Retrofit converter writes as a JSON object.
     */
    @POST("v2/users/sessions/logout")
    fun deviceLogout(@Body body: Map<String, String>): Call<RequestResultDTO>

    @PUT("v2/users/sessions/{id}")
    fun renameDevice(@Path("id") deviceId: String, @Body body: Map<String, String>): Call<RequestResultDTO>

    /**
     * The only v1 path here; every other fixed path starts with v2.
     */
    @POST("v1/users/link_token")
    fun addDeviceWithToken(@Body body: Map<String, String>): Call<RequestResultDTO>

    @GET
    fun getSpritesSecondaryBinary(@Url url: String): Call<ResponseBody>
}
