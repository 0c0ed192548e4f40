/*
 * Slides and fades a graphics layer by a stored progress value. Applied to a
 * ReusableGraphicsLayerScope, it shifts the layer sideways in the stored direction and lowers its
 * alpha as progress grows.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components;

import androidx.compose.ui.graphics.ReusableGraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PulseGraphicsLayerLambda implements Function1 {
    public final boolean isForward;
    public final float progress;

    public PulseGraphicsLayerLambda(float progress, boolean isForward) {
        this.isForward = isForward;
        this.progress = progress;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        ReusableGraphicsLayerScope scope = (ReusableGraphicsLayerScope) o;
        scope.getClass();
        float direction = this.isForward ? 1.0f : -1.0f;
        float progress = this.progress;
        // The offset is density times 8 times signed progress. With density 2 and progress 0.5, a
        // forward pulse moves 8 px right, a backward one moves 8 px left, and alpha becomes 0.5
        // either way.
        scope.setTranslationX(scope.graphicsDensity.getDensity() * 8.0f * (direction * progress));
        scope.setAlpha(1.0f - progress);
        return Unit.INSTANCE;
    }
}
