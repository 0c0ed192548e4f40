/*
 * Tests the search view model against the stub server. Before each test, the server is selected
 * and the view model is taken from a fresh Hilt activity. search() sends text input and waits for
 * that text's answer. One test checks partial-name matches for persons and series and an empty
 * result without an error. The other checks the Logout effect for a rejected session, results that
 * stay shown through a failure, and an error that becomes the state once nothing is shown.
 */
package com.renbetia.feature.main.impl.presentation

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.core.domain.util.DataError
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.SearchScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract.SearchAction
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract.SearchEffect
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract.SearchFilterType
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract.SearchState
import com.renbetia.testing.HiltTestActivity
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.awaitUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class SearchTest {

    @get:Rule val stub = StubServerRule()

    private lateinit var model: SearchScreenViewModel

    @Before
    fun createTheViewModel() {
        selectServer()
        model = ViewModelProvider(Robolectric.buildActivity(HiltTestActivity::class.java).setup().get())[SearchScreenViewModel::class.java]
    }

    /** Types [text] as the screen does and waits for that search's answer. */
    private fun search(text: String): SearchState {
        model.setEvent(SearchAction.OnTextInput(text))
        // Both conditions are needed: the text can match while the request is still loading, and
        // not-loading alone could belong to the previous search.
        awaitUntil { model.currentState.lastSearchedText == text && !model.currentState.isLoading }
        return model.currentState
    }

    @Test
    fun partOfANameFindsPersonsAndSeriesAndNoMatchIsNotFound() {
        model.setEvent(SearchAction.OnFilterToggled(SearchFilterType.PERSONS))
        // The persons filter must be on before searching, or the persons list is not checked under
        // it.
        awaitUntil { model.currentState.filters.persons }
        // The lowercase fragment "петр" matches "Иван Петров".
        assertEquals(listOf("Иван Петров"), search("петр").persons.map { it.name })
        assertEquals(listOf("quiet-village"), search("дерев").seriesGroups.map { it.alphaId })

        val none = search("ничего такого")
        assertFalse(none.hasResults)
        assertNull(none.loadError)
    }

    @Test
    fun failuresKeepShownResultsShowAnErrorOrSignOut() {
        val effects = mutableListOf<SearchEffect>()
        // The collector starts before any search, so the Logout effect cannot be missed.
        CoroutineScope(Dispatchers.Main).launch { model.effect.collect { effects += it } }
        assertEquals(listOf("first-movie"), search("первый ф").moviesGroups.map { it.idAlpha })

        // A rejected session signs out; shown results stay through a failure (the error goes to a
        // snackbar); with none shown the error is the state.
        stub.prefs.edit().putString("shared_preferences_token", "revoked").commit()
        model.setEvent(SearchAction.OnTextInput("второй"))
        // Exactly one effect, Logout, is expected.
        awaitUntil { effects == listOf(SearchEffect.Logout.INSTANCE) }
        stub.server.stop()
        // With the server stopped this search fails, yet the state still holds the earlier
        // first-movie results.
        assertEquals(listOf("first-movie"), search("холодное").moviesGroups.map { it.idAlpha })
        // Clearing leaves nothing shown, so the next failure becomes the state's load error.
        model.setEvent(SearchAction.OnClearClicked.INSTANCE)
        awaitUntil { !model.currentState.hasResults }
        assertEquals(DataError.Network.Kind.CONNECTION_FAILED, search("ночной").loadError?.kind)
    }
}
