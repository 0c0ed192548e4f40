/*
 * Runs one network request against impl.sakhCastApiService, picked by a SakhCastRepositoryOp, and
 * turns the response body into a domain model. Each private method passes a Retrofit call factory
 * to liveBodyOrFailure. That function executes the call and returns either MyResult.Success with
 * the body or MyResult.Error with a classified error, which it first reports to
 * impl.crashReporter. The local map extension then converts only the success data, and errors pass
 * through unchanged. Coroutine cancellation is rethrown rather than turned into an error.
 */
package com.renbetia.feature.main.impl.data.repository

import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.data.mappers.toDomain
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.domain.util.asEmptyDataResult
import com.renbetia.feature.main.impl.data.mappers.toDomain
import com.renbetia.feature.main.impl.data.model.NotificationDTO
import com.renbetia.feature.main.impl.domain.model.Browser
import com.renbetia.feature.main.impl.domain.model.LastWatched
import com.renbetia.feature.main.impl.domain.model.MovieDataRecent
import com.renbetia.feature.main.impl.domain.model.MovieRecent
import com.renbetia.feature.main.impl.domain.model.NotificationList
import com.renbetia.feature.main.impl.domain.model.NotificationsSettings
import com.renbetia.feature.main.impl.domain.model.SerialDataRecent
import com.renbetia.feature.main.impl.domain.model.SeriesRecent
import com.renbetia.feature.main.impl.domain.model.Session
import com.renbetia.feature.main.impl.domain.model.SessionList
import com.renbetia.feature.main.impl.domain.model.Settings
import com.renbetia.feature.main.impl.domain.model.SpeedTest
import com.renbetia.feature.main.impl.domain.model.TestInfo

import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.JsonObject

import retrofit2.Call

// Selects which repository request a [SakhCastRepositoryFetch] performs.
internal enum class SakhCastRepositoryOp {
    GetDevices,
    GetContinueWatch,
    GetFavoriteSeriesIds,
    GetNotifications,
    GetSettings,
    GetSpeedTest,
    AllNotificationsRead,
}

internal class SakhCastRepositoryFetch(
    private val impl: SakhCastRepositoryImpl,
    private val op: SakhCastRepositoryOp,
) {
    /**
     * The when covers every enum entry with no else branch, so a new entry will not compile until
     * it gets a branch here. The declared type is Any?, but each branch returns a MyResult whose
     * data type depends on op, so the caller must cast it to the type of the matching private
     * method.
     */
    suspend fun run(): Any? = when (op) {
        SakhCastRepositoryOp.GetContinueWatch -> getContinueWatch()
        SakhCastRepositoryOp.GetNotifications -> getNotifications()
        SakhCastRepositoryOp.GetFavoriteSeriesIds -> getFavoriteSeriesIds()
        SakhCastRepositoryOp.GetSettings -> getSettings()
        SakhCastRepositoryOp.GetSpeedTest -> getSpeedTest()
        SakhCastRepositoryOp.GetDevices -> getDevices()
        SakhCastRepositoryOp.AllNotificationsRead -> makeAllNotificationsRead()
    }

    //
    // live implementations
    //
    
    private suspend fun getContinueWatch(): MyResult<LastWatched, DataError.Network> =
        liveBodyOrFailure(
            site = "getContinueWatchMovieAndSeries",
            isAuthRelated = false,
            crashReporter = impl.crashReporter,
        ) { impl.sakhCastApiService.getContinueWatchMovieAndSeries() }
            .map { dto ->
                val movie = dto.movie
                // movie and serial are read without null checks, while their data may be null. In
                // that case the recent entry still carries its time, with null data.
                val series = dto.serial
                LastWatched(
                    dto.key,
                    MovieRecent(
                        data = movie.data?.let { data ->
                            MovieDataRecent(
                                id = data.id,
                                alphaId = data.alphaId,
                                covers = data.covers?.toDomain(),
                                backdrop = data.backdrops?.toDomain(),
                                ruTitle = data.ruTitle,
                                userFavourite = data.userFavourite?.toDomain(),
                            )
                        },
                        time = movie.time,
                    ),
                    SeriesRecent(
                        data = series.data?.let { data ->
                            SerialDataRecent(
                                id = data.id,
                                alphaId = data.alphaId,
                                name = data.name,
                                covers = data.covers?.toDomain(),
                                backdrop = data.backdrops?.toDomain(),
                                userLastEp = data.userLastEp,
                                userLastSeason = data.userLastSeason.orEmpty(),
                            )
                        },
                        time = series.time,
                    ),
                )
            }

    private suspend fun getNotifications(): MyResult<NotificationList, DataError.Network> =
        liveBodyOrFailure(
            site = "getNotificationsList",
            isAuthRelated = false,
            crashReporter = impl.crashReporter,
        ) {
            // Every call asks for the same query: limit 40, with both before-values set to 0. The
            // result therefore holds at most the items from that one response.
            impl.sakhCastApiService
                .getNotificationsList(
                    limit = 40,
                    beforeCreatedAt = 0,
                    beforeId = 0,
                )
        }
            .map { dto ->
                NotificationList(
                    items = dto.items.map(NotificationDTO::toDomain),
                )
            }

    /**
     * The body is treated as a JSON element, and only the keys of an object are used; the values
     * are ignored. Keys that do not parse as Int are dropped, so {"12": …, "abc": …, "7": …} gives
     * {12, 7}. Any other JSON shape gives an empty set.
     */
    private suspend fun getFavoriteSeriesIds(): MyResult<Set<Int>, DataError.Network> =
        liveBodyOrFailure(
            site = "getFavoriteSeriesIds",
            isAuthRelated = false,
            crashReporter = impl.crashReporter,
        ) { impl.sakhCastApiService.getFavoriteSeriesProgress() }
            .map { response ->
                when (response) {
                    is JsonObject -> response.keys.mapNotNullTo(mutableSetOf()) { key ->
                        key.toIntOrNull()
                    }
                    else -> emptySet()
                }
            }

    /**
     * A missing notifications block becomes null in Settings instead of failing the whole result.
     */
    private suspend fun getSettings(): MyResult<Settings, DataError.Network> =
        liveBodyOrFailure(
            site = "getSettings",
            isAuthRelated = false,
            crashReporter = impl.crashReporter,
        ) { impl.sakhCastApiService.getSettings() }
            .map { settings ->
                Settings(
                    notifications = settings.notifications?.let { notifications ->
                        NotificationsSettings(
                            email = notifications.email,
                            push = notifications.push,
                            telegram = notifications.telegram,
                        )
                    },
                )
            }

    /**
     * info is read without a null check, and its fields are copied one to one into TestInfo.
     */
    private suspend fun getSpeedTest(): MyResult<SpeedTest, DataError.Network> =
        liveBodyOrFailure(
            site = "getSpeedtestUrl",
            isAuthRelated = false,
            crashReporter = impl.crashReporter,
        ) { impl.sakhCastApiService.getSpeedtestUrl() }
            .map { speedTest ->
                SpeedTest(
                    info = TestInfo(
                        asn = speedTest.info.asn,
                        isBlacklisted = speedTest.info.isBlacklisted,
                        isVpn = speedTest.info.isVpn,
                        net = speedTest.info.net,
                        org = speedTest.info.org,
                    ),
                    ip = speedTest.ip,
                    location = speedTest.location,
                    url = speedTest.url,
                )
            }

    /**
     * maxSessions is passed by position as the first argument of SessionList. For each session, a
     * null browser stays null, a null title becomes orEmpty(), and a null hasTitle becomes false.
     */
    private suspend fun getDevices(): MyResult<SessionList, DataError.Network> =
        liveBodyOrFailure(
            site = "getDevices",
            isAuthRelated = false,
            crashReporter = impl.crashReporter,
        ) { impl.sakhCastApiService.getDevices() }
            .map { response ->
                SessionList(
                    response.maxSessions,
                    response.sessions.map { session ->
                        Session(
                            browser = session.browser?.let { browser ->
                                Browser(
                                    deviceType = browser.deviceType,
                                    name = browser.name,
                                    platform = browser.platform,
                                    ver = browser.ver,
                                )
                            },
                            current = session.current,
                            city = session.city,
                            country = session.country,
                            datetimeIso8601 = session.datetimeIso8601,
                            id = session.id,
                            title = session.title.orEmpty(),
                            hasTitle = session.hasTitle ?: false,
                        )
                    },
                )
            }

    /**
     * The body is only required for the success case; asEmptyDataResult turns the result into one
     * carrying Unit. A response without a live body still yields an error, exactly as in the other
     * requests.
     */
    private suspend fun makeAllNotificationsRead(): MyResult<Unit, DataError.Network> =
        liveBodyOrFailure(
            site = "makeAllNotificationsRead",
            isAuthRelated = false,
            crashReporter = impl.crashReporter,
        ) { impl.sakhCastApiService.makeAllNotificationsRead() }
            .asEmptyDataResult()
}

// Creates and executes the call; returns its live body, or a reported, classified network error.
// Cancellation is always rethrown.
internal inline fun <T : Any> liveBodyOrFailure(
    site: String,
    isAuthRelated: Boolean,
    crashReporter: FirebaseCrashReporter,
    request: () -> Call<T>,
): MyResult<T, DataError.Network> {
    // call is declared outside the try so the catch block can pass it to handleFailure. If
    // request() itself throws, call is still null at that point.
    var call: Call<T>? = null
    return try {
        call = request()
        // execute() is Retrofit's blocking call and runs on the calling thread. Which thread that
        // is depends on the dispatcher the suspend caller runs on.
        val response = call.execute()
        val body = response.liveBodyOrNull<T>()
        // A null from liveBodyOrNull, rather than the HTTP status alone, decides the failure path.
        // classifyResponseFailure then derives the error from the response.
        if (body != null) {
            MyResult.Success(body)
        } else {
            val failure = classifyResponseFailure(response)
            // The failure is reported under the site name, with isAuthRelated passed along, before
            // the error is returned. Each failed response is therefore reported once, here.
            failure.report(crashReporter, site, isAuthRelated)
            MyResult.Error(failure.error)
        }
    } catch (e: Exception) {
        // catch (e: Exception) would also catch CancellationException, which would stop
        // cancellation from reaching the coroutine. Rethrowing it lets cancellation propagate
        // instead of becoming a network error.
        if (e is CancellationException) {
            throw e
        }
        // handleFailure receives the exception, the call (null if request() threw), the crash
        // reporter and the site. Its return value becomes the error, covering exceptions from
        // creating, executing or reading the call.
        MyResult.Error(handleFailure(e, call, crashReporter, site, isAuthRelated))
    }
}

// Maps the data of a successful result and passes an error through unchanged.
internal inline fun <T, R> MyResult<T, DataError.Network>.map(
    transform: (T) -> R,
): MyResult<R, DataError.Network> =
    when (this) {
        is MyResult.Error -> MyResult.Error(error)
        is MyResult.Success -> MyResult.Success(transform(data))
    }
