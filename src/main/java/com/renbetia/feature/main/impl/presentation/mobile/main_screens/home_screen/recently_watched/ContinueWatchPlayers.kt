/*
 * Builds the two continue-watching cards, one for a movie and one for a series, on top of one
 * shared private layout. Each public card returns early and draws nothing when its data is null.
 * Otherwise it turns a tap into a typed action: a PlayerActions.Play carrying a PlayerScreen for
 * the movie, or a MainAction.OpenSeries for the series. The shared layout stacks the backdrop over
 * the gradient and places the white title and a second line at the bottom start.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.recently_watched

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.renbetia.android.R
import com.renbetia.core.domain.model.CoverScale
import com.renbetia.core.presentation.common.designsystem.PlayerScreen
import com.renbetia.core.presentation.common.designsystem.SeriesViewScreen
import com.renbetia.feature.main.impl.domain.model.MovieRecent
import com.renbetia.feature.main.impl.domain.model.SeriesRecent
import com.renbetia.core.domain.model.ContentType as PlayerContentType

/** A movie card asks to go on playing the movie where it stopped. */
sealed interface PlayerActions {
    /**
     * Carries a fully built player destination, which the home screen forwards to navigation
     * unchanged.
     */
    data class Play(val screen: PlayerScreen) : PlayerActions
}

/** A series card asks to open the series. */
sealed interface MainAction {
    data class OpenSeries(val screen: SeriesViewScreen) : MainAction
}

/** The largest backdrop size the continue-watching cards load. */
fun backdropMaxScale() = CoverScale.X2

/**
 * line is shown exactly as given under the title. The play request takes its position from
 * movie.time and identifies the movie by both its alpha id and its numeric id.
 */
@Composable
fun ContinueWatchMovieCard(
    movie: MovieRecent,
    onAction: (PlayerActions) -> Unit,
    line: String,
    gradient: Brush,
    backdropLadder: List<String>,
) {
    val data = movie.data ?: return
    ContinueWatchCard(data.ruTitle, line, gradient, backdropLadder) {
        onAction(
            PlayerActions.Play(
                PlayerScreen(
                    contentType = PlayerContentType.Movie,
                    title = data.ruTitle,
                    position = movie.time,
                    movieAlphaId = data.alphaId,
                    movieId = data.id,
                )
            )
        )
    }
}

/**
 * The second line is built here from the user's last season and episode, so season 2, episode 5
 * gives "S2E5". The series page is opened by alpha id alone.
 */
@Composable
fun ContinueWatchSeriesCard(
    series: SeriesRecent,
    onAction: (MainAction) -> Unit,
    backdropFullLadder: List<String>,
    colorsSeries: Brush,
) {
    val data = series.data ?: return
    ContinueWatchCard(data.name, "S${data.userLastSeason}E${data.userLastEp}", colorsSeries, backdropFullLadder) {
        onAction(MainAction.OpenSeries(SeriesViewScreen(data.alphaId)))
    }
}

/** The backdrop (its largest size) over the title's colours, with the title and a second line. */
@Composable
private fun ContinueWatchCard(title: String, line: String, gradient: Brush, ladder: List<String>, onClick: () -> Unit) {
    // The gradient is the Box's background, so it shows under the backdrop while the image loads
    // or if it never loads. BottomStart alignment puts the text column in the lower left corner.
    Box(Modifier.fillMaxSize().background(gradient).clickable(onClick = onClick), contentAlignment = Alignment.BottomStart) {
        // lastOrNull takes the ladder's final entry as the size to load. With an empty ladder the
        // model is null and only the gradient shows.
        AsyncImage(model = ladder.lastOrNull(), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        Column(Modifier.padding(12.dp)) {
            Text(title, color = Color.White, fontSize = 16.sp, fontFamily = FontFamily(Font(R.font.mulish_bold)))
            Text(line, color = Color.White, fontSize = 12.sp, fontFamily = FontFamily(Font(R.font.mulish_semi_bold)))
        }
    }
}
