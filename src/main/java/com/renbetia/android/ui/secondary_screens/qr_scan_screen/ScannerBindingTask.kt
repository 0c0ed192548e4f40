/*
 * Runs once the camera provider future has a value. It installs the analyzer built from the
 * scanner and listener on the analysis use case. It then rebinds preview and analysis to the
 * owner's lifecycle on the back camera and connects the preview to the view's surface.
 */
package com.renbetia.android.ui.secondary_screens.qr_scan_screen

import android.content.Context

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.datastore.core.`SimpleActor$1`
import androidx.lifecycle.LifecycleOwner

import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.tracing.`ComponentMonitor$$ExternalSyntheticLambda0`
import com.google.mlkit.vision.barcode.BarcodeScanner

/**
 * Attaches the barcode analyzer and binds the back camera preview and analysis
 * to the lifecycle once the camera provider is available.
 */
class ScannerBindingTask(
    private val future: ListenableFuture<*>,
    private val analysis: ImageAnalysis,
    private val context: Context,
    private val owner: LifecycleOwner,
    private val preview: Preview,
    private val view: PreviewView,
    private val scanner: BarcodeScanner,
    private val listener: `SimpleActor$1`
) : Runnable {
    override fun run() {
        // get() blocks until the future completes, so calling run earlier stalls the calling
        // thread; a failed future throws here, outside the try.
        val provider = future.get() as ProcessCameraProvider
        val mainExecutor = ContextCompat.getMainExecutor(context)
        val analyzer = `ComponentMonitor$$ExternalSyntheticLambda0`(scanner, listener)
        // With the main executor, each frame's analysis callback runs on the main thread.
        analysis.setAnalyzer(mainExecutor, analyzer)

        try {
            // Clearing earlier bindings first lets these use cases bind again without a conflict;
            // any binding error is only printed, leaving the camera unbound.
            provider.unbindAll()
            val selector = CameraSelector.DEFAULT_BACK_CAMERA
            provider.bindToLifecycle(owner, selector, preview, analysis)
            preview.setSurfaceProvider(view.surfaceProvider)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
