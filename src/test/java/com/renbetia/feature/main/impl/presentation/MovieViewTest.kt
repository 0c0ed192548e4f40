/*
 * Tests the movie page view model and a deep link against the stub server's data. movie() makes
 * the view model for a MovieViewScreen route and sends GetFullMovie before returning it. account
 * reads the server's account state afresh on each access. The tests check the title, genres, cast
 * and similar movies, check that a like and favorite changes reach both the page and the server,
 * and check that an unknown movie's link shows the load-failed text.
 */
package com.renbetia.feature.main.impl.presentation

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.android.R
import com.renbetia.core.presentation.common.designsystem.MovieViewScreen
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.main.impl.domain.model.LikeVote
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.MovieViewModel
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract.MovieUiAction
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view.persons
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.await
import com.renbetia.testing.awaitUntil
import com.renbetia.testing.launchApp
import com.renbetia.testing.routeViewModel
import com.renbetia.testing.see
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AndroidJUnit4::class)
class MovieViewTest {

    @get:Rule val stub = StubServerRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Before fun selectTheServer() = selectServer()

    private fun movie(alphaId: String) = routeViewModel<MovieViewModel, MovieViewScreen>(MovieViewScreen(alphaId))
        .also { it.setEvent(MovieUiAction.GetFullMovie) }

    private val account get() = stub.server.data.state(1, "account")

    @Test
    fun thePageHoldsTheServersTitleGenresCastAndSimilarMovies() {
        // Waits for the recommendations as well as the movie, so the similar list is complete when
        // read.
        val state = movie("first-movie").movieState.await { it.movie != null && !it.isRecommendationsLoading }
        val movie = state.movie!!
        assertEquals("Первый фильм", movie.ruTitle)
        assertEquals(listOf("Приключения", "Драма"), movie.genres.map { it.name })
        assertEquals(listOf("Анна Морозова", "Иван Петров", "Мария Лебедева"), movie.cast.persons().map { it.ruName })
        // The page carries the favorite kind that the server holds for this movie.
        assertEquals("will", state.favoriteKind)
        // Similar movies share a genre with it.
        assertEquals(true, state.movieRecommendationsList.map { it.idAlpha }.containsAll(listOf("second-movie", "cold-sea")))
    }

    @Test
    fun aLikeAndAFavoriteKindChangeTheServersDataAndThePage() {
        val model = movie("first-movie")
        model.movieState.await { it.movie != null }
        model.setEvent(MovieUiAction.OnVoteClicked(LikeVote.Like))
        model.movieState.await { it.movie!!.likes!!.userVote == LikeVote.Like }
        // After the like, the page shows 13 likes and 3 dislikes.
        assertEquals(13 to 3, model.movieState.value.movie!!.likes!!.let { it.likes to it.dislikes })
        // The server-side write may lag the page update, so this polls until the like is stored as
        // 1.
        awaitUntil { account.getAsJsonObject("movie_likes").get("first-movie")?.asInt == 1 }

        model.setEvent(MovieUiAction.OnFavoriteButtonClicked("watched"))
        model.movieState.await { it.favoriteKind == "watched" }
        assertEquals("watched", account.getAsJsonObject("movie_favorites").get("first-movie").asString)
        // "delete" removes the server entry, and the page's favoriteKind becomes null.
        model.setEvent(MovieUiAction.OnFavoriteButtonClicked("delete"))
        model.movieState.await { it.favoriteKind == null }
        assertFalse(account.getAsJsonObject("movie_favorites").has("first-movie"))
    }

    @Test
    fun anUnknownMoviesLinkShowsTheLoadError() {
        // Opens the app from a movie link whose id the server does not know.
        compose.launchApp("https://example.org/movie/no-such-movie")
        compose.see(RuntimeEnvironment.getApplication().getString(R.string.title_load_failed))
    }
}
