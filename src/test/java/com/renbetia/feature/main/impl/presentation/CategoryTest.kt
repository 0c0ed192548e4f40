/*
 * Builds category view models for routes and reads every item through all pages. movies() makes
 * the view model for a route, waits until its state is non-null, and collects all paging data with
 * loadAll, returning the ids. The tests cover genre lists for movies and series, a list spanning
 * more than one page, a genre id taking precedence over its name, a company route, and a stopped
 * server.
 */
package com.renbetia.feature.main.impl.presentation

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.core.presentation.common.designsystem.MovieCategoryScreen
import com.renbetia.core.presentation.common.designsystem.SeriesCategoryScreen
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.main.impl.presentation.common.category.MovieCategoryScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.category.SeriesCategoryScreenViewModel
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.awaitUntil
import com.renbetia.testing.loadAll
import com.renbetia.testing.routeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class CategoryTest {

    @get:Rule val stub = StubServerRule()

    @Before fun selectTheServer() = selectServer()

    private fun movies(route: MovieCategoryScreen): List<String> {
        val model = routeViewModel<MovieCategoryScreenViewModel, MovieCategoryScreen>(route)
        // The state stays null until the view model has built its paging data, so reading it
        // earlier would fail on the !!.
        awaitUntil { model.state.value != null }
        return model.state.value!!.moviesPagingData.loadAll().map { it.idAlpha }
    }

    @Test
    fun categoryListsHoldTheirGenresTitles() {
        assertEquals(listOf("night-city", "second-movie", "first-movie"), movies(MovieCategoryScreen("Драма")))

        // The series tab's genres and sorts.
        val series = routeViewModel<SeriesCategoryScreenViewModel, SeriesCategoryScreen>(SeriesCategoryScreen("Драма"))
        awaitUntil { series.state.value != null }
        assertEquals(listOf("first-show"), series.state.value!!.seriesPagingData.loadAll().map { it.alphaId })
    }

    @Test
    fun secondPageContinuesTheFirstWithNoRepeats() {
        val standUp = movies(MovieCategoryScreen("Стендап"))
        // Expects 41 ids from standup-41 down to standup-01 (%02d turns 1 into "01"). Comparing
        // the whole list catches any item that is repeated or lost where one page ends.
        assertEquals((41 downTo 1).map { "standup-%02d".format(it) }, standUp)
        // A genre's id, which the movie page gives beside its name, wins over the name; a company's movies.
        assertEquals(standUp, movies(MovieCategoryScreen("Драма", "20")))
        // The second argument "1.company" selects a company's movies rather than a genre's.
        assertEquals(listOf("night-city", "first-movie"), movies(MovieCategoryScreen("Север Фильм", "1.company")))
    }

    @Test
    fun serverDownFailsTheList() {
        stub.server.stop()
        // With the server stopped, loading fails and loadAll throws; the message must name
        // CONNECTION_FAILED.
        val down = assertThrows(Exception::class.java) { movies(MovieCategoryScreen("Новинки")) }
        assertTrue(down.message, down.message!!.contains("CONNECTION_FAILED"))
    }
}
