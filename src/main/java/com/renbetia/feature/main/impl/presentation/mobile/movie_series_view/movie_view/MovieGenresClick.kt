/*
 * Builds click callbacks that turn a genre into a MovieCategoryScreen and pass it to the supplied
 * navigateTo function.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view

import com.renbetia.core.presentation.common.designsystem.MovieCategoryScreen
import com.renbetia.feature.main.impl.domain.model.Genre

/**
 * The genre id goes in as a string second argument, e.g. id 12 becomes "12".
 */
internal fun genreWithIdClickAction(
    navigateTo: (MovieCategoryScreen) -> Unit,
    genre: Genre
): () -> Unit = {
    navigateTo(MovieCategoryScreen(genre.name, genre.id.toString()))
}

/**
 * Only the name is passed, so the screen gets no id.
 */
internal fun genreClickAction(
    navigateTo: (MovieCategoryScreen) -> Unit,
    genre: Genre
): () -> Unit = {
    navigateTo(MovieCategoryScreen(genre.name))
}
