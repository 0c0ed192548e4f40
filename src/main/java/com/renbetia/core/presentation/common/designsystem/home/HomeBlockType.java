package com.renbetia.core.presentation.common.designsystem.home;

import com.renbetia.feature.main.impl.data.model.CastDTO$$ExternalSyntheticLambda0;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.Serializable;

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
        // PUBLICATION lets racing threads each build a serializer, but only the first result is
        // stored and returned, so extra construction must stay harmless.
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, new CastDTO$$ExternalSyntheticLambda0((byte) 2));
    }

    HomeBlockType() {
    }
}
