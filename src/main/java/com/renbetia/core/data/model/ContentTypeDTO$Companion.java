/*
 * Returns the enum serializer cached in the lazy field of ContentTypeDTO.
 */
package com.renbetia.core.data.model;

import kotlinx.serialization.KSerializer;

public final class ContentTypeDTO$Companion {

    public final KSerializer serializer() {
        return ((KSerializer) ContentTypeDTO.$cachedSerializer$delegate.getValue());
    }

}
