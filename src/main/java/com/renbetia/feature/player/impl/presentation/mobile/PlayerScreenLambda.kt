/*
 * Draws one of three small composable pieces, chosen by a byte tag, from one shared MutableState
 * whose value type has to match that tag. Tag 0 reads the state as PlayerState and draws the
 * elapsed-time, progress-track and duration row. Tag 1 treats the state itself as a Boolean flag
 * and flips it from an icon button. Any other tag reads the state as PersonUiState for the person
 * header. The caller must pair each tag with a state of the right type, or the casts fail while
 * the content is being composed.
 */
package com.renbetia.feature.player.impl.presentation.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.PlayerEffects
import com.renbetia.core.presentation.mobile.designsystem.components.AutoResizedText
import com.renbetia.feature.main.impl.presentation.common.person.contract.PersonUiState
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.search.searchHeaderIcon
import com.renbetia.feature.main.impl.presentation.mobile.person.PersonHeader
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState
import com.renbetia.feature.player.impl.presentation.common.ui.controlsScrimDraw
import com.renbetia.feature.player.impl.presentation.common.ui.formatTime
import com.renbetia.feature.player.impl.presentation.mobile.components.TimeText
import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerProgressTrack

import java.util.Locale

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

// Content selected by [kind]: 0 = player progress bar, 1 = search header row, else = person header.
class PlayerScreenLambda(private val state: MutableState<*>, private val kind: Byte) {
    /**
     * The invoke operator lets an instance be called like a composable lambda. It reads
     * state.value during composition, so a change to the state recomposes whichever branch is
     * drawn.
     */
    @Composable
    operator fun invoke() {
        when (kind.toInt()) {
            0 ->     {
                val currentUiState = state.value as PlayerState
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .drawBehind(
                            controlsScrimDraw(
                                PlayerEffects.controlsScrimFadeHeight,
                                PlayerEffects.controlsScrimTop,
                                PlayerEffects.controlsScrimBottom
                            ),
                        )
                        .padding(horizontal = 56.dp)
                        .padding(bottom = 32.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Both values are treated as millisecond counts by the .milliseconds
                    // conversions and the ratio below.
                    val positionAligned = currentUiState.currentPosition
                    val durationTimeToLeftInSec = currentUiState.duration

                    // If the play button is not centred, a 40dp spacer reserves room on the left
                    // and the elapsed time gets a fixed 80dp width. Otherwise the time only gets
                    // 6dp of end padding.
                    if (!(state.value as PlayerState).isPlayInCenter) {
                        Spacer(Modifier.size(40.dp))
                    }
                    // A negative position is clamped to zero before formatting, so it never shows
                    // as negative time.
                    TimeText(
                        positionAligned.milliseconds.coerceAtLeast(Duration.ZERO).formatTime(),
                        if (!(state.value as PlayerState).isPlayInCenter) Modifier.width(80.dp)
                        else Modifier.padding(start = 0.dp, end = 6.dp)
                    )

                    // For example, position 30000 and duration 120000 give a progress of 0.25. A
                    // duration of zero or less gives 0, which avoids dividing by zero. A buffered
                    // percentage of 50 becomes 0.5; that value is not clamped.
                    VideoPlayerProgressTrack(
                        progress = if (durationTimeToLeftInSec > 0) (positionAligned.toFloat() / durationTimeToLeftInSec).coerceIn(0f, 1f) else 0f,
                        bufferedProgress = currentUiState.bufferedPercentage / 100f,
                        modifier = Modifier
                            .weight(1f)
                            .height(4.dp)
                            .padding(horizontal = 4.dp)
                    )
                    // The total duration is shown on the right, clamped at zero like the elapsed
                    // time.
                    TimeText(durationTimeToLeftInSec.milliseconds.coerceAtLeast(Duration.ZERO).formatTime())
                }
            }
            1 ->     {
                Row(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.primary, RectangleShape)
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 2.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // Weight 1f lets the title fill the width the icon does not use. Locale.ROOT
                    // keeps the uppercasing the same whatever the device locale is.
                    AutoResizedText(
                        Modifier
                            .weight(1f)
                            .padding(end = 8.dp),
                        stringResource(R.string.nav_search).uppercase(Locale.ROOT),
                    )
                    // remember keeps a single click lambda across recompositions instead of
                    // building a new one each time.
                    IconButton(
                        onClick = remember {
                            {
                                // The cast is not checked at runtime. If the value is not a
                                // Boolean, reading it with ! throws a ClassCastException.
                                @Suppress("UNCHECKED_CAST")
                                val flag = state as MutableState<Boolean>
                                flag.value = !flag.value
                            }
                        },
                        content = searchHeaderIcon,
                    )
                }
            }
            else ->     PersonHeader(
                    photo = (state.value as PersonUiState).photo,
                    ruName = (state.value as PersonUiState).ruName,
                    enName = (state.value as PersonUiState).enName
                )
        }
    }
}
