/*
 * Handles a seek to a fractional progress value. When the stored duration is positive, it clears a
 * value held in MutableState and then forwards the progress to the seek callback.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.time.Duration;

public final class VideoPlayerSeekerValueLambda implements Function1 {
    public final long duration;
    public final Function1 onSeek;
    public final MutableState seekValue;

    public VideoPlayerSeekerValueLambda(long duration, Function1 function1, MutableState seekValue) {
        this.duration = duration;
        this.onSeek = function1;
        this.seekValue = seekValue;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        Float progress = (Float) o;
        progress.getClass();
        // The raw long is compared against a zero Duration, so a zero or negative duration drops
        // the request and leaves seekValue untouched.
        if (Duration.compareTo_LRDsOJo(this.duration, 0L) > 0) {
            // Clearing runs before onSeek, so the state is already null when the callback reacts.
            this.seekValue.setValue(null);
            this.onSeek.invoke(progress);
        }
        return Unit.INSTANCE;
    }
}
