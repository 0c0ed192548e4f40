/*
 * Immutable request body holding a single int score, with value equality on that score and a
 * serializer reachable through Companion.
 */
package com.renbetia.feature.main.impl.data.model;

import androidx.camera.camera2.pipe.CameraId$$ExternalSyntheticOutline0;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.TuplesKt;

@Serializable
public final class LikeRequestDTO {
    public static final LikeRequestDTO$Companion Companion = new LikeRequestDTO$Companion();

    public final int score;

    /**
     * Used by deserialization: seenFields is the serializer's bit mask, and bit 0 must be set. A
     * mask of 1 stores score, while a mask of 0 goes to the missing-field helper with the required
     * mask 1 and the descriptor.
     */
    public LikeRequestDTO(int seenFields, int score) {
        if (1 == (seenFields & 1)) {
            this.score = score;
        } else {
            int requiredFields = 1;
            TuplesKt.throwMissingFieldException(seenFields, requiredFields, LikeRequestDTO$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    /**
     * Direct constructor for callers building a request in code; no mask is involved, so no check
     * is needed.
     */
    public LikeRequestDTO(int score) {
        this.score = score;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LikeRequestDTO)) {
            return false;
        }
        return this.score == ((LikeRequestDTO) obj).score;
    }

    public final int hashCode() {
        return Integer.hashCode(this.score);
    }

    public final String toString() {
        return CameraId$$ExternalSyntheticOutline0.m(this.score, "LikeRequestDTO(score=", ")");
    }
}
