/*
 * Defines the bottom-navigation destinations as five singleton entries, each pairing a drawable
 * icon, a route object and a Russian display label, all marked serializable.
 */
package com.renbetia.core.presentation.mobile.designsystem.navigation

import com.renbetia.android.R
import com.renbetia.core.presentation.common.designsystem.CatalogScreen
import com.renbetia.core.presentation.common.designsystem.FavoritesScreen
import com.renbetia.core.presentation.common.designsystem.LastWatchedScreen
import com.renbetia.core.presentation.common.designsystem.NotificationsScreen
import com.renbetia.core.presentation.common.designsystem.SearchScreen
import kotlinx.serialization.Serializable

/**
 * The type parameter ties each entry's route to its concrete screen type, so code reading route on
 * a specific entry gets that screen object without casting.
 */
@Serializable
sealed class BottomScreens<T : Any>(
    val iconRes: Int,
    val route: T,
    val name: String
) {
    @Serializable
    data object Catalog :
        BottomScreens<CatalogScreen>(
            R.drawable.ic_menu,
            CatalogScreen,
            "Каталог"
        )

    @Serializable
    data object Search : BottomScreens<SearchScreen>(
            R.drawable.ic_search,
            SearchScreen,
        "Поиск"
        )

    /**
     * Home routes to LastWatchedScreen rather than to a screen of its own name.
     */
    @Serializable
    data object Home : BottomScreens<LastWatchedScreen>(
        R.drawable.ic_home,
        LastWatchedScreen,
        "Главная"
    )

    @Serializable
    data object Favorites :
        BottomScreens<FavoritesScreen>(
            R.drawable.ic_star,
            FavoritesScreen,
            "Избранное"
        )

    /**
     * Notifications is the last entry the sealed hierarchy declares.
     */
    @Serializable
    data object Notifications :
        BottomScreens<NotificationsScreen>(
            R.drawable.ic_notifications,
            NotificationsScreen,
            "Уведомления"
        )
}
