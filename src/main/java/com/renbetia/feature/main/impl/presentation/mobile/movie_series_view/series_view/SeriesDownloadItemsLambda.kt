/*
 * Adds the chip rows of the series download panel to a lazy list. classId 0 emits one item per
 * entry of panel.availableRgs, and any other value emits one per entry of panel.qualityOptions.
 * Each item gets a key from PersonDetailsItems, a content type from HistoryGroupItemsContent and a
 * body from SeriesDownloadVoiceItemContent wrapped in ComposableLambdaImpl. The same list object
 * feeds the count, key, content type and item body, so an index names the same element in all
 * four.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl

import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.SeriesDownloadPanel
import com.renbetia.feature.main.impl.presentation.mobile.history_screen.HistoryGroupItemsContent
import com.renbetia.feature.main.impl.presentation.mobile.person.PersonScreenLambda6

class SeriesDownloadItemsLambda(
    private val panel: SeriesDownloadPanel,
    private val onAction: (Any?) -> Unit,
    private val classId: Byte,
) : (LazyListIntervalContent) -> Unit {
    override fun invoke(content: LazyListIntervalContent) {
        when (classId.toInt()) {
            0 ->
                content.items(
                    count = panel.availableRgs.size,
                    key = PersonDetailsItems(
                        4,
                        panel.availableRgs,
                        PersonScreenLambda6(21),
                    ),
                    contentType = HistoryGroupItemsContent(panel.availableRgs, 27),
                    itemContent =
                        ComposableLambdaImpl(
                            802480018,
                            true,
                            SeriesDownloadVoiceItemContent(
                                items = panel.availableRgs,
                                panel = panel,
                                onAction = onAction,
                                classId = 0,
                            ),
                        ),
                )
            else ->
                content.items(
                    count = panel.qualityOptions.size,
                    key = PersonDetailsItems(
                        1,
                        panel.qualityOptions,
                        PersonScreenLambda6(19),
                    ),
                    contentType = HistoryGroupItemsContent(panel.qualityOptions, 24),
                    itemContent =
                        ComposableLambdaImpl(
                            802480018,
                            true,
                            SeriesDownloadVoiceItemContent(
                                items = panel.qualityOptions,
                                panel = panel,
                                onAction = onAction,
                                classId = 1,
                            ),
                        ),
                )
        }
    }
}
