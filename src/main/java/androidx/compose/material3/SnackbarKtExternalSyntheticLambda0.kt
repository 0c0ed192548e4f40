/*
 * Holds the arguments for one of three composable calls and replays that call when it is invoked
 * with a composer and changed flags. Each secondary constructor fixes classId: 1 or 0 for the two
 * one-row snackbar forms and 2 for a floating action button. invoke() then casts the generic
 * fields back to the types that constructor took. The two color Longs pass through unchanged, and
 * for the button they are the container and content colors.
 */
package androidx.compose.material3

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

// classId selects which composable invoke() calls with the captured values.
class SnackbarKtExternalSyntheticLambda0 private constructor(
    @JvmField val classId: Byte,
    @JvmField val lambda: Function<*>,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val fourthArg: Any?,
    @JvmField val firstColor: Long,
    @JvmField val secondColor: Long,
) : (Any?, Any?) -> Unit {
  
  /**
   * Produces classId 1, whose invoke() reads the caller's changed flags and can skip the call.
   */
  constructor(
    message: ComposableLambdaImpl,
    action: ComposableLambdaImpl,
    dismissAction: ComposableLambdaImpl,
    actionTextStyle: TextStyle,
    firstColor: Long,
    secondColor: Long,
  ) : this(1, lambda = message, secondArg = action, thirdArg = dismissAction, fourthArg = actionTextStyle, firstColor = firstColor, secondColor = secondColor)
  
  /**
   * Takes the same values as the constructor above plus an Int that is never stored. It yields
   * classId 0, which calls the snackbar row without any skip check.
   */
  constructor(
    message: ComposableLambdaImpl,
    action: ComposableLambdaImpl,
    dismissAction: ComposableLambdaImpl,
    actionTextStyle: TextStyle,
    firstColor: Long,
    secondColor: Long,
    i: Int,
  ) : this(0, lambda = message, secondArg = action, thirdArg = dismissAction, fourthArg = actionTextStyle, firstColor = firstColor, secondColor = secondColor)
  
  /**
   * Stores containerColor and contentColor as firstColor and secondColor and elevation as
   * fourthArg, under classId 2.
   */
  constructor(
    onClick: Function0<Unit>,
    modifier: Modifier,
    shape: Shape,
    containerColor: Long,
    contentColor: Long,
    elevation: FloatingActionButtonElevation,
    i: Int,
  ) : this(2, lambda = onClick, secondArg = modifier, thirdArg = shape, fourthArg = elevation, firstColor = containerColor, secondColor = contentColor)
  
  override fun invoke(
    composerArg: Any?,
    changedArg: Any?,
  ) {
    // Each cast below must match what the constructor for that classId stored, or it throws
    // ClassCastException.
    when (classId.toInt()) {
      0 -> {
        val firstLambda = lambda as ComposableLambdaImpl
        val secondLambda = secondArg as ComposableLambdaImpl
        val thirdLambda = thirdArg as ComposableLambdaImpl
        val textStyle = fourthArg as TextStyle
        val composer = composerArg as GapComposer
        // changedArg is ignored in this branch, and the flags come from
        // Updater.updateChangedFlags(1) instead.
        val updateChangedFlags = Updater.updateChangedFlags(1)
        CardKt.LegacyOneRowSnackbar_kKq0p4A(firstLambda, secondLambda, thirdLambda, textStyle, firstColor, secondColor, composer, updateChangedFlags)
      }
      1 -> {
        val firstLambda = lambda as ComposableLambdaImpl
        val secondLambda = secondArg as ComposableLambdaImpl
        val thirdLambda = thirdArg as ComposableLambdaImpl
        val textStyle = fourthArg as TextStyle
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        // shouldExecute gets bit 0 of changed and whether the two low bits differ from 2. For
        // example, changed = 3 gives (1, true) and changed = 2 gives (0, false).
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Two nested replace groups with fixed keys wrap the call, and the two end(false) calls
          // below must stay paired with these starts.
          composer.startReplaceGroup(-168956728)
          composer.startReplaceGroup(-942207887)
          CardKt.LegacyOneRowSnackbar_kKq0p4A(firstLambda, secondLambda, thirdLambda, textStyle, firstColor, secondColor, composer, 0)
          composer.end(false)
          composer.end(false)
        } else {
          // Skipping keeps whatever these groups produced in the previous composition.
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // Reached for classId 2, the only value the constructors produce besides 0 and 1.
        val onClick = lambda as Function0<Unit>
        val modifier = secondArg as Modifier
        val shape = thirdArg as Shape
        val elevation = fourthArg as FloatingActionButtonElevation
        val composer = composerArg as GapComposer
        val updateChangedFlags = Updater.updateChangedFlags(12582961)
        CardKt.FloatingActionButton_X_z6DiA(onClick, modifier, shape, firstColor, secondColor, elevation, composer, updateChangedFlags)
      }
    }
  }
}
