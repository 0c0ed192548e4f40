/*
 * Enumerates four favorites content categories, with ALL beside three specific ones.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract;

public enum ContentType {
    SERIES,
    MOVIE,
    COLLECTIONS,
    ALL
}
