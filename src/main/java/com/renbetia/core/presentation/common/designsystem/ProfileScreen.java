/*
 * Carries one boolean flag as an immutable value for kotlinx.serialization, and the flag defaults
 * to false. The no-argument constructor and the bitmask constructor used by
 * ProfileScreen$$serializer both leave it false unless the input supplied it. equals, hashCode and
 * toString depend only on that flag.
 */
package com.renbetia.core.presentation.common.designsystem;

import kotlinx.serialization.Serializable;

@Serializable
public final class ProfileScreen {
    @org.jetbrains.annotations.NotNull()
    public static final ProfileScreen$Companion Companion = new ProfileScreen$Companion();

    public final boolean isNavigatedViaUpdateDialog;

    // Used by the serializer; the field defaults to false when bit 0 of seenFields is unset.
    public ProfileScreen(int seenFields, boolean isNavigatedViaUpdateDialog) {
        // A missing flag is not an error here, unlike a required field, and the passed value is
        // ignored: a call with (0, true) still yields false.
        if ((seenFields & 1) == 0) {
            this.isNavigatedViaUpdateDialog = false;
            return;
        }
        this.isNavigatedViaUpdateDialog = isNavigatedViaUpdateDialog;
    }

    /**
     * Produces the default state, which equals any decoded instance whose input lacked the flag.
     */
    public ProfileScreen() {
        isNavigatedViaUpdateDialog = false;
    }

    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileScreen)) {
            return false;
        }
        ProfileScreen screen = (ProfileScreen) other;
        return isNavigatedViaUpdateDialog == screen.isNavigatedViaUpdateDialog;
    }

    @java.lang.Override()
    public final int hashCode() {
        // Hashes the only field that equals compares, which keeps the two consistent.
        return Boolean.hashCode(isNavigatedViaUpdateDialog);
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public final java.lang.String toString() {
        return "ProfileScreen(isNavigatedViaUpdateDialog=" + isNavigatedViaUpdateDialog + ")";
    }
}
