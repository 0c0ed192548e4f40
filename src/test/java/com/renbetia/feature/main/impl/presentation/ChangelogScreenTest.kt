package com.renbetia.feature.main.impl.presentation

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.core.presentation.common.designsystem.ThemeMode
import com.renbetia.core.presentation.mobile.designsystem.theme.SakhCastTheme
import com.renbetia.feature.main.impl.presentation.common.profile_screens.changelog.ChangelogViewModel
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.changelog_screen.ChangelogScreenRoot
import com.renbetia.testing.HiltTestActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class ChangelogScreenTest {

    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theShippedReleasesAreListedWithRussianDatesAndTheInstalledOneMarked() {
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        activity.setContent { SakhCastTheme(ThemeMode.DARK) { ChangelogScreenRoot(PaddingValues(), {}) } }
        val model = ViewModelProvider(activity)[ChangelogViewModel::class.java]
        awaitMain { !model.currentState.isLoading }

        val release = model.currentState.releases.single()
        assertEquals("1.7.1" to LocalDate.of(2025, 3, 14), release.version to release.date)
        assertEquals("1.7.1", model.currentState.selectedVersion)
        compose.onNodeWithText("14 марта 2025").assertIsDisplayed()
        compose.onNodeWithText("Текущая").assertIsDisplayed()
        compose.onNodeWithText("Диагностика сети в профиле").assertIsDisplayed()
    }
}
