package com.renbetia.feature.main.impl.presentation

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.semantics.SemanticsProperties.VerticalScrollAxisRange
import androidx.compose.ui.test.SemanticsMatcher.Companion.keyIsDefined
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.core.presentation.common.designsystem.MovieCategoryScreen
import com.renbetia.core.presentation.common.designsystem.SeriesCategoryScreen
import com.renbetia.core.presentation.common.designsystem.ThemeMode
import com.renbetia.core.presentation.mobile.designsystem.theme.SakhCastTheme
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.main.impl.presentation.common.category.MovieCategoryScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.category.SeriesCategoryScreenViewModel
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.catalog_screen.CatalogScreen
import com.renbetia.testing.HiltTestActivity
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.awaitUntil
import com.renbetia.testing.loadAll
import com.renbetia.testing.routeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class CategoryTest {

    @get:Rule val stub = StubServerRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Before fun selectTheServer() = selectServer()

    private val activity by lazy { Robolectric.buildActivity(HiltTestActivity::class.java).setup().get() }

    private fun movies(route: MovieCategoryScreen): List<String> {
        val model = routeViewModel<MovieCategoryScreenViewModel, MovieCategoryScreen>(route)
        awaitUntil { model.state.value != null }
        return model.state.value!!.moviesPagingData.loadAll().map { it.idAlpha }
    }

    @Test
    fun catalogChoiceOpensThatCategorysList() {
        var route: Any? = null
        activity.setContent { SakhCastTheme(ThemeMode.DARK) { CatalogScreen(PaddingValues(), { route = it }, 1, {}, {}) } }
        compose.onNodeWithText("Свежее").assertIsDisplayed()
        compose.onNode(hasScrollToNodeAction() and keyIsDefined(VerticalScrollAxisRange)).performScrollToNode(hasText("Драма"))
        compose.onNodeWithText("Драма").performClick()
        assertEquals(MovieCategoryScreen("Драма"), route)
        assertEquals(listOf("night-city", "second-movie", "first-movie"), movies(route as MovieCategoryScreen))

        // The series tab's genres and sorts.
        val series = routeViewModel<SeriesCategoryScreenViewModel, SeriesCategoryScreen>(SeriesCategoryScreen("Драма"))
        awaitUntil { series.state.value != null }
        assertEquals(listOf("first-show"), series.state.value!!.seriesPagingData.loadAll().map { it.alphaId })
    }

    @Test
    fun secondPageContinuesTheFirstWithNoRepeats() {
        val standUp = movies(MovieCategoryScreen("Стендап"))
        assertEquals((41 downTo 1).map { "standup-%02d".format(it) }, standUp)
        // The same genre by its id, as the movie page opens it, and a company's movies.
        assertEquals(standUp, movies(MovieCategoryScreen("Стендап", "20")))
        assertEquals(listOf("night-city", "first-movie"), movies(MovieCategoryScreen("Север Фильм", "1.company")))
    }

    @Test
    fun serverDownFailsTheList() {
        stub.server.stop()
        assertThrows(Exception::class.java) { movies(MovieCategoryScreen("Новинки")) }
    }
}
