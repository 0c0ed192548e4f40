/*
 * Sends a bug-report ticket for the content now playing and shows the result in a snackbar. It
 * first samples the video output probe tagged "report". It then builds a log from the user's text,
 * "hls" and the VPN flag, and sends it as a movie or series ticket. Success shows a sent message.
 * An unauthorized error goes to onError with no snackbar. Any other error shows the not-sent text
 * followed by the error's own message.
 */
package com.renbetia.feature.player.impl.presentation.common

import com.renbetia.android.R
import com.renbetia.core.domain.model.ContentType
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.ui.SnackbarEvent
import com.renbetia.core.presentation.common.ui.SnackbarMessage
import com.renbetia.core.presentation.common.ui.UiText
import com.renbetia.core.presentation.common.ui.asSnackbarMessage
import com.renbetia.feature.player.impl.data.sendMovieTicket
import com.renbetia.feature.player.impl.data.sendSeriesTicket
import com.renbetia.feature.player.impl.domain.model.MovieTicketRequest
import com.renbetia.feature.player.impl.domain.model.SeriesTicketRequest

internal suspend fun PlayerViewModel.postBugReport(userTextInput: String, isVPN: Boolean) {
    val player = player
    videoOutputProbe.sample(player, "report")

    val repository = playerRepository

    // As an expression this when must cover every ContentType, so a new content type needs a
    // branch here.
    val answer = when (currentState.contentType) {
        ContentType.Movie -> {
            val movieId = currentState.movieId
            val bugReportLog = buildBugReportLog(userTextInput, "hls", isVPN)
            repository.sendMovieTicket(MovieTicketRequest(userTextInput, movieId, bugReportLog))
        }
        ContentType.Series -> {
            // Series tickets carry the media id as a string.
            val mediaId = currentState.currentMediaId.toString()
            val bugReportLog = buildBugReportLog(userTextInput, "hls", isVPN)
            repository.sendSeriesTicket(SeriesTicketRequest(userTextInput, mediaId, bugReportLog))
        }
    }

    when (answer) {
        is MyResult.Success -> {
            SnackbarEvent.sendEvent(R.string.bug_report_sent)
        }
        is MyResult.Error -> {
            // Both ticket requests fail with DataError.Network.
            val error = answer.error
            // Returns early, so no snackbar is shown for an unauthorized error.
            if (error.kind == DataError.Network.Kind.UNAUTHORIZED) {
                onError(error)
                return
            }
            val snackbarMessage = error.asSnackbarMessage()
            // Puts the not-sent string before the error's own text and keeps the error message's
            // copy payload unchanged.
            val resultMessage = SnackbarMessage(
                UiText.Joined(
                    listOf(
                        UiText.StringResource(R.string.bug_report_not_sent),
                        snackbarMessage.text
                    )
                ),
                snackbarMessage.copyPayload
            )
            // trySend does not suspend; if the channel cannot take the message, it is dropped.
            SnackbarEvent.snackBarChannel.trySend(resultMessage)
        }
    }
}
