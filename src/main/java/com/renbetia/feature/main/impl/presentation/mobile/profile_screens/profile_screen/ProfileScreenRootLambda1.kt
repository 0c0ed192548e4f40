/*
 * Holds the thirteen arguments of a ProfileScreenRoot call so that the call can run later through
 * invoke, which passes them on unchanged and in constructor order.
 */
package com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.renbetia.feature.auth.impl.domain.model.CurrentUser
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.ProfileScreenViewModel

class ProfileScreenRootLambda1(
    private val paddingPaddingValues: PaddingValues,
    private val user: CurrentUser,
    private val flag: Boolean,
    private val text: String,
    private val navigateTo: () -> Unit,
    private val navigateTo1: () -> Unit,
    private val navigateTo2: () -> Unit,
    private val navigateTo3: () -> Unit,
    private val navigateTo4: () -> Unit,
    private val navigateTo5: () -> Unit,
    private val navigateTo6: () -> Unit,
    private val navigateTo7: () -> Unit,
    private val profileScreenViewModel: ProfileScreenViewModel,
) {
    /**
     * Each call reads the values fixed at construction, so changing any of them needs a new
     * instance. The eight navigation callbacks are passed by position, so their order here must
     * match the parameter order of ProfileScreenRoot.
     */
    @Composable
    operator fun invoke() {
        ProfileScreenRoot(
            paddingPaddingValues,
            user,
            flag,
            text,
            navigateTo,
            navigateTo1,
            navigateTo2,
            navigateTo3,
            navigateTo4,
            navigateTo5,
            navigateTo6,
            navigateTo7,
            profileScreenViewModel,
        )
    }
}
