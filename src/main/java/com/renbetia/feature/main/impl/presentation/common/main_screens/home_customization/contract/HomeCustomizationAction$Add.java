/*
 * Carries one HomeBlock as an action value. Equality, hash and text all come from the wrapped
 * block alone, so two Add actions built from equal blocks compare equal and hash alike.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.contract;

import com.renbetia.core.presentation.common.designsystem.home.HomeBlock;
import com.renbetia.core.presentation.common.designsystem.home.HomeBlock$Companion;

public final class HomeCustomizationAction$Add implements HomeCustomizationAction {
    /**
     * Must be non-null, because equals and hashCode call methods on it directly.
     */
    public final HomeBlock block;

    // Touches the companion so HomeBlock is initialized with this class
    static {
        HomeBlock$Companion companion = HomeBlock.Companion;
    }

    public HomeCustomizationAction$Add(HomeBlock block) {
        this.block = block;
    }

    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        // The same object is equal at once. Otherwise it is equal only to another Add whose block
        // equals this one.
        if (this != other) {
            if (other instanceof HomeCustomizationAction$Add) {
                HomeCustomizationAction$Add add = (HomeCustomizationAction$Add) other;
                if (block.equals(add.block)) {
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
        return "Add(block=" + block + ")";
    }
}
