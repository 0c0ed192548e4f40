/*
 * Starts a login submission from the current login and password states and asks the view model to
 * check them. On success, the pair goes to the credential manager. The caller owns all of the
 * states.
 */
package com.renbetia.feature.auth.impl.presentation.mobile.screen

import android.app.Activity

import androidx.compose.runtime.MutableState

import com.renbetia.feature.auth.impl.presentation.common.contract.UserDataState
import com.renbetia.feature.auth.impl.presentation.common.viewmodels.LogInScreenViewModel
import com.renbetia.feature.auth.impl.presentation.mobile.util.CredentialManagerHelper

private class LogInSubmitAction(
    private val viewModel: LogInScreenViewModel,
    private val activity: Activity,
    private val credentialHelper: CredentialManagerHelper,
    private val submittingState: MutableState<Boolean>,
    private val submitAttemptedState: MutableState<Boolean>,
    private val loginState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val userDataState: MutableState<UserDataState>,
) : Function0<Unit> {

    override fun invoke() {
        // A tap during a submission or a user data load is ignored, so repeated taps do not start
        // duplicate checks.
        if (!submittingState.value && !userDataState.value.isLoading) {
            // Set before the check starts, and left true whatever its outcome.
            submitAttemptedState.value = true
            // On success the entered login and password are offered to the credential manager
            viewModel.checkUserData(loginState.value, passwordState.value) {
                // The states are read when this callback runs, so the values saved are the ones
                // present at that moment.
                credentialHelper.saveCredentials(activity, loginState.value, passwordState.value)
            }
        }
    }
}
