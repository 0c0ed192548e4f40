/*
 * Checks the main view model's version check against the stub server. mainViewModel sets the
 * installed version code in Robolectric's package info and then builds a Hilt activity, so the
 * view model it returns sees that code. With code 0, the server's 2.1.0 is offered, and confirming
 * enqueues a DownloadManager request for the APK. With code 210, nothing is offered and the
 * success time is saved in prefs. A second check that same day, made with the server stopped,
 * records no failure.
 */
package com.renbetia.feature.main.impl.presentation

import android.app.DownloadManager
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.main.impl.presentation.common.main_viewmodel.MainScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.main_viewmodel.contract.AvailableUpdate
import com.renbetia.feature.main.impl.presentation.common.main_viewmodel.contract.MainUiAction
import com.renbetia.testing.HiltTestActivity
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.await
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AppUpdateTest {

    @get:Rule val stub = StubServerRule()

    /** The main view model of a new screen, as Hilt makes it with the installed version code. */
    private fun mainViewModel(installedVersionCode: Long): MainScreenViewModel {
        val app = RuntimeEnvironment.getApplication()
        // Writing to the shadow's mutable package info makes PackageManager report this code for
        // the app.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = installedVersionCode
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        return ViewModelProvider(activity)[MainScreenViewModel::class.java]
    }

    @Test
    fun aNewerServerVersionIsOfferedAndConfirmingEnqueuesItsApkDownload() {
        selectServer()
        val model = mainViewModel(0)
        model.setEvent(MainUiAction.CheckVersion())
        val state = model.uiState.await { it.showUpdateAvailableDialog }
        // The APK URL points at the stub server's own port.
        val apk = "https://localhost:${stub.port}/files/app-2.1.0.apk"
        assertEquals(AvailableUpdate("2.1.0", apk, "app-2.1.0.apk"), state.availableUpdate)

        model.setEvent(MainUiAction.DownloadUpdate)
        // Waits for the dialog to close, which comes after the download is handed to
        // DownloadManager.
        model.uiState.await { !it.showUpdateAvailableDialog }
        val downloads = RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java)
        // getRequest(0) is the first enqueued request, and the outer shadowOf exposes its URI and
        // MIME type.
        val request = shadowOf(shadowOf(downloads).getRequest(0))
        assertEquals(apk, request.uri.toString())
        assertEquals("application/vnd.android.package-archive", request.mimeType)
    }

    @Test
    fun noNewerVersionOffersNothingAndTheNextCheckWaitsForTomorrow() {
        selectServer()
        val current = mainViewModel(210)
        current.setEvent(MainUiAction.CheckVersion())
        // The success timestamp shows the check finished and was answered.
        awaitMain { stub.prefs.contains("update_check_success_at") }
        assertFalse(current.currentState.showUpdateAvailableDialog)
        assertNull(current.currentState.availableUpdate)

        // A check later the same day asks the server nothing, even for an older installed build.
        stub.server.stop()
        val older = mainViewModel(0)
        older.setEvent(MainUiAction.CheckVersion())
        // Idles the looper for 1 s of looper time, sleeps 500 ms so work off the main thread can
        // run, then idles again to run whatever it posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(stub.prefs.contains("update_check_failure_at"))
        assertNull(older.currentState.availableUpdate)
    }
}
