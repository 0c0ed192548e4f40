/*
 * Supplies three callbacks for Compose effects around playback and the camera preview. The first
 * two run as DisposableEffect bodies for the movie and series players. Each one unlocks sensor
 * orientation, builds a lifecycle observer and a player listener tagged 0 or 1 for the player
 * kind, and registers both. It then passes those same instances to MoviePlayerOnDispose. The third
 * is a view factory: it creates a camera PreviewView and leaves camera binding and barcode
 * analysis to QRScannerListener until the camera provider future completes.
 */
package com.renbetia.android.ui.movie_player

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.renbetia.android.ui.secondary_screens.qr_scan_screen.QRScannerListener
import com.renbetia.android.ui.series_player.SeriesPlayerViewModel

/**
 * MoviePlayerEffect - Группа классов для управления эффектами при состояниях на плеере.
 */

// Эффект плеера фильма: ориентация, слушатель плеера и наблюдатель жизненного цикла.
class MoviePlayerEffect(
    private val activity: Activity?,
    private val context: Context,
    private val playerViewModel: MoviePlayerViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleState: MutableState<Lifecycle.State>,
    private val isAppInForeground: MutableState<Boolean>,
    private val shouldEnterPipMode: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {

    /**
     * Each call makes a fresh observer and listener and registers them before the result is built,
     * so the dispose result receives exactly the objects that were registered.
     */
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        // Выставление ориентации.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR

        // Отслеживание состояний плеера.
        val contextActivity = context as? Activity
        // The window is null when the context is not an Activity, and it is passed on unchanged to
        // the listener and the dispose result.
        val window = contextActivity?.window

        // The trailing 0 marks the movie variant. The series effect passes 1 to the same observer,
        // listener and dispose classes.
        val observer = MoviePlayerObserver(playerViewModel, lifecycleState, isAppInForeground, shouldEnterPipMode, 0)
        val listener = MoviePlayerListener(window, playerViewModel, isAppInForeground, shouldEnterPipMode, 0)

        // Подписка на события плеера и жизненного цикла.
        playerViewModel.player.addListener(listener)
        lifecycleOwner.lifecycle.addObserver(observer)

        return MoviePlayerOnDispose(
            window, lifecycleOwner, observer, playerViewModel, listener, activity, context, shouldEnterPipMode, 0
        )
    }
}

// Эффект плеера сериала: ориентация, слушатель плеера и наблюдатель жизненного цикла.
class MoviePlayerEffectTwo(
    private val activity: Activity?,
    private val context: Context,
    private val playerViewModel: SeriesPlayerViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleState: MutableState<Lifecycle.State>,
    private val isAppInForeground: MutableState<Boolean>,
    private val shouldEnterPipMode: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {

    /**
     * Same steps as the movie effect. It differs only in taking a SeriesPlayerViewModel and
     * passing variant tag 1.
     */
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        // Выставление ориентации.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR

        // Отслеживание состояний плеера.
        val contextActivity = context as? Activity
        val window = contextActivity?.window

        val observer = MoviePlayerObserver(playerViewModel, lifecycleState, isAppInForeground, shouldEnterPipMode, 1)
        val listener = MoviePlayerListener(window, playerViewModel, isAppInForeground, shouldEnterPipMode, 1)

        // Подписка на события плеера и жизненного цикла.
        playerViewModel.player.addListener(listener)
        lifecycleOwner.lifecycle.addObserver(observer)

        return MoviePlayerOnDispose(
            window, lifecycleOwner, observer, playerViewModel, listener, activity, context, shouldEnterPipMode, 1
        )
    }
}

// Обработчик анализа QR кода.
class MoviePlayerEffectThree(
    private val context: Context,
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    private val imageAnalysis: ImageAnalysis,
    private val lifecycleOwner: LifecycleOwner,
    private val preview: Preview,
    private val barcodeScanner: BarcodeScanner,
    private val onResult: (String) -> Unit
) : (Context) -> PreviewView {

    /**
     * The view is built with the context Compose supplies here, while the camera listener and the
     * main executor use the constructor's context.
     */
    override fun invoke(p1: Context): PreviewView {
        // Создание превью камеры.
        val previewView = PreviewView(p1).apply {
            implementationMode = PreviewView.ImplementationMode.COMPATIBLE // Выставление режима совместимости.
        }

        // Camera binding waits for the provider future. The listener runs on the main executor,
        // and if the future has already completed it is dispatched at once.
        cameraProviderFuture.addListener(
            QRScannerListener(
                cameraProviderFuture, imageAnalysis, context, lifecycleOwner, preview, previewView, barcodeScanner, onResult
            ),
            ContextCompat.getMainExecutor(context)
        )

        // Возврат просмотра.
        return previewView
    }
}
