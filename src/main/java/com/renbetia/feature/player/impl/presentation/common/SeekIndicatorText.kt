/*
 * Fills two Compose states for a seek indicator: the signed size of the jump, and the time the
 * jump lands on, both formatted by convertToMinSec.
 */
package com.renbetia.feature.player.impl.presentation.common

import androidx.compose.runtime.MutableState
import com.renbetia.feature.player.impl.presentation.mobile.components.convertToMinSec
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

internal class SeekIndicatorText(
    private val offset: Int,
    private val positive: Boolean,
    private val positionMs: Long,
    private val signState: MutableState<String>,
    private val timeState: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val absSec = abs(offset)
        // The sign is taken from positive, not from the sign of offset, and the amount shown is
        // always abs(offset).
        signState.value = if (positive) "+ " + convertToMinSec(absSec)
        else "- " + convertToMinSec(absSec)
        // The position is cut to whole seconds before offset is added, and the result is clamped
        // at zero: 4900 ms with offset -10 gives 4 - 10, which becomes 0.
        val newPos = ((positionMs / 1000).toInt() + offset).coerceAtLeast(0)
        timeState.value = convertToMinSec(newPos)
    }
}
