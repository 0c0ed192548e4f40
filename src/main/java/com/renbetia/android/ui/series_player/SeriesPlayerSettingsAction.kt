/*
 * Click handler that first reveals the player controls, then by code either cycles the video
 * resize mode and raises the message flag, or saves one Boolean player setting as the inverse of
 * that flag.
 */
package com.renbetia.android.ui.series_player

import androidx.compose.runtime.MutableState
import com.renbetia.android.ui.movie_player.components.VideoPlayerState

internal class SeriesPlayerSettingsAction(
    private val playerState: VideoPlayerState,
    private val playerViewModel: SeriesPlayerViewModel,
    private val showResizeModeMessage: MutableState<Boolean>,
    private val nextOrPreviousEpisode: Int
) : Function0<Unit> {
    override fun invoke() {
        playerState.showControls()
        when (nextOrPreviousEpisode) {
            0 -> {
                // Логика переключения режима изменения размера
                playerViewModel._currentResizeModeIndex.value =
                    (playerViewModel._currentResizeModeIndex.value + 1) %
                            // The index wraps around: with five modes, index 4 becomes (4 + 1) % 5
                            // = 0; an empty list throws ArithmeticException.
                            playerViewModel.resizeModes.size

                val currentMode =
                    playerViewModel.resizeModes[playerViewModel._currentResizeModeIndex.value]

                // Определение имени режима для отображения
                playerViewModel._currentResizeModeName.value = when (currentMode) {
                    // Mode values outside 0 to 4 show as "Неизвестно".
                    0 -> "Оптимальный"
                    1 -> "По ширине"
                    2 -> "По высоте"
                    3 -> "Заполнение"
                    4 -> "Увеличение"
                    else -> "Неизвестно"
                }
                showResizeModeMessage.value = true
            }

            // The flag is only read here and stays unchanged, so the saved value is its opposite
            // at click time.
            1 -> playerViewModel.saveUserPlayerSettings(
                "is_auto_switch_to_the_next_episode", !showResizeModeMessage.value
            )

            2 -> playerViewModel.saveUserPlayerSettings(
                "is_adjust_volume_brightness", !showResizeModeMessage.value
            )

            else -> {
                playerViewModel.saveUserPlayerSettings(
                    "is_play_in_the_center", !showResizeModeMessage.value
                )
            }
        }
    }
}
