package com.renbetia.core.domain.util;

import androidx.compose.ui.graphics.vector.ImageVector;

import coil.util._Utils$$ExternalSyntheticBUOutline0;

import kotlin.Unit;

/**
 * Static helpers for MyResult values.
 */
public abstract class MyResultKt {
    public static ImageVector _refresh;

    /**
     * Replaces the success payload with {@link Unit}; errors are rewrapped with the same error
     * value.
     */
    public static final MyResult asEmptyDataResult(MyResult result) {
        // A new Error is built, so the result is never the same instance as the argument, even
        // when it fails.
        if (result instanceof MyResult.Error) {
            return new MyResult.Error(((MyResult.Error) result).getError());
        }
        if (result instanceof MyResult.Success) {
            // The payload is dropped, and any successful result turns into the same Unit payload.
            return new MyResult.Success(Unit.INSTANCE);
        }
        _Utils$$ExternalSyntheticBUOutline0.m$1();
        return null;
    }
}
