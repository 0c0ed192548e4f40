/*
 * Stateless serializable value shared through INSTANCE. There is no state, so all instances are
 * equal and hash to the same constant.
 */
package com.renbetia.core.presentation.common.designsystem;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NotificationsScreen {
    public static final NotificationsScreen INSTANCE = new NotificationsScreen();

    /**
     * Cached on the first serializer() call. Under PUBLICATION, concurrent callers may each build
     * one, yet all end up with the first one stored.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> new ObjectSerializer<>("com.renbetia.core.presentation.common.designsystem.NotificationsScreen", INSTANCE));

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationsScreen)) return false;
        return true;
    }

    /**
     * The fixed value stays consistent with equals.
     */
    public int hashCode() {
        return -1718712035;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "NotificationsScreen";
    }
}
