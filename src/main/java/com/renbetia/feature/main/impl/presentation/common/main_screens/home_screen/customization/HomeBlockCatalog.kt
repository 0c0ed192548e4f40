/*
 * Maps a HomeBlock to its display title and to the route object opened by its see-all action, both
 * chosen by block type, with the block's param filling in the category or favorite kind. Favorite
 * kinds are looked up in two fixed code-to-label lists, and an unlisted code falls back to the raw
 * code.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.customization

import com.renbetia.core.presentation.common.designsystem.CollectionsListScreen
import com.renbetia.core.presentation.common.designsystem.MovieCategoryScreen
import com.renbetia.core.presentation.common.designsystem.SeriesCategoryScreen
import com.renbetia.core.presentation.common.designsystem.home.HomeBlock
import com.renbetia.core.presentation.common.designsystem.home.HomeBlockType

internal object HomeBlockCatalog {

    val seriesFavoriteKinds = listOf(
        "watching" to "Смотрю",
        "will" to "Буду смотреть",
        "stopped" to "Перестал",
        "watched" to "Досмотрел",
    )

    val movieFavoriteKinds = listOf(
        "will" to "Буду смотреть",
        "watched" to "Просмотренные",
    )

    fun title(block: HomeBlock): String = when (block.type) {
        HomeBlockType.CONTINUE_WATCHING -> "Продолжить просмотр"
        HomeBlockType.COLLECTIONS -> "Подборки"
        HomeBlockType.SERIES -> "Сериалы · ${block.param}"
        HomeBlockType.MOVIE -> "Фильмы · ${block.param}"
        HomeBlockType.SERIES_FAVORITES ->
            "Сериалы · ${seriesFavoriteTitle(block.param)}"
        HomeBlockType.MOVIE_FAVORITES ->
            "Фильмы · ${movieFavoriteTitle(block.param)}"
    }

    /**
     * Returns the label paired with kind, or kind itself when no pair matches, e.g. "stopped"
     * gives "Перестал" while "paused" stays "paused".
     */
    fun seriesFavoriteTitle(kind: String): String =
        seriesFavoriteKinds.firstOrNull { it.first == kind }?.second ?: kind

    fun movieFavoriteTitle(kind: String): String =
        movieFavoriteKinds.firstOrNull { it.first == kind }?.second ?: kind

    /**
     * Returns null for continue-watching, which has no see-all target. SERIES passes an empty
     * name, while the favorites cases build the kind into a key, e.g. param "will" yields
     * "will.favorite" for series and "movie.favorite.will" for movies.
     */
    fun seeAllRoute(block: HomeBlock): Any? = when (block.type) {
        HomeBlockType.CONTINUE_WATCHING -> null
        HomeBlockType.COLLECTIONS -> CollectionsListScreen()
        HomeBlockType.SERIES -> SeriesCategoryScreen(
            category = block.param,
            name = "",
        )
        HomeBlockType.MOVIE -> MovieCategoryScreen(block.param)
        HomeBlockType.SERIES_FAVORITES -> SeriesCategoryScreen(
            category = "${block.param}.favorite",
            name = seriesFavoriteTitle(block.param),
        )
        HomeBlockType.MOVIE_FAVORITES -> MovieCategoryScreen(
            category = movieFavoriteTitle(block.param),
            genresId = "movie.favorite.${block.param}",
        )
    }
}
