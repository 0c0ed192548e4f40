/*
 * Serves two unrelated composable calls through one Function2 type, chosen by the kind byte set in
 * the constructor. One constructor stores a Shadow and routes invoke to TimeTextKt.SeekChevrons;
 * the other stores a Release and routes to ChangelogScreenKt.ReleasePage_TDGSqEk. Both paths pass
 * the stored direction and progress along with the GapComposer given to invoke.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.Shadow;

import com.renbetia.feature.main.impl.domain.model.Release;
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.changelog_screen.ChangelogScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoPlayerPulseSwitchLambda implements Function2 {
    public final byte kind; // 0 = SeekChevrons, 1 = ReleasePage
    public final Object payload; // Shadow or Release model
    public final boolean forward;
    public final float progress;

    /**
     * Pairs kind 0 with a Shadow payload; the cast in invoke relies on this pairing.
     */
    public VideoPlayerPulseSwitchLambda(boolean forward, float progress, Shadow shadow, int ignored) {
        this.kind = 0;
        this.forward = forward;
        this.progress = progress;
        this.payload = shadow;
    }

    /**
     * Pairs kind 1 with a Release payload, which the default branch of invoke expects.
     */
    public VideoPlayerPulseSwitchLambda(Release release, boolean forward, float progress, int ignored) {
        this.kind = 1;
        this.payload = release;
        this.forward = forward;
        this.progress = progress;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        float progress = this.progress;
        boolean forward = this.forward;
        Object data = this.payload;
        // Only 0 is matched explicitly. Any other kind, including 1, falls to the default branch,
        // which casts the payload to Release.
        switch (kind) {
            case 0: {
                Shadow shadow = (Shadow) data;
                GapComposer composer = (GapComposer) o;
                ((Integer) o1).getClass();
                // SeekChevrons gets its changed flags from 7, while ReleasePage below gets them
                // from 1.
                TimeTextKt.SeekChevrons(forward, progress, shadow, composer, Updater.updateChangedFlags(7));
                return unit;
            }
            default: {
                Release release = (Release) data;
                GapComposer composer = (GapComposer) o;
                ((Integer) o1).getClass();
                ChangelogScreenKt.ReleasePage_TDGSqEk(release, forward, progress, composer, Updater.updateChangedFlags(1));
                return unit;
            }
        }
    }
}
