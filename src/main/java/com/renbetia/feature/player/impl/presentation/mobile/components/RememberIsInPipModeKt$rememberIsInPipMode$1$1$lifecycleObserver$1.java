/*
 * Mirrors activity visibility into a Compose MutableState. Registered as a lifecycle observer, it
 * writes true on each onStart and false on each onStop, so readers of the state see whether the
 * owner is between start and stop.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class RememberIsInPipModeKt$rememberIsInPipMode$1$1$lifecycleObserver$1 implements DefaultLifecycleObserver {
    public final MutableState isActivityVisibleDelegate;

    public RememberIsInPipModeKt$rememberIsInPipMode$1$1$lifecycleObserver$1(MutableState mutableState) {
        this.isActivityVisibleDelegate = mutableState;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner lifecycleOwner) {
        // Only onStart checks its owner argument; a null owner throws here before the state is
        // set.
        lifecycleOwner.getClass();
        this.isActivityVisibleDelegate.setValue(Boolean.TRUE);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner lifecycleOwner) {
        this.isActivityVisibleDelegate.setValue(Boolean.FALSE);
    }
}
