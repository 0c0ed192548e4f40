/*
 * A function object that returns the id of any series card.
 */
package com.renbetia.android.ui.main_screens.home_screen.series

import com.renbetia.android.model.SeriesCard

object SeriesCardIdSelector : (SeriesCard) -> Any? {
    override fun invoke(card: SeriesCard): Any =
        card.id
}
