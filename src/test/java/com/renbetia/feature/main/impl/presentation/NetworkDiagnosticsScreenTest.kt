package com.renbetia.feature.main.impl.presentation

import android.content.ClipboardManager
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.android.R
import com.renbetia.core.domain.util.DataError.Network.Kind
import com.renbetia.core.presentation.common.designsystem.ThemeMode
import com.renbetia.core.presentation.mobile.designsystem.theme.SakhCastTheme
import com.renbetia.feature.auth.impl.domain.model.CurrentUser
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics.NetworkDiagnosticsViewModel
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.ProfileScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.ProfileAction
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.network_diagnostics_screen.NetworkDiagnosticsScreenRoot
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen.ProfileScreenRoot
import com.renbetia.testing.HiltTestActivity
import com.renbetia.testing.StubServerRule
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class NetworkDiagnosticsScreenTest {

    @get:Rule val stub = StubServerRule()
    @get:Rule val compose = createEmptyComposeRule()

    private val activity by lazy {
        selectServer()
        Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
    }

    @Test
    fun aSpeedTestThatFailsIsLoggedWithItsKindAndTheLogIsCopied() {
        val profile = ViewModelProvider(activity)[ProfileScreenViewModel::class.java]
        stub.server.stop()
        profile.setEvent(ProfileAction.GetSpeedTestInfo)
        awaitMain { profile.currentState.speedTestState.let { !it.isLoading && !it.isInitialized } }
        assertEquals("", profile.currentState.speedTestState.speedTestUrl)

        activity.setContent { SakhCastTheme(ThemeMode.DARK) { NetworkDiagnosticsScreenRoot(PaddingValues(), {}) } }
        val error = ViewModelProvider(activity)[NetworkDiagnosticsViewModel::class.java].currentState.errors.first()
        assertTrue(error.request, error.request.endsWith("v2/system/speedtest"))
        assertEquals(activity.getString(R.string.error_connection_failed), activity.getString(error.kindText.id))
        // The log is the process's own, so earlier failures of the same kind may stand below it.
        compose.onAllNodesWithText(activity.getString(error.kindText.id)).onFirst().assertIsDisplayed()

        compose.onNodeWithContentDescription(activity.getString(R.string.network_diagnostics_copy_all)).performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        compose.waitUntil(10_000) { clipboard.primaryClip != null }
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith(error.copyText))
    }

    @Test
    fun theSpeedTestOpensTheFileTheServerServesInTheBrowser() {
        val user = CurrentUser(1, true, "", "viewer@example.org", "viewer", 0, true, false, 30, "2027-01-15", "")
        activity.setContent {
            SakhCastTheme(ThemeMode.DARK) { ProfileScreenRoot(PaddingValues(), user, false, "", {}, {}, {}, {}, {}, {}, {}, {}) }
        }
        compose.onNodeWithText(activity.getString(R.string.speed_test_link)).performScrollTo().performClick()
        val profile = ViewModelProvider(activity)[ProfileScreenViewModel::class.java]
        awaitMain { profile.currentState.speedTestState.isInitialized }
        compose.waitForIdle()
        val opened = shadowOf(activity).nextStartedActivity

        assertEquals(Intent.ACTION_VIEW, opened.action)
        val file = OkHttpClient().newCall(Request.Builder().url(opened.dataString!!).build()).execute()
        assertEquals(200, file.code)
        assertTrue(file.body!!.bytes().isNotEmpty())
    }
}
