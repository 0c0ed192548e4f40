/*
 * Supplies composable bodies chosen by classId: 0 shows the QR scan destination via
 * zzle.QrScanScreen, and any other value renders one Person of a list by index as a movie or
 * series person item. The fields are cast differently in each branch, so each classId needs
 * matching values.
 */
package com.renbetia.android.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_common.zzle
import com.renbetia.android.model.Person
import com.renbetia.android.ui.movie_series_view.MovieViewKt
import com.renbetia.android.ui.movie_series_view.SeriesViewKt

class AuthComposableSlot(
    private val paddingValues: Any?,
    private val navigateUp: Function<*>,
    private val dirty: Int,
    private val classId: Int
) : (Any?, Any?, Any?, Any?) -> Unit {

    override fun invoke(receiver: Any?, argument: Any?, composerArg: Any?, changedArg: Any?) {
        when (classId) {
            0 -> {
                val composer = composerArg as Composer
                // Keeps dirty's 0x70 bits and ORs in 6, so a dirty of 0x20 gives 0x26.
                val flags = 0x70 and dirty or 6
                val modifier = Modifier
                val navigateUp = navigateUp as () -> Any?
                val changed = composer.changed(navigateUp)
                // The wrapper is rebuilt only when navigateUp changes, so recompositions pass the
                // same callback instance.
                var navigateUp2 = composer.rememberedValue()
                if (changed || navigateUp2 == Composer.Empty) {
                    navigateUp2 = NavigateUpCallback(navigateUp, 0)
                    composer.updateRememberedValue(navigateUp2)
                }
                zzle.QrScanScreen(
                    modifier,
                    paddingValues as PaddingValues,
                    navigateUp2 as () -> Unit,
                    null,
                    composer,
                    flags
                )
            }
            else -> {
                // Lazy list item showing one person of the cast list
                val index = (argument as Number).toInt()
                val composer = composerArg as Composer
                val changedIn = (changedArg as Number).toInt()
                var flags = changedIn
                // An empty slot means the caller left the check to the composer: 4 or 32 mark a
                // changed value, 2 or 16 an unchanged one.
                if ((changedIn and 0xe) == 0) {
                    flags = (if (composer.changed(receiver)) 4 else 2) or changedIn
                }
                if ((changedIn and 0x70) == 0) {
                    flags = flags or (if (composer.changed(index)) 32 else 16)
                }
                // Skips only when the masked flags equal 146, e.g. 2 + 16 + 128 from the caller; a
                // changed receiver turns 2 into 4 and breaks the match.
                if ((flags and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Here paddingValues must hold Person items and index must be in range, or the
                    // cast or the lookup throws.
                    val person = (paddingValues as List<*>)[index] as Person
                    val onPersonClick = navigateUp as (Any?, Any?) -> Unit
                    if (classId == 1) {
                        MovieViewKt.PersonItem(person, onPersonClick, composer, dirty and 0x70)
                    } else {
                        SeriesViewKt.SeriesPersonItem(person, onPersonClick, composer, dirty and 0x70)
                    }
                }
            }
        }
    }
}
