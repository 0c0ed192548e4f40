/*
 * Family of search actions held as nested subclasses of one abstract base. OnClearClicked and
 * Search carry no data, expose a shared INSTANCE and compare by class alone. OnFilterToggled and
 * OnTextInput each carry one value and compare by that value.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract;

import com.renbetia.core.presentation.common.util.mvi.UIAction;

public abstract class SearchAction implements UIAction {

    /**
     * Action with no data. Any instance equals any other, so the constant hash keeps equals and
     * hashCode in agreement.
     */
    public static final class OnClearClicked extends SearchAction {
        public static final OnClearClicked INSTANCE = new OnClearClicked();

        @Override
        public final boolean equals(Object o) {
            return this == o || o instanceof OnClearClicked;
        }

        @Override
        public final int hashCode() {
            return -1538053094;
        }

        @Override
        public final String toString() {
            return "OnClearClicked";
        }
    }

    public static final class OnFilterToggled extends SearchAction {

        /**
         * Must be non-null, because hashCode dereferences it directly.
         */
        public final SearchFilterType filter;

        public OnFilterToggled(SearchFilterType filter) {
            this.filter = filter;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;

            if (!(o instanceof OnFilterToggled)) return false;

            OnFilterToggled searchAction = (OnFilterToggled) o;
            // Enum constants are singletons, so reference comparison here is exact value
            // comparison.
            return this.filter == searchAction.filter;
        }

        @Override
        public final int hashCode() {
            return this.filter.hashCode();
        }

        @Override
        public final String toString() {
            return "OnFilterToggled(filter=" + this.filter + ")";
        }
    }

    public static final class OnTextInput extends SearchAction {

        /**
         * Must be non-null, because equals and hashCode both call methods on it.
         */
        public final String textInput;

        public OnTextInput(String textInput) {
            this.textInput = textInput;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;

            if (!(o instanceof OnTextInput)) return false;

            OnTextInput searchAction = (OnTextInput) o;
            // String.equals is case-sensitive, so inputs "Ab" and "ab" are different actions. A
            // null textInput on the other object simply yields false.
            return this.textInput.equals(searchAction.textInput);
        }

        @Override
        public final int hashCode() {
            return this.textInput.hashCode();
        }

        @Override
        public final String toString() {
            return "OnTextInput(textInput=" + this.textInput + ")";
        }
    }

    public static final class Search extends SearchAction {
        public static final Search INSTANCE = new Search();

        @Override
        public final boolean equals(Object o) {
            return this == o || o instanceof Search;
        }

        @Override
        public final int hashCode() {
            return -567286231;
        }

        @Override
        public final String toString() {
            return "Search";
        }
    }
}
