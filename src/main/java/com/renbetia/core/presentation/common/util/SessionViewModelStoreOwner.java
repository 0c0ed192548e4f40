/*
 * Acts as a ViewModel owner whose store is supplied from outside, while its default factory and
 * creation extras come from a host, so ViewModels built through it are created the same way as the
 * host's but live and die with the given store.
 */
package com.renbetia.core.presentation.common.util;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class SessionViewModelStoreOwner implements ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    public final HasDefaultViewModelProviderFactory host;
    public final ViewModelStore viewModelStore;

    public SessionViewModelStoreOwner(ViewModelStore viewModelStore, HasDefaultViewModelProviderFactory host) {
        this.viewModelStore = viewModelStore;
        this.host = host;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final CreationExtras getDefaultViewModelCreationExtras() {
        // Forwarded on every call rather than cached, so the extras are whatever the host returns
        // at that moment.
        return this.host.getDefaultViewModelCreationExtras();
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return this.host.getDefaultViewModelProviderFactory();
    }

    @Override // androidx.lifecycle.ViewModelStoreOwner
    public final ViewModelStore getViewModelStore() {
        return this.viewModelStore;
    }
}
