/*
 * Defines the closed set of home-screen block shapes, each carrying its HomeBlock configuration
 * plus the data needed to render it. Collection, series and movie rows hold a title and items, and
 * series and movie rows also hold a see-all route.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.customization

import com.renbetia.core.presentation.common.designsystem.home.HomeBlock
import com.renbetia.feature.main.impl.domain.model.LastWatched
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.CollectionVO
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.MovieCardUi
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.SeriesCardUi

sealed interface HomeBlockUi {
    val block: HomeBlock

    data class ContinueWatching(
        override val block: HomeBlock,
        val lastWatched: LastWatched?,
    ) : HomeBlockUi

    data class Collections(
        override val block: HomeBlock,
        val title: String,
        val items: List<CollectionVO>,
    ) : HomeBlockUi

    /**
     * seeAll is a non-null Any, so a null from HomeBlockCatalog.seeAllRoute has to be resolved
     * before this row can be built.
     */
    data class SeriesRow(
        override val block: HomeBlock,
        val title: String,
        val items: List<SeriesCardUi>,
        val seeAll: Any,
    ) : HomeBlockUi

    data class MovieRow(
        override val block: HomeBlock,
        val title: String,
        val items: List<MovieCardUi>,
        val seeAll: Any,
    ) : HomeBlockUi
}
