/*
 * Drives the sign-in screen through Compose on a phone configuration. StubServerRule starts
 * without a token, so the app opens signed out. One test follows the device-code flow: it opens
 * the code tab, reads the code from LogInScreenViewModel, links the code from a separate HTTP
 * client as another signed-in user, and waits for the app to sign in. The other test repeats a
 * wrong password until the lockout message appears, then moves the Compose clock past the lockout
 * minute and checks that the message is gone.
 */
package com.renbetia.feature.auth

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.android.R
import com.renbetia.feature.auth.impl.presentation.common.viewmodels.LogInScreenViewModel
import com.renbetia.testing.PHONE
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.awaitUntil
import com.renbetia.testing.launchApp
import com.renbetia.testing.see
import com.renbetia.testing.tap
import com.renbetia.testing.type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = PHONE)
class LogInScreenTest {

    @get:Rule val stub = StubServerRule(token = null)
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun deviceCodeTabShowsTheCodeAndSignsInOnceAnotherDeviceLinksIt() {
        val activity = compose.launchApp().get()
        compose.tap(activity.getString(R.string.auth_code_authorization))
        // The ViewModel is fetched from the launched activity's store, so it is scoped to the same
        // owner the screen runs in.
        val model = ViewModelProvider(activity)[LogInScreenViewModel::class.java]
        // Each pass moves the Compose main clock forward by 100 ms. The wait ends once the
        // ViewModel holds a device code.
        awaitUntil {
            compose.mainClock.advanceTimeBy(100)
            model.state.value.deviceCode != null
        }
        val code = model.state.value.deviceCode!!.code

        // The code is shown as text, and as the QR image in place of the spinner.
        compose.see(code)
        compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertCountEquals(0)

        // A signed-in device (user "second") links the code; the waiting app then signs in.
        val link = Request.Builder().url("https://localhost:${stub.port}/v1/users/link_token")
            .header("Authorization", "token-second")
            .post("{\"code\":\"$code\"}".toRequestBody("application/json".toMediaType())).build()
        // The link request goes through its own OkHttpClient, outside the app. The response is
        // closed unread, because only its effect on the server is checked.
        OkHttpClient().newCall(link).execute().close()
        // Waits for isLogged and checks that the signed-in user is the one who linked the code. It
        // then checks that the stored token belongs to the stub user with id 2.
        assertEquals("second", model.awaitState { it.isLogged == true }.currentUser?.login)
        val token = stub.prefs.getString("shared_preferences_token", null)
        assertEquals(2, stub.server.data.userByToken(token)?.get("id")?.asInt)
        compose.see("Лучшее за год")
    }

    @Test
    fun theLockoutAfterTooManyWrongPasswordsEndsAfterItsMinute() {
        val activity = compose.launchApp().get()
        val model = ViewModelProvider(activity)[LogInScreenViewModel::class.java]
        compose.type(activity.getString(R.string.auth_login), "viewer")
        compose.type(activity.getString(R.string.auth_password), "wrong")
        // The server takes five wrong passwords and refuses the sixth attempt.
        repeat(6) {
            // Each tap waits until loading has ended with an error, so no attempt is sent while
            // the previous one is still in flight.
            compose.tap(activity.getString(R.string.auth_log_in))
            model.awaitState { !it.isLoading && it.error != null }
        }
        compose.see(activity.getString(R.string.error_too_many_requests_lockout, 60))
        // Sixty-two one-second steps move the Compose clock past the 60-second lockout.
        repeat(62) { compose.mainClock.advanceTimeBy(1_000) }
        // Only the text before the message's first '.' is searched for, as a substring. The node
        // is therefore found even if the rest of the text no longer matches the 60-second form.
        compose.onAllNodes(hasText(activity.getString(R.string.error_too_many_requests_lockout, 60).substringBefore('.'), substring = true))
            .assertCountEquals(0)
    }
}
