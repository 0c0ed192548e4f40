/*
 * Draws the view and favorite counts given at construction, calling MovieViewsCountInfo when
 * classId is 0 and SeriesViewsCountInfo for any other classId.
 */
package com.renbetia.android.ui.movie_series_view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ViewsCountContent(
    private val views: Int,
    private val favorites: Int,
    private val changed: Int,
    private val classId: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The force argument is ignored; on each call the captured changed value gets bit 0x1 set and
     * goes through updateChangedFlags.
     */
    override fun invoke(composer: Composer, force: Int) {
        when (classId) {
            0 -> MovieViewsCountInfo(
                views = views,
                favorites = favorites,
                composer = composer,
                changed = updateChangedFlags(
                    flags = changed or 0x1
                )
            )

            else -> SeriesViewsCountInfo(
                views = views,
                favorites = favorites,
                composer = composer,
                changed = updateChangedFlags(
                    flags = changed or 0x1
                )
            )
        }

    }

}
