/*
 * Pairs a title with a list of HomeBlock values. Equality and hash combine both fields, so two
 * groups match only when the titles are equal and the lists hold equal blocks in the same order.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.customization;

import com.renbetia.core.presentation.common.designsystem.home.HomeBlock;

import java.util.List;

public final class HomeBlockGroup {
    public final String title;
    /**
     * Must be non-null, like title, because equals and hashCode call methods on both.
     */
    public final List<HomeBlock> blocks;

    public HomeBlockGroup(String title, List<HomeBlock> blocks) {
        this.title = title;
        this.blocks = blocks;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HomeBlockGroup) {
                HomeBlockGroup group = (HomeBlockGroup) other;
                if (title.equals(group.title) && blocks.equals(group.blocks)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the title hash plus the list hash, in wrapping int arithmetic. For
        // example, title "A" hashes to 65, giving 2015, and an empty list hashes to 1, so the
        // result is 2016.
        int result = title.hashCode() * 31;
        return blocks.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "HomeBlockGroup(title=" + title + ", blocks=" + blocks + ")";
    }
}
