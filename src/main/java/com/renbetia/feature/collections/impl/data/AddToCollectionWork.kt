/*
 * Fetches the series playlist for one season and rg name from playerApiService on the IO
 * dispatcher and converts it to domain models. The Retrofit call runs synchronously inside a try
 * block that yields a MyResult holding the raw DTO list. A second step maps a success into
 * SeriesPlaylist objects and passes an error on. Failures are reported to crashReporter under the
 * method's own name, while coroutine cancellation propagates unchanged.
 */
package com.renbetia.feature.collections.impl.data

import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.player.impl.data.PlayerRepositoryImpl
import com.renbetia.feature.player.impl.data.model.SeriesPlaylistDTO
import com.renbetia.feature.player.impl.domain.model.EpisodePlaylistVariants
import com.renbetia.feature.player.impl.domain.model.SeriesPlaylist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import java.util.concurrent.CancellationException

suspend fun PlayerRepositoryImpl.getSeriesPlaylistBySeasonIdAndRgName(
    seasonId: Int,
    rgName: String,
): MyResult<List<SeriesPlaylist>, DataError.Network> {
    return withContext(Dispatchers.IO) {
        // Declared outside the try so the catch can hand it to handleFailure; it is still null if
        // building the call itself throws.
        var call: Call<List<SeriesPlaylistDTO>>? = null
        val result = try {
            call = playerApiService.getSeriesPlaylistBySeasonIdAndRgName(seasonId, rgName)
            // execute() blocks the thread until the response arrives, which is why the whole body
            // runs under Dispatchers.IO.
            val response = call.execute()
            val body = response.liveBodyOrNull<List<SeriesPlaylistDTO>>()
            if (body != null) {
                MyResult.Success(body)
            } else {
                val failure = response.classifyResponseFailure()
                failure.report(crashReporter, "getSeriesPlaylistBySeasonIdAndRgName", false)
                MyResult.Error(failure.error)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine actually stops instead of the cancel being
            // turned into a network error result.
            if (e is CancellationException) throw e
            MyResult.Error(handleFailure(e, call, crashReporter, "getSeriesPlaylistBySeasonIdAndRgName", false))
        }
        // An error is rewrapped rather than returned as it is because its success type is the DTO
        // list, not List<SeriesPlaylist>.
        when (result) {
            is MyResult.Success -> {
                // Each episode's variant list is mapped one-to-one, in the same order.
                MyResult.Success(
                    result.data.map { dto ->
                        SeriesPlaylist(
                            episodeId = dto.episodeId,
                            episodeIndex = dto.episodeIndex,
                            episodeName = dto.episodeName,
                            episodePlaylist = dto.episodePlaylist,
                            episodePlaylistVariants = dto.episodePlaylistVariants.map { playlistVariantDto ->
                                EpisodePlaylistVariants(
                                    type = playlistVariantDto.type,
                                    url = playlistVariantDto.url,
                                    label = playlistVariantDto.label,
                                    height = playlistVariantDto.height,
                                    sizeBytes = playlistVariantDto.sizeBytes,
                                )
                            },
                            mediaId = dto.mediaId,
                            rg = dto.rg,
                        )
                    },
                )
            }

            is MyResult.Error -> MyResult.Error(result.error)
        }
    }
}
