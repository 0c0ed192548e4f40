/*
 * On a phone configuration, makes the speed-test route fail and launches the app past the update
 * prompt. It then opens the account screen, starts the speed test and waits until NetworkErrorLog
 * holds the failed request. Finally it opens support, sees the request path listed, taps copy-all
 * and checks that the clipboard text contains the path.
 */
package com.renbetia.feature.main.impl.presentation

import android.content.ClipboardManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.android.R
import com.renbetia.core.domain.util.NetworkErrorLog
import com.renbetia.testing.PHONE
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.awaitUntil
import com.renbetia.testing.launchAndPutOffTheUpdate
import com.renbetia.testing.see
import com.renbetia.testing.tap
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = PHONE)
class NetworkDiagnosticsScreenTest {

    @get:Rule val stub = StubServerRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aSpeedTestThatFailsIsListedInTheNetworkDiagnosticsAndTheLogIsCopied() {
        val app = RuntimeEnvironment.getApplication()
        stub.server.routes.add("GET", "v2/system/speedtest") { error("speed test down") }
        compose.launchAndPutOffTheUpdate()
        compose.tap(app.getString(R.string.account))
        compose.tap(app.getString(R.string.speed_test_link))
        // Waits until the failure is logged, so the diagnostics screen has it to list.
        awaitUntil { NetworkErrorLog.entries().any { it.diagnostics.requestLine().endsWith("v2/system/speedtest") } }

        compose.tap(app.getString(R.string.support))
        compose.see("v2/system/speedtest", substring = true)
        compose.tap(app.getString(R.string.network_diagnostics_copy_all))
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        // Each try advances the compose clock by 100 ms so the copy can complete, and the loop
        // ends once a clip is set.
        awaitUntil {
            compose.mainClock.advanceTimeBy(100)
            clipboard.primaryClip != null
        }
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.contains("v2/system/speedtest"))
    }
}
