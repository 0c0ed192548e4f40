/*
 * Immutable pair of a title and a key, equal to another only when both strings match.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model;

public final class SelectedFavType {
    public final String title;
    public final String key;

    public SelectedFavType(String title, String key) {
        this.title = title;
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A null title or key on this instance throws NullPointerException here.
        if (!(o instanceof SelectedFavType) || !title.equals(((SelectedFavType) o).title)) return false;
        return key.equals(((SelectedFavType) o).key);
    }

    @Override
    public int hashCode() {
        // Key hash plus 31 times the title hash, so equal pairs always hash alike.
        return key.hashCode() + title.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "SelectedFavType(title=" + title + ", key=" + key + ")";
    }
}
