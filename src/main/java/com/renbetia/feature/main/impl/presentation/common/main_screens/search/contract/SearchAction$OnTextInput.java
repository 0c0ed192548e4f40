package com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract;

public final class SearchAction$OnTextInput extends SearchAction {

    public final String textInput;

    /**
     * textInput must not be null: equals and hashCode both dereference it.
     */
    public SearchAction$OnTextInput(String textInput) {
        this.textInput = textInput;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof SearchAction$OnTextInput)) return false;

        SearchAction$OnTextInput searchAction = (SearchAction$OnTextInput) o;
        // Exact, case-sensitive match; inputs differing only in whitespace are distinct actions.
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
