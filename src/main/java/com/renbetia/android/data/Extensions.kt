package com.renbetia.android.data

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Unwraps ContextWrapper layers recursively; returns null when the chain ends without an Activity.
 */
fun Context.findActivity(): Activity? {
    return when(this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

/**
 * Formats as hours:minutes:seconds, e.g. 3725 gives "01:02:05"; zero gives "..." instead.
 */
fun formatMinSec(sec: Int): String {

    return if(sec == 0) "..." else String.format(
        Locale.ENGLISH, "%02d:%02d:%02d", TimeUnit.SECONDS.toHours(sec.toLong()),
        TimeUnit.SECONDS.toMinutes(sec.toLong()) % TimeUnit.HOURS.toMinutes(1), sec % 60
    )
}

fun Context.hideSystemUi() {

    // Does nothing when no Activity or window is reachable from this context.
    val activity = findActivity() ?: return
    val window = activity.window ?: return
    val decorView = window.decorView

    if (android.os.Build.VERSION.SDK_INT >= 30) {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {

            decorView.windowInsetsController?.let {
                // Swiping shows the bars temporarily; they hide again on their own.
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                it.hide(WindowInsets.Type.systemBars())
            }
        }

    } else {

        // Below API 30 the deprecated flag API is used instead of the insets controller.
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // Hide the nav bar and status bar
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    // Stay interactive while the nav bar is hidden
                    or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }
}

fun Context.showSystemUi() {
    val activity = this.findActivity() ?: return
    val window = activity.window ?: return
    val decorView = window.decorView

    if (Build.VERSION.SDK_INT >= 30) {

        decorView.windowInsetsController?.show(WindowInsets.Type.systemBars())

    } else {

        // Dropping the hide flags shows the bars, while the layout flags stay set as in
        // hideSystemUi.
        decorView.systemUiVisibility =
            (// Do not hide the navigation bar
                    // Make the content appear under the system bars, so that when
                    // the bars are visible they don't change the app layout
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
    }
}
