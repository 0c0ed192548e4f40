/*
 * Takes a resume/pause effect scope and keeps the player view model as a property. The class has
 * no body.
 */
package com.renbetia.feature.player.impl.presentation.mobile

import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import com.renbetia.feature.player.impl.presentation.common.PlayerViewModel

private class PlayerScreenPauseOrDisposeEffect(
    scope: LifecycleResumePauseEffectScope,
    val viewModel: PlayerViewModel
)
