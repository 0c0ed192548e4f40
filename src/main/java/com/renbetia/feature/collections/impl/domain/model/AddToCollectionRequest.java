/*
 * Domain-layer form of an add-to-collection request, pairing a ContentType with a content id.
 * Equality and hashing cover both fields.
 */
package com.renbetia.feature.collections.impl.domain.model;

import com.renbetia.core.domain.model.ContentType;

public final class AddToCollectionRequest {

    public final ContentType contentType;
    public final int contentId;

    public AddToCollectionRequest(ContentType contentType, int contentId) {
        this.contentType = contentType;
        this.contentId = contentId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AddToCollectionRequest) {
                AddToCollectionRequest request = (AddToCollectionRequest) o;
                // contentType is compared by reference (==), so equal requests must share the same
                // ContentType instance.
                if (contentType == request.contentType && contentId == request.contentId)
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // contentType must be non-null, or hashCode throws NullPointerException. With contentId 12
        // the result is contentType.hashCode() * 31 + 12.
        int result = contentType.hashCode();
        return Integer.hashCode(contentId) + (result * 31);
    }

    @Override
    public final String toString() {
        return "AddToCollectionRequest(contentType=" + contentType + ", contentId=" + contentId + ")";
    }
}
