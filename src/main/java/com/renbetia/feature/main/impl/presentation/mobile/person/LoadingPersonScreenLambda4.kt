/*
 * Hosts many small composable bodies in one function object. The classId byte selects which body
 * invoke runs, and each body draws a single piece of UI: an icon, a text label, a top bar header,
 * a divider, a coloured box, or nothing. Every branch casts p0 to GapComposer and p1 to Int. Most
 * branches run the composer's shouldExecute check on p1 first and call skipToGroupEnd when it
 * fails. Two branches build an ImageVector once and keep it in a static field (TuneKt._tune,
 * JvmClassMappingKt._search) that later calls reuse.
 */
package com.renbetia.feature.main.impl.presentation.mobile.person

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.icons.outlined.TuneKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BrushKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.unit.TextUnitKt
import com.google.android.gms.internal.mlkit_vision_barcode.zzpu
import com.renbetia.android.R
import com.renbetia.core.data.mappers.ToContentCardKt
import com.renbetia.core.presentation.mobile.designsystem.Dimens
import com.renbetia.core.presentation.mobile.designsystem.components.IsTabletKt
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view.AdDialogKt
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.changelog_screen.ChangelogScreenKt
import dagger.internal.SetBuilder
import java.util.Arrays
import java.util.Objects
import kotlin.jvm.JvmClassMappingKt
import okhttp3.internal.tls.CertificateChainCleaner
import okio._SegmentedByteString

/**
 * The instance carries only the branch selector, so all drawn content comes from resources, theme
 * lookups, literals and the cached vectors. A classId of 29 or above, or any negative byte, falls
 * through to the final else branch.
 */
class LoadingPersonScreenLambda4(
    // Selects which composable body this instance runs
    @JvmField val classId: Byte
) : Function2<Any?, Any?, Any> {

    /**
     * The Int argument is discarded, so only classId affects behaviour.
     */
    constructor(i: Int, classId: Byte) : this(classId)

    /**
     * A p0 that is not a GapComposer, or a p1 that is not an Int, throws ClassCastException before
     * anything is drawn. The result is always Unit.
     */
    override fun invoke(p0: Any?, p1: Any?): Any {
        // shape is used only by the two coloured Box branches. companion is the bare Modifier that
        // the size, height, width and padding modifiers chain onto.
        val shape = BrushKt.RectangleShape
        val companion = Modifier.Companion
        val unit = Unit
        when (classId.toInt()) {
            0 -> {
                val composer = p0 as GapComposer
                p1 as Int
                // p1 is cast only to check its type. The placeholder gets flags from
                // Updater.updateChangedFlags(1), not from the caller's p1.
                PersonScreenKt.PersonHeaderPlaceholder(Updater.updateChangedFlags(1), composer)
                return unit
            }

            1 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                // p1 carries change flags. The first argument is its low bit, and the second is
                // true unless its two low bits equal 2; for example, p1 = 2 gives (0, false) and
                // p1 = 3 gives (1, true). When shouldExecute returns false, skipToGroupEnd keeps
                // the previous output. Every later branch that reads p1's value uses this same
                // guard.
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The left arrow has a null content description and takes its tint from the
                    // onPrimary colour of the MaterialTheme read from the composition local at
                    // this point.
                    IconKt.Icon_ww6aTOc_2(
                        zzpu.getKeyboardArrowLeft(),
                        null,
                        null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimary,
                        composer,
                        48,
                        4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            2 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The header text is resolved from R.string.home_customization_title through
                    // CertificateChainCleaner.stringResource and drawn at 20 sp.
                    IsTabletKt.TopBarTextHeader_a5Y__hM(
                        CertificateChainCleaner.stringResource(R.string.home_customization_title, composer),
                        null,
                        TextUnitKt.getSp(20),
                        composer,
                        384,
                        2
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            3 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Unlike the arrow, this close icon carries a content description from
                    // R.string.home_customization_remove, so accessibility services can announce
                    // it. It is tinted with the fixed Colors.grayText.
                    IconKt.Icon_ww6aTOc_2(
                        ToContentCardKt.getClose(),
                        CertificateChainCleaner.stringResource(R.string.home_customization_remove, composer),
                        null,
                        Colors.grayText,
                        composer,
                        0,
                        4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            4 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The checklist drawable is loaded as a vector through
                    // _SegmentedByteString.vectorResource. Branch 12 draws the same drawable
                    // through painterResource instead, with 0L as its tint argument.
                    IconKt.Icon_ww6aTOc_2(
                        _SegmentedByteString.vectorResource(R.drawable.ic_checklist, 6, composer),
                        null,
                        null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimary,
                        composer,
                        48,
                        4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            5 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Lazily builds and caches the outlined "tune" icon
                    var vector: ImageVector? = TuneKt._tune
                    // The vector is null only before the first build. Once stored, later
                    // executions of this branch skip the path construction below and draw the
                    // cached vector.
                    if (vector == null) {
                        // Both the canvas and the viewport are 24 by 24, so all path coordinates
                        // below are in that 24-unit space, with y growing downward.
                        val builder = ImageVector.Builder("Outlined.Tune", 24.0F, 24.0F, 24.0F,
                            24.0F, 0L, 0, false, 96)
                        val vectorInit = VectorKt.`$r8$clinit`
                        // The fill is plain black. The Icon call below passes an onPrimary tint,
                        // which is applied over this colour when drawn.
                        val color = SolidColor(Color.Black)
                        // Path commands are collected here, and its contributions list is what
                        // addPath receives once all subpaths are closed.
                        val pathBuilder = SetBuilder(1.toByte())
                        // This is the bottom track's left part: from (3,17) down to (3,19), right
                        // to (9,19), up to (9,17) and back, giving a 6 by 2 bar.
                        pathBuilder.moveTo(3.0F, 17.0F)
                        pathBuilder.verticalLineToRelative(2.0F)
                        pathBuilder.horizontalLineToRelative(6.0F)
                        pathBuilder.verticalLineToRelative(-2.0F)
                        pathBuilder.lineTo(3.0F, 17.0F)
                        pathBuilder.close()
                        // This is the top track's left part, a 10 by 2 bar spanning x 3 to 13 and
                        // y 5 to 7.
                        pathBuilder.moveTo(3.0F, 5.0F)
                        pathBuilder.verticalLineToRelative(2.0F)
                        pathBuilder.horizontalLineToRelative(10.0F)
                        pathBuilder.lineTo(13.0F, 5.0F)
                        pathBuilder.lineTo(3.0F, 5.0F)
                        pathBuilder.close()
                        // This is the bottom knob and the bar to its right. The knob is 2 by 6 at
                        // x 11 to 13, y 15 to 21, and the 8 by 2 bar runs x 13 to 21, y 17 to 19.
                        pathBuilder.moveTo(13.0F, 21.0F)
                        pathBuilder.verticalLineToRelative(-2.0F)
                        pathBuilder.horizontalLineToRelative(8.0F)
                        pathBuilder.verticalLineToRelative(-2.0F)
                        pathBuilder.horizontalLineToRelative(-8.0F)
                        pathBuilder.verticalLineToRelative(-2.0F)
                        pathBuilder.horizontalLineToRelative(-2.0F)
                        pathBuilder.verticalLineToRelative(6.0F)
                        pathBuilder.horizontalLineToRelative(2.0F)
                        pathBuilder.close()
                        // This is the middle knob and the bar to its left. The knob is 2 by 6 at x
                        // 7 to 9, y 9 to 15, and the 4 by 2 bar runs x 3 to 7, y 11 to 13.
                        pathBuilder.moveTo(7.0F, 9.0F)
                        pathBuilder.verticalLineToRelative(2.0F)
                        pathBuilder.lineTo(3.0F, 11.0F)
                        pathBuilder.verticalLineToRelative(2.0F)
                        pathBuilder.horizontalLineToRelative(4.0F)
                        pathBuilder.verticalLineToRelative(2.0F)
                        pathBuilder.horizontalLineToRelative(2.0F)
                        pathBuilder.lineTo(9.0F, 9.0F)
                        pathBuilder.lineTo(7.0F, 9.0F)
                        pathBuilder.close()
                        // This is the middle track's right part, a 10 by 2 bar spanning x 11 to 21
                        // and y 11 to 13.
                        pathBuilder.moveTo(21.0F, 13.0F)
                        pathBuilder.verticalLineToRelative(-2.0F)
                        pathBuilder.lineTo(11.0F, 11.0F)
                        pathBuilder.verticalLineToRelative(2.0F)
                        pathBuilder.horizontalLineToRelative(10.0F)
                        pathBuilder.close()
                        // This is the top knob and the bar to its right. The knob is 2 by 6 at x
                        // 15 to 17, y 3 to 9, and the 4 by 2 bar runs x 17 to 21, y 5 to 7;
                        // together the six subpaths form three tracks, each with a knob.
                        pathBuilder.moveTo(15.0F, 9.0F)
                        pathBuilder.horizontalLineToRelative(2.0F)
                        pathBuilder.lineTo(17.0F, 7.0F)
                        pathBuilder.horizontalLineToRelative(4.0F)
                        pathBuilder.lineTo(21.0F, 5.0F)
                        pathBuilder.horizontalLineToRelative(-4.0F)
                        pathBuilder.lineTo(17.0F, 3.0F)
                        pathBuilder.horizontalLineToRelative(-2.0F)
                        pathBuilder.verticalLineToRelative(6.0F)
                        pathBuilder.close()
                        // All six subpaths become one path with the black fill. The built vector
                        // is written to TuneKt._tune so the null check above succeeds on later
                        // runs.
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, pathBuilder.contributions, color, 1.0F,
                            1.0F)
                        vector = builder.build()
                        TuneKt._tune = vector
                    }
                    // This icon carries a content description from R.string.search_filter_title
                    // and an onPrimary tint, both of which the search icon in branch 7 leaves out.
                    IconKt.Icon_ww6aTOc_2(
                        vector,
                        CertificateChainCleaner.stringResource(R.string.search_filter_title, composer),
                        null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimary,
                        composer,
                        0,
                        4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            6 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The placeholder text is drawn in onPrimary with Mulish semi-bold. A new
                    // one-font FontListFontFamily is created each time this branch executes.
                    val text = CertificateChainCleaner.stringResource(R.string.search_placeholder, composer)
                    val fonts: Array<ResourceFont> = arrayOf(FontKt.`Font_YpTlLL0$default`(R.font.mulish_semi_bold))
                    val family = FontListFontFamily(Objects.requireNonNull(Arrays.asList(*fonts)))
                    TextKt.Text_Nvy7gAk(
                        text,
                        null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimary,
                        0L,
                        null,
                        family,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262010
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            7 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Lazily builds and caches the two-tone "search" icon
                    var vector: ImageVector? = JvmClassMappingKt._search
                    if (vector == null) {
                        // This uses the same 24 by 24 space as the tune icon. The first subpath is
                        // a disc spanning 3 to 16 on both axes, centred at (9.5, 9.5) with radius
                        // 6.5, joined to a handle whose far end lies between (19, 20.49) and
                        // (20.49, 19).
                        val builder = ImageVector.Builder("TwoTone.Search", 24.0F, 24.0F, 24.0F,
                            24.0F, 0L, 0, false, 96)
                        val vectorInit = VectorKt.`$r8$clinit`
                        val color = SolidColor(Color.Black)
                        val pathBuilder = SetBuilder(1.toByte())
                        pathBuilder.moveTo(15.5F, 14.0F)
                        pathBuilder.horizontalLineToRelative(-0.79F)
                        pathBuilder.lineToRelative(-0.28F, -0.27F)
                        pathBuilder.curveTo(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F)
                        pathBuilder.curveTo(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F)
                        pathBuilder.reflectiveCurveTo(3.0F, 5.91F, 3.0F, 9.5F)
                        pathBuilder.reflectiveCurveTo(5.91F, 16.0F, 9.5F, 16.0F)
                        pathBuilder.curveToRelative(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F)
                        pathBuilder.lineToRelative(0.27F, 0.28F)
                        pathBuilder.verticalLineToRelative(0.79F)
                        pathBuilder.lineToRelative(5.0F, 4.99F)
                        pathBuilder.lineTo(20.49F, 19.0F)
                        pathBuilder.lineToRelative(-4.99F, -5.0F)
                        pathBuilder.close()
                        // The inner circle spans 5 to 14, radius 4.5. It is traced in the opposite
                        // direction to the outer one, so the lens stays hollow under either fill
                        // rule.
                        pathBuilder.moveTo(9.5F, 14.0F)
                        pathBuilder.curveTo(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F)
                        pathBuilder.reflectiveCurveTo(7.01F, 5.0F, 9.5F, 5.0F)
                        pathBuilder.reflectiveCurveTo(14.0F, 7.01F, 14.0F, 9.5F)
                        pathBuilder.reflectiveCurveTo(11.99F, 14.0F, 9.5F, 14.0F)
                        pathBuilder.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, pathBuilder.contributions, color, 1.0F,
                            1.0F)
                        vector = builder.build()
                        JvmClassMappingKt._search = vector
                    }
                    // The icon has no content description and 0L as its tint argument, which
                    // differs from the tune icon's onPrimary tint.
                    IconKt.Icon_ww6aTOc_2(vector, null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            8 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The play drawable is fixed at 100 by 100 and tinted white.
                    IconKt.Icon_ww6aTOc(
                        PainterResources_androidKt.painterResource(R.drawable.ic_play, 0, composer),
                        null,
                        SizeKt.size_3ABfNKs(companion, 100.0F),
                        Color.White,
                        composer,
                        3512,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            9 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The downloads label uses Mulish semi-bold. Its colour argument is 0L, unlike
                    // branch 6, which passes onPrimary.
                    val text = CertificateChainCleaner.stringResource(R.string.downloads_menu, composer)
                    val fonts: Array<ResourceFont> = arrayOf(FontKt.`Font_YpTlLL0$default`(R.font.mulish_semi_bold))
                    TextKt.Text_Nvy7gAk(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        FontListFontFamily(Objects.requireNonNull(Arrays.asList(*fonts))),
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262014
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            10 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The download drawable is loaded through painterResource, with no content
                    // description and 0L as the tint argument.
                    IconKt.Icon_ww6aTOc(
                        PainterResources_androidKt.painterResource(R.drawable.ic_download, 0, composer),
                        null,
                        null,
                        0L,
                        composer,
                        56,
                        12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            11 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // This label is styled the same way as branch 9; only the string resource
                    // differs.
                    val text = CertificateChainCleaner.stringResource(R.string.add_to_collection, composer)
                    val fonts: Array<ResourceFont> = arrayOf(FontKt.`Font_YpTlLL0$default`(R.font.mulish_semi_bold))
                    TextKt.Text_Nvy7gAk(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        FontListFontFamily(Objects.requireNonNull(Arrays.asList(*fonts))),
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262014
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            12 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    IconKt.Icon_ww6aTOc(
                        PainterResources_androidKt.painterResource(R.drawable.ic_checklist, 0, composer),
                        null,
                        null,
                        0L,
                        composer,
                        56,
                        12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            13 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The Dolby icon is 16 high with aspect ratio 1.5, so it lays out 24 wide (16
                    // × 1.5). A 4-wide spacer is emitted after it, so the gap travels with the
                    // icon wherever this lambda is placed.
                    val painter: Painter = PainterResources_androidKt.painterResource(R.drawable.ic_dolby, 0, composer)
                    val description = CertificateChainCleaner.stringResource(R.string.hero_dolby, composer)
                    val dialogButtonHorizontalPadding = Dimens.dialogButtonHorizontalPadding
                    IconKt.Icon_ww6aTOc(
                        painter,
                        description,
                        OffsetKt.aspectRatio(SizeKt.height_3ABfNKs(companion, 16.0F), 1.5F, false),
                        0L,
                        composer,
                        8,
                        8
                    )
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 4.0F))
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            14 -> {
                val composer = p0 as GapComposer
                p1 as Int
                // p1 is only type-checked. CenterLoader gets flags from
                // Updater.updateChangedFlags(1).
                AdDialogKt.CenterLoader(Updater.updateChangedFlags(1), composer)
                return unit
            }

            15 -> {
                val composer = p0 as GapComposer
                p1 as Int
                // As in branch 14, CurrentVersionTag receives constant-derived flags, and p1's
                // value is ignored.
                ChangelogScreenKt.CurrentVersionTag(Updater.updateChangedFlags(1), composer)
                return unit
            }

            16 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val currentTagPadding: PaddingValuesImpl = ChangelogScreenKt.CurrentTagPadding
                    // The horizontal divider is 0.5 thick in Color.DarkGray, drawn through CardKt
                    // with no modifier.
                    CardKt.HorizontalDivider_9IZ8Weo(null, 0.5F, Color.DarkGray, composer, 432, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            17 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val fonts: Array<ResourceFont> = arrayOf(FontKt.`Font_YpTlLL0$default`(R.font.mulish_semi_bold))
                    val family = FontListFontFamily(Objects.requireNonNull(Arrays.asList(*fonts)))
                    // The label is a fixed literal, not a string resource, so it does not change
                    // with the app's string resources. It is drawn in gray Mulish semi-bold.
                    TextKt.Text_Nvy7gAk(
                        "Введите код устройства",
                        null,
                        Color.Gray,
                        0L,
                        null,
                        family,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        390,
                        0,
                        262010
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            18 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val text = CertificateChainCleaner.stringResource(R.string.terminate_all_sessions, composer)
                    val white = Color.White
                    val fonts: Array<ResourceFont> = arrayOf(FontKt.`Font_YpTlLL0$default`(R.font.mulish_bold))
                    // This is the only text branch here that uses Mulish bold; the others use
                    // semi-bold. The text is white and comes from R.string.terminate_all_sessions.
                    TextKt.Text_Nvy7gAk(
                        text,
                        null,
                        white,
                        0L,
                        null,
                        FontListFontFamily(Objects.requireNonNull(Arrays.asList(*fonts))),
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        384,
                        0,
                        262010
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            19 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val text = CertificateChainCleaner.stringResource(R.string.rename_device_placeholder, composer)
                    val fonts: Array<ResourceFont> = arrayOf(FontKt.`Font_YpTlLL0$default`(R.font.mulish_semi_bold))
                    val family = FontListFontFamily(Objects.requireNonNull(Arrays.asList(*fonts)))
                    // The styling matches branch 17, gray Mulish semi-bold, but the text comes
                    // from R.string.rename_device_placeholder.
                    TextKt.Text_Nvy7gAk(
                        text,
                        null,
                        Color.Gray,
                        0L,
                        null,
                        family,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        384,
                        0,
                        262010
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            20 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The copy icon has a content description from
                    // R.string.network_diagnostics_copy_all and an onPrimary tint.
                    IconKt.Icon_ww6aTOc(
                        PainterResources_androidKt.painterResource(R.drawable.ic_copy, 0, composer),
                        CertificateChainCleaner.stringResource(R.string.network_diagnostics_copy_all, composer),
                        null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimary,
                        composer,
                        8,
                        4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            21 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The header text is a literal at 20 sp, unlike branch 2, which resolves its
                    // header from a string resource.
                    IsTabletKt.TopBarTextHeader_a5Y__hM(
                        "Устройства",
                        null,
                        TextUnitKt.getSp(20),
                        composer,
                        390,
                        2
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            22 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // This is another literal header at 20 sp, built the same way as branch 21
                    // with only the text different.
                    IsTabletKt.TopBarTextHeader_a5Y__hM(
                        "Профиль",
                        null,
                        TextUnitKt.getSp(20),
                        composer,
                        390,
                        2
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            23 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The logo vector is tinted onPrimary. The padding comes first in the modifier
                    // chain, so it sits outside the fixed 113 by 41 size, and 16 is the only
                    // non-zero padding value passed.
                    val vector: ImageVector = _SegmentedByteString.vectorResource(R.drawable.ic_sakh_tv_logo, 6,
                        composer)
                    val onPrimary = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimary
                    val dialogButtonHorizontalPadding = Dimens.dialogButtonHorizontalPadding
                    IconKt.Icon_ww6aTOc_2(
                        vector,
                        null,
                        SizeKt.height_3ABfNKs(
                            SizeKt.width_3ABfNKs(
                                OffsetKt.`padding_qDBjuR0$default`(Modifier.Companion, 16.0F, 0.0F, 0.0F, 0.0F, 14),
                                113.0F
                            ),
                            41.0F
                        ),
                        onPrimary,
                        composer,
                        48,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            // Branches 24 through 27 are identical: they only honour the skip check, so even when
            // they execute they emit nothing.
            24 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (!composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            25 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (!composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            26 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (!composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            27 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (!composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            28 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The box fills the full width, is 100 high, and has a red rectangular
                    // background.
                    BoxKt.Box(
                        ImageKt.background_bw27NRU(
                            SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0F), 100.0F),
                            Color.Red,
                            shape
                        ),
                        composer,
                        6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            else -> {
                // This box is an 88 by 88 square with a green rectangular background, drawn for
                // every classId not matched above.
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    BoxKt.Box(
                        ImageKt.background_bw27NRU(SizeKt.size_3ABfNKs(companion, 88.0F), Color.Green, shape),
                        composer,
                        6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
