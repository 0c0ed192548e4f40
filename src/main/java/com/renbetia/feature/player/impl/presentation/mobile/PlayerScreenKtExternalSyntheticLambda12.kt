/*
 * Provides one callable object that stands in for six different Compose UI bodies and picks which
 * to draw from a stored byte tag. Its three untyped capture slots are cast back to the types that
 * body expects when it runs. Three private composables sit behind some of the tags: a track or
 * release-group picker, a shimmer placeholder layout, and a seek bar fed from player state. All of
 * them read `PlayerState` through a `MutableState`, so they redraw whenever that state changes.
 */
package com.renbetia.feature.player.impl.presentation.mobile

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.`AlertDialogKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.renbetia.core.domain.model.ContentType
import com.renbetia.core.presentation.common.designsystem.ThemeMode
import com.renbetia.core.presentation.mobile.designsystem.components.GrayHeaderSpacer
import com.renbetia.core.presentation.mobile.designsystem.components.shimmerEffect
import com.renbetia.feature.main.impl.domain.model.ContentLikes
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen.components.AppThemeSetting
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen.components.BasicSpSpacer
import com.renbetia.feature.player.impl.presentation.common.PlayerViewModel
import com.renbetia.feature.player.impl.presentation.common.PlayerViewModelExternalSyntheticLambda0
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState
import com.renbetia.feature.player.impl.presentation.mobile.components.PlayerLikeDislike
import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerMainFrame
import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerSeeker
import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerState
import com.renbetia.feature.player.impl.presentation.mobile.components.dialog.SelectionList

import kotlin.time.DurationUnit
import kotlin.time.`InstantKt$$ExternalSyntheticLambda0`
import kotlin.time.toDuration

/**
 * Its invoke receives a `Composer` and the changed-flags integer as untyped arguments, and it
 * always returns `Unit`.
 */
class PlayerScreenKtExternalSyntheticLambda12 : Function2<Any?, Any?, Any?> {
    // Selects which of the composable bodies below this instance runs.
    @JvmField val classId: Byte
    /**
     * What each capture slot holds depends on `classId`. A caller must fill the slots with exactly
     * the types that `invoke` casts them to for that tag, or the cast throws `ClassCastException`
     * during composition.
     */
    @JvmField val capture0: Any?
    @JvmField val capture1: Any?
    @JvmField val capture2: Any?

    constructor(videoPlayerState: VideoPlayerState, model: PlayerViewModel, state: MutableState<*>) {
        // This constructor fixes the tag to 3 and stores its arguments in reverse slot order. Case
        // 3 in `invoke` reads them back from the same reversed slots: `capture2` holds the player
        // state object and `capture0` holds the `MutableState`.
        this.classId = 3
        this.capture2 = videoPlayerState
        this.capture1 = model
        this.capture0 = state
    }

    /**
     * The `flags` argument is accepted and then never stored or read.
     */
    constructor(classId: Byte, flags: Int, capture0: Any?, capture1: Any?, capture2: Any?) {
        this.classId = classId
        this.capture0 = capture0
        this.capture1 = capture1
        this.capture2 = capture2
    }

    /**
     * No range check is made on `classId`. Any value outside 0 to 4, including negative bytes,
     * selects the `VideoPlayerMainFrame` branch.
     */
    constructor(capture0: Any?, capture1: Any?, capture2: Any?, classId: Byte) {
        this.classId = classId
        this.capture0 = capture0
        this.capture1 = capture1
        this.capture2 = capture2
    }

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            when (classId.toInt()) {
                // Slots hold the player state holder, the view model and the picker title, in that
                // order.
                0 -> TrackSelectionList(
                    capture0 as MutableState<PlayerState>,
                    capture1 as PlayerViewModel,
                    capture2 as String,
                )
                1 -> AppThemeSetting(
                    capture0 as Modifier,
                    capture1 as ThemeMode,
                    capture2 as (ThemeMode) -> Unit,
                )
                2 -> ShimmerLoadingContent(
                    capture0 as PaddingValues,
                    capture1 as Modifier,
                    capture2 as ScrollState,
                )
                // Slots are read in reverse here to match the three-argument constructor above.
                3 -> PlayerSeeker(
                    capture2 as VideoPlayerState,
                    capture1 as PlayerViewModel,
                    capture0 as MutableState<PlayerState>,
                )
                // Slots hold the like counts, the vote callback and the modifier.
                4 -> PlayerLikeDislike(
                    capture0 as ContentLikes,
                    capture1 as (Boolean) -> Unit,
                    capture2 as Modifier,
                )
                else -> VideoPlayerMainFrame(
                    capture0 as @Composable () -> Unit,
                    capture1 as @Composable () -> Unit,
                    capture2 as @Composable () -> Unit,
                )
            }
        }
        // A composable lambda compiles to a (Composer, Int) function, so it runs with the caller's composer.
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
        return Unit
    }
}

/**
 * Shows the release-group list only for a series that is not in offline mode. For example, a
 * series watched offline falls to the audio-track list.
 */
@Composable
private fun TrackSelectionList(state: MutableState<PlayerState>, model: PlayerViewModel, title: String) {
    // Reading `state.value` during composition subscribes this composable to the state, so any
    // change to `PlayerState` recomposes the picker.
    if (state.value.contentType == ContentType.Series && !state.value.isOfflineMode) {
        // The selection callback is remembered with `state` and `model` as keys, so the same
        // instance survives recompositions. It is rebuilt only when either key changes. `title` is
        // used only in this branch.
        SelectionList(
            state.value.availableReleaseGroups,
            state.value.currentReleaseGroup,
            `AlertDialogKt$$ExternalSyntheticLambda0`(title, state, 17),
            remember(state, model) { PlayerScreenKtExternalSyntheticLambda47(model, state, 2) },
            header = ComposableSingletonsPlayerScreenKt.releaseGroupsHeader,
        )
    } else {
        // The audio callback is keyed only on `model`. The item-description lambda has no keys, so
        // it is created once for this call site and kept.
        SelectionList(
            state.value.availableAudioTracks,
            state.value.currentAudioTrack,
            PlayerScreenKtExternalSyntheticLambda50(3),
            remember(model) { PlayerScreenKtExternalSyntheticLambda36(model, 22) },
            itemDescription = remember { `InstantKt$$ExternalSyntheticLambda0`(11) },
        )
    }
}

/**
 * Draws a grey skeleton of a profile-style page while real content loads. Only the top inset is
 * applied up front; the bottom inset goes on the last block, so the scrolled content ends clear of
 * it.
 */
@Composable
private fun ShimmerLoadingContent(values: PaddingValues, modifier: Modifier, scrollState: ScrollState) {
    // Padding comes before `verticalScroll`, so the 16 dp sides and top inset stay fixed outside
    // the scrolling area.
    Column(
        modifier = modifier
            .padding(start = 16.dp, top = values.calculateTopPadding(), end = 16.dp)
            .fillMaxSize()
            .verticalScroll(scrollState),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // `clip` comes before `shimmerEffect`, so whatever the shimmer draws is cut to the 100
            // dp circle.
            Box(Modifier.size(100.dp).clip(CircleShape).shimmerEffect())
            Spacer(Modifier.height(15.dp))
            Box(Modifier.width(150.dp).height(20.dp).clip(RoundedCornerShape(5.dp)).shimmerEffect())
            Spacer(Modifier.height(8.dp))
            Box(Modifier.width(250.dp).height(20.dp).clip(RoundedCornerShape(5.dp)).shimmerEffect())
        }
        GrayHeaderSpacer()
        // Each block's height comes from its number of `BasicSpSpacer` rows: two here, then three,
        // three and one.
        Column(Modifier.fillMaxWidth().clip(MaterialTheme.shapes.large).shimmerEffect()) {
            BasicSpSpacer(null)
            BasicSpSpacer(null)
        }
        GrayHeaderSpacer(Modifier.padding(bottom = 8.dp))
        Column(Modifier.clip(MaterialTheme.shapes.large).fillMaxWidth().shimmerEffect()) {
            BasicSpSpacer(null)
            Spacer(Modifier.width(8.dp))
            BasicSpSpacer(null)
            Spacer(Modifier.width(8.dp))
            BasicSpSpacer(null)
        }
        GrayHeaderSpacer(Modifier.padding(bottom = 8.dp))
        Column(Modifier.clip(MaterialTheme.shapes.large).fillMaxWidth().shimmerEffect()) {
            BasicSpSpacer(null)
            BasicSpSpacer(null)
            BasicSpSpacer(null)
        }
        GrayHeaderSpacer(Modifier.padding(bottom = 8.dp))
        Column(Modifier.clip(MaterialTheme.shapes.large).fillMaxWidth().shimmerEffect()) {
            BasicSpSpacer(null)
        }
        Spacer(Modifier.height(20.dp))
        // The bottom padding is placed before `clip`, so the inset space stays outside the rounded
        // shimmer area.
        Column(
            Modifier
                .padding(bottom = values.calculateBottomPadding())
                .clip(MaterialTheme.shapes.large)
                .fillMaxWidth()
                .shimmerEffect(),
        ) {
            BasicSpSpacer(null)
        }
    }
}

/**
 * Converts the state's millisecond counts to `Duration` for the seek bar. For example,
 * `currentPosition` 90000 becomes 1m 30s.
 */
@Composable
private fun PlayerSeeker(
    videoPlayerState: VideoPlayerState,
    model: PlayerViewModel,
    state: MutableState<PlayerState>,
) {
    // Both callbacks are remembered so that recomposing on every position update reuses the same
    // instances. The second is rebuilt only when `state` or `model` changes.
    VideoPlayerSeeker(
        videoPlayerState,
        state.value.bufferedPercentage,
        state.value.isPlaying,
        remember(model) { PlayerViewModelExternalSyntheticLambda0(model, 25) },
        remember(state, model) { PlayerScreenKtExternalSyntheticLambda47(model, state, 3) },
        state.value.currentPosition.toDuration(DurationUnit.MILLISECONDS),
        state.value.duration.toDuration(DurationUnit.MILLISECONDS),
        state.value.isPlayInCenter,
    )
}
