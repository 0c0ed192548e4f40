/*
 * Marker interface grouping favorites-screen effects under the UIEffect type.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract;

import com.renbetia.core.presentation.common.util.mvi.UIEffect;

public interface FavoritesEffect extends UIEffect {
}
