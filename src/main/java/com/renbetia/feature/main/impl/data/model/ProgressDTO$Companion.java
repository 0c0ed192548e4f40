/*
 * Companion accessor that returns the single shared ProgressDTO serializer instance.
 */
package com.renbetia.feature.main.impl.data.model;

import kotlinx.serialization.KSerializer;

public final class ProgressDTO$Companion {
    public final KSerializer serializer() {
        return ProgressDTO$$serializer.INSTANCE;
    }
}
