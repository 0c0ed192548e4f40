/*
 * Exposes the enum's serializer; serializer() reads the shared lazy delegate, which builds the
 * serializer on its first call.
 */
package com.renbetia.core.presentation.common.designsystem.home;

import kotlinx.serialization.KSerializer;

public final class HomeBlockType$Companion {
    public final KSerializer serializer() {
        return (KSerializer) HomeBlockType.$cachedSerializer$delegate.getValue();
    }
}
