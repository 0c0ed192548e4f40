package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors

/**
 * A rounded, outlined chip with [text] (genres, networks, tracks); a selected one has a blue
 * outline and text. An [icon] comes before the text.
 */
@Composable
fun BorderTextBox(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    fontSize: TextUnit,
    icon: (@Composable () -> Unit)? = null,
) {
    val color = if (isSelected) Colors.blueColor else MaterialTheme.colorScheme.onPrimary
    val shape = RoundedCornerShape(8.dp)
    Row(
        modifier = modifier
            .clip(shape)
            .border(1.dp, color.copy(alpha = 0.6f), shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon?.invoke()
        Text(text, color = color, fontSize = fontSize, fontFamily = FontFamily(Font(R.font.mulish_semi_bold)))
    }
}
