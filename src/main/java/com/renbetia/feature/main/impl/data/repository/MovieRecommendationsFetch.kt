package com.renbetia.feature.main.impl.data.repository

import com.renbetia.feature.main.impl.data.mappers.toDomain
import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.main.impl.data.model.MovieListDTO
import com.renbetia.feature.main.impl.domain.model.MovieList
import retrofit2.Call
import java.util.concurrent.CancellationException

/** Fetches 40 recommended movies with ref id `"recommendations"` for the movie [movieId] and maps them to [MovieList]. */
internal class MovieRecommendationsFetch(
    private val impl: SakhCastRepositoryImpl,
    private val movieId: Int,
) {
    /**
     * Runs the request once per call: the try yields the raw DTO or an error, and the let maps
     * only a success.
     */
    suspend operator fun invoke(): MyResult<MovieList, DataError.Network> {
        val crashReporter = impl.crashReporter
        val endpoint = "getMovieRecommendationsByRefId"
        // Kept outside the try so handleFailure receives it; it is null when building the call
        // throws.
        var call: Call<MovieListDTO>? = null
        return try {
            // refId and limit are fixed; movieId goes out as p.
            call = impl.sakhCastApiService.getMovieRecommendationsByRefId(
                refId = "recommendations",
                limit = 40,
                p = movieId,
            )
            // Retrofit's execute blocks the current thread until the response arrives.
            val response = call.execute()
            val body = response.liveBodyOrNull<MovieListDTO>()
            if (body != null) {
                MyResult.Success(body)
            } else {
                // Only reached when liveBodyOrNull yields null.
                val failure = response.classifyResponseFailure()
                failure.report(crashReporter, endpoint, false)
                MyResult.Error(failure.error)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops.
            if (e is CancellationException) throw e
            MyResult.Error(
                handleFailure(e, call, crashReporter, endpoint, false),
            )
        }.let { result ->
            when (result) {
                is MyResult.Error -> MyResult.Error(result.error)
                is MyResult.Success -> MyResult.Success(result.data.toDomain())
            }
        }
    }
}
