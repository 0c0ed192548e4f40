/*
 * Calls AuthenticatedMainScreen again with the eleven captured values each time it is invoked with
 * a GapComposer, so it can serve as a Function2 body that takes a composer and a changed value.
 * The flags it passes on come from Updater.updateChangedFlags(1), not from its second argument.
 */
package com.renbetia.android

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.navigation.NavHostController

import com.renbetia.feature.auth.impl.domain.model.CurrentUser
import com.renbetia.feature.main.impl.presentation.common.main_viewmodel.MainScreenViewModel

/** Re-runs [AuthenticatedMainScreen] with the captured arguments. */
class MainScreenKtExternalSyntheticLambda10(
    val controller: NavHostController,
    val user: CurrentUser,
    val flag: Boolean,
    val text: String,
    val firstAction: Function0<Any?>,
    val secondAction: Function0<Any?>,
    val thirdAction: Function0<Any?>,
    val fourthAction: Function0<Any?>,
    val firstCallback: Function1<Any?, Any?>,
    val secondCallback: Function1<Any?, Any?>,
    val viewModel: MainScreenViewModel,
    changed: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerObject: Any?, changedObject: Any?): Any? {
        // The cast throws ClassCastException for any other composer type, so callers must pass a
        // GapComposer.
        val composer = composerObject as GapComposer
        val updateChangedFlags = Updater.updateChangedFlags(1)
        AuthenticatedMainScreen(
            controller, user, flag, text, firstAction, secondAction, thirdAction, fourthAction,
            firstCallback, secondCallback, viewModel, composer, updateChangedFlags
        )
        // Always returns Unit, whatever AuthenticatedMainScreen does.
        return Unit
    }
}
