/*
 * Lays out one series row of the home screen: a title over a row of 150 dp series cards that
 * scrolls sideways. The title passes the caller's seeAll target to onSeeAllClick unchanged. Each
 * card's tap becomes a SeriesViewScreen built from its alpha id and goes to onItemClick.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.series

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renbetia.core.presentation.common.designsystem.SeriesViewScreen
import com.renbetia.core.presentation.mobile.designsystem.components.NavigationText
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.SeriesCardUi

/** A home row of series: its title opens [seeAll], a card opens the series. */
@Composable
fun SeriesCategoryView(
    title: String,
    items: List<SeriesCardUi>,
    seeAll: Any,
    onItemClick: (Any) -> Unit,
    onSeeAllClick: (Any) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        NavigationText(text = title) { onSeeAllClick(seeAll) }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp), contentPadding = PaddingValues(horizontal = 16.dp)) {
            // Keyed by each card's key, which must be unique within the row for LazyRow.
            items(items, key = { it.key }) { series ->
                SeriesItemView(series, Modifier.width(150.dp), onClick = { onItemClick(SeriesViewScreen(series.alphaId)) })
            }
        }
    }
}
