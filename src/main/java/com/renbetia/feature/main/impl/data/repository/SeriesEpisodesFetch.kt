/*
 * Fetches all episodes of one season through the API service and maps each one to an
 * EpisodePlayer, copying its RG entries into RGPlayer objects field by field. A live body becomes
 * a success; any other response is classified and reported under the endpoint label, and a thrown
 * exception goes to handleFailure unless it is a cancellation. The result is a plain list in the
 * order the server sent it, since map keeps element order.
 */
package com.renbetia.feature.main.impl.data.repository

import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.main.impl.data.model.EpisodePlayerDTO
import com.renbetia.feature.main.impl.domain.model.EpisodePlayer
import com.renbetia.feature.main.impl.domain.model.RGPlayer
import retrofit2.Call
import java.util.concurrent.CancellationException

/**
 * Fetches the episodes of the season with id [seasonId].
 * Each episode maps inline: [EpisodePlayerDTO] → [EpisodePlayer]; RG image URLs pass through unchanged.
 */
internal class SeriesEpisodesFetch(
    private val impl: SakhCastRepositoryImpl,
    private val seasonId: Int,
) {
    /**
     * Each call sends one request; the try produces the raw DTO list or an error, and the let maps
     * a success and copies an error into a result of the domain type.
     */
    suspend operator fun invoke(): MyResult<List<EpisodePlayer>, DataError.Network> {
        val crashReporter = impl.crashReporter
        val endpoint = "getSeriesEpisodesBySeasonId"
        // The call's type is a list of DTOs, so the response body arrives as a list rather than a
        // wrapper object.
        var call: Call<List<EpisodePlayerDTO>>? = null
        // Mapping in the let runs outside this try. Each episode key becomes "episode-<id>" (id 7
        // gives "episode-7") while id keeps the raw number.
        return try {
            // seasonId goes into the request path as the season id.
            call = impl.sakhCastApiService.getSeriesEpisodesBySeasonId(seasonId)
            // Retrofit's execute runs the request synchronously on the current thread.
            val response = call.execute()
            // If the body is an empty list, the mapping below returns an empty success.
            val body = response.liveBodyOrNull<List<EpisodePlayerDTO>>()
            if (body != null) {
                MyResult.Success(body)
            } else {
                // Runs only when liveBodyOrNull yields null.
                val failure = response.classifyResponseFailure()
                failure.report(crashReporter, endpoint, false)
                MyResult.Error(failure.error)
            }
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation working instead of turning it into an error.
            if (e is CancellationException) throw e
            MyResult.Error(
                handleFailure(e, call, crashReporter, endpoint, false),
            )
        }.let { result ->
            when (result) {
                is MyResult.Error -> MyResult.Error(result.error)
                is MyResult.Success -> MyResult.Success(result.data.map { dto ->
                    EpisodePlayer(
                        key = "episode-${dto.id}",
                        id = dto.id,
                        index = dto.index,
                        name = dto.name,
                        previewAlt = dto.previewAlt,
                        date = dto.date,
                        isViewed = dto.isViewed,
                        duration = dto.duration,
                        rgs = dto.rgs.map { rg ->
                            RGPlayer(
                                id = rg.id,
                                rg = rg.rg,
                                runame = rg.runame,
                                img = rg.img,
                                imgFull = rg.imgFull,
                                ad = rg.ad,
                            )
                        },
                        isLastWatched = dto.isLastWatched,
                    )
                })
            }
        }
    }
}
