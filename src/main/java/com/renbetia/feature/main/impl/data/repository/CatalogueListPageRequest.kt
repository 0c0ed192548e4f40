/*
 * Loads one page of a movie or series listing by running a single blocking Retrofit call. A
 * numeric selector chooses the call. Each branch keeps its Call so that exceptions can be reported
 * against it. A response without a usable body is classified, reported to the crash reporter and
 * returned as an error. Thrown exceptions are handled the same way, except cancellation, which
 * propagates. The DTO is mapped to domain form and returned as MyResult<Any, DataError.Network>,
 * so the caller must know from the selector which domain type came back.
 */
package com.renbetia.feature.main.impl.data.repository

import com.renbetia.feature.main.impl.data.mappers.toDomain

import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.main.impl.data.model.MovieListDTO
import com.renbetia.feature.main.impl.data.model.SeriesListDTO

import java.util.concurrent.CancellationException

import retrofit2.Call

/**
 * Implements a parameterless suspend function type, so an instance can be handed to anything
 * expecting a suspending loader and run with plain call syntax. The constructor values are fixed,
 * and each invocation calls the service method again with them.
 */
class CatalogueListPageRequest(
    private val repository: SakhCastRepositoryImpl,
    private val kind: String,
    private val page: Int,
    private val classId: Byte
) : suspend () -> MyResult<Any, DataError.Network> {

    // classId selects which listing endpoint is queried; every page holds 40 items
    override suspend fun invoke() : MyResult<Any, DataError.Network> {

        // Read once up front so that every branch reports through the same reporter.
        val crashReporter = repository.crashReporter

        // Values 0–3 query movie endpoints and decode MovieListDTO. Values 4–6 query series
        // endpoints. Every other byte, including 7, all negative values and anything above 7,
        // falls into the series-by-genre branch. For example, classId 12 yields a series genre
        // request rather than an error.
        return when (classId.toInt()) {
            0 -> {
                // Declared outside the try so the catch block can pass the Call to handleFailure.
                // It stays null if the service method throws before returning a Call.
                var movieCall: Call<MovieListDTO>? = null
                // The labeled run lets the Error case leave with its own value, while the Success
                // case's mapped value becomes the run's result and therefore this branch's result.
                run outcome@{
                    val movieOutcome = try {
                        // execute() blocks the current thread until the response arrives. Nothing
                        // here switches dispatcher, so the caller's context decides which thread
                        // is blocked.
                        repository.sakhCastApiService.getMovieFavorites("favorites", page, 40, kind)
                            .also { movieCall = it }
                            .execute()
                            .let { response ->
                                response.liveBodyOrNull<MovieListDTO>()?.let { MyResult.Success(it) }
                                    ?: classifyResponseFailure(response)
                                        .let { failure ->
                                            failure.report(crashReporter, "getMovieFavorites", false)
                                            // A response that produced no body is not an
                                            // exception. It is classified and reported here, so
                                            // HTTP-level failures still reach the crash reporter
                                            // before the error is returned.
                                            MyResult.Error(failure.error)
                                        }
                            }
                    } catch (throwable: Exception) {
                        // Cancellation must propagate for structured concurrency to work. On the
                        // JVM the coroutine CancellationException is this same class, so catching
                        // Exception without this rethrow would turn a cancelled job into a network
                        // error.
                        if (throwable is CancellationException) throw throwable
                        // Any other exception is converted and reported by handleFailure, using
                        // the captured Call when one was obtained.
                        MyResult.Error(throwable.handleFailure(movieCall, crashReporter, "getMovieFavorites", false))
                    }

                    when (movieOutcome) {
                        is MyResult.Error -> return@outcome MyResult.Error(movieOutcome.error)
                        is MyResult.Success -> MyResult.Success(movieOutcome.data.toDomain())
                    }
                }
            }
            // Movies by company, following the same fetch, report and map sequence as branch 0.
            1 -> {
                var movieCompaniesCall: Call<MovieListDTO>? = null
                run outcome@{
                    val movieCompaniesOutcome = try {
                        // Argument order differs per endpoint: here a literal comes first and kind
                        // second, whereas favorites passes kind last. Keep positions intact when
                        // editing.
                        repository.sakhCastApiService.getMoviesListByCompanyId("Movie.sort", kind, page, 40)
                            .also { movieCompaniesCall = it }
                            .execute()
                            .let { response ->
                                response.liveBodyOrNull<MovieListDTO>()?.let { MyResult.Success(it) }
                                    ?: classifyResponseFailure(response)
                                        .let { failure ->
                                            failure.report(crashReporter, "getMoviesListByCompanyId", false)
                                            // The reported name matches the service method so that
                                            // reports from different branches can be told apart.
                                            MyResult.Error(failure.error)
                                        }
                            }
                    } catch (throwable: Exception) {
                        if (throwable is CancellationException) throw throwable
                        // Uses the same name string as the failure report above. Update both
                        // together if the endpoint changes.
                        MyResult.Error(throwable.handleFailure(movieCompaniesCall, crashReporter, "getMoviesListByCompanyId", false))
                    }

                    when (movieCompaniesOutcome) {
                        is MyResult.Error -> return@outcome MyResult.Error(movieCompaniesOutcome.error)
                        is MyResult.Success -> MyResult.Success(movieCompaniesOutcome.data.toDomain())
                    }
                }
            }
            // Movies by genre.
            2 -> {
                var movieGenreCall: Call<MovieListDTO>? = null
                run outcome@{
                    val movieGenreOutcome = try {
                        // This endpoint takes only kind, page and the page size of 40, with no
                        // literal arguments.
                        repository.sakhCastApiService.getMoviesListByGenreId(kind, page, 40)
                            .also { movieGenreCall = it }
                            .execute()
                            .let { response ->
                                response.liveBodyOrNull<MovieListDTO>()?.let { MyResult.Success(it) }
                                    ?: classifyResponseFailure(response)
                                        .let { failure ->
                                            failure.report(crashReporter, "getMoviesListByGenreId", false)
                                            MyResult.Error(failure.error)
                                        }
                            }
                    } catch (throwable: Exception) {
                        if (throwable is CancellationException) throw throwable
                        MyResult.Error(throwable.handleFailure(movieGenreCall, crashReporter, "getMoviesListByGenreId", false))
                    }

                    // Same mapping as the other movie branches. An error carries only the error
                    // value and never partial data.
                    when (movieGenreOutcome) {
                        is MyResult.Error -> return@outcome MyResult.Error(movieGenreOutcome.error)
                        is MyResult.Success -> MyResult.Success(movieGenreOutcome.data.toDomain())
                    }
                }
            }
            // Movies by sort field.
            3 -> {
                var movieSortFieldCall: Call<MovieListDTO>? = null
                run outcome@{
                    val movieSortFieldOutcome = try {
                        // Same three-argument shape as the genre endpoint.
                        repository.sakhCastApiService.getMoviesListBySortField(kind, page, 40)
                            .also { movieSortFieldCall = it }
                            .execute()
                            .let { response ->
                                response.liveBodyOrNull<MovieListDTO>()?.let { MyResult.Success(it) }
                                    ?: classifyResponseFailure(response)
                                        .let { failure ->
                                            failure.report(crashReporter, "getMoviesListBySortField", false)
                                            MyResult.Error(failure.error)
                                        }
                            }
                    } catch (throwable: Exception) {
                        if (throwable is CancellationException) throw throwable
                        MyResult.Error(throwable.handleFailure(movieSortFieldCall, crashReporter, "getMoviesListBySortField", false))
                    }

                    when (movieSortFieldOutcome) {
                        is MyResult.Error -> return@outcome MyResult.Error(movieSortFieldOutcome.error)
                        is MyResult.Success -> MyResult.Success(movieSortFieldOutcome.data.toDomain())
                    }
                }
            }
            // Series favorites, the series counterpart of branch 0.
            4 -> {
                var seriesFavoritesCall: Call<SeriesListDTO>? = null
                run outcome@{
                    val seriesFavoritesOutcome = try {
                        // Same argument layout as the movie favorites call, with kind last.
                        repository.sakhCastApiService.getSeriesFavorites("favorites", page, 40, kind)
                            .also { seriesFavoritesCall = it }
                            .execute()
                            .let { response ->
                                response.liveBodyOrNull<SeriesListDTO>()?.let { MyResult.Success(it) }
                                    ?: classifyResponseFailure(response)
                                        .let { failure ->
                                            failure.report(crashReporter, "getSeriesFavorites", false)
                                            MyResult.Error(failure.error)
                                        }
                            }
                    } catch (throwable: Exception) {
                        if (throwable is CancellationException) throw throwable
                        MyResult.Error(throwable.handleFailure(seriesFavoritesCall, crashReporter, "getSeriesFavorites", false))
                    }

                    // The mapped value is a series domain object. A caller that casts the Any
                    // result to the movie type would fail for classId 4 and above.
                    when (seriesFavoritesOutcome) {
                        is MyResult.Error -> return@outcome MyResult.Error(seriesFavoritesOutcome.error)
                        is MyResult.Success -> MyResult.Success(seriesFavoritesOutcome.data.toDomain())
                    }
                }
            }
            // Series by category name.
            5 -> {
                var seriesCategoryCall: Call<SeriesListDTO>? = null
                run outcome@{
                    val seriesCategoryOutcome = try {
                        // Passes kind, page and 40 with no literal arguments.
                        repository.sakhCastApiService.getSeriesListByCategoryName(kind, page, 40)
                            .also { seriesCategoryCall = it }
                            .execute()
                            .let { response ->
                                response.liveBodyOrNull<SeriesListDTO>()?.let { MyResult.Success(it) }
                                    ?: classifyResponseFailure(response)
                                        .let { failure ->
                                            failure.report(crashReporter, "getSeriesListByCategoryName", false)
                                            MyResult.Error(failure.error)
                                        }
                            }
                    } catch (throwable: Exception) {
                        if (throwable is CancellationException) throw throwable
                        MyResult.Error(throwable.handleFailure(seriesCategoryCall, crashReporter, "getSeriesListByCategoryName", false))
                    }

                    when (seriesCategoryOutcome) {
                        is MyResult.Error -> return@outcome MyResult.Error(seriesCategoryOutcome.error)
                        is MyResult.Success -> MyResult.Success(seriesCategoryOutcome.data.toDomain())
                    }
                }
            }
            // Series by company.
            6 -> {
                var seriesCompanyCall: Call<SeriesListDTO>? = null
                run outcome@{
                    val seriesCompanyOutcome = try {
                        // A literal comes first and kind last, as in the favorites calls.
                        repository.sakhCastApiService.getSeriesListByCompany("network", page, 40, kind)
                            .also { seriesCompanyCall = it }
                            .execute()
                            .let { response ->
                                response.liveBodyOrNull<SeriesListDTO>()?.let { MyResult.Success(it) }
                                    ?: classifyResponseFailure(response)
                                        .let { failure ->
                                            failure.report(crashReporter, "getSeriesListByCompany", false)
                                            MyResult.Error(failure.error)
                                        }
                            }
                    } catch (throwable: Exception) {
                        if (throwable is CancellationException) throw throwable
                        MyResult.Error(throwable.handleFailure(seriesCompanyCall, crashReporter, "getSeriesListByCompany", false))
                    }

                    // Same rebuilding of the error and mapping of success as every other branch.
                    when (seriesCompanyOutcome) {
                        is MyResult.Error -> return@outcome MyResult.Error(seriesCompanyOutcome.error)
                        is MyResult.Success -> MyResult.Success(seriesCompanyOutcome.data.toDomain())
                    }
                }
            }
            else -> {
                // Catch-all branch, so the when is exhaustive without a separate invalid-selector
                // error.
                var seriesGenreCall: Call<SeriesListDTO>? = null
                run outcome@{
                    val seriesGenreOutcome = try {
                        // The only call with five arguments: two literals surround page and size,
                        // and kind is last.
                        repository.sakhCastApiService.getSeriesListByGenre("genre", page, 40, "watching", kind)
                            .also { seriesGenreCall = it }
                            .execute()
                            .let { response ->
                                response.liveBodyOrNull<SeriesListDTO>()?.let { MyResult.Success(it) }
                                    ?: classifyResponseFailure(response)
                                        .let { failure ->
                                            failure.report(crashReporter, "getSeriesListByGenre", false)
                                            // Reported under the series-genre name even when
                                            // reached through an unexpected classId.
                                            MyResult.Error(failure.error)
                                        }
                            }
                    } catch (throwable: Exception) {
                        if (throwable is CancellationException) throw throwable
                        // Like every other branch, the catch covers Exception only, so an Error
                        // subtype thrown by the call is not caught here.
                        MyResult.Error(throwable.handleFailure(seriesGenreCall, crashReporter, "getSeriesListByGenre", false))
                    }

                    // Final mapping. The value of the whole when becomes the invoke result.
                    when (seriesGenreOutcome) {
                        is MyResult.Error -> return@outcome MyResult.Error(seriesGenreOutcome.error)
                        is MyResult.Success -> MyResult.Success(seriesGenreOutcome.data.toDomain())
                    }
                }
            }
        }
    }
}
