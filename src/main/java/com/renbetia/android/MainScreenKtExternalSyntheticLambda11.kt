/*
 * Calls AuthNavGraph in one of two ways chosen by classId, which each constructor fixes. Variant 0
 * comes from the first constructor and acts as composable content. When the composer allows
 * execution, it remembers a setter for a Boolean MutableState and a no-argument action built from
 * secondCallback and an int state, then passes both into AuthNavGraph; otherwise it skips the
 * group. Variant 1 comes from the second constructor and passes its fourteen stored values
 * straight to AuthNavGraph. The two Any fields hold different types in each variant, so each
 * branch casts them back.
 */
package com.renbetia.android

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.Updater
import androidx.navigation.NavHostController

import com.renbetia.android.navigation.AuthNavGraph
import com.renbetia.feature.auth.impl.domain.model.CurrentUser

/** Merged lambda; [classId] selects which body [invoke] runs. */
class MainScreenKtExternalSyntheticLambda11 : Function2<Any?, Any?, Any?> {
    /**
     * Only the constructors set this, to 0 or 1; invoke treats any non-zero value as variant 1.
     */
    val classId: Byte
    val controller: NavHostController
    val paddingValues: PaddingValues
    val firstFlag: Boolean
    val user: CurrentUser
    val secondFlag: Boolean
    val text: String
    val firstAction: Function0<Any?>
    val secondAction: Function0<Any?>
    val thirdAction: Function0<Any?>
    val firstCallback: Function1<Any?, Any?>
    val secondCallback: Function1<Any?, Any?>
    /**
     * Holds the ParcelableSnapshotMutableIntState in variant 0 and a Function1 callback in variant
     * 1.
     */
    val intStateOrCallback: Any
    val fourthAction: Function0<Any?>
    /**
     * Holds the MutableState flag in variant 0 and a Function0 action in variant 1.
     */
    val mutableStateOrAction: Any

    constructor(
        controller: NavHostController,
        paddingValues: PaddingValues,
        firstFlag: Boolean,
        user: CurrentUser,
        secondFlag: Boolean,
        text: String,
        firstAction: Function0<Any?>,
        secondAction: Function0<Any?>,
        thirdAction: Function0<Any?>,
        firstCallback: Function1<Any?, Any?>,
        secondCallback: Function1<Any?, Any?>,
        intState: ParcelableSnapshotMutableIntState,
        fourthAction: Function0<Any?>,
        mutableState: MutableState<*>,
    ) {
        this.classId = 0
        this.controller = controller
        this.paddingValues = paddingValues
        this.firstFlag = firstFlag
        this.user = user
        this.secondFlag = secondFlag
        this.text = text
        this.firstAction = firstAction
        this.secondAction = secondAction
        this.thirdAction = thirdAction
        this.firstCallback = firstCallback
        this.secondCallback = secondCallback
        this.intStateOrCallback = intState
        this.fourthAction = fourthAction
        this.mutableStateOrAction = mutableState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerObject: Any?, changed: Any?): Any? {
        val unit = Unit
        return when (classId.toInt()) {
            0 -> {
                val state = intStateOrCallback as ParcelableSnapshotMutableIntState
                val flagState = mutableStateOrAction as MutableState<Any?>
                val composer = composerObject as GapComposer
                val changedFlags = changed as Int
                // Runs the body only when shouldExecute approves the low changed bits; otherwise
                // skipToGroupEnd leaves the group's earlier output as it is.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // The first remembered slot holds the flag setter. It is created only while
                    // the slot still reads Composer.Empty, that is on the first composition, and
                    // is reused afterwards.
                    var remembered = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (remembered === empty) {
                        remembered = MainScreenKtExternalSyntheticLambda18(flagState, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    val setFlag = remembered as Function1<Any?, Any?>
                    val callback = secondCallback
                    // Uses bitwise or instead of || so that both changed checks run on every pass
                    // and each records its value in the composer.
                    val callbackChanged = composer.changed(callback) or composer.changed(state)
                    var rememberedAction = composer.rememberedValue()
                    // Rebuilt when secondCallback or the int state instance differs from the
                    // previous composition, or when the slot is empty; for example, a new callback
                    // with the same state still rebuilds it.
                    if (callbackChanged || rememberedAction === empty) {
                        rememberedAction = MainScreenKtExternalSyntheticLambda19(callback, state, 0)
                        composer.updateRememberedValue(rememberedAction)
                    }
                    val stateAction = rememberedAction as Function0<Any?>
                    AuthNavGraph(
                        controller, paddingValues, firstFlag, user, secondFlag, text, firstAction, secondAction,
                        thirdAction, setFlag, firstCallback, callback, stateAction, fourthAction, composer, 805306368
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            else -> {
                // In variant 1 the shared fields hold a callback and an action, not states.
                val callback = intStateOrCallback as Function1<Any?, Any?>
                val action = mutableStateOrAction as Function0<Any?>
                val composer = composerObject as GapComposer
                val updateChangedFlags = Updater.updateChangedFlags(805306369)
                // Fields go in constructor order with no remembered values. So firstCallback fills
                // the slot where variant 0 passes setFlag, and fifthAction fills the slot where
                // variant 0 passes fourthAction.
                AuthNavGraph(
                    controller, paddingValues, firstFlag, user, secondFlag, text, firstAction, secondAction,
                    thirdAction, firstCallback, secondCallback, callback, fourthAction, action, composer,
                    updateChangedFlags
                )
                unit
            }
        }
    }

    /**
     * Builds variant 1; thirdCallback and fifthAction are stored in the Any fields that variant 0
     * uses for its states.
     */
    constructor(
        controller: NavHostController,
        paddingValues: PaddingValues,
        firstFlag: Boolean,
        user: CurrentUser,
        secondFlag: Boolean,
        text: String,
        firstAction: Function0<Any?>,
        secondAction: Function0<Any?>,
        thirdAction: Function0<Any?>,
        firstCallback: Function1<Any?, Any?>,
        secondCallback: Function1<Any?, Any?>,
        thirdCallback: Function1<Any?, Any?>,
        fourthAction: Function0<Any?>,
        fifthAction: Function0<Any?>,
        changed: Int,
    ) {
        this.classId = 1
        this.controller = controller
        this.paddingValues = paddingValues
        this.firstFlag = firstFlag
        this.user = user
        this.secondFlag = secondFlag
        this.text = text
        this.firstAction = firstAction
        this.secondAction = secondAction
        this.thirdAction = thirdAction
        this.firstCallback = firstCallback
        this.secondCallback = secondCallback
        this.intStateOrCallback = thirdCallback
        this.fourthAction = fourthAction
        this.mutableStateOrAction = fifthAction
    }
}
