/*
 * Wraps one composable call as a function of composer and change flags, with a private mode byte
 * choosing which call runs. Mode 0 draws DevicesScreenTopBar only when the composer says to
 * execute and otherwise skips its group. Modes 1 and 2 call CollectionRow or DevicesScreenTopBar
 * directly, passing flags from Updater.updateChangedFlags(1).
 */
package com.renbetia.feature.main.impl.presentation.mobile.profile_screens.devices_screen

import androidx.compose.material.icons.outlined.PlaceKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import com.renbetia.feature.main.impl.presentation.mobile.top_bottom_bars.top_app_bar.TopBarKt

/**
 * Only the private constructor stores the mode. The public constructors differ by argument order
 * and the trailing unused Int, and that overload is what picks mode 0, 1 or 2.
 */
class DevicesScreenTopBarLambda private constructor(
    private val mode: Byte,
    val function: () -> Unit,
    val value: String,
) : Function2<GapComposer, Int, Unit> {

    // Draws the devices screen top bar
    constructor(value: String, function: () -> Unit) : this(0, function, value)

    // Restarts CollectionRow on recomposition
    constructor(value: String, function: () -> Unit, unused: Int) : this(1, function, value)

    // Restarts DevicesScreenTopBar on recomposition
    constructor(function: () -> Unit, value: String, unused: Int) : this(2, function, value)

    override fun invoke(composer: GapComposer, changed: Int) {
        when (mode.toInt()) {
            // Example: changed = 2 gives changed and 3 = 2, so the second argument is false.
            // changed = 3 makes the first argument 1 and the second true.
            0 -> if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TopBarKt.DevicesScreenTopBar(0, composer, value, function)
            } else composer.skipToGroupEnd()
            // The incoming changed value is ignored in modes 1 and 2; both always pass the same
            // updated flags.
            1 -> PlaceKt.CollectionRow(Updater.updateChangedFlags(1), composer, value, function)
            else -> TopBarKt.DevicesScreenTopBar(Updater.updateChangedFlags(1), composer, value, function)
        }
    }
}
