/*
 * Fetches or changes one server-side item per call, each keyed by the single id given to the
 * class, and turns the reply into the domain result type. All five methods follow the same flow:
 * get a Retrofit Call from impl's sakhCastApiService, run it, keep the body if liveBodyOrNull
 * returns one, and otherwise classify and report the failure through impl's crashReporter. The two
 * fetch methods then map the DTO into a Movie or Series, while the other three drop the body and
 * return only success or error. The methods share no mutable state and can be called in any order.
 */
package com.renbetia.feature.main.impl.data.repository

import com.renbetia.feature.main.impl.data.mappers.toDomain as toContentLikes
import com.renbetia.feature.main.impl.data.mappers.toTitleLogo

import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.data.mappers.toDomain
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.domain.util.asEmptyDataResult
import com.renbetia.feature.main.impl.data.mappers.toDomain as toCast
import com.renbetia.feature.main.impl.data.model.MovieDTO
import com.renbetia.feature.main.impl.data.model.RequestResultDTO
import com.renbetia.feature.main.impl.data.model.SeriesDTO
import com.renbetia.feature.main.impl.domain.model.DolbyAudio
import com.renbetia.feature.main.impl.domain.model.Download
import com.renbetia.feature.main.impl.domain.model.Genre
import com.renbetia.feature.main.impl.domain.model.Language
import com.renbetia.feature.main.impl.domain.model.Movie
import com.renbetia.feature.main.impl.domain.model.Network
import com.renbetia.feature.main.impl.domain.model.ProductionCompany
import com.renbetia.feature.main.impl.domain.model.ProductionCountry
import com.renbetia.feature.main.impl.domain.model.Season
import com.renbetia.feature.main.impl.domain.model.Series
import com.renbetia.feature.main.impl.domain.model.Sources
import com.renbetia.feature.main.impl.domain.model.AudioTrack
import com.renbetia.feature.main.impl.domain.model.Subtitle
import com.renbetia.feature.main.impl.domain.model.Trailer
import com.renbetia.feature.main.impl.domain.model.UserFavoriteInSeries

import java.util.concurrent.CancellationException

import retrofit2.Call

/**
 * Every request here sends the one constructor string id as its only argument: as the session id
 * for the device logout, as the link code for adding a device, and as the path value for the
 * favorites, movie and series calls.
 */
@Suppress("FunctionName", "LongMethod")
internal class SingleIdRequests(
    private val impl: SakhCastRepositoryImpl,
    private val id: String,
) {
    /**
     * Succeeds with Unit when the logout reply has a body. A missing body becomes the error from
     * classifyResponseFailure, and a thrown exception becomes the error from handleFailure.
     */
    suspend fun deviceLogout(): MyResult<Unit, DataError.Network> {
        val crashReporter = impl.crashReporter
        // Declared nullable outside the try so the catch can hand the Call to handleFailure. It is
        // still null there if deviceLogout on the service throws before a Call is returned.
        var call: Call<RequestResultDTO>? = null
        val result: MyResult<RequestResultDTO, DataError.Network> = try {
            call = impl.sakhCastApiService.deviceLogout(mapOf("id" to id))
            val response = call.execute()
            // A null here sends the response to classifyResponseFailure, which supplies both the
            // error value and the report logged under the operation name.
            val body = response.liveBodyOrNull<RequestResultDTO>()
            if (body != null) {
                MyResult.Success(body)
            } else {
                val failure = response.classifyResponseFailure()
                failure.report(crashReporter, "deviceLogout", false)
                MyResult.Error(failure.error)
            }
        } catch (e: Exception) {
            // Coroutine cancellation uses this exception type, so it is rethrown rather than
            // turned into a network error result. Without this check a cancelled caller would get
            // MyResult.Error and the coroutine would keep running.
            if (e is CancellationException) throw e
            MyResult.Error(handleFailure(e, call, crashReporter, "deviceLogout", false))
        }
        // Only the outcome matters to callers. Any received RequestResultDTO becomes
        // Success(Unit), and an error passes through unchanged.
        return result.asEmptyDataResult()
    }

    /**
     * Follows the same flow as deviceLogout. A reply with a body counts as success whatever that
     * body holds, because the body is discarded at the end.
     */
    suspend fun addDeviceWithToken(): MyResult<Unit, DataError.Network> {
        val crashReporter = impl.crashReporter
        var call: Call<RequestResultDTO>? = null
        val result: MyResult<RequestResultDTO, DataError.Network> = try {
            // The link code is sent under the key code here; deviceLogout sends its id under id.
            call = impl.sakhCastApiService.addDeviceWithToken(mapOf("code" to id))
            val response = call.execute()
            val body = response.liveBodyOrNull<RequestResultDTO>()
            if (body != null) {
                MyResult.Success(body)
            } else {
                val failure = response.classifyResponseFailure()
                failure.report(crashReporter, "addDeviceWithToken", false)
                MyResult.Error(failure.error)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // The operation name passed here is the label that handleFailure and report receive,
            // so each method passes its own name and failures stay apart from the other calls.
            MyResult.Error(handleFailure(e, call, crashReporter, "addDeviceWithToken", false))
        }
        return result.asEmptyDataResult()
    }

    /**
     * The id goes in as the path value of the delete request, and success carries no data.
     * Failures are classified and reported the same way as in the two device calls.
     */
    suspend fun deleteMovieFromFavorites(): MyResult<Unit, DataError.Network> {
        val crashReporter = impl.crashReporter
        var call: Call<RequestResultDTO>? = null
        val result: MyResult<RequestResultDTO, DataError.Network> = try {
            call = impl.sakhCastApiService.deleteMovieFromFavorites(id)
            val response = call.execute()
            val body = response.liveBodyOrNull<RequestResultDTO>()
            if (body != null) {
                MyResult.Success(body)
            } else {
                val failure = response.classifyResponseFailure()
                failure.report(crashReporter, "deleteMovieFromFavorites", false)
                MyResult.Error(failure.error)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            MyResult.Error(handleFailure(e, call, crashReporter, "deleteMovieFromFavorites", false))
        }
        return result.asEmptyDataResult()
    }

    /**
     * Runs the shared request flow for a MovieDTO and, on success, maps every field into a Movie.
     */
    suspend fun getMovieByAlphaId(): MyResult<Movie, DataError.Network> {
        val crashReporter = impl.crashReporter
        var call: Call<MovieDTO>? = null
        val networkResult: MyResult<MovieDTO, DataError.Network> = try {
            call = impl.sakhCastApiService.getMovieByAlphaId(id)
            val response = call.execute()
            val body = response.liveBodyOrNull<MovieDTO>()
            if (body != null) {
                MyResult.Success(body)
            } else {
                val failure = response.classifyResponseFailure()
                failure.report(crashReporter, "getMovieByAlphaId", false)
                MyResult.Error(failure.error)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            MyResult.Error(handleFailure(e, call, crashReporter, "getMovieByAlphaId", false))
        }
        // The error is wrapped again rather than returned as is, because networkResult is typed on
        // MovieDTO and this method returns a result typed on Movie.
        return when(val result = networkResult) {
            is MyResult.Error -> {
                MyResult.Error(result.error)
            }
            is MyResult.Success -> {
                // Some nullable DTO lists stay null after mapping (covers, backdrops, downloads,
                // productionCompanies, cast), while audioTracks, subtitles, trailers, titles and
                // languages fall back to an empty list. genres, productionCountries and
                // userFavourite are read without a null check. A null ad flag becomes false.
                MyResult.Success(
                    Movie(
                        id = result.data.id,
                        covers = result.data.covers?.toDomain(),
                        backdrop = result.data.backdrops?.toDomain(),
                        downloads = result.data.downloads?.map {
                            Download(
                                h = it.h,
                                ql = it.ql,
                                src = it.src,
                                size = it.size,
                                sizeRaw = it.sizeRaw,
                            )
                        },
                        favorites = result.data.favorites,
                        genres = result.data.genres.map {
                            Genre(
                                id = it.id,
                                name = it.name,
                            )
                        },
                        idAlpha = result.data.idAlpha,
                        imdbRating = result.data.imdbRating,
                        imdbId = result.data.imdbId,
                        kpRating = result.data.kpRating,
                        kpId = result.data.kpId,
                        originTitle = result.data.originTitle,
                        originLang = result.data.originLang,
                        overview = result.data.overview,
                        productionCompanies = result.data.productionCompanies?.map {
                            // The company logo is always set to null here, and only logoAlt is
                            // carried over. A null originCountry becomes an empty value through
                            // orEmpty.
                            ProductionCompany(
                                id = it.id,
                                logo = null,
                                logoAlt = it.logoAlt,
                                name = it.name,
                                originCountry = it.originCountry.orEmpty(),
                            )
                        },
                        productionCountries = result.data.productionCountries.map {
                            ProductionCountry(
                                id = it.id,
                                name = it.name
                            )
                        },
                        releaseDate = result.data.releaseDate,
                        ruTitle = result.data.ruTitle,
                        sources = result.data.sources?.let {
                            Sources(
                                defaultSource = it.defaultSource
                            )
                        },
                        status = result.data.status,
                        userFavourite = result.data.userFavourite.toDomain(),
                        views = result.data.views,
                        cast = result.data.cast?.toCast(),
                        ageLimits = result.data.ageLimits,
                        ad = result.data.ad ?: false,
                        audioTracks = result.data.audioTracks?.map {
                            // The DTO's language field is stored as iso6391 on both audio tracks
                            // and subtitles, unchanged.
                            AudioTrack(
                                id = it.id,
                                iso6391 = it.language,
                                title = it.title,
                            )
                        } ?: emptyList(),
                        subtitles = result.data.subtitles?.map {
                            Subtitle(
                                id = it.id,
                                iso6391 = it.language,
                                title = it.title,
                            )
                        } ?: emptyList(),
                        runtime = result.data.runtime,
                        trailers = result.data.trailers?.map {
                            Trailer(
                                id = it.id,
                                size = it.size,
                                path = it.path,
                                name = it.name,
                                language = it.language
                            )
                        } ?: emptyList(),
                        tagline = result.data.tagline,
                        budget = result.data.budget,
                        revenue = result.data.revenue,
                        homepage = result.data.homepage,
                        titles = result.data.titles ?: emptyList(),
                        languages = result.data.languages?.map {
                            Language(
                                id = it.id,
                                name = it.name
                            )
                        } ?: emptyList(),
                        likes = result.data.likes?.toContentLikes(result.data.like),
                        logo = result.data.logos?.toTitleLogo(),
                        dolby = result.data.dolby?.let {
                            // The label is trimmed, and a null, empty or all-space label makes
                            // dolby null even when channels are present. For example, " abc "
                            // gives "abc", but "   " gives null.
                            val label = it.label?.trim()?.takeIf { v -> v.isNotEmpty() } ?: return@let null
                            // A missing channel count becomes 0, so a label "abc" with null
                            // channels maps to DolbyAudio(0, "abc").
                            val channels = it.channels ?: 0
                            DolbyAudio(channels, label)
                        },
                        spritesSecondary = result.data.spritesSecondary,
                    )
                )
            }
        }
    }

    /**
     * Same request, failure and cancellation flow as getMovieByAlphaId, but for a SeriesDTO,
     * mapped into a Series on success.
     */
    suspend fun getSeriesById(): MyResult<Series, DataError.Network> {
        val crashReporter = impl.crashReporter
        var call: Call<SeriesDTO>? = null
        val networkResult: MyResult<SeriesDTO, DataError.Network> = try {
            call = impl.sakhCastApiService.getSeriesById(id)
            val response = call.execute()
            val body = response.liveBodyOrNull<SeriesDTO>()
            if (body != null) {
                MyResult.Success(body)
            } else {
                val failure = response.classifyResponseFailure()
                failure.report(crashReporter, "getSeriesById", false)
                MyResult.Error(failure.error)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            MyResult.Error(handleFailure(e, call, crashReporter, "getSeriesById", false))
        }
        // The error is rebuilt because its success type changes from SeriesDTO to Series. The
        // error value itself is passed on untouched.
        return when (val result = networkResult) {
            is MyResult.Error -> {
                MyResult.Error(result.error)
            }

            is MyResult.Success -> {
                // Runtime arrives as text and goes through toIntOrNull, so "90" gives 90 while "90
                // min" or a missing value gives null. The imdbUrl field is filled from the DTO's
                // imdbUrl.
                MyResult.Success(
                    Series(
                        id = result.data.id,
                        tvShow = result.data.tvShow,
                        name = result.data.name,
                        eName = result.data.eName,
                        about = result.data.about,
                        covers = result.data.covers?.toDomain(),
                        backdrop = result.data.backdrops?.toDomain(),
                        country = result.data.country,
                        favAmount = result.data.favAmount,
                        genres = result.data.genres.map {
                            Genre(
                                id = it.id,
                                name = it.name
                            )
                        },
                        imdbRating = result.data.imdbRating,
                        imdbUrl = result.data.imdbUrl,
                        kpRating = result.data.kpRating,
                        kpId = result.data.kpId,
                        networks = result.data.networks.map {
                            Network(
                                id = it.id,
                                name = it.name
                            )
                        },
                        seasons = result.data.seasons.map {
                            // Only each season's id and index are copied. Anything else a season
                            // DTO holds is not passed to the domain Season.
                            Season(
                                id = it.id,
                                index = it.index
                            )
                        },
                        status = result.data.status,
                        userFavoriteInSeries = result.data.userFavoriteInSeries?.let {
                            // A series the user has not marked stays null here, rather than
                            // getting a default UserFavoriteInSeries.
                            UserFavoriteInSeries(
                                id = it.id,
                                kind = it.kind,
                                notify = it.notify,
                                voices = it.voices
                            )
                        },
                        userLastMediaId = result.data.userLastMediaId,
                        userLastMediaTime = result.data.userLastMediaTime,
                        userLastSeason = result.data.userLastSeason,
                        userLastSeasonId = result.data.userLastSeasonId,
                        views = result.data.views,
                        year = result.data.year,
                        yearEnd = result.data.yearEnd,
                        cast = result.data.cast?.toCast(),
                        ageLimits = result.data.ageLimits,
                        titles = result.data.titles ?: emptyList(),
                        website = result.data.website,
                        runtime = result.data.runtime?.toIntOrNull(),
                        likes = result.data.likes?.toContentLikes(result.data.like),
                        logo = result.data.logos?.toTitleLogo(),
                        // Only non-deleted YouTube trailers with an id and a non-blank path are kept
                        trailers = (result.data.trailers ?: emptyList()).mapNotNull { tr ->
                            if (!tr.site.equals("YouTube", ignoreCase = true)) return@mapNotNull null
                            // A null isDeleted counts as 0 and is kept, while any non-zero value,
                            // such as 1, drops the trailer. The site check above compares
                            // case-insensitively, so "youtube" passes and a null site is dropped.
                            if ((tr.isDeleted ?: 0) != 0) return@mapNotNull null
                            // This local id shadows the class's constructor id inside the lambda,
                            // so from here on id means the trailer's id. A trailer without one is
                            // skipped.
                            val id = tr.id ?: return@mapNotNull null
                            // A null, empty or all-space path drops the trailer, so every kept
                            // Trailer has a usable path.
                            val path = tr.path?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                            // A missing name becomes an empty string. The size and lang fields are
                            // passed through as they are, null included.
                            Trailer(
                                id = id,
                                size = tr.size,
                                path = path,
                                name = tr.name ?: "",
                                language = tr.lang,
                            )
                        },
                    )
                )
            }
        }
    }

}
