/*
 * Two content kinds, Series and Movie, with ordinals 0 and 1.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.recently_watched;

public enum ContentType {
    Series,
    Movie
}
