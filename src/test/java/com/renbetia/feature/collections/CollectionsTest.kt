package com.renbetia.feature.collections

import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.core.domain.model.ContentType
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.designsystem.CollectionDetailScreen
import com.renbetia.core.presentation.common.designsystem.CollectionsListScreen
import com.renbetia.core.presentation.common.designsystem.ThemeMode
import com.renbetia.core.presentation.mobile.designsystem.theme.SakhCastTheme
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.collections.impl.data.CollectionsRepositoryImpl
import com.renbetia.feature.collections.impl.data.addToCollection
import com.renbetia.feature.collections.impl.domain.model.AddToCollectionRequest
import com.renbetia.feature.collections.impl.presentation.common.CollectionDetailScreenViewModel
import com.renbetia.feature.collections.impl.presentation.common.CollectionsListScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.model.CollectionShortUi
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.components.AddToCollectionDialog
import com.renbetia.testing.HiltTestActivity
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.appBinding
import com.renbetia.testing.awaitUntil
import com.renbetia.testing.loadAll
import com.renbetia.testing.routeViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class CollectionsTest {

    @get:Rule val stub = StubServerRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Before fun selectTheServer() = selectServer()

    private fun collections(route: CollectionsListScreen): List<String> {
        val model = routeViewModel<CollectionsListScreenViewModel, CollectionsListScreen>(route)
        awaitUntil { model.state.value != null }
        return model.state.value!!.collectionsPagingData.loadAll().map { it.title }
    }

    private fun items(route: CollectionDetailScreen): List<String> {
        val model = routeViewModel<CollectionDetailScreenViewModel, CollectionDetailScreen>(route)
        awaitUntil { model.state.value != null }
        return model.state.value!!.itemsPagingData.loadAll().map { it.key }
    }

    @Test
    fun titleAddedThroughTheDialogShowsInItsCollectionsDetail() {
        assertEquals(listOf("Лучшее за год", "Север"), collections(CollectionsListScreen()))
        assertEquals(listOf("Север", "На вечер"), collections(CollectionsListScreen(userId = "self", title = "Мои подборки")))

        // The movie and series pages offer the user's collections (as MovieViewModel lists them) in
        // the dialog, and add the title to the chosen one.
        val repository = appBinding<CollectionsRepositoryImpl>()
        val own = runBlocking { repository.getCollections(0, 100, 0, "self") } as MyResult.Success
        var chosen: CollectionShortUi? = null
        Robolectric.buildActivity(HiltTestActivity::class.java).setup().get().setContent {
            val items = own.data.collections.map { CollectionShortUi(it.id, it.title) }
            SakhCastTheme(ThemeMode.DARK) { AddToCollectionDialog(Modifier, items, { chosen = it }, {}) }
        }
        compose.onNodeWithText("На вечер").performClick()
        val added = runBlocking { repository.addToCollection(chosen!!.id, AddToCollectionRequest(ContentType.Series, 202)) }
        assertTrue(added is MyResult.Success)
        assertEquals(listOf("movie-102", "series-202"), items(CollectionDetailScreen(703, "На вечер")))
    }

    @Test
    fun addingTwiceOrToAnotherUsersCollectionGivesTheServersMessage() {
        val repository = appBinding<CollectionsRepositoryImpl>()
        fun add(collection: Int, movie: Int) =
            runBlocking { repository.addToCollection(collection, AddToCollectionRequest(ContentType.Movie, movie)) }
        assertEquals(MyResult.Error(DataError.Server("Уже в этой подборке")), add(702, 104))
        assertEquals(MyResult.Error(DataError.Server("Это чужая подборка")), add(701, 104))
    }

    @Test
    fun unknownCollectionAndServerDownFailTheirPages() {
        val unknown = assertThrows(Exception::class.java) { items(CollectionDetailScreen(799, "Нет такой")) }
        assertTrue(unknown.message, unknown.message!!.contains("NOT_FOUND"))
        stub.server.stop()
        assertThrows(Exception::class.java) { collections(CollectionsListScreen()) }
    }
}
