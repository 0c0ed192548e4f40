/*
 * Lists the six home block kinds and attaches a kotlinx serializer, which is held in a static lazy
 * delegate that the companion reads.
 */
package com.renbetia.core.presentation.common.designsystem.home;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum HomeBlockType {
    CONTINUE_WATCHING,
    COLLECTIONS,
    SERIES,
    MOVIE,
    SERIES_FAVORITES,
    MOVIE_FAVORITES;

    public static final HomeBlockType$Companion Companion = new HomeBlockType$Companion();
    public static final Lazy $cachedSerializer$delegate;

    // The serializer is created lazily on first use.
    static {
        // PUBLICATION mode lets racing threads each build a serializer, but every caller gets the
        // first stored one; the serial name is the literal string.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                () -> EnumsKt.createSimpleEnumSerializer("com.renbetia.core.presentation.common.designsystem.home.HomeBlockType", values()));
    }

    HomeBlockType() {
    }
}
