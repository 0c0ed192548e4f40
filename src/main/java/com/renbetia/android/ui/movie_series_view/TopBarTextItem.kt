/*
 * Draws a single text label for favType, with classId choosing the style. classId 1 renders it
 * through TopBarTextHeader_a5Y__hM; 2, 3 and 4 render the same bold text in the theme's onPrimary
 * color. Any other value, including the 0 and 5 that FavoriteMenuContent passes, renders semi-bold
 * text and sets no color here.
 */
package com.renbetia.android.ui.movie_series_view

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text__4IGK_g
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.renbetia.android.R
import com.renbetia.android.ui.general.TopBarTextHeader_a5Y__hM

internal class TopBarTextItem(
    private val favType: String,
    private val classId: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The label is drawn unless changed masked by 0xb equals 0x2 while the composer is
        // skipping. For example, changed 0x2 gives 0 after the xor and is skipped, while changed
        // 0x3 gives 1 and is drawn.
        if (changed and 0xb xor 0x2 != 0 || !composer.skipping) {
            when (classId) {
                // The header call gets only the text; no font or color is passed from here.
                1 -> TopBarTextHeader_a5Y__hM(
                    headerText = favType,
                    composer = composer,
                    changed = 0,
                    default = 0x6
                )

                // Branches 2, 3 and 4 pass identical arguments, so changing one of these styles
                // means editing all three.
                2 -> Text__4IGK_g(
                    text = favType,
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontFamily = FontFamily(
                        Font(resId = R.font.mulish_bold)
                    ),
                    composer = composer,
                    changed = 0,
                    changed1 = 0,
                    default = 0x1fffa
                )

                3 -> Text__4IGK_g(
                    text = favType,
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontFamily = FontFamily(
                        Font(resId = R.font.mulish_bold)
                    ),
                    composer = composer,
                    changed = 0,
                    changed1 = 0,
                    default = 0x1fffa
                )

                4 -> Text__4IGK_g(
                    text = favType,
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontFamily = FontFamily(
                        Font(resId = R.font.mulish_bold)
                    ),
                    composer = composer,
                    changed = 0,
                    changed1 = 0,
                    default = 0x1fffa
                )

                else -> Text__4IGK_g(
                    text = favType,
                    fontFamily = FontFamily(
                        Font(resId = R.font.mulish_semi_bold)
                    ),
                    composer = composer,
                    changed = 0,
                    changed1 = 0,
                    default = 0x1fffe
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
