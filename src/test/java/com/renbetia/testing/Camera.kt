package com.renbetia.testing

import android.content.pm.PackageManager
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.camera.CameraFrame

/**
 * The device's part for the camera: the permissions the app's manifest asks for are granted, as a
 * user allows them, and ML Kit starts, as Android starts its init provider with the app
 * (Robolectric starts no providers).
 */
fun setUpCamera() {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
    MlKitContext.initializeIfNeeded(app)
}

/** Points the camera (stubs/) at a picture of the QR code of [text]: the scanner sees it once it opens. */
fun pointCameraAtQr(text: String) {
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
    val picture = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until matrix.width) for (y in 0 until matrix.height) picture.setRGB(x, y, if (matrix[x, y]) 0 else 0xffffff)
    val file = File.createTempFile("qr-frame", ".png").apply { deleteOnExit() }
    ImageIO.write(picture, "png", file)
    CameraFrame.file = file
}
