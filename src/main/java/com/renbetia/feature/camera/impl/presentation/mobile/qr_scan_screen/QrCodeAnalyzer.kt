package com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage

/**
 * Hands each camera frame to the barcode scanner; the text of the first barcode found goes to
 * [onQrScanned]. The frame is closed once the scanner is done with it, so the camera sends the
 * next.
 */
class QrCodeAnalyzer(
    private val scanner: BarcodeScanner,
    private val onQrScanned: (String) -> Unit,
) : ImageAnalysis.Analyzer {
    @OptIn(ExperimentalGetImage::class)
    override fun analyze(image: ImageProxy) {
        val mediaImage = image.image ?: return image.close()
        scanner.process(InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees))
            .addOnSuccessListener { barcodes -> barcodes.firstNotNullOfOrNull { it.rawValue }?.let(onQrScanned) }
            .addOnCompleteListener { image.close() }
    }
}
