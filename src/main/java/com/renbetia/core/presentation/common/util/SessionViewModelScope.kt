package com.renbetia.core.presentation.common.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/**
 * Runs [content] with the session's store as the view-model store: view models made inside it
 * (the navigation's too) live until [SessionViewModelStoreHolder.clearSession], with the host's
 * factory and creation extras.
 */
@Composable
fun SessionViewModelScope(holder: SessionViewModelStoreHolder, content: @Composable () -> Unit) {
    val host = checkNotNull(LocalViewModelStoreOwner.current) as HasDefaultViewModelProviderFactory
    val owner = remember(holder, host) { SessionViewModelStoreOwner(holder.viewModelStore, host) }
    CompositionLocalProvider(LocalViewModelStoreOwner provides owner, content = content)
}
