/*
 * Stores the arguments for one of three player composables so that Compose can call that
 * composable again with them. Every field except isVPN, position and changedFlags is typed Any and
 * cast back on each call, so its meaning depends on kind. For kind 0 the fields carry the movie
 * player's arguments, for 1 the overlay's and for other values the series player's. A value of the
 * wrong type throws ClassCastException at the cast.
 */
package com.renbetia.android.ui.movie_player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.renbetia.android.ui.movie_player.components.VideoPlayerOverlay
import com.renbetia.android.ui.movie_player.components.VideoPlayerState
import com.renbetia.android.ui.series_player.SeriesPlayer
import com.renbetia.android.ui.series_player.SeriesPlayerViewModel

// Restart lambda shared by several composables; kind selects which one is re-invoked.
private class MoviePlayerContent(
    private val kind: Int,
    private val hls: Any,
    private val title: Any,
    private val movieAlphaId: Any,
    private val movieId: Any,
    private val navigateUp: Any,
    private val playerViewModel: Any,
    private val isVPN: Boolean,
    private val position: Int,
    private val changedFlags: Int
) : @Composable (Composer?, Int) -> Unit {
    @Composable
    override operator fun invoke(composer: Composer?, changed: Int) {
        // For the series player the string fields shift: title carries movieAlphaId, movieAlphaId
        // carries movieId and movieId carries the title. Whoever builds this object must fill the
        // fields in that order.
        when (kind) {
            // Each branch ORs 1 into the saved flags before updateChangedFlags, and Compose reads
            // that low bit as a forced call. The changed argument given to invoke is not read.
            0 -> MoviePlayer(hls = hls as String, title = title as String, position = position, movieAlphaId = movieAlphaId as String, navigateUp = navigateUp as () -> Unit, isVPN = isVPN, movieId = movieId as String, playerViewModel = playerViewModel as MoviePlayerViewModel, composer = composer, changedFlags = updateChangedFlags(changedFlags or 1))
            // For the overlay, hls holds the Modifier and title the player state, and the next
            // four fields hold composable slots. position supplies the first changed word and
            // changedFlags the second.
            1 -> VideoPlayerOverlay(modifier = hls as Modifier, player = title as VideoPlayerState, topPanel = movieAlphaId as @Composable (Composer?, Int) -> Unit, rightPanel = movieId as @Composable (Composer?, Int) -> Unit, navigateUp = navigateUp as @Composable (Composer?, Int) -> Unit, loader = playerViewModel as @Composable (Composer?, Int) -> Unit, isVPN = isVPN, composer = composer, changedFlags = updateChangedFlags(position or 1), changedFlags1 = changedFlags)
            else -> SeriesPlayer(hls = hls as String, movieAlphaId = title as String, position = position, isVPN = isVPN, movieId = movieAlphaId as String, title = movieId as String, navigateUp = navigateUp as () -> Unit, playerViewModel = playerViewModel as SeriesPlayerViewModel, composer = composer, changedFlags = updateChangedFlags(changedFlags or 1))
        }
    }
}
