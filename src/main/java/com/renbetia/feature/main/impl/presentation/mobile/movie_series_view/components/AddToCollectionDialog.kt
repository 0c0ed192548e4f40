/*
 * Draws the dialog for choosing a collection for the current title. It has a header with a close
 * icon, a divider, and then either a message that there are no collections or a scrolling list of
 * collection titles. The dialog keeps no state. Whether it is shown, and what a choice leads to,
 * are up to the caller through onCollectionClick and onDismiss. Each row is a CollectionRow whose
 * tap maps back to the full CollectionShortUi.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.components.RenbeTiaIcon
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.model.CollectionShortUi

/**
 * The movie and series pages' dialog for adding the title to one of the user's [items]
 * (collections): a chosen row goes to [onCollectionClick], the close icon to [onDismiss].
 */
@Composable
internal fun AddToCollectionDialog(
    modifier: Modifier,
    items: List<CollectionShortUi>,
    onCollectionClick: (CollectionShortUi) -> Unit,
    onDismiss: () -> Unit,
) {
    // Padding comes before fillMaxWidth, which leaves a 10 dp margin between the surface and the
    // edges of whatever holds the dialog.
    Surface(
        modifier = modifier.padding(10.dp).fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.primary,
    ) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the title all the width the icon leaves free, so a long title
                // wraps instead of pushing the close icon off the end.
                Text(
                    text = stringResource(R.string.choose_collection),
                    modifier = Modifier.padding(16.dp).weight(1f),
                    fontFamily = FontFamily(Font(R.font.mulish_bold)),
                    style = MaterialTheme.typography.titleMedium,
                )
                // The icon's tint is read from LocalContentColor, which the enclosing Surface sets
                // to suit its primary background.
                RenbeTiaIcon(
                    modifier = Modifier.padding(end = 16.dp),
                    icon = R.drawable.ic_close,
                    onClick = onDismiss,
                    size = 30.dp,
                    tint = LocalContentColor.current,
                )
            }
            HorizontalDivider()
            // With an empty list there are no rows, and the close icon is the only control left.
            if (items.isEmpty()) {
                Text(
                    text = stringResource(R.string.no_collections),
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                    fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                    style = MaterialTheme.typography.bodyMedium,
                )
            } else {
                // heightIn caps the list at 400 dp, so a long list scrolls inside the dialog
                // instead of growing past it. Rows are keyed by position because no key is given.
                LazyColumn(modifier = Modifier.heightIn(max = 400.dp), contentPadding = PaddingValues(vertical = 8.dp)) {
                    items(items) { collection -> CollectionRow(collection.title) { onCollectionClick(collection) } }
                }
            }
        }
    }
}

/** One collection of the dialog's list. */
@Composable
fun CollectionRow(title: String, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded row responds to a tap, not just the text
    // itself.
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 12.dp),
        fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
    )
}
