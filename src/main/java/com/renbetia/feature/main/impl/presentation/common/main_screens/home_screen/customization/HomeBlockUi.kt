package com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.customization

import com.renbetia.core.presentation.common.designsystem.home.HomeBlock
import com.renbetia.feature.main.impl.domain.model.LastWatched
import com.renbetia.feature.main.impl.domain.model.MediaSelection
import com.renbetia.feature.main.impl.domain.model.RecomendedSerial
import com.renbetia.feature.main.impl.domain.model.RecommendedMovie

/**
 * Sealed, so every when over it, such as HomeState.hasContent, must handle each variant. block
 * keeps the source HomeBlock for every variant.
 */
sealed interface HomeBlockUi {
    val block: HomeBlock

    /**
     * lastWatched may be null, and hasContent then treats this block as empty.
     */
    data class ContinueWatching(
        override val block: HomeBlock,
        val lastWatched: LastWatched?,
    ) : HomeBlockUi

    data class Collections(
        override val block: HomeBlock,
        val title: String,
        val items: List<MediaSelection>,
    ) : HomeBlockUi

    data class SeriesRow(
        override val block: HomeBlock,
        val title: String,
        val items: List<RecomendedSerial>,
        val seeAll: Any,
    ) : HomeBlockUi

    data class MovieRow(
        override val block: HomeBlock,
        val title: String,
        val items: List<RecommendedMovie>,
        val seeAll: Any,
    ) : HomeBlockUi
}
