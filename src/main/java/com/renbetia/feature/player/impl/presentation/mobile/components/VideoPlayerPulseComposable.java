/*
 * Captures the full argument list of one TimeTextKt.VideoPlayerPulse call: the pulse state, badge
 * and direction flags, three callbacks, an enabled flag, the player state and a playback flag.
 * invoke repeats that call with the GapComposer it receives and changed flags computed from the
 * constant 1. The same callback instances and player state therefore reach the composable on every
 * run.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VideoPlayerPulseComposable implements Function2 {
    public final VideoPlayerPulseState pulseState;
    public final boolean showBadge;
    public final boolean isForward;
    public final boolean isVisible;
    /**
     * The three Function0 callbacks are stored as given and only passed on; this class never
     * invokes them itself.
     */
    public final Function0 onStart;
    public final Function0 onEnd;
    public final Function0 onCancel;
    public final boolean enabled;
    public final VideoPlayerState playerState;
    public final boolean isPlaying;

    public VideoPlayerPulseComposable(VideoPlayerPulseState pulseState, boolean showBadge, boolean isForward, boolean isVisible, Function0 onStart, Function0 onEnd, Function0 onCancel, boolean enabled, VideoPlayerState playerState, boolean isPlaying, int unused) {
        this.pulseState = pulseState;
        this.showBadge = showBadge;
        this.isForward = isForward;
        this.isVisible = isVisible;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onCancel = onCancel;
        this.enabled = enabled;
        this.playerState = playerState;
        this.isPlaying = isPlaying;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        GapComposer composer = (GapComposer) o;
        ((Integer) o1).getClass();
        int updateChangedFlags = Updater.updateChangedFlags(1);
        // The argument order matches the constructor apart from the trailing composer and flags. A
        // new parameter must therefore be added in the same position in both.
        TimeTextKt.VideoPlayerPulse(this.pulseState, this.showBadge, this.isForward, this.isVisible, this.onStart, this.onEnd, this.onCancel, this.enabled, this.playerState, this.isPlaying, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
