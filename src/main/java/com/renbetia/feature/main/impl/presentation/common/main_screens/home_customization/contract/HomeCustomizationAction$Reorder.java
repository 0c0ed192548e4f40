/*
 * Carries a whole block sequence as one action value. Equality and hash delegate to the persistent
 * list, so they follow the java.util.List contract: the same blocks in a different order make a
 * different Reorder.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.contract;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;

public final class HomeCustomizationAction$Reorder implements HomeCustomizationAction {
    /**
     * Must be non-null, because equals and hashCode call methods on it directly.
     */
    public final AbstractPersistentList blocks;

    public HomeCustomizationAction$Reorder(AbstractPersistentList blocks) {
        this.blocks = blocks;
    }

    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this != other) {
            if (other instanceof HomeCustomizationAction$Reorder) {
                HomeCustomizationAction$Reorder reorder = (HomeCustomizationAction$Reorder) other;
                // The list comparison is element by element in order. Two lists holding equal
                // blocks in swapped positions therefore give false.
                if (blocks.equals(reorder.blocks)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public final int hashCode() {
        return blocks.hashCode();
    }

    @java.lang.Override()
    public final java.lang.String toString() {
        return "Reorder(blocks=" + blocks + ")";
    }
}
