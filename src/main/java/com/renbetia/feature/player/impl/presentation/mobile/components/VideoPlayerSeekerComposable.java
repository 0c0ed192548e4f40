/*
 * Captures the arguments of one VideoPlayerSeeker_uu1qWtI call and repeats that call when invoked
 * with a GapComposer. The arguments are the player state, an index, an enabled flag, drag-start
 * and seek callbacks, position, duration and a live flag. The callbacks are forwarded untouched,
 * and the changed flags always come from the constant 1.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VideoPlayerSeekerComposable implements Function2 {
    public final VideoPlayerState playerState;
    public final int index;
    public final boolean enabled;
    public final Function0 onDragStart;
    public final Function1 onSeek;
    /**
     * position and duration are raw longs, forwarded without any conversion or range check, so a
     * zero duration reaches the callee as is.
     */
    public final long position;
    public final long duration;
    public final boolean isLive;

    public VideoPlayerSeekerComposable(VideoPlayerState playerState, int index, boolean enabled, Function0 onDragStart, Function1 onSeek, long position, long duration, boolean isLive, int unused) {
        this.playerState = playerState;
        this.index = index;
        this.enabled = enabled;
        this.onDragStart = onDragStart;
        this.onSeek = onSeek;
        this.position = position;
        this.duration = duration;
        this.isLive = isLive;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        GapComposer composer = (GapComposer) o;
        ((Integer) o1).getClass();
        int updateChangedFlags = Updater.updateChangedFlags(1);
        TimeTextKt.VideoPlayerSeeker_uu1qWtI(this.playerState, this.index, this.enabled, this.onDragStart, this.onSeek, this.position, this.duration, this.isLive, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
