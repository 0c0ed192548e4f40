/*
 * Turns a home block into its display label: fixed blocks use a string resource, catalog blocks
 * join a resource label and their param, and favorites blocks look their param up in the catalog's
 * kind pairs.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_customization

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.renbetia.android.R
import com.renbetia.core.presentation.common.designsystem.home.HomeBlock
import com.renbetia.core.presentation.common.designsystem.home.HomeBlockType
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.customization.HomeBlockCatalog

@Composable
internal fun homeBlockTitle(block: HomeBlock): String =
    when (block.type) {
        HomeBlockType.CONTINUE_WATCHING -> stringResource(R.string.home_block_continue_watching)
        HomeBlockType.COLLECTIONS -> stringResource(R.string.home_block_collections)
        HomeBlockType.SERIES -> "${stringResource(R.string.home_block_series)}: ${block.param}"
        HomeBlockType.MOVIE -> "${stringResource(R.string.home_block_movie)}: ${block.param}"
        // Takes the second of the first pair whose first equals param; if no pair matches, the raw
        // param is shown, so an unknown kind still gets a label.
        HomeBlockType.SERIES_FAVORITES -> HomeBlockCatalog.seriesFavoriteKinds
            .firstOrNull { it.first == block.param }?.second
            ?: block.param
        HomeBlockType.MOVIE_FAVORITES -> HomeBlockCatalog.movieFavoriteKinds
            .firstOrNull { it.first == block.param }?.second
            ?: block.param
    }
