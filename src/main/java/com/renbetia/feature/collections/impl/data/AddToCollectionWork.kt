package com.renbetia.feature.collections.impl.data

import com.renbetia.core.data.ServerErrorBody
import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.data.model.ContentTypeDTO
import com.renbetia.core.data.serverErrorJson
import com.renbetia.core.domain.model.ContentType
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.domain.util.asEmptyDataResult
import com.renbetia.feature.collections.impl.data.model.AddToCollectionRequestDTO
import com.renbetia.feature.collections.impl.domain.model.AddToCollectionRequest
import com.renbetia.feature.player.impl.data.PlayerRepositoryImpl
import com.renbetia.feature.player.impl.data.model.SeriesPlaylistDTO
import com.renbetia.feature.player.impl.domain.model.EpisodePlaylistVariants
import com.renbetia.feature.player.impl.domain.model.SeriesPlaylist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import java.util.concurrent.CancellationException

/**
 * Only success or failure matters to the caller. Any response body is dropped and the result
 * becomes MyResult<Unit, DataError.Network>.
 */
suspend fun CollectionsRepositoryImpl.addToCollection(
    collectionId: Int,
    data: AddToCollectionRequest,
): MyResult<Unit, DataError.Network> {
    return withContext(Dispatchers.IO) {
        var call: Call<ResponseBody>? = null
        val result = try {
            call = apiService.addToCollection(
                collectionId = collectionId,
                data = AddToCollectionRequestDTO(
                    contentType = when (data.contentType) {
                        // The when is used as a value, so adding a ContentType entry will not
                        // compile until it is mapped here.
                        ContentType.MOVIE -> ContentTypeDTO.Movie
                        ContentType.SERIES -> ContentTypeDTO.Series
                    },
                    contentId = data.contentId,
                ),
            )
            val response = call.execute()
            val body = response.liveBodyOrNull<ResponseBody>()
            if (body != null) {
                MyResult.Success(body)
            } else {
                // Prefer the message the server put into the error body, if any
                var serverMessage: String? = null
                // Only non-2xx responses carry an error body worth parsing for a message.
                if (!response.raw().isSuccessful) {
                    // string() reads the body stream to the end, so the raw error body cannot be
                    // read a second time after this.
                    val errorBody = response.errorBody()?.string()
                    if (errorBody != null && errorBody.isNotBlank()) {
                        try {
                            val errorResponse = serverErrorJson.decodeFromString(
                                ServerErrorBody.serializer(),
                                errorBody,
                            )
                            // The first non-null field wins, even if it is blank. For
                            // {"error":"","message":"Full"} the blank error is chosen and then
                            // rejected, so "Full" is never used and classification decides.
                            val message = errorResponse.error ?: errorResponse.message ?: errorResponse.detail
                            if (message != null && message.isNotBlank()) {
                                serverMessage = message
                            }
                        } catch (e: Exception) {
                            // A body that is not valid ServerErrorBody JSON is only logged, and
                            // the code falls back to the generic classification below.
                            e.printStackTrace()
                        }
                    }
                }
                // A server-provided message is returned as DataError.Server without being sent to
                // the crash reporter. Only the fallback path reports.
                if (serverMessage != null) {
                    MyResult.Error(DataError.Server(serverMessage))
                } else {
                    val failure = response.classifyResponseFailure()
                    failure.report(crashReporter, "addToCollection", false)
                    MyResult.Error(failure.error)
                }
            }
        } catch (e: Exception) {
            // Rethrown so cancellation is not turned into an error result.
            if (e is CancellationException) throw e
            MyResult.Error(handleFailure(e, call, crashReporter, "addToCollection", false))
        }
        // The body is dropped; only success or the error is kept.
        result.asEmptyDataResult()
    }
}

/**
 * An empty server list becomes Success with an empty list, not an error.
 */
suspend fun PlayerRepositoryImpl.getSeriesPlaylistBySeasonIdAndRgName(
    seasonId: Int,
    rgName: String,
): MyResult<List<SeriesPlaylist>, DataError.Network> {
    return withContext(Dispatchers.IO) {
        var call: Call<List<SeriesPlaylistDTO>>? = null
        val result = try {
            call = playerApiService.getSeriesPlaylistBySeasonIdAndRgName(
                seasonId = seasonId,
                rgName = rgName,
            )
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
            if (e is CancellationException) throw e
            MyResult.Error(handleFailure(e, call, crashReporter, "getSeriesPlaylistBySeasonIdAndRgName", false))
        }
        // Mapping happens outside the try, so a mapping exception propagates instead of becoming
        // MyResult.Error.
        when (result) {
            is MyResult.Success -> {
                // Field names differ in one place: the DTO's rg becomes rgName. Each episode's
                // variant list is mapped one-to-one, in the same order.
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
                            rgName = dto.rg,
                        )
                    },
                )
            }

            is MyResult.Error -> MyResult.Error(result.error)
        }
    }
}
