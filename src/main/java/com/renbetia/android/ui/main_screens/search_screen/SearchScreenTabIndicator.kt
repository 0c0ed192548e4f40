/*
 * Draws the tab row's underline indicator under the tab at tabIndex, offset to that tab's
 * position. classId picks the colour: 0 and 1 both draw white, and any other value uses the
 * theme's onPrimary colour read from the composer.
 */
package com.renbetia.android.ui.main_screens.search_screen

import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.graphics.Color

class SearchScreenTabIndicator(
    private val tabIndex: ParcelableSnapshotMutableIntState,
    private val classId: Int
) : Function3<List<TabPosition>, ComposerImpl, Int, Unit> {
    override fun invoke(tabPositions: List<TabPosition>, composer: ComposerImpl, i: Int) {
        when (classId) {
            0 -> {
                // tabIndex must be a valid index into tabPositions, which has one entry per tab;
                // otherwise the list lookup throws.
                SliderDefaults.SecondaryIndicator_9IZ8Weo(
                    SliderDefaults.tabIndicatorOffset(tabPositions[tabIndex.intValue]), 0f,
                    Color.White,
                    composer,
                    384,
                    2
                )
            }

            1 -> {
                SliderDefaults.SecondaryIndicator_9IZ8Weo(
                    SliderDefaults.tabIndicatorOffset(tabPositions[tabIndex.intValue]), 0f,
                    Color.White,
                    composer,
                    384,
                    2
                )
            }

            else -> {
                SliderDefaults.SecondaryIndicator_9IZ8Weo(
                    SliderDefaults.tabIndicatorOffset(tabPositions[tabIndex.intValue]), 0f,
                    composer.consume(LocalColorScheme).onPrimary,
                    composer, 0, 2
                )
            }
        }
    }
}
