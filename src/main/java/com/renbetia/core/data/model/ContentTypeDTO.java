/*
 * Two-value enum serialized by constant name. In publication mode, racing threads may each build
 * the serializer, but all of them see the first one stored.
 */
package com.renbetia.core.data.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum ContentTypeDTO {

    Movie,
    Series;

    public static final ContentTypeDTO$Companion Companion = new ContentTypeDTO$Companion();

    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer(
                    "com.renbetia.core.data.model.ContentTypeDTO",
                    values()
            )
    );

}
