/*
 * Re-invokes one of two composables with the arguments captured at construction, acting as the
 * restart callback the composer calls when that scope must recompose. classId, fixed by whichever
 * constructor was used, picks HorizontalZonesPreview (0) or ChangelogContent (1), and captured
 * holds the value specific to that branch. The changedArg received is ignored; each branch passes
 * flags computed from a constant through updateChangedFlags instead.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import com.renbetia.feature.main.impl.presentation.common.profile_screens.changelog.contract.ChangelogScreenState
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.changelog_screen.ChangelogScreenKt

// Shared restart lambda of two composables; classId selects which one is recomposed.
class SwipeZonesDialogKtLambda9 : Function2<Any?, Any?, Any?> {
    /**
     * Must agree with captured: branch 0 casts it to a function and branch 1 to
     * ChangelogScreenState, and a mismatch throws ClassCastException.
     */
    val classId: Byte
    val modifier: Modifier
    val heightFraction: Float
    val onDrag: Function1<*, *>
    val captured: Any?

    constructor(
        modifier: Modifier,
        heightFraction: Float,
        onDrag: Function1<*, *>,
        onDragFinished: Function0<*>,
        changed: Int
    ) {
        classId = 0
        this.modifier = modifier
        this.heightFraction = heightFraction
        this.onDrag = onDrag
        captured = onDragFinished
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        return when (classId.toInt()) {
            0 -> {
                val onDragFinished = captured as Function0<*>
                val composer = composerArg as GapComposer
                val updateChangedFlags = Updater.updateChangedFlags(391)
                SwipeZonesDialogKt.HorizontalZonesPreview(
                    modifier,
                    heightFraction,
                    onDrag,
                    onDragFinished,
                    composer,
                    updateChangedFlags
                )
                Unit
            }
            else -> {
                val state = captured as ChangelogScreenState
                val composer = composerArg as GapComposer
                val updateChangedFlags = Updater.updateChangedFlags(9)
                // The argument order here differs from HorizontalZonesPreview's: state comes first
                // and modifier comes after onDrag, matching ChangelogContent's parameters.
                ChangelogScreenKt.ChangelogContent_DzVHIIc(
                    state,
                    heightFraction,
                    onDrag,
                    modifier,
                    composer,
                    updateChangedFlags
                )
                Unit
            }
        }
    }

    /**
     * Builds the changelog variant; the state is stored in captured.
     */
    constructor(
        state: ChangelogScreenState,
        heightFraction: Float,
        onDrag: Function1<*, *>,
        modifier: Modifier,
        changed: Int
    ) {
        classId = 1
        captured = state
        this.heightFraction = heightFraction
        this.onDrag = onDrag
        this.modifier = modifier
    }
}
