/*
 * Holds every argument of one VideoPlayerOverlay call, including three slot lambdas, the player
 * state and two integer flag values, and replays the call when invoked with a GapComposer. The
 * stored changed value is adjusted before use, while flags is passed through after being narrowed
 * to short.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoPlayerOverlayComposable implements Function2 {
    public final Modifier modifier;
    public final VideoPlayerState playerState;
    public final ComposableLambdaImpl topOverlay;
    public final Function2 content;
    public final Function2 controls;
    public final ComposableLambdaImpl bottomOverlay;
    public final boolean isVisible;
    public final boolean isPlaying;
    /**
     * Holds the caller's changed flags as given; they are combined with bit 1 only when invoke
     * runs.
     */
    public final int changed;
    public final short flags;

    public VideoPlayerOverlayComposable(Modifier modifier, VideoPlayerState playerState, ComposableLambdaImpl topOverlay, Function2 content, Function2 controls, ComposableLambdaImpl bottomOverlay, boolean isVisible, boolean isPlaying, int changed, int flags) {
        this.modifier = modifier;
        this.playerState = playerState;
        this.topOverlay = topOverlay;
        this.content = content;
        this.controls = controls;
        this.bottomOverlay = bottomOverlay;
        this.isVisible = isVisible;
        this.isPlaying = isPlaying;
        this.changed = changed;
        // The cast keeps only the low 16 bits, and the value is sign-extended when passed back as
        // an int. A value such as 5 arrives unchanged, while any bits above the sixteenth are
        // lost.
        this.flags = (short) flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        GapComposer composer = (GapComposer) o;
        ((Integer) o1).getClass();
        // The lowest bit is ORed onto the stored flags before Updater.updateChangedFlags, so a
        // stored 4 becomes 5 and a stored 5 stays 5.
        int updateChangedFlags = Updater.updateChangedFlags(this.changed | 1);
        TimeTextKt.VideoPlayerOverlay(this.modifier, this.playerState, this.topOverlay, this.content, this.controls, this.bottomOverlay, this.isVisible, this.isPlaying, composer, updateChangedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
