/*
 * Requests one page of history items through the repository's API service and returns either
 * mapped domain data or a network error. A live body becomes a success; any other response is
 * classified, reported and turned into an error; a thrown exception goes to handleFailure, except
 * cancellation, which is rethrown. The repository instance supplies the service, the crash
 * reporter and the image URL ending, and the endpoint label ties both failure paths to this
 * request.
 */
package com.renbetia.feature.main.impl.data.repository

import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.main.impl.data.model.HistoryDTO
import com.renbetia.feature.main.impl.domain.model.History
import com.renbetia.feature.main.impl.domain.model.HistoryItem
import retrofit2.Call
import java.util.concurrent.CancellationException

/** Fetches one page of history items (40 per page) and maps them to [History], appending the image URL ending to logos. */
internal class HistoryFetch(
    private val impl: SakhCastRepositoryImpl,
    private val page: Int,
) {
    /**
     * Each call runs the request once and gets its result in two stages: the try produces a result
     * holding the raw DTO or an error, and the let then maps a success to History and copies an
     * error into a result of the domain type.
     */
    suspend operator fun invoke(): MyResult<History, DataError.Network> {
        val crashReporter = impl.crashReporter
        val endpoint = "getHistoryItems"
        // Declared outside the try so the catch can hand it to handleFailure; it stays null if
        // building the call itself throws.
        var call: Call<HistoryDTO>? = null
        return try {
            // The page size is fixed at 40, and page is sent exactly as the caller gave it.
            call = impl.sakhCastApiService.getHistoryItems(page, 40)
            // Retrofit's execute runs the request synchronously on the current thread.
            val response = call.execute()
            val body = response.liveBodyOrNull<HistoryDTO>()
            if (body != null) {
                MyResult.Success(body)
            } else {
                // Reached when liveBodyOrNull yields null, so one classification covers every
                // response without a usable body.
                val failure = response.classifyResponseFailure()
                failure.report(crashReporter, endpoint, false)
                MyResult.Error(failure.error)
            }
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation propagating instead of turning it into an
            // error result.
            if (e is CancellationException) throw e
            MyResult.Error(
                handleFailure(e, call, crashReporter, endpoint, false),
            )
        }.let { result ->
            when (result) {
                is MyResult.Error -> MyResult.Error(result.error)
                is MyResult.Success -> {
                    // Runs outside the try, so a mapping exception is not caught. key joins id
                    // and datetime, so one id seen at two times gets two keys: id 12 at time T
                    // gives "history-12-T".
                    val dto = result.data
                    // Appended to every logo as plain string concatenation: logoAlt "a" with
                    // ending "b" gives imageUrl "ab".
                    val ending = impl.imageUrlEnding
                    // amount and page come from the response body, not from the page this fetch
                    // asked for.
                    MyResult.Success(
                        History(
                            dto.items.mapTo(ArrayList()) { item ->
                                HistoryItem(
                                    id = item.id,
                                    key = "history-${item.id}-${item.datetimeIso8601}",
                                    type = item.type,
                                    datetimeIso8601 = item.datetimeIso8601,
                                    imageUrl = item.logoAlt + ending,
                                    movieRuTitle = item.movieRuTitle,
                                    movieIdAlpha = item.movieIdAlpha,
                                    serialName = item.serialName,
                                    serialAlphaId = item.serialAlphaId,
                                    seasonIndex = item.seasonIndex,
                                    seasonId = item.seasonId,
                                    episodeIndex = item.episodeIndex,
                                    mediaRg = item.mediaRg,
                                )
                            },
                            dto.amount,
                            dto.page,
                        ),
                    )
                }
            }
        }
    }
}
