/*
 * Builds the rows of the series player's overflow menu. When invoked, it either skips, if Compose
 * reports unchanged inputs, or emits five DropdownMenuItem rows in a fixed order. The first four
 * rows each pair a click lambda with a trailing composable, both built over one option's
 * MutableState. The last row passes currentDialog and showMenu to its click lambda. Nothing is
 * kept between calls, and all state lives in the MutableState objects the caller owns.
 */
package com.renbetia.android.ui.series_player

import android.app.Activity

import androidx.compose.foundation.ImageKt
import androidx.compose.material3.CardKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.window.`AndroidDialog_androidKt$Dialog$2`

import com.renbetia.android.`MainActivity$onCreate$1$2`
import com.renbetia.android.ui.movie_player.components.VideoPlayerState

import kotlin.jvm.internal.Lambda

import kotlinx.serialization.internal.`EnumSerializer$descriptor$2`

class `SeriesPlayerKt$SeriesPlayer$8$3$1$2$5`(
    @JvmField val activity: Activity,
    @JvmField val isOrientationLocked: MutableState<*>,
    @JvmField val playerState: VideoPlayerState,
    @JvmField val playerViewModel: SeriesPlayerViewModel,
    @JvmField val isAutoSwitchOn: MutableState<*>,
    @JvmField val adjustVolumeBrightness: MutableState<*>,
    @JvmField val isPlayInCenter: MutableState<*>,
    @JvmField val currentDialog: MutableState<*>,
    @JvmField val showMenu: MutableState<*>
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {
    /**
     * scope is not read. p2 must be the active ComposerImpl and p3 the changed-flags Int, or the
     * casts throw.
     */
    override fun invoke(scope: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as ComposerImpl
        val changed = (p3 as Number).toInt()
        // Skips only when the flags show unchanged inputs and the composer allows skipping. For
        // example, changed = 16 gives 16 and 0x51 = 16 and may skip, while changed = 17 gives 17
        // and always re-emits the rows.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = `Modifier$Companion`.`$$INSTANCE`
            // Every row repeats this color literal with RectangleShape, and the overlay uses the
            // same literal for the menu itself, so changing the color means editing each place.
            val menuColor = ColorKt.Color(4280164644L)
            val rectangleShape = ColorKt.RectangleShape
            // Orientation lock
            val orientationModifier = ImageKt.background_bw27NRU(companion, menuColor, rectangleShape)
            // Each row passes a fixed label lambda from ComposableSingletons, the click lambda,
            // the background modifier and a trailing composableLambda. Each row's trailing lambda
            // has its own fixed key, so it keeps its identity across recompositions.
            CardKt.DropdownMenuItem(
                `ComposableSingletons$SeriesPlayerKt`.lambda_1,
                `EnumSerializer$descriptor$2`(activity, 5, isOrientationLocked),
                orientationModifier,
                null,
                ThreadMap_jvmKt.composableLambda(composer, -945497282, `MainActivity$onCreate$1$2`(isOrientationLocked, 21)),
                false, null, null, null, composer, 24966, 488
            )
            // Automatic switch to the next episode
            val autoSwitchModifier = ImageKt.background_bw27NRU(companion, ColorKt.Color(4280164644L), rectangleShape)
            CardKt.DropdownMenuItem(
                `ComposableSingletons$SeriesPlayerKt`.lambda_2,
                `SeriesPlayerKt$SeriesPlayer$8$5$3$1$4`(playerState, playerViewModel, isAutoSwitchOn, 1),
                autoSwitchModifier,
                null,
                ThreadMap_jvmKt.composableLambda(composer, -2086709209, `MainActivity$onCreate$1$2`(isAutoSwitchOn, 23)),
                false, null, null, null, composer, 24966, 488
            )
            // Volume and brightness gestures
            val gesturesModifier = ImageKt.background_bw27NRU(companion, ColorKt.Color(4280164644L), rectangleShape)
            CardKt.DropdownMenuItem(
                `ComposableSingletons$SeriesPlayerKt`.lambda_3,
                `SeriesPlayerKt$SeriesPlayer$8$5$3$1$4`(playerState, playerViewModel, adjustVolumeBrightness, 2),
                gesturesModifier,
                null,
                ThreadMap_jvmKt.composableLambda(composer, -1157549114, `MainActivity$onCreate$1$2`(adjustVolumeBrightness, 25)),
                false, null, null, null, composer, 24966, 488
            )
            // Play/pause in the center
            val playInCenterModifier = ImageKt.background_bw27NRU(companion, ColorKt.Color(4280164644L), rectangleShape)
            CardKt.DropdownMenuItem(
                `ComposableSingletons$SeriesPlayerKt`.lambda_4,
                `SeriesPlayerKt$SeriesPlayer$8$5$3$1$4`(playerState, playerViewModel, isPlayInCenter, 3),
                playInCenterModifier,
                null,
                ThreadMap_jvmKt.composableLambda(composer, -228389019, `MainActivity$onCreate$1$2`(isPlayInCenter, 27)),
                false, null, null, null, composer, 24966, 488
            )
            // Opens a dialog and closes the menu
            val dialogModifier = ImageKt.background_bw27NRU(companion, ColorKt.Color(4280164644L), rectangleShape)
            // Its trailing content is the fixed lambda_6, not a lambda built from state. Its click
            // lambda is the only one given both currentDialog and showMenu.
            CardKt.DropdownMenuItem(
                `ComposableSingletons$SeriesPlayerKt`.lambda_5,
                `AndroidDialog_androidKt$Dialog$2`(playerState, playerViewModel, currentDialog, showMenu, 9),
                dialogModifier,
                null,
                `ComposableSingletons$SeriesPlayerKt`.lambda_6,
                false, null, null, null, composer, 24966, 488
            )
        }
    }
}
