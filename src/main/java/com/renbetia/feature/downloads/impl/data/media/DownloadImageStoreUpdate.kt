/*
 * Copies a possibly null movie's id, default source and Russian title into three Compose states,
 * writing empty strings where the movie or a field is null.
 */
package com.renbetia.feature.downloads.impl.data.media

import androidx.compose.runtime.MutableState
import com.renbetia.feature.main.impl.domain.model.Movie

private class DownloadImageStoreUpdate(private val movie: Movie?) {
    fun update(
        id: MutableState<String>,
        source: MutableState<String>,
        title: MutableState<String>,
    ) {
        id.value = movie?.idAlpha ?: ""
        source.value = movie?.sources?.defaultSource.orEmpty()
        title.value = movie?.ruTitle.orEmpty()
    }
}
