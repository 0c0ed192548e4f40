/*
 * Four search categories that OnFilterToggled carries; constants compare by identity.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract;

public enum SearchFilterType {
    SERIES,
    MOVIES,
    PERSONS,
    COLLECTIONS;

    private SearchFilterType() {
    }
}
