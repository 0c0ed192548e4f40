/*
 * Serves as the restart block for several small composables and also as text content that shows a
 * resume prompt. The stored classId chooses the branch. For the first five branches, the
 * composable is called again with the stored flags, with bit 0 set, passed through
 * updateChangedFlags. Any other classId treats changed as a number of seconds, formats it with
 * formatMinSec and shows it in a centered Text.
 */
package com.renbetia.android.ui

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_common.zzis
import com.google.android.gms.internal.mlkit_vision_common.zzit
import com.renbetia.android.data.formatMinSec
import com.renbetia.android.ui.general.LoadingScreen
import com.renbetia.android.ui.general.TvDialog
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// classId 0..4 restart a composable with the stored flags; otherwise `changed` is a time in seconds.
internal class DividerBaseContent(
    private val changed: Int,
    private val classId: Int,
) : Lambda(
        arity = 2,
    ),
    Function2<Any, Any, Unit> {
    override fun invoke(
        p1: Any,
        p2: Any,
    ) {
        // Each branch expects p1 to be a ComposerImpl and p2 a Number, and other types throw
        // ClassCastException at the casts.
        when (classId) {
            0 -> {
                val composer =
                    p1 as ComposerImpl
                (p2 as Number).toInt()
                // DividerBase stores this object with classId 0, so this branch is how the divider
                // is redrawn.
                DividerBase(
                    AnchoredGroupPath.updateChangedFlags(changed or 1),
                    composer,
                )
            }

            1 -> {
                val composer =
                    p1 as ComposerImpl
                (p2 as Number).toInt()
                zzis.EmptyContentMessage(
                    AnchoredGroupPath.updateChangedFlags(changed or 1),
                    composer,
                )
            }

            2 -> {
                val composer =
                    p1 as ComposerImpl
                (p2 as Number).toInt()
                zzit.EmptyContentMessage(
                    AnchoredGroupPath.updateChangedFlags(changed or 1),
                    composer,
                )
            }

            3 -> {
                val composer =
                    p1 as ComposerImpl
                (p2 as Number).toInt()
                LoadingScreen(
                    AnchoredGroupPath.updateChangedFlags(changed or 1),
                    composer,
                )
            }

            4 -> {
                val composer =
                    p1 as ComposerImpl
                (p2 as Number).toInt()
                TvDialog(
                    AnchoredGroupPath.updateChangedFlags(changed or 1),
                    composer,
                )
            }

            else -> {
                val composer =
                    p1 as ComposerImpl
                val i =
                    (p2 as Number).toInt()
                // The mask keeps bits 0, 1 and 3. Flags of 2 or 6 mask to 2 and skip when the
                // composer allows it, while 3 masks to 3 and always draws.
                if ((i and 0b1011) != 2 || !composer.skipping) {
                    // The prompt text embeds formatMinSec of the stored seconds. The modifier
                    // centers it in a Box through BoxScopeInstance, and the remaining arguments
                    // are defaults.
                    TextKt.Text__4IGK_g(
                        "Продолжить с ${changed.formatMinSec()}?",
                        with(BoxScopeInstance) {
                            Modifier.align(
                                alignment = Alignment.Center,
                            )
                        },
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131068,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
