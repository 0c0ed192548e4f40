/*
 * Draws a full-width, rounded gold banner with the bold, centered ad label, then a divider
 * directly after it.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.Dimens
import com.renbetia.core.presentation.mobile.designsystem.components.DividerBase

@Composable
fun AdMovie(modifier: Modifier = Modifier) {
    // The padding comes before the clip, so the horizontal inset sits outside the banner. The clip
    // comes before the background, so the gold fill is cut to the 5.dp rounded corners; swapping
    // those two would paint square corners.
    Box(
        modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.dialogButtonHorizontalPadding.dp)
            .clip(RoundedCornerShape(5.dp))
            .background(Color(0xFFD4AF37))
    ) {
        Text(
            stringResource(R.string.ad_in_video),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(4.dp),
            fontFamily = FontFamily(Font(R.font.mulish_bold)),
            fontSize = 16.sp,
            color = MaterialTheme.colorScheme.onPrimary,
        )

    }
    // The divider is a sibling of the Box rather than a child, so where it lands depends on the
    // caller's layout.
    DividerBase()
}
