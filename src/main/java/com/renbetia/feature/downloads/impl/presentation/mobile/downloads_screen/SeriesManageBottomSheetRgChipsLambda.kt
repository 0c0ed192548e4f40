/*
 * Handles chip clicks: classId decides how rgName and selectedRgName are cast and which action
 * goes to onAction, and most branches skip re-selecting what is already selected.
 */
package com.renbetia.feature.downloads.impl.presentation.mobile.downloads_screen

import com.renbetia.core.presentation.common.designsystem.MovieCategoryScreen
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.contract.DownloadsAction
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.model.SeasonDownloadsGroup
import com.renbetia.feature.main.impl.domain.model.ProductionCompany
import com.renbetia.feature.main.impl.domain.model.Season
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesAction
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.SeriesDownloadPanel

class SeriesManageBottomSheetRgChipsLambda(
    private val rgName: Any?,
    private val selectedRgName: Any?,
    private val onAction: (Any) -> Unit,
    private val classId: Byte,
) : Function0<Unit> {
    /**
     * This constructor always picks branch 2, storing company in selectedRgName.
     */
    constructor(onAction: (Any) -> Unit, rgName: String, company: ProductionCompany) :
        this(rgName, company, onAction, 2)

    override fun invoke() {
        when (classId.toInt()) {
            0x0 -> {
                val rgName = rgName as String
                // Clicking the already selected release group sends nothing; a null selection
                // never matches.
                if (rgName == selectedRgName as String?) return
                onAction(DownloadsAction.OnSheetRgSelected(rgName))
            }

            0x1 -> {
                val seasonId = (rgName as SeasonDownloadsGroup).seasonId
                // A null selected season id always leads to OnSheetSeasonSelected.
                val selectedSeasonId = selectedRgName as Int?
                if (selectedSeasonId == null || seasonId != selectedSeasonId) {
                    onAction(DownloadsAction.OnSheetSeasonSelected(seasonId))
                }
            }

            0x2 -> {
                // Builds the category route from the company id, so id 7 gives "7.company".
                onAction(
                    MovieCategoryScreen(
                        rgName as String,
                        "${(selectedRgName as ProductionCompany).id}.company",
                    ),
                )
            }

            else -> {
                // Any classId above 2 lands here; a field of the wrong type throws
                // ClassCastException.
                val season = rgName as Season
                val newId = season.id
                // Returns early when the panel already shows this season.
                if (newId == (selectedRgName as SeriesDownloadPanel).seasonId) return
                // Passes both the season id and its index to the series screen.
                onAction(SeriesAction.OnDownloadPanelSeasonSelected(newId, season.index))
            }
        }
    }
}
