/*
 * Binds the back camera's preview and image analysis to a lifecycle when run, taking the camera
 * provider from a future. Frames go, on the main executor, to a QrCodeAnalyzer built from the
 * scanner and the string callback. If binding fails, the error is printed and the camera is left
 * unbound. Failures in getting the provider are rethrown as they are.
 */
package com.renbetia.feature.camera.impl.presentation.mobile.qr_scan_screen;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QrCameraBinder implements Runnable {
    public final ImageAnalysis analysis;
    public final Context context;
    public final ListenableFuture future;
    public final Function1<String, Unit> function;
    public final LifecycleOwner owner;
    public final Preview preview;
    public final BarcodeScanner scanner;
    public final PreviewView view;

    public QrCameraBinder(ListenableFuture listenableFuture, ImageAnalysis imageAnalysis, Context context, LifecycleOwner lifecycleOwner, Preview preview, PreviewView previewView, BarcodeScanner barcodeScanner, Function1<String, Unit> function1) {
        this.future = listenableFuture;
        this.analysis = imageAnalysis;
        this.context = context;
        this.owner = lifecycleOwner;
        this.preview = preview;
        this.view = previewView;
        this.scanner = barcodeScanner;
        this.function = function1;
    }

    @Override
    public final void run() {
        try {
            ListenableFuture listenableFuture = this.future;
            ImageAnalysis imageAnalysis = this.analysis;
            Context context = this.context;
            LifecycleOwner lifecycleOwner = this.owner;
            Preview preview = this.preview;
            PreviewView previewView = this.view;
            BarcodeScanner barcodeScanner = this.scanner;
            Function1<String, Unit> function1 = this.function;
            // get() blocks until the future finishes. Its ExecutionException or
            // InterruptedException falls to the outer catch and is rethrown unwrapped.
            final ProcessCameraProvider processCameraProvider = (ProcessCameraProvider) listenableFuture.get();
            Executor mainExecutor = context.getMainExecutor();
            // The analyzer is set before binding, so the analysis use case already has it when
            // bound. Each run installs a new QrCodeAnalyzer.
            imageAnalysis.setAnalyzer(mainExecutor, new QrCodeAnalyzer(barcodeScanner, function1));
            try {
                // Clears any use cases bound earlier, so a repeated run does not bind the same
                // preview or analysis twice.
                processCameraProvider.unbindAll();
                CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                processCameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageAnalysis);
                // Runs only after a successful bind; if binding throws, the preview view gets no
                // surface and stays empty.
                preview.setSurfaceProvider(previewView.getSurfaceProvider());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw here only ends this path.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from Future.get()) unchanged without wrapping
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
