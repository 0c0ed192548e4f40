package com.renbetia.feature.main.impl.presentation

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextInput
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.core.presentation.common.designsystem.CollectionDetailScreen
import com.renbetia.core.presentation.common.designsystem.CollectionsListScreen
import com.renbetia.core.presentation.common.designsystem.MovieCategoryScreen
import com.renbetia.core.presentation.common.designsystem.PersonScreen
import com.renbetia.core.presentation.common.designsystem.SeriesCategoryScreen
import com.renbetia.core.presentation.common.designsystem.ThemeMode
import com.renbetia.core.presentation.mobile.designsystem.theme.SakhCastTheme
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.collections.impl.presentation.mobile.screen.CollectionsListScreen as CollectionsListScreenContent
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.SearchScreenViewModel
import com.renbetia.feature.main.impl.presentation.mobile.category_screen.category_screens.MovieCategoryScreen as MovieCategoryScreenContent
import com.renbetia.feature.main.impl.presentation.mobile.category_screen.category_screens.SeriesCategoryScreen as SeriesCategoryScreenContent
import com.renbetia.feature.main.impl.presentation.mobile.collections.CollectionDetailScreen as CollectionDetailScreenContent
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.search.SearchScreen as SearchScreenContent
import com.renbetia.feature.main.impl.presentation.mobile.person.PersonScreen as PersonScreenContent
import com.renbetia.testing.HiltTestActivity
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.awaitUntil
import com.renbetia.testing.showRoute
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** Each screen shown as the nav graph shows it, with the stub server's data. */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(AndroidJUnit4::class)
class ScreensTest {

    @get:Rule val stub = StubServerRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Before fun selectTheServer() = selectServer()

    private inline fun <reified R : Any> show(route: R, crossinline content: @Composable () -> Unit) =
        Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
            .showRoute(route) { SakhCastTheme(ThemeMode.DARK) { content() } }

    private fun sees(text: String) = awaitUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun categoryListsShowTheirFirstTitles() {
        show(MovieCategoryScreen("Драма")) { MovieCategoryScreenContent(PaddingValues(), {}, {}) }
        sees("Ночной город")
        show(SeriesCategoryScreen("Драма")) { SeriesCategoryScreenContent(PaddingValues(), {}, {}) }
        sees("Первый сериал")
    }

    @Test
    fun searchShowsWhatTheTypedTextFinds() {
        Robolectric.buildActivity(HiltTestActivity::class.java).setup().get().setContent {
            val model = hiltViewModel<SearchScreenViewModel>()
            SakhCastTheme(ThemeMode.DARK) {
                SearchScreenContent(PaddingValues(), {}, {}, model.uiState.collectAsState().value, model::setEvent)
            }
        }
        compose.onNode(hasSetTextAction()).performTextInput("перв")
        sees("Первый сериал")
        sees("Первый фильм")
    }

    @Test
    fun personShowsNameAndFilmography() {
        show(PersonScreen(602)) { PersonScreenContent(PaddingValues(), {}, {}, {}) }
        sees("Иван Петров")
        sees("Первый фильм")
    }

    @Test
    fun collectionsAndACollectionShowTheirFirstItems() {
        show(CollectionsListScreen()) { CollectionsListScreenContent(PaddingValues(), {}, {}, "Подборки") }
        sees("Лучшее за год")
        show(CollectionDetailScreen(701, "Лучшее за год")) { CollectionDetailScreenContent(PaddingValues(), {}, {}) }
        sees("Ночной город")
    }
}
