/*
 * Draws the downloads storage block as composable content, or on restart calls the segmented bar
 * again, depending on classId. With classId 0 it emits a column padded by 16 dp holding a bold
 * title, the StorageSegmentedBar for info, and a full-width legend column. The legend has three
 * StorageLegendItem rows for other, downloads and free space, each labelled with a size from
 * formatFileSize. Both nested layout nodes are opened with the same create-or-reuse sequence and
 * closed in reverse order at the end. The only stored data is the DownloadsStorageInfo captured at
 * construction.
 */
package com.renbetia.feature.downloads.impl.presentation.mobile.components

import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt

import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.Dimens
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.downloads.impl.domain.model.DownloadsStorageInfo

import okhttp3.internal.tls.CertificateChainCleaner

/**
 * classId is set by the constructor that was used: the one-argument form gives 0, which draws the
 * content, and the form that also takes changed gives 1, which is the restart path.
 */
class StorageInfoBlockLambda0 private constructor(
    @JvmField val classId: Byte,
    @JvmField val info: DownloadsStorageInfo
) : Function2<Any?, Any?, Any?> {

    constructor(info: DownloadsStorageInfo) : this(0, info)

    constructor(info: DownloadsStorageInfo, changed: Int) : this(1, info)

    override fun invoke(scope: Any?, changed: Any?): Any? {
        when (classId) {
            0.toByte() -> {
                val composer = scope as GapComposer
                val value = changed as Int
                // The body runs unless the low two bits of the change flags equal 2 and the
                // composer allows skipping. In that case skipToGroupEnd keeps the groups balanced.
                if (composer.shouldExecute(value and 1, (value and 3) != 2)) {
                    val dialogButtonHorizontalPadding = Dimens.dialogButtonHorizontalPadding
                    val companion = Modifier
                    val modifier = OffsetKt.padding_3ABfNKs(companion, 16.0f)
                    val top = OffsetKt.Top
                    val horizontal = Alignment.Start
                    // Outer column: title, segmented bar and the legend column
                    val policy = ColumnKt.columnMeasurePolicy(top, horizontal, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    // The outer node is created only while inserting and is otherwise reused. It
                    // is filled with the measure policy, locals, key hash and modifier before any
                    // child is emitted, and it is closed by the second composer.end(true).
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // These setter keys are held in locals so that the legend node below can apply
                    // them again.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater.set_impl(composer, policy, setMeasurePolicy)
                    val setResolvedCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set_impl(composer, map, setResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater.set_impl(composer, hashCode, setCompositeKeyHash)
                    val applyOnDeactivatedNodeAssertion = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyOnDeactivatedNodeAssertion)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set_impl(composer, materializedModifier, setModifier)
                    val title = CertificateChainCleaner.stringResource(R.string.downloads_storage_title, composer)
                    val sp = TextUnitKt.getSp(15)
                    val weight = FontWeight.Bold
                    val fonts = arrayOf(FontKt.`Font_YpTlLL0$default`(R.font.mulish_bold))
                    TextKt.Text_Nvy7gAk(
                        title, null, 0L, sp, weight,
                        FontListFontFamily(fonts.asList()), 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 1597440, 0, 261934
                    )
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 8.0f))
                    // The segmented bar is drawn from the same info as the legend, between two 8
                    // dp spacers.
                    StorageSegmentedBar(info, composer, 0)
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 8.0f))

                    // Legend column
                    val legendFillModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    // The legend column is nested inside the outer column and fills its width. Its
                    // node goes through the same create-or-reuse and setter sequence with the same
                    // node constructor.
                    val legendPolicy = ColumnKt.columnMeasurePolicy(top, horizontal, composer, 48)
                    val legendHashCode = composer.compositeKeyHashCode.hashCode()
                    val legendMap = composer.currentCompositionLocalScope()
                    val legendModifier = ZIndexModifierKt.materializeModifier(composer, legendFillModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, legendPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, legendMap, setResolvedCompositionLocals)
                    Updater.set_impl(composer, legendHashCode, setCompositeKeyHash)
                    Updater.reconcile_impl(composer, applyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, legendModifier, setModifier)

                    val grayText = Colors.grayText
                    val otherLabel = CertificateChainCleaner.stringResource(
                        R.string.downloads_storage_legend_other,
                        composer
                    )
                    // Space used by things other than downloads is what remains after free space
                    // and downloads. For example, a total of 64 GB with 20 GB free and 10 GB of
                    // downloads gives 34 GB. maxOf clamps the result to 0 when free plus downloads
                    // exceed the total, so this row never shows a negative size.
                    val otherBytes =
                        maxOf(
                            0L,
                            info.totalBytes - info.freeBytes - info.downloadsBytes
                        )
                    // Each legend label is the localized name, then one space, then the formatted
                    // size. The swatch colors are gray for other, blue for downloads and a muted
                    // theme color for free space.
                    StorageLegendItem(
                        grayText,
                        otherLabel + " " + formatFileSize(otherBytes),
                        composer,
                        0
                    )

                    StorageLegendItem(
                        Colors.blueColor,
                        CertificateChainCleaner.stringResource(
                            R.string.downloads_storage_legend_downloads,
                            composer
                        ) + " " + formatFileSize(info.downloadsBytes),
                        composer,
                        0
                    )

                    // Free space uses the theme's onPrimary color at 15% alpha, read from the
                    // current MaterialTheme.
                    val muted = Color.`copy_wmQWz5c$default`(
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimary,
                        0.15f,
                        14
                    )
                    StorageLegendItem(
                        muted,
                        CertificateChainCleaner.stringResource(
                            R.string.downloads_storage_legend_free,
                            composer
                        ) + " " + formatFileSize(info.freeBytes),
                        composer,
                        0
                    )
                    // The first end closes the legend column and the second closes the outer
                    // column, mirroring the two startReusableNode calls in reverse.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Restart path: calls StorageSegmentedBar again with the force bit as its only
                // change flag.
                val composer = scope as GapComposer
                StorageSegmentedBar(
                    info,
                    composer,
                    Updater.updateChangedFlags(0x1)
                )
            }
        }
        return kotlin.Unit
    }
}
