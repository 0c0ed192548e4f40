/*
 * Holds one captured string and shows it with the composable chosen by classId. The choices are
 * plain or styled Text, a close Icon that uses the string as its description, a formatted update
 * message, a top-bar header, or a text section from the downloads, movie or series screens. Most
 * branches ask the composer whether to run and otherwise skip to the group end. Branches 6, 11, 12
 * and 13 always call their target and pass flags from Updater.updateChangedFlags(1) rather than
 * changedArg.
 */
package androidx.compose.material3

import androidx.compose.material3.internal.`Icons$Filled`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.`ImageVector$Builder`
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.Dimens
import com.renbetia.core.presentation.mobile.designsystem.components.IsTabletKt
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.downloads.impl.presentation.mobile.components.FormatFileSizeKt
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view.MovieViewKt
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view.AdDialogKt
import dagger.internal.SetBuilder
import okhttp3.internal.tls.CertificateChainCleaner

// classId selects which text-based composable invoke() shows for the captured string.
class SnackbarKtExternalSyntheticLambda12 private constructor(
    @JvmField val classId: Byte,
    @JvmField val text: String,
) : (Any?, Any?) -> Unit {
  
  /**
   * Both secondary constructors store only classId and text. This one drops its Int, and the next
   * one takes the same two values in the other order.
   */
  constructor(classId: Byte, i: Int, text: String) : this(classId, text)
  
  constructor(text: String, classId: Byte) : this(classId, text)
  
  override fun invoke(
    composerArg: Any?,
    changedArg: Any?,
  ) {
    val composer = composerArg as GapComposer
    // The cast runs before the branch is chosen, so changedArg must be an Int even for branches
    // that never use it.
    val changed = changedArg as Int
    when (classId.toInt()) {
      // Ids 0 and 1 show the text with every other Text parameter left at its default.
      0, 1 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
      }
      2 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // The shared cache field stays null until the first time this branch builds the icon
          // below.
          var vector: ImageVector? = `Icons$Filled`._close
          // Builds the close icon once and caches it.
          if (vector == null) {
            // The icon is 24 by 24 on a 24 by 24 viewport, so path coordinates map one to one onto
            // the icon's size.
            val builder = `ImageVector$Builder`("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
            val color = SolidColor(Color.Black)
            val pathBuilder = SetBuilder(1.toByte())
            // These twelve points trace an X made of two bars about 1.41 units wide, whose inner
            // corners meet around the centre point (12, 12).
            pathBuilder.moveTo(19.0f, 6.41f)
            pathBuilder.lineTo(17.59f, 5.0f)
            pathBuilder.lineTo(12.0f, 10.59f)
            pathBuilder.lineTo(6.41f, 5.0f)
            pathBuilder.lineTo(5.0f, 6.41f)
            pathBuilder.lineTo(10.59f, 12.0f)
            pathBuilder.lineTo(5.0f, 17.59f)
            pathBuilder.lineTo(6.41f, 19.0f)
            pathBuilder.lineTo(12.0f, 13.41f)
            pathBuilder.lineTo(17.59f, 19.0f)
            pathBuilder.lineTo(19.0f, 17.59f)
            pathBuilder.lineTo(13.41f, 12.0f)
            pathBuilder.close()
            // Adds the finished path, filled with a solid black brush.
            `ImageVector$Builder`.`addPath_oIyEayM$default`(builder, pathBuilder.contributions, color, 1.0f, 1.0f)
            vector = builder.build()
            `Icons$Filled`._close = vector
          }
          // The captured text becomes the icon's content description.
          IconKt.Icon_ww6aTOc_2(vector, text, null, 0L, composer, 0, 12)
        } else {
          composer.skipToGroupEnd()
        }
      }
      3 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Formats the update_available_text resource with the captured text as its only
          // argument.
          val updateText = CertificateChainCleaner.stringResource(R.string.update_available_text, arrayOf<Any?>(text), composer)
          val dialogTextFontSize = Dimens.dialogTextFontSize
          val grayText = Colors.grayText
          val fonts = arrayOf(FontKt.`Font_YpTlLL0$default`(R.font.mulish_semi_bold))
          // Draws gray, semi-bold Mulish text at the dialog text size. Branch 8 uses the same
          // style for the raw text.
          TextKt.Text_Nvy7gAk(updateText, null, grayText, dialogTextFontSize, null, FontListFontFamily(fonts.asList()), 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261994)
        } else {
          composer.skipToGroupEnd()
        }
      }
      4 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Sets 14 sp with the bold Mulish family.
          val sp = TextUnitKt.getSp(14)
          val fonts = arrayOf(FontKt.`Font_YpTlLL0$default`(R.font.mulish_bold))
          val family = FontListFontFamily(fonts.asList())
          TextKt.Text_Nvy7gAk(text, null, 0L, sp, null, family, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 261998)
        } else {
          composer.skipToGroupEnd()
        }
      }
      5 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Uses the same header call as ids 9 and 10.
          IsTabletKt.TopBarTextHeader_a5Y__hM(text, null, 0L, composer, 0, 6)
        } else {
          composer.skipToGroupEnd()
        }
      }
      6 -> {
        // Has no skip check, so StatusText always runs.
        FormatFileSizeKt.StatusText(text, composer, Updater.updateChangedFlags(1))
      }
      7 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          val dialogTitleFontSize = Dimens.dialogTitleFontSize
          val weight = FontWeight.Bold
          val fonts = arrayOf(FontKt.`Font_YpTlLL0$default`(R.font.mulish_bold))
          val family = FontListFontFamily(fonts.asList())
          // Applies the bold weight and the bold Mulish family at the dialog title size.
          TextKt.Text_Nvy7gAk(text, null, 0L, dialogTitleFontSize, weight, family, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 261934)
        } else {
          composer.skipToGroupEnd()
        }
      }
      8 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          val dialogTextFontSize = Dimens.dialogTextFontSize
          val grayText = Colors.grayText
          val fonts = arrayOf(FontKt.`Font_YpTlLL0$default`(R.font.mulish_semi_bold))
          val family = FontListFontFamily(fonts.asList())
          TextKt.Text_Nvy7gAk(text, null, grayText, dialogTextFontSize, null, family, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261994)
        } else {
          composer.skipToGroupEnd()
        }
      }
      9, 10 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          IsTabletKt.TopBarTextHeader_a5Y__hM(text, null, 0L, composer, 0, 6)
        } else {
          composer.skipToGroupEnd()
        }
      }
      11 -> {
        // Branches 11 to 13 hand the text straight to a screen section, with no skip check.
        MovieViewKt.MovieOverview(text, composer, Updater.updateChangedFlags(1))
      }
      12 -> {
        AdDialogKt.EpisodesPlaceholder(text, composer, Updater.updateChangedFlags(1))
      }
      13 -> {
        AdDialogKt.SeriesOverview(text, composer, Updater.updateChangedFlags(1))
      }
      14 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          val fonts = arrayOf(FontKt.`Font_YpTlLL0$default`(R.font.mulish_semi_bold))
          val family = FontListFontFamily(fonts.asList())
          // Uses the semi-bold Mulish family with default size and color.
          TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, family, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262014)
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // Covers every id not listed above, including negative Byte values. It draws the header at
        // 20 sp with a different flag pair than ids 5, 9 and 10.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          val sp = TextUnitKt.getSp(20)
          IsTabletKt.TopBarTextHeader_a5Y__hM(text, null, sp, composer, 384, 2)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
