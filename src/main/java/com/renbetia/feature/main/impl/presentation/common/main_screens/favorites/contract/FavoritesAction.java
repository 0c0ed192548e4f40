/*
 * Abstract base class for favorites-screen actions, itself a UIAction.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract;

import com.renbetia.core.presentation.common.util.mvi.UIAction;

public abstract class FavoritesAction implements UIAction {
}
