/*
 * Tests the profile flows, and declares awaitMain, which other tests in this package use. The
 * first test loads settings through ProfileScreenViewModel, switches on the one disabled
 * notification, applies it and reads the server's saved flags. The second taps the speed test and
 * expects a VIEW intent for the server's file. The third makes loading the current user fail and
 * checks the offline profile and its error code.
 */
package com.renbetia.feature.main.impl.presentation

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.android.R
import com.renbetia.core.presentation.common.util.getDiagnosticsCode
import com.renbetia.feature.auth.impl.presentation.common.viewmodels.LogInScreenViewModel
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.main.impl.presentation.common.main_screens.notification.NotificationSettingsUi
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.ProfileScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.ProfileAction
import com.renbetia.testing.HiltTestActivity
import com.renbetia.testing.PHONE
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.awaitUntil
import com.renbetia.testing.launchAndPutOffTheUpdate
import com.renbetia.testing.see
import com.renbetia.testing.tap
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = PHONE)
class ProfileScreenTest {

    @get:Rule val stub = StubServerRule()
    @get:Rule val compose = createEmptyComposeRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun notificationSwitchIsSavedOnTheServer() {
        selectServer()
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[ProfileScreenViewModel::class.java]
        model.setEvent(ProfileAction.GetSettings)
        // Settings must be loaded before the list is read.
        awaitMain { model.currentState.notificationSettingsState.isInitialized }
        // single requires exactly one disabled setting; zero or several throw.
        val off = model.currentState.notificationSettingsState.notificationList
            .filterIsInstance<NotificationSettingsUi>().single { !it.isEnabled }
        model.setEvent(ProfileAction.OnNotificationSettingsChanged(off.title, true))
        // Switching it on marks unsaved changes; applying clears the flag once the save is done.
        awaitMain { model.currentState.notificationSettingsState.hasChanges }
        model.setEvent(ProfileAction.OnApplySettings)
        awaitMain { !model.currentState.notificationSettingsState.hasChanges }

        val saved = stub.server.data.state(1, "account").getAsJsonObject("settings").getAsJsonObject("notifications")
        // Both flags end up true: the one switched on and the one that was already enabled.
        assertEquals(true, saved.get("telegram").asBoolean)
        assertEquals(true, saved.get("email").asBoolean)
    }

    @Test
    fun theSpeedTestOpensTheServersFileInTheBrowser() {
        val started = compose.launchAndPutOffTheUpdate()
        compose.tap(app.getString(R.string.account))
        compose.tap(app.getString(R.string.speed_test_link))
        var opened: Intent? = null
        awaitUntil {
            compose.mainClock.advanceTimeBy(100)
            // nextStartedActivity removes each intent it returns, so the sequence drains the queue
            // until null and keeps the first VIEW intent.
            opened = generateSequence { shadowOf(started.get()).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            opened != null
        }
        assertEquals("https://localhost:${stub.port}/files/speedtest.bin", opened!!.dataString)
    }

    @Test
    fun aUserThatCannotBeLoadedGivesTheOfflineProfileWithItsErrorCode() {
        // Failing this route makes loading the user fail, which leads to the offline profile.
        stub.server.routes.add("GET", "v2/users/current") { error("server down") }
        val started = compose.launchAndPutOffTheUpdate()
        compose.tap(app.getString(R.string.account))
        compose.see(app.getString(R.string.profile_offline_title))
        // The error comes from the activity-scoped LogInScreenViewModel, and orEmpty covers a null
        // diagnostics code when the label is built.
        val error = ViewModelProvider(started.get())[LogInScreenViewModel::class.java].state.value.userLoadError
        compose.see(app.getString(R.string.error_code_label, getDiagnosticsCode(error).orEmpty()))
    }
}

/** Runs the main looper until [done] holds, at most 10 s. */
fun awaitMain(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        // Fails with "timed out" once 10 s of real time have passed.
        check(System.currentTimeMillis() < deadline) { "timed out" }
        // Each round runs 100 ms of looper time, then sleeps 10 ms of real time so background
        // threads can post their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}
