/*
 * Drives DevicesScreenViewModel against the stub server's account sessions. activity is lazy and
 * selects the server before building the Hilt activity, so the first use of model does both.
 * success() pumps the main looper until the state is a Success that passes the given check, then
 * returns it. One test renames and logs out the other session; the other tries a wrong code and
 * then a waiting device's code.
 */
package com.renbetia.feature.main.impl.presentation

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.android.R
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.main.impl.presentation.common.profile_screens.devices_screen.DevicesScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.profile_screens.devices_screen.DevicesUiState
import com.renbetia.testing.HiltTestActivity
import com.renbetia.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class DevicesScreenTest {

    @get:Rule val stub = StubServerRule()

    private val activity by lazy {
        selectServer()
        Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
    }
    private val model by lazy { ViewModelProvider(activity)[DevicesScreenViewModel::class.java] }

    /**
     * The default check accepts any Success; if the state never becomes a matching Success,
     * awaitMain fails after 10 s.
     */
    private fun success(done: (DevicesUiState.Success) -> Boolean = { true }): DevicesUiState.Success {
        awaitMain { (model.uiState.value as? DevicesUiState.Success)?.let(done) == true }
        return model.uiState.value as DevicesUiState.Success
    }

    /**
     * Reads the server's current sessions array on each call, each entry as a JsonObject.
     */
    private fun serverSessions() = stub.server.data.state(1, "account").getAsJsonArray("sessions").map { it.asJsonObject }

    @Test
    fun renamingAndLoggingOutASessionChangeTheServersList() {
        val tv = success().otherSessions.single()
        assertEquals("s1", success().currentSession?.id)

        // The title is padded with spaces, and the expected saved title is "Кухня", so it is
        // trimmed on the way to the server.
        model.renameDevice(tv.id, "  Кухня ")
        success { it.otherSessions.single().title == "Кухня" }
        assertEquals("Кухня", serverSessions().single { it.get("id").asString == tv.id }.get("title").asString)

        model.logoutDevice(tv.id)
        success { it.otherSessions.isEmpty() }
        assertEquals(listOf("s1"), serverSessions().map { it.get("id").asString })
        // After logout, the server no longer maps the TV's token to any user.
        assertNull(stub.server.data.userByToken("token-viewer-tv"))
    }

    @Test
    fun wrongDeviceCodeShowsTheErrorAndAWaitingDevicesCodeLinksIt() {
        success()
        model.addDevice("000000x")
        // The snackbar holds the add-failed string resource id.
        assertEquals(R.string.error_device_add_failed, success { it.snackbarMessage != null }.snackbarMessage?.id)

        // waitingDevice gives an object holding a code and a token.
        val waiting = stub.waitingDevice()
        model.addDevice(waiting.get("code").asString)
        success { it.otherSessions.size == 2 }
        // After linking, the waiting device's token maps to the user with id 1.
        assertEquals(1, stub.server.data.userByToken(waiting.get("token").asString)?.get("id")?.asInt)
    }
}
