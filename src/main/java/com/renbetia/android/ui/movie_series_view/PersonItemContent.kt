/*
 * When invoked with a composer, draws one person entry by calling PersonItem when classId is 0 and
 * SeriesPersonItem for any other classId, passing the person and the genre-navigation callback
 * through.
 */
package com.renbetia.android.ui.movie_series_view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.renbetia.android.model.Person

internal class PersonItemContent(
    private val person: Person,
    private val navigateToMovieCategoriesByGenresId: (movieGenresId: String, movieGenresName: String) -> Unit,
    private val changed: Int,
    private val classId: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The force argument is ignored; on each call the changed value captured at construction gets
     * bit 0x1 set and goes through updateChangedFlags.
     */
    override fun invoke(composer: Composer, force: Int) {
        when (classId) {
            0 -> PersonItem(
                person = person,
                navigateToMovieCategoriesByGenresId = navigateToMovieCategoriesByGenresId,
                composer = composer,
                changed = updateChangedFlags(
                    flags = changed or 0x1
                )
            )

            else -> SeriesPersonItem(
                person = person,
                navigateToMovieCategoriesByGenresId = navigateToMovieCategoriesByGenresId,
                composer = composer,
                changed = updateChangedFlags(
                    flags = changed or 0x1
                )
            )
        }

    }

}
