/*
 * Abstract favorites effect with no members; it can only be subclassed, never instantiated.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract;

public abstract class FavoritesEffect$NavigateToMovieView implements FavoritesEffect {
}
