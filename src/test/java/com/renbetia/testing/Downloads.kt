package com.renbetia.testing

import com.renbetia.core.presentation.common.designsystem.MovieViewScreen
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.MovieViewModel
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract.MovieUiAction

/**
 * Downloads first-movie as its page does: the download sheet, the [quality] chosen in it, then its
 * confirm, on a device with free storage whose started services these are. Returns the page's view
 * model once the download is queued.
 */
fun StartedServices.downloadFromMoviePage(quality: String): MovieViewModel {
    giveStorage(16L shl 30)
    val page = routeViewModel<MovieViewModel, MovieViewScreen>(MovieViewScreen("first-movie"))
    page.setEvent(MovieUiAction.GetFullMovie)
    page.movieState.await { it.movie != null }
    page.setEvent(MovieUiAction.OnDownloadSheetOpened)
    val sheet = page.movieState.await { it.isDownloadSheetVisible }
    page.setEvent(MovieUiAction.OnDownloadQualitySelected(sheet.downloadOptions.single { it.label == quality }))
    page.setEvent(MovieUiAction.OnDownloadConfirmClicked)
    await { page.movieState.value.movieDownloadState != null }
    return page
}
