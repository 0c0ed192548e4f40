/*
 * Provides scoped composable bodies, picked by a kind byte, which the enclosing scope calls with
 * itself, the composer and change bits; the scope argument is never read. Kind 0 is the retry
 * button content used by ServerUnavailableScreenLambda0: a small spinner while flag is true,
 * otherwise the retry label. Kind 1 draws a pause or play icon beside a pause-all or resume-all
 * label. Kind 6 shows ContinueWatchLoading. Each remaining kind lays out a padded, evenly spaced
 * LazyRow whose item builder is a PlayerViewModelLambda55 made from a kind-specific byte and the
 * flag, kept in the composer's remembered slot and rebuilt only when flag changes.
 */
package com.renbetia.android

import androidx.camera.camera2.adapter.`ZslControlImpl$$ExternalSyntheticLambda1`
import androidx.compose.foundation.layout.`Arrangement$SpacedAligned`
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt

import com.google.common.base.Preconditions
import com.renbetia.core.domain.endpoints.DnsMessage
import com.renbetia.core.domain.model.CoverQualityLadderKt
import com.renbetia.core.presentation.mobile.designsystem.Dimens
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.recently_watched.ContinueWatchViewKt
import com.renbetia.feature.player.impl.presentation.common.PlayerViewModelLambda55

import java.util.Arrays
import java.util.Objects

import okhttp3.internal.tls.CertificateChainCleaner

/**
 * Shared scoped composable body (row or lazy item scope); [kind] selects which one runs.
 */
class ServerUnavailableScreenLambda2(
    val kind: Byte,
    val flag: Boolean,
) : Function3<Any, GapComposer, Int, Unit> {
    /**
     * The unchecked cast is needed because rememberedValue returns the stored item builder
     * untyped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, composer: GapComposer, changed: Int) {
        val companion = `Modifier$Companion`.`$$INSTANCE`
        // Empty is the marker rememberedValue returns when nothing has yet been stored in the
        // current slot.
        val empty = `Composer$Companion`.Empty
        // Since kind is fixed per instance, a given call site emits the same group shape on every
        // pass.
        when (kind.toInt()) {
            0 -> {
                // This skip rule repeats in every branch: when shouldExecute refuses,
                // skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                    // Example: flag true gives an 18-sized spinner in onPrimary with stroke width
                    // 2, and flag false gives the retry string in labelSmall. Distinct
                    // replace-group keys keep the two branches from sharing slots.
                    if (flag) {
                        composer.startReplaceGroup(1128576010)
                        val dialogButtonHorizontalPadding = Dimens.dialogButtonHorizontalPadding
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(companion, 18.0f),
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.onPrimary,
                            2.0f, 0L, 0, 0.0f, composer, 0, 56)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1129040762)
                        TextKt.Text_Nvy7gAk(CertificateChainCleaner.stringResource(R.string.retry, composer), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).typography.labelSmall,
                            composer, 0, 0, 131070)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                    // Example: flag true shows the pause icon with downloads_pause_all; flag false
                    // shows the play arrow with downloads_resume_all.
                    IconKt.Icon_ww6aTOc_2(if (flag) DnsMessage.getPause() else CoverQualityLadderKt.getPlayArrow(), null,
                        SizeKt.size_3ABfNKs(companion, 18.0f), 0L, composer, 432, 8)
                    val dialogButtonHorizontalPadding = Dimens.dialogButtonHorizontalPadding
                    // A 4-wide spacer separates the icon from the label.
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 4.0f))
                    val label = CertificateChainCleaner.stringResource(
                        if (flag) R.string.downloads_pause_all else R.string.downloads_resume_all, composer)
                    // The label is sized at 13 sp, bold, in a family built from the bundled
                    // mulish_bold font resource.
                    val textSize = TextUnitKt.getSp(13)
                    val fonts = arrayOf(FontKt.`Font_YpTlLL0$default`(R.font.mulish_bold))
                    // Arrays.asList never returns null, so requireNonNull only passes the list
                    // through.
                    val family = FontListFontFamily(Objects.requireNonNull(Arrays.asList(*fonts)))
                    TextKt.Text_Nvy7gAk(label, null, 0L, textSize, FontWeight.Bold, family, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 1597440, 0, 261934)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                    // Sets padding of 16 on every side, 16 between items and vertical centering.
                    // The same layout repeats in kinds 3, 4, 5, 8 and the default branch; only the
                    // builder byte and the passed flags value differ.
                    val contentPadding = PaddingValuesImpl(16.0f, 16.0f, 16.0f, 16.0f)
                    val arrangement = `Arrangement$SpacedAligned`(16.0f, true,
                        `ZslControlImpl$$ExternalSyntheticLambda1`(26.toByte()))
                    val vertical = `Alignment$Companion`.CenterVertically
                    // changed(flag) is evaluated before the Empty check on every pass, so the
                    // composer always records the current flag in its slot. Placing it after a
                    // short-circuiting Empty test would skip that slot on first composition and
                    // misalign later reads.
                    val flagChanged = composer.changed(flag)
                    var content = composer.rememberedValue()
                    // Example: on first composition rememberedValue returns Empty, so a builder
                    // with byte 5 is created and stored. A later pass with the same flag reuses
                    // it, and when flag flips a new builder holding the new value replaces it.
                    if (flagChanged || content === empty) {
                        content = PlayerViewModelLambda55(5.toByte(), flag)
                        composer.updateRememberedValue(content)
                    }
                    // Passing the same builder object between passes means LazyRow sees an
                    // unchanged content argument unless flag moved.
                    Preconditions.LazyRow(null, null, contentPadding, arrangement, vertical, null, false, null,
                        content as Function1<Any?, Unit>, composer, 221568, 459)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                    val contentPadding = PaddingValuesImpl(16.0f, 16.0f, 16.0f, 16.0f)
                    val arrangement = `Arrangement$SpacedAligned`(16.0f, true,
                        `ZslControlImpl$$ExternalSyntheticLambda1`(26.toByte()))
                    val vertical = `Alignment$Companion`.CenterVertically
                    val flagChanged = composer.changed(flag)
                    var content = composer.rememberedValue()
                    if (flagChanged || content === empty) {
                        // Same remembered-builder pattern as kind 2, with byte 6.
                        content = PlayerViewModelLambda55(6.toByte(), flag)
                        composer.updateRememberedValue(content)
                    }
                    Preconditions.LazyRow(null, null, contentPadding, arrangement, vertical, null, false, null,
                        content as Function1<Any?, Unit>, composer, 221568, 459)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                    val contentPadding = PaddingValuesImpl(16.0f, 16.0f, 16.0f, 16.0f)
                    val arrangement = `Arrangement$SpacedAligned`(16.0f, true,
                        `ZslControlImpl$$ExternalSyntheticLambda1`(26.toByte()))
                    val vertical = `Alignment$Companion`.CenterVertically
                    val flagChanged = composer.changed(flag)
                    var content = composer.rememberedValue()
                    if (flagChanged || content === empty) {
                        // Same remembered-builder pattern, with byte 7.
                        content = PlayerViewModelLambda55(7.toByte(), flag)
                        composer.updateRememberedValue(content)
                    }
                    Preconditions.LazyRow(null, null, contentPadding, arrangement, vertical, null, false, null,
                        content as Function1<Any?, Unit>, composer, 221568, 459)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                    val contentPadding = PaddingValuesImpl(16.0f, 16.0f, 16.0f, 16.0f)
                    val arrangement = `Arrangement$SpacedAligned`(16.0f, true,
                        `ZslControlImpl$$ExternalSyntheticLambda1`(26.toByte()))
                    val vertical = `Alignment$Companion`.CenterVertically
                    val flagChanged = composer.changed(flag)
                    var content = composer.rememberedValue()
                    if (flagChanged || content === empty) {
                        // Same remembered-builder pattern, with byte 3; the byte does not follow
                        // the kind number.
                        content = PlayerViewModelLambda55(3.toByte(), flag)
                        composer.updateRememberedValue(content)
                    }
                    Preconditions.LazyRow(null, null, contentPadding, arrangement, vertical, null, false, null,
                        content as Function1<Any?, Unit>, composer, 221568, 459)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                    // Kind 6 has no layout of its own; flag goes straight to ContinueWatchLoading
                    // with a null first argument.
                    ContinueWatchViewKt.ContinueWatchLoading(null, flag, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                    val dialogButtonHorizontalPadding = Dimens.dialogButtonHorizontalPadding
                    val contentPadding = PaddingValuesImpl(16.0f, 16.0f, 16.0f, 16.0f)
                    val arrangement = `Arrangement$SpacedAligned`(16.0f, true,
                        `ZslControlImpl$$ExternalSyntheticLambda1`(26.toByte()))
                    val flagChanged = composer.changed(flag)
                    var content = composer.rememberedValue()
                    if (flagChanged || content === empty) {
                        // Same remembered-builder pattern, with byte 11.
                        content = PlayerViewModelLambda55(11.toByte(), flag)
                        composer.updateRememberedValue(content)
                    }
                    // Unlike the other LazyRow kinds, no vertical alignment is passed here, so
                    // items fall back to LazyRow's default.
                    Preconditions.LazyRow(null, null, contentPadding, arrangement, null, null, false, null,
                        content as Function1<Any?, Unit>, composer, 0, 491)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                    val dialogButtonHorizontalPadding = Dimens.dialogButtonHorizontalPadding
                    val contentPadding = PaddingValuesImpl(16.0f, 16.0f, 16.0f, 16.0f)
                    val arrangement = `Arrangement$SpacedAligned`(16.0f, true,
                        `ZslControlImpl$$ExternalSyntheticLambda1`(26.toByte()))
                    val vertical = `Alignment$Companion`.CenterVertically
                    val flagChanged = composer.changed(flag)
                    var content = composer.rememberedValue()
                    if (flagChanged || content === empty) {
                        // Same remembered-builder pattern, with byte 10.
                        content = PlayerViewModelLambda55(10.toByte(), flag)
                        composer.updateRememberedValue(content)
                    }
                    Preconditions.LazyRow(null, null, contentPadding, arrangement, vertical, null, false, null,
                        content as Function1<Any?, Unit>, composer, 196608, 459)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                    val dialogButtonHorizontalPadding = Dimens.dialogButtonHorizontalPadding
                    val contentPadding = PaddingValuesImpl(16.0f, 16.0f, 16.0f, 16.0f)
                    val arrangement = `Arrangement$SpacedAligned`(16.0f, true,
                        `ZslControlImpl$$ExternalSyntheticLambda1`(26.toByte()))
                    val vertical = `Alignment$Companion`.CenterVertically
                    val flagChanged = composer.changed(flag)
                    var content = composer.rememberedValue()
                    if (flagChanged || content === empty) {
                        // The default branch covers every kind above 8 and builds with byte 12, so
                        // any unlisted kind value still renders this row.
                        content = PlayerViewModelLambda55(12.toByte(), flag)
                        composer.updateRememberedValue(content)
                    }
                    Preconditions.LazyRow(null, null, contentPadding, arrangement, vertical, null, false, null,
                        content as Function1<Any?, Unit>, composer, 196608, 459)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
