/*
 * Each invocation ignores the given coroutine scope and calls checkLoggedUser once, synchronously.
 */
package com.renbetia.android.ui.secondary_screens.profile_screen

import kotlinx.coroutines.CoroutineScope

class CheckLoggedUserEffect(
    private val checkLoggedUser: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        checkLoggedUser()
    }
}
