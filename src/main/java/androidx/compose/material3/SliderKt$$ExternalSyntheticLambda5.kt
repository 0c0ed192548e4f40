/*
 * One Function2 class stands in for six composable re-invocation callbacks: a slider body, a
 * context menu item, a checkbox, an icon button, a tooltip popup and a video player controls icon.
 * Each constructor stores its arguments in shared untyped slots and fixes `$r8$classId`. Invoke
 * switches on that id, casts the slots back, and calls the matching composable with the saved
 * values and changed mask. Slots mean different things for each id, so the slot a constructor
 * writes and the slot its branch reads must stay matched, or the casts fail at run time.
 */
package androidx.compose.material3

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuItem
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.material3.internal.Icons
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.state.ToggleableState
import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerControlsIcon
import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

class `SliderKt$$ExternalSyntheticLambda5` : Function2<GapComposer, Int, Unit> {
    /**
     * Each constructor fixes this id between 0 and 5, and any value outside 0 to 4 reaches the
     * video player icon branch.
     */
    @JvmField val `$r8$classId`: Byte
    /**
     * The Any? slots hold whatever each constructor puts there and never change afterwards. For
     * example, f$0 holds a Modifier for most ids but a position provider for id 4. f$2 is the only
     * Boolean slot and carries enabled, selected, checked or isPersistent depending on the id.
     */
    @JvmField val `f$0`: Any?
    @JvmField val `f$1`: Any?
    @JvmField val `f$3`: Any?
    @JvmField val `f$2`: Boolean
    /**
     * f$5 and f$4 follow the same per-id scheme, and f$6 always holds the changed mask that invoke
     * sends again.
     */
    @JvmField val `f$5`: Any?
    @JvmField val `f$4`: Any?
    @JvmField val `f$6`: Int
    private var defaultFlags: Int = 0

    /**
     * Id 0 is the slider body, and its two composable lambdas go into f$4 and f$5 in parameter
     * order.
     */
    constructor(
        modifier: Modifier,
        state: SliderState,
        isEnabled: Boolean,
        interactionSource: MutableInteractionSourceImpl?,
        trackComposable: ComposableLambdaImpl?,
        composable3: ComposableLambdaImpl?,
        changedFlags: Int
    ) {
        `$r8$classId` = 0
        `f$0` = modifier
        `f$1` = state
        `f$2` = isEnabled
        `f$3` = interactionSource
        `f$4` = trackComposable
        `f$5` = composable3
        `f$6` = changedFlags
    }

    constructor(
        modifier: Modifier,
        state: VideoPlayerState,
        icon: ImageVector,
        contentDescription: String,
        onClick: Function0<Unit>,
        changedFlags: Int,
        flags: Int
    ) {
        // For id 5 the int flags is kept whole in defaultFlags, and the Boolean slot records only
        // whether it is nonzero.
        `$r8$classId` = 5
        `f$0` = modifier
        `f$1` = state
        `f$3` = icon
        `f$4` = contentDescription
        `f$5` = onClick
        `f$6` = changedFlags
        `f$2` = flags != 0
        defaultFlags = flags
    }

    constructor(
        modifier: Modifier,
        onClick: Function0<Unit>,
        enabled: Boolean,
        shape: Shape,
        colors: IconButtonColors,
        content: ComposableLambdaImpl?,
        changedFlags: Int
    ) {
        // For id 3, colors go into f$5 and content into f$4, the reverse of their parameter order,
        // which matches how branch 3 reads them.
        `$r8$classId` = 3
        `f$0` = modifier
        `f$1` = onClick
        `f$2` = enabled
        `f$3` = shape
        `f$5` = colors
        `f$4` = content
        `f$6` = changedFlags
    }

    constructor(
        title: String,
        selected: Boolean,
        contentColor: ContextMenuColors,
        modifier: Modifier,
        icon: Function3<*, *, *, *>,
        onClick: Function0<Unit>,
        changedFlags: Int
    ) {
        // Id 1 puts the modifier in f$0 and the title in f$1, so most branches read their Modifier
        // from the same slot.
        `$r8$classId` = 1
        `f$1` = title
        `f$2` = selected
        `f$3` = contentColor
        `f$0` = modifier
        `f$4` = icon
        `f$5` = onClick
        `f$6` = changedFlags
    }

    constructor(
        checked: Boolean,
        state: ToggleableState,
        modifier: Modifier,
        colors: CheckboxColors,
        checkmarkStroke: Stroke,
        outlineStroke: Stroke,
        changedFlags: Int
    ) {
        // For id 2, checked fills the Boolean slot and the toggle state goes into f$1.
        `$r8$classId` = 2
        `f$2` = checked
        `f$1` = state
        `f$0` = modifier
        `f$3` = colors
        `f$4` = checkmarkStroke
        `f$5` = outlineStroke
        `f$6` = changedFlags
    }

    constructor(
        positionProvider: TooltipPositionProviderImpl?,
        tooltipState: TooltipStateImpl?,
        tooltipAnchorScope: CoroutineScope?,
        isPersistent: Boolean,
        boundsState: MutableState<*>?,
        tooltip: ComposableLambdaImpl?,
        changedFlags: Int
    ) {
        // Id 4 stores no Modifier. Here f$0 carries the position provider, and boundsState and
        // tooltip go into f$5 and f$4.
        `$r8$classId` = 4
        `f$0` = positionProvider
        `f$1` = tooltipState
        `f$3` = tooltipAnchorScope
        `f$2` = isPersistent
        `f$5` = boundsState
        `f$4` = tooltip
        `f$6` = changedFlags
    }

    /**
     * Every branch ignores the flags argument and uses only the stored mask.
     */
    override fun invoke(composer: GapComposer, flags: Int) {
        // `$r8$classId` selects which composable this restart lambda calls again
        when (`$r8$classId`.toInt()) {
            // Each branch passes the stored mask with bit 0 set through
            // Updater.updateChangedFlags, so the re-run call counts as forced instead of reusing
            // the old flags.
            0 -> {
                SliderImpl(
                    `f$0` as Modifier,
                    `f$1` as SliderState,
                    `f$2`,
                    `f$3` as MutableInteractionSourceImpl?,
                    `f$4` as ComposableLambdaImpl?,
                    `f$5` as ComposableLambdaImpl?,
                    composer,
                    Updater.updateChangedFlags(`f$6` or 1)
                )
            }

            1 -> {
                ContextMenuItem(
                    `f$1` as String,
                    `f$2`,
                    `f$3` as ContextMenuColors,
                    `f$0` as Modifier,
                    `f$4` as Function3<Any?, Any?, Any?, Unit>,
                    `f$5` as Function0<Unit>,
                    composer,
                    Updater.updateChangedFlags(`f$6` or 1)
                )
            }

            2 -> {
                CheckboxImpl(
                    `f$2`,
                    `f$1` as ToggleableState,
                    `f$0` as Modifier,
                    `f$3` as CheckboxColors,
                    `f$4` as Stroke,
                    `f$5` as Stroke,
                    composer,
                    Updater.updateChangedFlags(`f$6` or 1)
                )
            }

            3 -> {
                IconButtonImpl(
                    `f$0` as Modifier,
                    `f$1` as Function0<Unit>,
                    `f$2`,
                    `f$3` as Shape,
                    `f$5` as IconButtonColors,
                    `f$4` as ComposableLambdaImpl?,
                    composer,
                    Updater.updateChangedFlags(`f$6` or 1)
                )
            }

            4 -> {
                Icons.Filled.TooltipPopup(
                    `f$0` as TooltipPositionProviderImpl?,
                    `f$1` as TooltipStateImpl?,
                    `f$3` as CoroutineScope?,
                    `f$2`,
                    `f$5` as MutableState<*>?,
                    `f$4` as ComposableLambdaImpl?,
                    composer,
                    Updater.updateChangedFlags(`f$6` or 1)
                )
            }

            else -> {
                // The trailing int argument is the default mask saved by the constructor.
                VideoPlayerControlsIcon(
                    `f$0` as Modifier,
                    `f$1` as VideoPlayerState,
                    `f$3` as ImageVector,
                    `f$4` as String,
                    `f$5` as Function0<Unit>,
                    composer,
                    Updater.updateChangedFlags(`f$6` or 1),
                    defaultFlags
                )
            }
        }
    }
}
