/*
 * Holds a person id as an immutable value used with kotlinx.serialization; equals, hashCode and
 * toString depend only on personId. The one-argument constructor is for direct use. The bitmask
 * constructor is called by PersonScreen$$serializer after it reads input.
 */
package com.renbetia.core.presentation.common.designsystem;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PersonScreen {
    @org.jetbrains.annotations.NotNull()
    public static final PersonScreen$Companion Companion = new PersonScreen$Companion();

    public final int personId;

    // Used by the serializer; bit 0 of seenFields marks personId as decoded.
    public PersonScreen(int seenFields, int personId) {
        // Bit 0 clear means personId never appeared in the input, and the library helper reports
        // it as missing against the serializer's descriptor.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, PersonScreen$$serializer.INSTANCE.getDescriptor());
            // Ends this branch so that Java's definite-assignment rule on the final personId
            // holds; the helper call above throws before this line is reached.
            throw null;
        }
        this.personId = personId;
    }

    public PersonScreen(int personId) {
        this.personId = personId;
    }

    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PersonScreen)) {
            return false;
        }
        PersonScreen screen = (PersonScreen) other;
        return personId == screen.personId;
    }

    @java.lang.Override()
    public final int hashCode() {
        // Hashes the same single field that equals compares, so equal instances give equal hashes.
        return Integer.hashCode(personId);
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public final java.lang.String toString() {
        return "PersonScreen(personId=" + personId + ")";
    }
}
