/*
 * Builds the smaller pieces of a title page: voting and ratings, a favorite-kind menu, the cast
 * row with person cards, and headed sections. The pieces hold no data of their own; values come in
 * as parameters, and choices go out through callbacks such as onVote, onSelect, onToggle and
 * onPersonClick. The caller then recomposes them with the new values. Only the favorite menu keeps
 * local state, and that state is just whether the menu is open. The cast row's expanded flag
 * belongs to the caller, so a toggle shows only once the caller passes back the flipped value.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbDown
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.outlined.ThumbDown
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.main.impl.domain.model.ContentLikes
import com.renbetia.feature.main.impl.domain.model.LikeVote
import com.renbetia.feature.main.impl.domain.model.Person
import com.renbetia.feature.main.impl.presentation.common.card_favorites.FavoriteKindItem
import java.util.Locale

/**
 * One font family shared by the texts here that set a font.
 */
private val semiBold = FontFamily(Font(R.font.mulish_semi_bold))

/** The like and dislike buttons around the share of likes and the number of votes. */
@Composable
fun LikesPill(likes: ContentLikes, onVote: (LikeVote) -> Unit, modifier: Modifier = Modifier) {
    // The pill is a capsule from its 50 percent corners, on a translucent gray. The caller's
    // modifier comes first, so padding passed in sits outside the clip and the background.
    Row(
        modifier = modifier.clip(RoundedCornerShape(50)).background(Color.Gray.copy(alpha = 0.2f)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Like is on the left and dislike on the right. Each button shows its filled icon only
        // when the user's current vote matches it. A tap reports that button's vote even when it
        // is already chosen, so what a repeat means is up to onVote.
        VoteButton(likes.userVote == LikeVote.Like, Icons.Filled.ThumbUp, Icons.Outlined.ThumbUp) { onVote(LikeVote.Like) }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            LikePercent(likes, 18.sp)
            // Under the percentage goes the vote count, or the no-ratings text when total is zero
            // or below.
            Text(
                if (likes.total > 0) likes.total.toString() else stringResource(R.string.no_ratings),
                color = Color.Gray,
                fontSize = 10.sp,
                lineHeight = 12.sp,
                maxLines = 1,
                fontFamily = semiBold,
            )
        }
        VoteButton(likes.userVote == LikeVote.Dislike, Icons.Filled.ThumbDown, Icons.Outlined.ThumbDown) { onVote(LikeVote.Dislike) }
    }
}

/** The share of likes among the votes, "–" without votes. */
@Composable
fun LikePercent(likes: ContentLikes, fontSize: TextUnit) {
    // Integer arithmetic rounds down: 2 likes of 3 votes gives 200 / 3 = 66%. A total of zero or
    // below takes the dash, so the division runs only with a positive total.
    Text(
        if (likes.total > 0) "${likes.likes * 100 / likes.total}%" else "–",
        fontSize = fontSize,
        fontFamily = semiBold,
        color = MaterialTheme.colorScheme.onPrimary,
    )
}

@Composable
fun VoteButton(selected: Boolean, selectedIcon: ImageVector, icon: ImageVector, onClick: () -> Unit) {
    // A selected button gets the filled icon and the blue tint; otherwise it shows the outlined
    // icon in the theme's onPrimary color. The icon has no content description.
    IconButton(onClick = onClick) {
        Icon(
            if (selected) selectedIcon else icon,
            contentDescription = null,
            tint = if (selected) Colors.blueColor else MaterialTheme.colorScheme.onPrimary,
        )
    }
}

/** A rating with its source's icon; a tap opens the source's page. */
@Composable
fun RatingItem(icon: ImageVector, size: Dp, label: String, rating: Double, onClick: () -> Unit) {
    Row(
        modifier = Modifier.clip(RoundedCornerShape(8.dp)).clickable(onClick = onClick).padding(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Color.Unspecified leaves the vector untinted, so each source's logo keeps its own
        // colors. The label serves as the icon's content description.
        Icon(icon, contentDescription = label, modifier = Modifier.size(size), tint = Color.Unspecified)
        // Always one decimal with a dot, whatever the device locale: 7.84 shows as 7.8.
        Text(String.format(Locale.US, "%.1f", rating), modifier = Modifier.padding(start = 4.dp), fontFamily = semiBold)
    }
}

/** The favorite kinds to choose from; with one chosen, [removeLabel] takes the title out of them. */
@Composable
fun FavoriteKindButton(
    label: String,
    kind: String?,
    kinds: List<FavoriteKindItem>,
    removeLabel: String,
    onSelect: (String) -> Unit,
) {
    // Only whether the menu is open lives here; the chosen kind comes from the caller on each
    // composition.
    var expanded by remember { mutableStateOf(false) }
    Box {
        TextButton(onClick = { expanded = true }) {
            // Shows the chosen kind's title, falling back to label when kind is null or missing
            // from kinds. The favorite-star color marks any non-null kind, even one not found in
            // kinds.
            Text(kinds.firstOrNull { it.kind == kind }?.title ?: label, color = if (kind != null) Colors.favoriteStar else MaterialTheme.colorScheme.onPrimary)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Each entry closes the menu and reports its own kind, and the current kind's entry is
            // tinted blue. Picking the current kind reports it again.
            kinds.forEach { item ->
                DropdownMenuItem(
                    text = { Text(item.title, color = if (item.kind == kind) Colors.blueColor else Color.Unspecified) },
                    onClick = { expanded = false; onSelect(item.kind) },
                )
            }
            // The remove entry exists only while a kind is chosen. It reports the literal "delete"
            // in place of a kind, so onSelect has to tell it apart from real kinds.
            if (kind != null) DropdownMenuItem(text = { Text(removeLabel) }, onClick = { expanded = false; onSelect("delete") })
        }
    }
}

/** The cast: a row of the first people, all of them once expanded; a person opens their page. */
@Composable
fun ExpandableCastTab(
    persons: List<Person>,
    expanded: Boolean,
    onToggle: () -> Unit,
    onPersonClick: (Person) -> Unit,
) {
    // For an empty cast nothing is drawn, not even the heading.
    if (persons.isEmpty()) return
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.cast), modifier = Modifier.weight(1f), fontSize = 18.sp, fontFamily = semiBold)
            // The toggle appears only with more than CAST_ROW people; with exactly 10 nothing is
            // hidden.
            if (persons.size > CAST_ROW) TextButton(onClick = onToggle) {
                Text(stringResource(if (expanded) R.string.collapse else R.string.show_all))
            }
        }
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Collapsed, the row shows the first CAST_ROW people, so 14 persons show 10 until
            // expanded. Keys must be unique within the row, as LazyRow requires.
            items(if (expanded) persons else persons.take(CAST_ROW), key = { it.key }) { person ->
                PersonItem(person) { onPersonClick(person) }
            }
        }
    }
}

/**
 * How many people the collapsed cast row shows.
 */
private const val CAST_ROW = 10

@Composable
fun PersonItem(person: Person, onClick: () -> Unit) {
    Column(
        modifier = Modifier.width(80.dp).clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The photo address gets "webp" appended. The gray background shows inside the circle
        // until an image is drawn.
        AsyncImage(
            model = person.photoAlt + "webp",
            contentDescription = null,
            modifier = Modifier.size(64.dp).clip(CircleShape).background(Color.Gray),
            contentScale = ContentScale.Crop,
        )
        Spacer8()
        // Long names wrap to two lines, then end in an ellipsis, within the fixed 80 dp column.
        Text(person.ruName, fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis, fontFamily = semiBold)
    }
}

/**
 * A fixed 8 dp gap between the photo and the name.
 */
@Composable
private fun Spacer8() = Box(Modifier.height(8.dp))

/** A section's heading over its [content]. */
@Composable
fun TitleSection(title: String, content: @Composable () -> Unit) {
    // Only the heading is padded sideways. The content gets the full width, so rows such as a
    // LazyRow can pad themselves through contentPadding and still scroll to the edge.
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(title, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), fontSize = 18.sp, fontFamily = semiBold)
        content()
    }
}
