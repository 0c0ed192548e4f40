/*
 * Turns a click into a view model event chosen by classId: 0 sends OnSubtitlesClicked and 1 sends
 * OnAudioClicked.
 */
package com.renbetia.feature.player.impl.presentation.mobile

import com.renbetia.feature.player.impl.presentation.common.PlayerViewModel
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerAction

class PlayerScreenLambda80(
    val viewModel: PlayerViewModel,
    val classId: Byte,
) : Function0<Unit> {
    override fun invoke(): Unit {
        when (classId.toInt()) {
            0 -> {
                viewModel.setEvent(PlayerAction.OnSubtitlesClicked)
                return Unit
            }
            1 -> {
                viewModel.setEvent(PlayerAction.OnAudioClicked)
                return Unit
            }
            else -> {
                viewModel.setEvent(PlayerAction.OnQualityClicked)
                return Unit
            }
        }
    }
}
