/*
 * Draws the content of one of four player selection dialogs, picked by classId: playback speeds,
 * subtitles, video qualities, or resize modes for any other value. Each branch reads the options
 * and the current choice from the view model or the PlayerState, builds a selection callback bound
 * to the view model, and hands both to a CustomDialogKt composable. Callbacks are cached in the
 * composition and rebuilt only when the view model instance changes, so recompositions caused by
 * state changes reuse them.
 */
package com.renbetia.feature.player.impl.presentation.mobile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState

import com.renbetia.feature.player.impl.presentation.common.PlayerViewModel
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState
import com.renbetia.feature.player.impl.presentation.common.model.SubtitleReceived
import com.renbetia.feature.player.impl.presentation.common.model.VideoQuality
import com.renbetia.feature.player.impl.presentation.mobile.components.dialog.CustomDialogKt

class PlayerScreenLambda8(
    val viewModel: PlayerViewModel,
    val state: MutableState<PlayerState>,
    val classId: Byte,
) : Function2<GapComposer, Int, Unit> {
    override fun invoke(composer: GapComposer, changed: Int): Unit {
        when (classId.toInt()) {
            0 -> {
                // The body is skipped through skipToGroupEnd when the composer reports nothing
                // changed and skipping is allowed.
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // The speeds come from the view model, while the current speed comes from
                    // state; both are read again on every run.
                    val availablePlaybackSpeeds: List<*> = viewModel.availablePlaybackSpeeds
                    val currentPlaybackSpeed: Float = state.value.currentPlaybackSpeed
                    // changedInstance is called before rememberedValue on every run so the
                    // composer reads its slots in the same order. A new view model instance forces
                    // a new callback; otherwise the cached one is reused.
                    val changedInstance = composer.changedInstance(viewModel)
                    var onSpeedSelected = composer.rememberedValue()
                    if (changedInstance || onSpeedSelected === Composer.Empty) {
                        onSpeedSelected = `PlayerScreenKt$$ExternalSyntheticLambda36`(viewModel, 20)
                        composer.updateRememberedValue(onSpeedSelected)
                    }
                    CustomDialogKt.SpeedSelectionContent(
                        availablePlaybackSpeeds,
                        currentPlaybackSpeed,
                        onSpeedSelected as Function1<*, *>,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // The subtitle options and the current subtitle come from PlayerState;
                    // currentSubtitle is nullable and is passed through as is.
                    val availableSubtitles: List<*> = state.value.availableSubtitles
                    val currentSubtitle: SubtitleReceived? = state.value.currentSubtitle
                    // A new label function is built on every run, unlike the selection callback,
                    // which is cached.
                    val itemLabel = `PlayerScreenKt$$ExternalSyntheticLambda50`(0)
                    val changedInstance = composer.changedInstance(viewModel)
                    var onSubtitleSelected = composer.rememberedValue()
                    if (changedInstance || onSubtitleSelected === Composer.Empty) {
                        onSubtitleSelected = `PlayerScreenKt$$ExternalSyntheticLambda36`(viewModel, 19)
                        composer.updateRememberedValue(onSubtitleSelected)
                    }
                    CustomDialogKt.SelectionList(
                        availableSubtitles,
                        currentSubtitle,
                        itemLabel,
                        onSubtitleSelected as Function1<*, *>,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        112,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // This follows the same flow as the subtitle branch, using the qualities and
                    // the current quality from PlayerState.
                    val availableQualities: List<*> = state.value.availableQualities
                    val currentQuality: VideoQuality? = state.value.currentQuality
                    val itemLabel = `PlayerScreenKt$$ExternalSyntheticLambda50`(4)
                    val changedInstance = composer.changedInstance(viewModel)
                    var onQualitySelected = composer.rememberedValue()
                    if (changedInstance || onQualitySelected === Composer.Empty) {
                        onQualitySelected = `PlayerScreenKt$$ExternalSyntheticLambda36`(viewModel, 23)
                        composer.updateRememberedValue(onQualitySelected)
                    }
                    CustomDialogKt.SelectionList(
                        availableQualities,
                        currentQuality,
                        itemLabel,
                        onQualitySelected as Function1<*, *>,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        112,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Resize modes live on the view model, and only the selected index is kept in
                    // PlayerState.
                    val availableResizeModes = viewModel.availableResizeModes
                    // getOrNull turns an out-of-range index into null instead of throwing. For
                    // example, index 5 with three modes gives null.
                    val currentResizeMode = availableResizeModes.getOrNull(state.value.currentResizeModeIndex)
                    val itemLabel = `PlayerScreenKt$$ExternalSyntheticLambda50`(2)
                    val changedInstance = composer.changedInstance(viewModel)
                    var onResizeModeSelected = composer.rememberedValue()
                    if (changedInstance || onResizeModeSelected === Composer.Empty) {
                        onResizeModeSelected = `PlayerScreenKt$$ExternalSyntheticLambda36`(viewModel, 21)
                        composer.updateRememberedValue(onResizeModeSelected)
                    }
                    // Every classId other than 0, 1 and 2 lands in this branch.
                    CustomDialogKt.SelectionList(
                        availableResizeModes,
                        currentResizeMode,
                        itemLabel,
                        onResizeModeSelected as Function1<*, *>,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        112,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
