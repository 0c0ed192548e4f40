/*
 * Acts as a no-argument callback whose work is chosen by classId from a captured flag and target.
 * Branches 0 to 2 act only when the flag is true and return Unit. They emit into a
 * MutableSharedFlow, call a function, or emit into an adapter's stylus handwriting trigger. Branch
 * 3 returns a Boolean from a PullRefreshState. Any other classId treats the target as a View and
 * styles its activity's system bars.
 */
package androidx.compose.foundation.text

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.appcompat.widget.`Toolbar$3`
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.ui.graphics.BrushKt
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowInsetsControllerCompat.Impl
import androidx.core.view.WindowInsetsControllerCompat.Impl26
import androidx.core.view.WindowInsetsControllerCompat.Impl30
import androidx.core.view.WindowInsetsControllerCompat.Impl35
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlowImpl

class BasicTextFieldLambda3(
    private val flag: Boolean,
    private val target: Any,
    private val classId: Byte,
) : () -> Any {

    /**
     * This constructor always sets classId to 4, so objects built through it always take the
     * system-bar branch.
     */
    constructor(view: View, flag: Boolean) : this(flag, view, 4)

    override fun invoke(): Any {
        val unit = kotlin.Unit
        val z = flag
        val target = target
        return when (classId.toInt()) {
            0 -> {
                val flow = target as MutableSharedFlow<Unit>
                if (z) {
                    // tryEmit does not suspend. If the flow cannot take the value it returns
                    // false, and that result is ignored here.
                    flow.tryEmit(unit)
                }
                unit
            }
            1 -> {
                val function = target as () -> Any?
                if (z) {
                    function.invoke()
                }
                unit
            }
            2 -> {
                val adapter = target as AndroidLegacyPlatformTextInputServiceAdapter
                if (z) {
                    val stylusHandwritingTrigger = adapter.stylusHandwritingTrigger
                    // A null trigger means nothing is emitted. A trigger that is present is cast
                    // to SharedFlowImpl before the emit.
                    if (stylusHandwritingTrigger != null) {
                        (stylusHandwritingTrigger as SharedFlowImpl<Unit>).tryEmit(unit)
                    }
                }
                unit
            }
            3 -> {
                val pullRefreshState = target as PullRefreshState
                // Returns true when the flag is set or the position is above 0.5. With the flag
                // false, a position of 0.7 gives true, while 0.3 or exactly 0.5 gives false.
                if (!z && !(pullRefreshState.`_position$delegate`.floatValue > 0.5f)) false else true
            }
            else -> {
                // Makes the system bars transparent and sets their icon appearance.
                val view = target as View
                val context = view.context
                // The view's context must itself be an Activity, or this cast throws.
                val activity = context as Activity
                val window = activity.window
                val transparent = Color.Transparent
                window.statusBarColor = BrushKt.toArgb_8_81llA(transparent)
                window.navigationBarColor = BrushKt.toArgb_8_81llA(transparent)
                val toolbar3 = `Toolbar$3`(view)
                // Chooses the insets controller by API level: Impl35 from level 35, Impl30 from 30
                // to 34, and Impl26 below that.
                val impl: Impl = if (Build.VERSION.SDK_INT >= 35) {
                    Impl35(window, toolbar3)
                } else if (Build.VERSION.SDK_INT >= 30) {
                    Impl30(window, toolbar3)
                } else {
                    Impl26(window, toolbar3)
                }
                // Light appearance is the inverse of the flag for both bars. A true flag switches
                // it off, and a false flag switches it on.
                val flag2 = !z
                impl.setAppearanceLightStatusBars(flag2)
                impl.setAppearanceLightNavigationBars(flag2)
                unit
            }
        }
    }
}
