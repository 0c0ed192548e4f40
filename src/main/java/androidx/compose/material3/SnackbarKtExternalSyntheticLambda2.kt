/*
 * Holds one snackbar data object and, on invoke, draws the part of its snackbar chosen by classId.
 * That part is a dismiss tooltip box, the plain message, or the message in white with padding and
 * a fixed alignment. Every branch runs only when the composer's shouldExecute check passes and
 * otherwise skips to the group end, keeping the previous output.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material3.internal.`Icons$Filled`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.renbetia.android.R

// classId selects what invoke() shows for the captured snackbar data.
class SnackbarKtExternalSyntheticLambda2(
    @JvmField val snackbarData: `SnackbarHostState$SnackbarDataImpl`,
    @JvmField val classId: Byte,
) : (Any?, Any?) -> Unit {
  
  override fun invoke(
    composerArg: Any?,
    changedArg: Any?,
  ) {
    val composer = composerArg as GapComposer
    val changed = changedArg as Int
    when (classId.toInt()) {
      0 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // The localized dismiss label is read once and given to both the tooltip lambda and the
          // anchor lambda, so both show the same string.
          val dismissLabel = `Icons$Filled`.getString_2EP1pXo(R.string.m3c_snackbar_dismiss, composer)
          // Both content lambdas are remembered under fixed keys, so each key must stay tied to
          // the same lambda across compositions.
          TooltipKt.TooltipBox(
            TooltipDefaults.rememberTooltipPositionProvider_Hu5FAss(composer),
            Expect_jvmKt.rememberComposableLambda(1030267332, SnackbarKtExternalSyntheticLambda5(dismissLabel, 0.toByte()), composer),
            TooltipKt.rememberTooltipState(composer),
            null,
            false,
            Expect_jvmKt.rememberComposableLambda(1926608556, ButtonKtExternalSyntheticLambda5(snackbarData, dismissLabel, 25.toByte()), composer),
            composer,
            100663344,
            248,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      1 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // The message text comes from the visuals of the captured data on every run.
          TextKt.Text_Nvy7gAk(snackbarData.visuals.message, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Reached for any classId other than 0 and 1. It draws the message in white with 16
          // horizontal and 12 vertical padding and a fixed TextAlign value.
          TextKt.Text_Nvy7gAk(
            snackbarData.visuals.message,
            OffsetKt.padding_VpY3zN4(`Modifier$Companion`.`$$INSTANCE`, 16.0f, 12.0f),
            Color.White,
            0L,
            null,
            null,
            0L,
            TextAlign(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            432,
            0,
            261112,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
