package com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract

import com.renbetia.core.presentation.common.util.mvi.UIAction

sealed class FavoritesAction : UIAction {
    data object LoadInitialData : FavoritesAction()

    data object OnBackPressed : FavoritesAction()

    /**
     * Two requests differing only in the indicator flag are not equal.
     */
    data class RefreshAllContent(val contentType: ContentType, val showIndicator: Boolean) : FavoritesAction()
}
