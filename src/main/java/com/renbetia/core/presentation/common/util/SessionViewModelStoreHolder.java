package com.renbetia.core.presentation.common.util;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

public final class SessionViewModelStoreHolder extends ViewModel {
    public final ViewModelStore viewModelStore = new ViewModelStore();

    // Clears every ViewModel of the signed-in session; the store stays usable for the next one.
    public final void clearSession() {
        this.viewModelStore.clear();
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // Clears every ViewModel in the nested store when this holder itself is cleared.
        this.viewModelStore.clear();
    }
}
