/*
 * Builds the movie download sheet inside a column node that it emits directly and that fills the
 * maximum height. A header with the sheet title and the movie title always comes first. Without a
 * state, the remaining content is ordered as a quality section, an optional hint, a weighted
 * spacer and a footer button. Click handlers for the quality rows and the footer are cached in the
 * composer's remembered slots and rebuilt only when their inputs change.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view

import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.unit.TextUnitKt

import com.renbetia.android.MainScreenLambda19
import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.Dimens
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.downloads.impl.domain.model.DownloadQualityOption
import com.renbetia.feature.downloads.impl.domain.model.ItemDownloadState
import com.renbetia.feature.downloads.impl.presentation.mobile.components.FormatFileSizeKt
import com.renbetia.feature.main.impl.presentation.mobile.card_favorites.FavoritesDropdownMenuLambda5

import okhttp3.internal.tls.CertificateChainCleaner

/**
 * Содержимое листа загрузки фильма: список качеств с кнопкой загрузки или,
 * при [state] != null, состояние загрузки.
 */
class DownloadSheetLambda(
    val title: String,
    val state: ItemDownloadState?,
    val qualityOptions: List<DownloadQualityOption>,
    val isTranslatorPickerBranch: Boolean,
    val selectedQuality: DownloadQualityOption?,
    val canOpenVideo: Boolean,
    val playCachedOnPlayClick: Long,
    val onMainAction: Function0<Unit>,
    val onEvent: Function1<*, *>,
) : Function3<ColumnScopeInstance, GapComposer, Int, Unit> {
    override fun invoke(scope: ColumnScopeInstance, composer: GapComposer, changed: Int) {
        // The whole body, node included, is emitted only when shouldExecute allows it; otherwise
        // skipToGroupEnd at the end keeps what this group produced before.
        if (composer.shouldExecute(changed and 1, changed and 0x11 != 0x10)) {
            val element = SizeKt.FillWholeMaxHeight
            val dialogButtonHorizontalPadding = Dimens.dialogButtonHorizontalPadding
            // Padding is layered onto the full-height modifier. The inner call passes 16 as the
            // horizontal value, and mask 2 leaves the vertical value at its default. The outer
            // call passes 16 as the bottom value, and mask 7 leaves start, top and end at their
            // defaults.
            val modifiers = OffsetKt.`padding_qDBjuR0$default`(
                OffsetKt.`padding_VpY3zN4$default`(16.0f, 0.0f, 2, element),
                0.0f,
                0.0f,
                0.0f,
                16.0f,
                7,
            )
            val measurePolicy =
                ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalScope()
            val materializedModifier = ZIndexModifierKt.materializeModifier(composer, modifiers)
            val nodeConstructor = ComposeUiNode.Companion.Constructor
            // The Updater calls below write into the node opened here, which is newly created
            // while inserting and reused otherwise. The later end(true) closes this node.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            Updater.set_impl(composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
            // The header is emitted before the branch on state, so it appears whether or not a
            // download state exists.
            FormatFileSizeKt.DownloadSheetHeader(
                CertificateChainCleaner.stringResource(R.string.download_movie_sheet_title, composer),
                title,
                composer,
                0,
            )
            if (state == null) {
                composer.startReplaceGroup(-782679918)
                FormatFileSizeKt.DownloadSectionTitle(
                    CertificateChainCleaner.stringResource(R.string.download_quality_section, composer),
                    null,
                    composer,
                    0,
                    2,
                )
                // All quality rows share one replace group. rememberedValue hands out slots in
                // call order, so each loop iteration reads and writes its own click-handler slot.
                composer.startReplaceGroup(-717982098)
                val iterator = qualityOptions.iterator()
                while (true) {
                    val hasNext = iterator.hasNext()
                    if (!hasNext) {
                        break
                    }
                    val next = iterator.next()
                    // For example, a sizeBytes of null or 0 gives a null size label, while 2048
                    // gives formatFileSize(2048).
                    val label = next.label
                    // Size is shown only when it is known and positive
                    val sizeLabel = next.sizeBytes?.toLong()
                        ?.takeIf { it > 0L }
                        ?.let { FormatFileSizeKt.formatFileSize(it) }
                    // Selection uses equality, so a row is marked when its option equals
                    // selectedQuality, and no row is marked when selectedQuality is null.
                    val selected = next == selectedQuality
                    // The row's handler is rebuilt when onEvent or this option changed, or when
                    // the slot still holds Composer.Empty. Using or instead of || makes both
                    // changed checks run, so each one records its value every time.
                    val invalid = composer.changed(onEvent) or composer.changedInstance(next)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = MainScreenLambda19(onEvent, next, 23.toByte())
                        composer.updateRememberedValue(onClick)
                    }
                    FormatFileSizeKt.DownloadQualityRow(label, sizeLabel, selected, onClick as Function0<*>, composer, 0)
                }
                composer.end(false)
                // The hint appears only when isTranslatorPickerBranch is true. The false branch
                // still opens and closes an empty group under another key, so a group sits in the
                // same position either way.
                if (isTranslatorPickerBranch) {
                    composer.startReplaceGroup(-782085710)
                    val hint = CertificateChainCleaner.stringResource(R.string.download_movie_all_voices_hint, composer)
                    val fonts = arrayOf(FontKt.`Font_YpTlLL0$default`(R.font.mulish_semi_bold))
                    val family = FontListFontFamily(fonts.asList())
                    val dialogButtonHorizontalPadding1 = Dimens.dialogButtonHorizontalPadding
                    // The hint gets only a top padding of 8, since mask 13 leaves start, end and
                    // bottom at their defaults, and is drawn in Colors.grayText at 12 sp.
                    TextKt.Text_Nvy7gAk(
                        hint,
                        OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, 8.0f, 0.0f, 0.0f, 13),
                        Colors.grayText,
                        TextUnitKt.getSp(12),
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
                        24576,
                        0,
                        261992,
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-781713245)
                    composer.end(false)
                }
                composer.startReplaceGroup(-717950196)
                // The plain download label is replaced only when the selected quality has a
                // positive size. A null selection, a null size or a size of 0 keeps the plain
                // label. A size of 2048 passes the plain label and formatFileSize(2048) into
                // download_button_with_size.
                var buttonLabel = CertificateChainCleaner.stringResource(R.string.offline_download_button, composer)
                val selectedSize = selectedQuality?.sizeBytes?.toLong()?.takeIf { it > 0L }
                val labelWithSize: String?
                if (selectedSize == null) {
                    composer.startReplaceGroup(595213506)
                    composer.end(false)
                    labelWithSize = null
                } else {
                    composer.startReplaceGroup(595213507)
                    labelWithSize = CertificateChainCleaner.stringResource(
                        R.string.download_button_with_size,
                        arrayOf<Any>(buttonLabel, FormatFileSizeKt.formatFileSize(selectedSize)),
                        composer,
                    )
                    composer.end(false)
                }
                if (labelWithSize != null) {
                    buttonLabel = labelWithSize
                }
                composer.end(false)
                // A weight of 1 with fill set to true takes the leftover height of the full-height
                // column, which pushes the footer to the bottom of the sheet.
                OffsetKt.Spacer(composer, LayoutWeightElement(1.0f, true))
                // The main action needs both a selected quality and canOpenVideo. For example,
                // canOpenVideo being false disables it even after a quality is chosen.
                val canActivateMainDownloadAction =
                    selectedQuality != null && canOpenVideo
                // As with the quality rows, the footer handler is rebuilt only when onMainAction
                // or onEvent changed or the slot is still empty.
                val invalid =
                    composer.changed(onMainAction) or composer.changed(onEvent)
                var onFooterClick = composer.rememberedValue()
                if (invalid || onFooterClick === Composer.Empty) {
                    onFooterClick = FavoritesDropdownMenuLambda5(
                        onMainAction,
                        onEvent,
                        1.toByte(),
                    )
                    composer.updateRememberedValue(onFooterClick)
                }
                FormatFileSizeKt.DownloadSheetFooter(
                    buttonLabel,
                    canActivateMainDownloadAction,
                    playCachedOnPlayClick,
                    canOpenVideo,
                    onFooterClick as Function0<*>,
                    composer,
                    0,
                )
                composer.end(false)
            } else {
                // With a state present, only DownloadStateRow is emitted, receiving the state and
                // onEvent under a group key distinct from the no-state branch.
                composer.startReplaceGroup(-780717153)
                MovieViewKt.DownloadStateRow(state, onEvent, composer, 0)
                composer.end(false)
            }
            composer.end(true)
            return
        }
        composer.skipToGroupEnd()
    }
}
