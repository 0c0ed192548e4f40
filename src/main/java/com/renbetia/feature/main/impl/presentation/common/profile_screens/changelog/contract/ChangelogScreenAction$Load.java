/*
 * Stateless load action shared as INSTANCE; any object of this type equals it, and hashCode
 * returns one fixed value so that rule holds.
 */
package com.renbetia.feature.main.impl.presentation.common.profile_screens.changelog.contract;

public final class ChangelogScreenAction$Load implements ChangelogScreenAction {
    public static final ChangelogScreenAction$Load INSTANCE = new ChangelogScreenAction$Load();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        return obj instanceof ChangelogScreenAction$Load;
    }

    @Override
    public int hashCode() {
        return 1129725583;
    }

    @Override
    public String toString() {
        return "Load";
    }
}
