/*
 * Captures every argument of a Snackbar call together with the caller's changed flags and replays
 * that call into the composer passed to invoke(). changedArg is never read, and the stored changed
 * value is used instead.
 */
package androidx.compose.material3

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

class SnackbarKtExternalSyntheticLambda10(
    @JvmField val modifier: Modifier,
    @JvmField val action: ComposableLambdaImpl,
    @JvmField val dismissAction: ComposableLambdaImpl,
    @JvmField val shape: Shape,
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val actionContentColor: Long,
    @JvmField val dismissActionContentColor: Long,
    @JvmField val content: ComposableLambdaImpl,
    @JvmField val changed: Int,
) : (Any?, Any?) -> Unit {
  
  override fun invoke(
    composerArg: Any?,
    changedArg: Any?,
  ) {
    val composer = composerArg as GapComposer
    // Forces bit 0 on before updating the flags, so a stored changed of 6 is passed as 7.
    val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
    CardKt.Snackbar_eQBnUkQ(modifier, action, dismissAction, shape, containerColor, contentColor, actionContentColor, dismissActionContentColor, content, composer, updateChangedFlags)
  }
}
