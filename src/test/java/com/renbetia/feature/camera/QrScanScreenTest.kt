package com.renbetia.feature.camera

import android.Manifest
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.renbetia.android.R
import com.renbetia.core.presentation.common.designsystem.ThemeMode
import com.renbetia.core.presentation.mobile.designsystem.theme.SakhCastTheme
import com.renbetia.feature.auth.selectServer
import com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen.QrScanScreen
import com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen.QrScanScreenViewModel
import com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen.contract.QrScanUiState
import com.renbetia.feature.main.impl.presentation.awaitMain
import com.renbetia.testing.HiltTestActivity
import com.renbetia.testing.StubServerRule
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.camera.CameraFrame

@RunWith(AndroidJUnit4::class)
class QrScanScreenTest {

    @get:Rule val stub = StubServerRule()
    @get:Rule val compose = createEmptyComposeRule()

    private val activity by lazy {
        selectServer()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Android starts ML Kit's init provider with the app; Robolectric starts no providers.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
    }

    @After fun noFrame() {
        CameraFrame.file = null
    }

    /** The camera (stubs/) sees a QR code of [text]; the screen then scans it. */
    private fun scan(text: String): QrScanUiState {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val picture = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) picture.setRGB(x, y, if (matrix[x, y]) 0 else 0xffffff)
        val file = File.createTempFile("qr-frame", ".png").apply { deleteOnExit() }
        ImageIO.write(picture, "png", file)
        CameraFrame.file = file

        activity.setContent { SakhCastTheme(ThemeMode.DARK) { QrScanScreen(PaddingValues(), onBack = {}) } }
        compose.waitForIdle()
        val model = ViewModelProvider(activity)[QrScanScreenViewModel::class.java]
        awaitMain { model.uiState.value is QrScanUiState.Success || model.uiState.value is QrScanUiState.Error }
        return model.uiState.value
    }

    private fun get(path: String, token: String? = null) = OkHttpClient().newCall(
        Request.Builder().url("https://localhost:${stub.port}/$path").apply { if (token != null) header("Authorization", token) }.build(),
    ).execute()


    @Test
    fun scanningAWaitingDevicesQrLinksItAndItsSessionCheckSucceeds() {
        val waiting: JsonObject = get("v2/users/code").use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        assertEquals(QrScanUiState.Success.INSTANCE, scan(waiting.get("code").asString))
        compose.onNodeWithText(activity.getString(R.string.qr_scan_linked)).assertIsDisplayed()

        get("v2/users/current", waiting.get("token").asString).use {
            assertEquals(200, it.code)
            assertEquals("viewer", JsonParser.parseString(it.body!!.string()).asJsonObject.get("login").asString)
        }
    }

    @Test
    fun qrThatHoldsNoDeviceCodeShowsTheError() {
        val state = scan("https://example.org/not-a-code")
        assertEquals(QrScanUiState.Error::class.java, state.javaClass)
        compose.onNodeWithText(activity.getString(R.string.error_not_found)).assertIsDisplayed()
    }
}
