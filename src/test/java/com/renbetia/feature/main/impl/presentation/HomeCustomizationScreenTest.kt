/*
 * Checks that edits to the home blocks persist. The test reorders, removes and re-adds blocks in
 * HomeCustomizationViewModel and waits for the expected list. It then builds a second activity and
 * checks that a new customization view model, HomePreferences over the stub prefs and the home
 * screen view model all show that list.
 */
package com.renbetia.feature.main.impl.presentation

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.core.presentation.common.designsystem.home.HomePreferences
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.HomeCustomizationViewModel
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.contract.HomeCustomizationAction
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.HomeScreenViewModel
import com.renbetia.testing.HiltTestActivity
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.await
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class HomeCustomizationScreenTest {

    @get:Rule val stub = StubServerRule()

    @Test
    fun aMovedBlockKeepsItsPlaceInANewViewModelAndOnTheHomeScreen() {
        selectServer()
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[HomeCustomizationViewModel::class.java]
        // Destructuring needs at least four blocks; it names the default blocks by position.
        val (continueWatching, collections, series, movies) = model.currentState.blocks
        model.setEvent(HomeCustomizationAction.Reorder(listOf(movies, continueWatching, collections, series)))
        model.setEvent(HomeCustomizationAction.Remove(collections))
        // A block that is already there is not added twice.
        model.setEvent(HomeCustomizationAction.Add(series))
        // Removing collections and then adding series, which is already present, leaves three
        // blocks.
        val expected = listOf(movies, continueWatching, series)
        model.uiState.await { it.blocks == expected }

        // A new activity has its own ViewModelStore, so the view models below are new instances
        // that read the saved order.
        val next = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        assertEquals(expected, ViewModelProvider(next)[HomeCustomizationViewModel::class.java].currentState.blocks)
        assertEquals(expected, HomePreferences(stub.prefs).blocks.value)
        // Waits until the home screen has loaded its blocks and stopped loading.
        val home = ViewModelProvider(next)[HomeScreenViewModel::class.java].uiState.await { it.blocks.isNotEmpty() && !it.isLoading }
        assertEquals(expected, home.blocks.map { it.block })
    }
}
