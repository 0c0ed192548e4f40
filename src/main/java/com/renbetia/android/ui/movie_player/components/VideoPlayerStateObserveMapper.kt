/*
 * Converts seconds to milliseconds, for example 5 to 5000; using Long arithmetic avoids Int
 * overflow.
 */
package com.renbetia.android.ui.movie_player.components

internal object VideoPlayerStateObserveMapper : (Int) -> Long {
    override fun invoke(seconds: Int): Long = seconds * 1000L
}
