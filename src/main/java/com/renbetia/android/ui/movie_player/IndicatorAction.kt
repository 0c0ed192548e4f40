/*
 * Acts as a no-argument callback whose behaviour depends on classId. Ids 0 to 4 set the two
 * indicator flags: both off, or brightness on and volume off. Any other id reads the two holders
 * as a series watch state and an episode number, and returns that episode's name.
 */
package com.renbetia.android.ui.movie_player

import androidx.compose.runtime.MutableState
import com.renbetia.android.ui.series_player.SeriesPlayerViewModel

// Сброс и переключение индикаторов громкости и яркости; в последней ветке — название текущей серии.
class IndicatorAction(
    private val showVolumeIndicator: MutableState<Boolean>,
    private val showBrightnessIndicator: MutableState<Boolean>,
    private val classId: Int
) : () -> Any {

    override fun invoke(): Any = when (classId) {
        0 -> { showVolumeIndicator.value = false; showBrightnessIndicator.value = false; Unit }
        1 -> { showVolumeIndicator.value = false; showBrightnessIndicator.value = false; Unit }
        2 -> { showVolumeIndicator.value = false; showBrightnessIndicator.value = true; Unit }
        3 -> { showVolumeIndicator.value = false; showBrightnessIndicator.value = true; Unit }
        4 -> { showVolumeIndicator.value = false; showBrightnessIndicator.value = false; Unit }
        else -> {
            val playlist = ((showVolumeIndicator as MutableState<*>).value as SeriesPlayerViewModel.SeriesWatchState).playlist
            // Episode numbers start at one, so a holder value of 3 reads playlist index 2. An
            // out-of-range index or a null playlist gives an empty string.
            val index = ((showBrightnessIndicator as MutableState<*>).value as Number).toInt() - 1
            playlist?.getOrNull(index)?.episodeName ?: ""
        }
    }
}
