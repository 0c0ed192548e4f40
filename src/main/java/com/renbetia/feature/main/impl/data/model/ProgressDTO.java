/*
 * Immutable progress record of three ints, viewed, amount and percentage, built through its
 * mask-checking constructor and compared by value on all three.
 */
package com.renbetia.feature.main.impl.data.model;

import androidx.camera.camera2.pipe.CameraId$$ExternalSyntheticOutline0;
import androidx.camera.core.impl.utils.UseCaseUtil$$ExternalSyntheticOutline0;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.TuplesKt;

@Serializable
public final class ProgressDTO {
    public static final ProgressDTO$Companion Companion = new ProgressDTO$Companion();
    public final int amount;
    public final int percentage;

    /**
     * Bits 1, 2 and 4 must all be set. A mask of 7 assigns the three values, while any mask
     * missing a bit, such as 3 when perc was absent, goes to the missing-field helper with the
     * required mask 7 and the descriptor, and no field is assigned.
     */
    public ProgressDTO(int seenFields, int viewed, int amount, int percentage) {
        if (7 == (seenFields & 7)) {
            this.viewed = viewed;
            this.amount = amount;
            this.percentage = percentage;
        } else {
            int requiredFields = 7;
            TuplesKt.throwMissingFieldException(seenFields, requiredFields, ProgressDTO$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressDTO)) {
            return false;
        }
        ProgressDTO progressDTO = (ProgressDTO) obj;
        if (this.viewed != progressDTO.viewed) {
            return false;
        }
        if (this.amount != progressDTO.amount) {
            return false;
        }
        return this.percentage == progressDTO.percentage;
    }

    public final int hashCode() {
        // Starts from viewed's hash times 31, folds in amount through a helper, then adds
        // percentage's hash. Every field that equals compares feeds the hash, so equal objects
        // hash alike.
        return Integer.hashCode(this.percentage) + CameraId$$ExternalSyntheticOutline0.m(this.amount, Integer.hashCode(this.viewed) * 31, 31);
    }

    public final String toString() {
        // A helper builds the first part from the prefix texts, viewed and amount; percentage and
        // the closing parenthesis are appended after it.
        StringBuilder builder = UseCaseUtil$$ExternalSyntheticOutline0.m_4("ProgressDTO(viewed=", this.viewed, this.amount, ", amount=", ", percentage=");
        builder.append(this.percentage);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Declared after the methods, but assigned in the constructor together with the other two
     * fields.
     */
    public final int viewed;
}
