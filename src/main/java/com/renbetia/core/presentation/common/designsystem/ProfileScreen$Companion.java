/*
 * serializer() returns the single shared ProfileScreen$$serializer instead of building a new one.
 */
package com.renbetia.core.presentation.common.designsystem;

import kotlinx.serialization.KSerializer;

public final class ProfileScreen$Companion {

    @org.jetbrains.annotations.NotNull()
    public final KSerializer serializer() {
        return ProfileScreen$$serializer.INSTANCE;
    }
}
