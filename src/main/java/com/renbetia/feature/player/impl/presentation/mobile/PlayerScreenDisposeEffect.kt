/*
 * Undoes the player screen's window changes when the Compose effect that returned this object
 * leaves composition. dispose first removes the lifecycle observer and clears the
 * picture-in-picture flag. It then drops the brightness override, sets the orientation back to
 * unspecified and shows the system bars. The optional appearance callback runs last, after the
 * bars are visible again.
 */
package com.renbetia.feature.player.impl.presentation.mobile

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.renbetia.feature.player.impl.presentation.mobile.components.findActivity

/**
 * Each value is captured when the effect starts and is read only in dispose.
 */
internal class PlayerScreenDisposeEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserver,
    private val activity: Activity?,
    private val context: Context,
    private val restoreSystemBarsAppearance: (() -> Unit)?,
    private val shouldEnterPipMode: MutableState<Boolean>,
) : DisposableEffectResult {
    override fun dispose() {
        // Удаляем наблюдатель жизненного цикла
        lifecycleOwner.lifecycle.removeObserver(observer)

        // Set to false so the picture-in-picture request does not stay set after the screen is
        // gone.
        shouldEnterPipMode.value = false

        // Возвращаем системную яркость экрана
        val currentWindow = activity?.window
        // The attributes are changed and then assigned back, because a window applies layout
        // params through that setter. When activity is null, this step is skipped.
        currentWindow?.attributes = currentWindow?.attributes?.apply {
            screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }

        // Разрешаем автоматическое изменение ориентации экрана
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        // Делаем системные бары снова видимыми
        context.findActivity().window?.let {
            // The bars are shown on the window reached through context.findActivity(), not through
            // the activity parameter.
            WindowCompat.getInsetsController(it, it.decorView).show(
                WindowInsetsCompat.Type.systemBars()
            )
        }
        // Восстанавливаем предыдущие параметры отображения системных баров
        restoreSystemBarsAppearance?.invoke()
    }
}
