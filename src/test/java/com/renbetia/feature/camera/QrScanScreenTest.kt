/*
 * Checks that a scanned QR code holding no device code puts QrScanScreenViewModel into an Error
 * state. The error must show both on screen and as a toast, and scanning the same text again while
 * it shows must leave the state as it is. The server is selected and the camera set up before the
 * activity is built, and the camera is pointed at the QR before the screen is composed. After each
 * test the camera frame file is reset to null.
 */
package com.renbetia.feature.camera

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.android.R
import com.renbetia.core.presentation.common.designsystem.ThemeMode
import com.renbetia.core.presentation.mobile.designsystem.theme.SakhCastTheme
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen.QrScanScreen
import com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen.QrScanScreenViewModel
import com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen.contract.QrScanUiState
import com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen.onQrCodeScanned
import com.renbetia.feature.main.impl.presentation.awaitMain
import com.renbetia.testing.HiltTestActivity
import com.renbetia.testing.StubServerRule
import com.renbetia.testing.pointCameraAtQr
import com.renbetia.testing.setUpCamera
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import stubs.camera.CameraFrame

@RunWith(AndroidJUnit4::class)
class QrScanScreenTest {

    @get:Rule val stub = StubServerRule()
    @get:Rule val compose = createEmptyComposeRule()

    @After fun noFrame() {
        CameraFrame.file = null
    }

    @Test
    fun qrThatHoldsNoDeviceCodeShowsTheError() {
        selectServer()
        setUpCamera()
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        pointCameraAtQr("https://example.org/not-a-code")
        // Only QrScanScreen is composed, inside the dark theme, on a bare test activity. It gets
        // empty padding and a back action that does nothing.
        activity.setContent { SakhCastTheme(ThemeMode.DARK) { QrScanScreen(PaddingValues(), onBack = {}) } }
        compose.waitForIdle()
        // Read from the activity's ViewModel store after the first composition has settled.
        val model = ViewModelProvider(activity)[QrScanScreenViewModel::class.java]
        awaitMain { model.uiState.value is QrScanUiState.Error }
        compose.onNodeWithText(activity.getString(R.string.error_not_found)).assertIsDisplayed()
        assertEquals(activity.getString(R.string.error_not_found), ShadowToast.getTextOfLatestToast())
        // The camera keeps finding the refused code; it is not sent again while its error shows.
        model.onQrCodeScanned("https://example.org/not-a-code")
        assertTrue(model.uiState.value is QrScanUiState.Error)
    }
}
