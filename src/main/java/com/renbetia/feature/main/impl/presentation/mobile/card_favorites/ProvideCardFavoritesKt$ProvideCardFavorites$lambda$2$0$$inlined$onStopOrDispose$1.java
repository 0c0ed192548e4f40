/*
 * Stop-or-dispose effect result whose runStopOrDisposeEffect does nothing, so stopping or leaving
 * composition runs no cleanup.
 */
package com.renbetia.feature.main.impl.presentation.mobile.card_favorites;

import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult;

public final class ProvideCardFavoritesKt$ProvideCardFavorites$lambda$2$0$$inlined$onStopOrDispose$1
        implements LifecycleStopOrDisposeEffectResult {
    @Override
    public final void runStopOrDisposeEffect() {}
}
