/*
 * Draws one tappable episode card and decides what a tap on it does. The card stacks the episode
 * image under a round index badge, then shows the name, date and watch-state icons. A tap on the
 * image runs a SeriesEpisodeClickAction in episode mode. It either opens the player at once or
 * sets the shared isExpanded flag, which opens a dropdown of the episode's versions. Each dropdown
 * row runs a version-mode action that opens the player with that row's rg and closes the menu. The
 * isExpanded MutableState is the only state that the card, the menu and both kinds of action
 * share.
 */
package com.renbetia.android.ui.movie_series_view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import com.renbetia.android.Colors
import com.renbetia.android.Dimens
import com.renbetia.android.R
import com.renbetia.android.model.EpisodePlayer
import com.renbetia.android.model.RGPlayer

/**
 * Card for one episode, in which every argument except the episode is passed unchanged to the
 * navigation callback. SeriesEpisodeView passes seriesEpisode.index as episodeChosenIndex, so the
 * index badge and the navigation argument show the same value.
 */
@Composable
fun SeriesEpisodeItemView(
    seriesEpisode: EpisodePlayer,
    navigateToSeriesPlayer: (String, String, String, String, String) -> Unit,
    seasonId: Int,
    seriesName: String,
    episodeChosenIndex: String,
    seasonNumberString: String
) {
    // Each card keeps its own menu flag, and remember keeps it across recompositions. The same
    // MutableState object goes to both kinds of action, so an action can open the menu and a
    // version row can close it.
    val isExpanded = remember { mutableStateOf(false) }
    val imageUrl = seriesEpisode.image
    // The shimmer brush is built on every composition and is only drawn while the image is
    // loading.
    val brush = PlaceholderHelper.repeatingShimmerBrush()
    // This alias is used both as a remember key and as the fifth navigation argument, the one the
    // action's function type calls posterPath.
    val seasonNumberStringPath = seasonNumberString

    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(10.dp)
    ) {
        Box {
            // Only the 123dp image is clickable, so taps on the name and date row below it do
            // nothing.
            SubcomposeAsyncImage(
                model = imageUrl,
                contentScale = ContentScale.Crop,
                contentDescription = null,
                modifier = Modifier
                    .height(123.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(
                        onClick = remember(
                            seriesEpisode,
                            navigateToSeriesPlayer,
                            seasonId,
                            seriesName,
                            episodeChosenIndex,
                            seasonNumberStringPath,
                            isExpanded
                        ) {
                            // remember returns the action object itself, which is a () -> Unit, so
                            // it serves directly as onClick. The same instance is reused until a
                            // key changes. isExpanded is a key by object identity, not by its
                            // current value, so opening the menu does not rebuild the action.
                            SeriesEpisodeClickAction(
                                seriesEpisode,
                                navigateToSeriesPlayer,
                                seasonId,
                                seriesName,
                                episodeChosenIndex,
                                seasonNumberStringPath,
                                isExpanded
                            )
                        }
                    ),
                loading = {
                    DrawableLoader.getMovieItemPlaceholderBox(brush)
                },
            )
            // Box draws its children in order, so this semi-transparent circle sits over the
            // top-start corner of the image.
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .size(30.dp)
                    .background(Color.Gray.copy(alpha = 0.3f), shape = CircleShape)
                    .clip(CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The episode index is shown as given, with no formatting.
                Text(
                    text = seriesEpisode.index,
                    color = Color.White,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.mulish_semi_bold))
                )
            }
        }
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)) {
            Text(
                text = seriesEpisode.name,
                fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = seriesEpisode.date,
                    fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                )
                // isViewed is an Int, and only the value 0 shows the blue dot. Any other number
                // hides it.
                if(seriesEpisode.isViewed == 0){
                    Icon(painter = painterResource(id = R.drawable.ic_circle), contentDescription = null, tint = Colors.blueColor)
                }
                // This check is independent of the one above, so an unviewed episode that is also
                // the last watched shows both icons.
                if(seriesEpisode.isLastWatched){
                    Icon(painter = painterResource(id = R.drawable.ic_visibility), contentDescription = null, tint = Colors.blueColor, modifier = Modifier
                        .padding(end = Dimens.mainPaddingHalf)
                        .size(15.dp))
                }
            }
        }

        // Меню выбора версии эпизода, если их несколько
        DropdownMenu(
            expanded = isExpanded.value,
            onDismissRequest = { isExpanded.value = false },
            modifier = Modifier.background(Color.Gray.copy(alpha = 0.5f), shape = RectangleShape),
            offset = DpOffset(0.dp, 8.dp)
        ) {
            // There is one menu row per version, in rgs order, labelled with its streamName. With
            // an empty rgs list the menu has no rows.
            seriesEpisode.rgs.forEach { rg ->
                DropdownMenuItem(
                    text = {
                        Text(
                            rg.streamName
                        )
                    },
                    onClick = remember(
                        navigateToSeriesPlayer,
                        seasonId,
                        seriesName,
                        episodeChosenIndex,
                        rg,
                        seasonNumberStringPath,
                        isExpanded
                    ) {
                        // Version-mode action. rg is one of the remember keys, so each row keeps
                        // its own action bound to its own version.
                        SeriesEpisodeClickAction(
                            navigateToSeriesPlayer,
                            seasonId,
                            seriesName,
                            episodeChosenIndex,
                            rg,
                            seasonNumberStringPath,
                            isExpanded
                        )
                    }
                )
            }
        }

    }

}

/**
 * Класс представляет собой действие при клике на эпизод сериала или на одну из его версий.
 *
 * Для эпизода проверяется, сколько источников видео доступно.
 * Если источник только один, происходит переход к плееру с соответствующими данными.
 * Если источников несколько, эпизод раскрывается.
 *
 * Для версии эпизода происходит переход к плееру с этой версией, и меню закрывается.
 */
class SeriesEpisodeClickAction private constructor(
    private val isVersionItem: Boolean,
    private val seriesEpisode: Any,
    private val navigateToSeriesPlayer: (seriesIdStr: String,
                                         seriesName: String,
                                         episodeLangName: String,
                                         episodeChoseId: String,
                                         posterPath: String) -> Unit,
    private val seasonId: Int,
    private val seriesName: String,
    private val episodeChosenIndex: String,
    private val seasonNumberStringPath: String,
    private val isExpanded: MutableState<Boolean>
) : (() -> Unit) {

    /**
     * @param seriesEpisode Эпизод сериала.
     * @param navigateToSeriesPlayer Функция для перехода к плееру сериала.
     * @param seasonId Идентификатор сезона.
     * @param seriesName Название сериала.
     * @param episodeChosenIndex Индекс выбранного эпизода.
     * @param seasonNumberStringPath Путь сезона в виде строки.
     * @param isExpanded Состояние, указывающее, раскрыт ли эпизод.
     */
    constructor(
        seriesEpisode: EpisodePlayer,
        navigateToSeriesPlayer: (String, String, String, String, String) -> Unit,
        seasonId: Int,
        seriesName: String,
        episodeChosenIndex: String,
        seasonNumberStringPath: String,
        isExpanded: MutableState<Boolean>
    ) : this(false, seriesEpisode, navigateToSeriesPlayer, seasonId, seriesName, episodeChosenIndex, seasonNumberStringPath, isExpanded)

    /**
     * @param navigateToSeriesPlayer Функция для перехода к плееру сериала.
     * @param seasonId Идентификатор сезона.
     * @param seriesName Название сериала.
     * @param episodeChosenIndex Индекс выбранного эпизода.
     * @param rgPlayer Выбранная версия эпизода.
     * @param seasonNumberStringPath Путь сезона в виде строки.
     * @param isExpanded Состояние, указывающее, раскрыт ли эпизод.
     */
    constructor(
        navigateToSeriesPlayer: (String, String, String, String, String) -> Unit,
        seasonId: Int,
        seriesName: String,
        episodeChosenIndex: String,
        rgPlayer: RGPlayer,
        seasonNumberStringPath: String,
        isExpanded: MutableState<Boolean>
    ) : this(true, rgPlayer, navigateToSeriesPlayer, seasonId, seriesName, episodeChosenIndex, seasonNumberStringPath, isExpanded)

    /**
     * isVersionItem is fixed by the constructor that was used and selects the branch. Both
     * branches pass the same five navigation arguments and differ only in where the rg value comes
     * from.
     */
    override fun invoke() {
        if (!isVersionItem) {
            // A false isVersionItem only comes from the episode constructor, which always stores
            // an EpisodePlayer, so this cast matches what was stored.
            val rgs = (seriesEpisode as EpisodePlayer).rgs
            // Only exactly one version navigates directly. For example, rgs of size 1 opens the
            // player with rgs[0].rg, and size 3 opens the menu with three rows. Size 0 also takes
            // the else branch and opens a menu with no rows.
            if (rgs.size == 1) {
                // Если только одна версия эпизода, переход к плееру с данными
                navigateToSeriesPlayer(
                    seasonId.toString(),
                    seriesName,
                    episodeChosenIndex,
                    rgs[0].rg,
                    seasonNumberStringPath
                )
            } else {
                // Если несколько версий эпизода, раскрытие эпизода
                isExpanded.value = true
            }
        } else {
            // Переход к плееру с выбранной версией и закрытие меню
            navigateToSeriesPlayer(
                seasonId.toString(),
                seriesName,
                episodeChosenIndex,
                (seriesEpisode as RGPlayer).rg,
                seasonNumberStringPath
            )
            // The menu is closed only after the navigation callback returns. If the callback
            // throws, the menu stays open.
            isExpanded.value = false
        }
    }
}
