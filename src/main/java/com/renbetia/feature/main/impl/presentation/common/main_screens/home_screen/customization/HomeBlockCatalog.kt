package com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.customization

import com.renbetia.core.presentation.common.designsystem.CollectionsListScreen
import com.renbetia.core.presentation.common.designsystem.MovieCategoryScreen
import com.renbetia.core.presentation.common.designsystem.SeriesCategoryScreen
import com.renbetia.core.presentation.common.designsystem.home.HomeBlock
import com.renbetia.core.presentation.common.designsystem.home.HomeBlockType

/**
 * param means a category id or a favorite kind, depending on the block type.
 */
internal object HomeBlockCatalog {

    val seriesFavoriteKinds = listOf(
        "watching" to "Смотрю",
        "will" to "Буду смотреть",
        "stopped" to "Перестал",
        "watched" to "Досмотрел",
    )

    /**
     * Kept separate from the series list because "watched" gets a different label here.
     */
    val movieFavoriteKinds = listOf(
        "will" to "Буду смотреть",
        "watched" to "Просмотренные",
    )

    fun title(block: HomeBlock): String = when (block.type) {
        HomeBlockType.ContinueWatching -> "Продолжить просмотр"
        HomeBlockType.Collections -> "Подборки"
        HomeBlockType.SeriesRecommended -> "Сериалы · ${block.param}"
        HomeBlockType.MoviesRecommended -> "Фильмы · ${block.param}"
        HomeBlockType.SeriesFavorites ->
            "Сериалы · ${seriesFavoriteTitle(block.param)}"
        HomeBlockType.MoviesFavorites ->
            "Фильмы · ${movieFavoriteTitle(block.param)}"
    }

    /**
     * An unknown kind falls back to the raw kind string, so a new kind shows its key instead of
     * failing.
     */
    fun seriesFavoriteTitle(kind: String): String =
        seriesFavoriteKinds.firstOrNull { it.first == kind }?.second ?: kind

    fun movieFavoriteTitle(kind: String): String =
        movieFavoriteKinds.firstOrNull { it.first == kind }?.second ?: kind

    /**
     * Returns null only for ContinueWatching, the one block without a seeAll field.
     */
    fun seeAllRoute(block: HomeBlock): Any? = when (block.type) {
        HomeBlockType.ContinueWatching -> null
        HomeBlockType.Collections -> CollectionsListScreen()
        HomeBlockType.SeriesRecommended -> SeriesCategoryScreen(
            categoryId = block.param,
            categoryTitle = "",
        )
        HomeBlockType.MoviesRecommended -> MovieCategoryScreen(block.param)
        // The category id is the kind plus ".favorite", e.g. "will" becomes "will.favorite".
        // Movies below use "movie.favorite.will" instead.
        HomeBlockType.SeriesFavorites -> SeriesCategoryScreen(
            categoryId = "${block.param}.favorite",
            categoryTitle = seriesFavoriteTitle(block.param),
        )
        HomeBlockType.MoviesFavorites -> MovieCategoryScreen(
            movieGenre = movieFavoriteTitle(block.param),
            serverTag = "movie.favorite.${block.param}",
        )
    }
}
