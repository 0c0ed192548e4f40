/*
 * Carries one HomeBlock as an action value. Equality, hash and text all come from the wrapped
 * block, so two Remove actions for equal blocks compare equal and hash alike. A Remove never
 * equals an Add that holds the same block, because of the type check.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.contract;

import com.renbetia.core.presentation.common.designsystem.home.HomeBlock;
import com.renbetia.core.presentation.common.designsystem.home.HomeBlock$Companion;

public final class HomeCustomizationAction$Remove implements HomeCustomizationAction {
    /**
     * Must be non-null, because equals and hashCode call methods on it directly.
     */
    public final HomeBlock block;

    // Touches the companion so HomeBlock is initialized with this class
    static {
        HomeBlock$Companion companion = HomeBlock.Companion;
    }

    public HomeCustomizationAction$Remove(HomeBlock block) {
        this.block = block;
    }

    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        // The same object is equal at once. Otherwise it is equal only to another Remove whose
        // block equals this one.
        if (this != other) {
            if (other instanceof HomeCustomizationAction$Remove) {
                HomeCustomizationAction$Remove remove = (HomeCustomizationAction$Remove) other;
                if (block.equals(remove.block)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public final int hashCode() {
        return block.hashCode();
    }

    @java.lang.Override()
    public final java.lang.String toString() {
        return "Remove(block=" + block + ")";
    }
}
