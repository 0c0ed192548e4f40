package com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract;

public final class SearchAction$OnFilterToggled extends SearchAction {

    public final SearchFilterType filter;

    public SearchAction$OnFilterToggled(SearchFilterType filter) {
        this.filter = filter;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof SearchAction$OnFilterToggled)) return false;

        SearchAction$OnFilterToggled searchAction = (SearchAction$OnFilterToggled) o;
        // Enum constants are singletons, so == gives value equality.
        return this.filter == searchAction.filter;
    }

    @Override
    public final int hashCode() {
        // filter must not be null: hashCode dereferences it and would throw.
        return this.filter.hashCode();
    }

    @Override
    public final String toString() {
        return "OnFilterToggled(filter=" + this.filter + ")";
    }
}
