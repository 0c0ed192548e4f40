/*
 * Loads the person screen for id 602 and checks the names and the filmography grouped by role: an
 * actor group with two movies and a composer group with one.
 */
package com.renbetia.feature.main.impl.presentation

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.core.presentation.common.designsystem.PersonScreen
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.main.impl.domain.model.PersonRole
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.ContentCardVO
import com.renbetia.feature.main.impl.presentation.common.person.PersonScreenViewModel
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.awaitUntil
import com.renbetia.testing.routeViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PersonTest {

    @get:Rule val stub = StubServerRule()

    @Before fun selectTheServer() = selectServer()

    private fun person(id: Int) = routeViewModel<PersonScreenViewModel, PersonScreen>(PersonScreen(id))

    @Test
    fun filmographyHoldsTheServersTitlesByRole() {
        val model = person(602)
        // The state is read only once loading is done, so the assertions do not see partial data.
        awaitUntil { !model.currentState.isLoading }
        val state = model.currentState
        assertEquals("Иван Петров" to "Ivan Petrov", state.ruName to state.enName)
        assertEquals(listOf(PersonRole.ACTOR, PersonRole.COMPOSER), state.participation.map { it.role })
        assertEquals(
            listOf(listOf("first-movie", "second-movie"), listOf("night-city")),
            state.participation.map { group -> group.items.map { (it as ContentCardVO.Movie).data.idAlpha } },
        )
    }
}
