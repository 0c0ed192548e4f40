/*
 * Picks one of three composables by class id and passes the text and modifier through unchanged.
 * The composer arguments are not used.
 */
package com.renbetia.feature.auth.impl.presentation.mobile.screen

import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier

import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view.components.DolbyTrackBadge
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view.CaptionText

private class LogInScreenModifierContent(
    private val classId: Byte,
    private val text: String,
    private val modifier: Modifier,
) : Function2<GapComposer?, Int?, Unit> {

    override fun invoke(
        composer: GapComposer?,
        changed: Int?,
    ) {
        // Any id other than 0 or 1, negatives included, renders CaptionText.
        when (classId.toInt()) {
            0 -> DeviceCodeQr(text, modifier)
            1 -> DolbyTrackBadge(text, modifier)
            else -> CaptionText(text, modifier)
        }
    }
}
