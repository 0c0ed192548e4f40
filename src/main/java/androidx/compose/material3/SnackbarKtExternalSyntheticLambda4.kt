/*
 * Captures a Snackbar call's data, shape, five colors, changed flags and defaults mask, then
 * replays the call into the composer given to invoke(). changedArg is never read.
 */
package androidx.compose.material3

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

class SnackbarKtExternalSyntheticLambda4(
    @JvmField val snackbarData: `SnackbarHostState$SnackbarDataImpl`,
    @JvmField val modifier: Modifier,
    @JvmField val shape: Shape,
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val actionColor: Long,
    @JvmField val actionContentColor: Long,
    @JvmField val dismissActionContentColor: Long,
    @JvmField val changed: Int,
    defaultMask: Int,
) : (Any?, Any?) -> Unit {
  
  /**
   * The mask is stored as a Short and widened with toInt() at the call, so only its low 16 bits
   * reach Snackbar. For example, 0x10003 arrives as 3.
   */
  @JvmField val defaultMask: Short = defaultMask.toShort()
  
  override fun invoke(
    composerArg: Any?,
    changedArg: Any?,
  ) {
    val composer = composerArg as GapComposer
    // Forces bit 0 of the stored flags on before updating them.
    val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
    CardKt.Snackbar_sDKtq54(snackbarData, modifier, shape, containerColor, contentColor, actionColor, actionContentColor, dismissActionContentColor, composer, updateChangedFlags, defaultMask.toInt())
  }
}
