/*
 * Tests the collections feature against the stub server. It covers listing the user's own
 * collections, adding a title that is already in a collection, and page loads that fail for an
 * unknown collection or a stopped server. The server is selected before each test. The two helpers
 * build a screen's ViewModel from its route, wait for its first state, and load every page of its
 * paging data, returning titles or item keys.
 */
package com.renbetia.feature.collections

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.core.domain.model.ContentType
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.designsystem.CollectionDetailScreen
import com.renbetia.core.presentation.common.designsystem.CollectionsListScreen
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.collections.impl.data.CollectionsRepositoryImpl
import com.renbetia.feature.collections.impl.data.addToCollection
import com.renbetia.feature.collections.impl.domain.model.AddToCollectionRequest
import com.renbetia.feature.collections.impl.presentation.common.CollectionDetailScreenViewModel
import com.renbetia.feature.collections.impl.presentation.common.CollectionsListScreenViewModel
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

@RunWith(AndroidJUnit4::class)
class CollectionsTest {

    @get:Rule val stub = StubServerRule()

    @Before fun selectTheServer() = selectServer()

    /**
     * Any exception thrown while building or loading passes straight to the caller, and the last
     * test expects one.
     */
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
    fun theUsersOwnCollectionsAreListed() {
        // Only the self user's collections are listed, in this order.
        assertEquals(listOf("Север", "На вечер"), collections(CollectionsListScreen(userId = "self", title = "Мои подборки")))
    }

    @Test
    fun addingATitleTwiceGivesTheServersMessage() {
        // Collection 702 already holds movie 104, so the server's message comes back as a
        // DataError.Server error.
        val added = runBlocking {
            appBinding<CollectionsRepositoryImpl>().addToCollection(702, AddToCollectionRequest(ContentType.Movie, 104))
        }
        assertEquals(MyResult.Error(DataError.Server("Уже в этой подборке")), added)
    }

    @Test
    fun unknownCollectionAndServerDownFailTheirPages() {
        // The failure kind is read from the exception message: NOT_FOUND for collection 799 while
        // the server runs, then CONNECTION_FAILED for the list once it is stopped.
        val unknown = assertThrows(Exception::class.java) { items(CollectionDetailScreen(799, "Нет такой")) }
        assertTrue(unknown.message, unknown.message!!.contains("NOT_FOUND"))
        stub.server.stop()
        val down = assertThrows(Exception::class.java) { collections(CollectionsListScreen()) }
        assertTrue(down.message, down.message!!.contains("CONNECTION_FAILED"))
    }
}
