/*
 * Supplies the content of a Compose row in one of two forms, chosen by classId. With classId 0 it
 * emits a layout node directly: a top-arranged, horizontally centred column holding the like
 * percentage at 18 sp with a small gray count line beneath it. Any other classId emits only the
 * like percentage at 16 sp. In both forms the body runs only when composer.shouldExecute allows
 * it; otherwise skipToGroupEnd keeps this group's earlier output.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.components

import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.outlined.ArticleKt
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
import androidx.compose.ui.unit.TextUnitKt

import com.google.android.gms.internal.mlkit_vision_barcode.zzsx
import com.renbetia.android.R
import com.renbetia.feature.main.impl.domain.model.ContentLikes

import okhttp3.internal.tls.CertificateChainCleaner

class LikesPillRowLambda(
    val likes: ContentLikes,
    val classId: Byte,
) : Function3<RowScope, GapComposer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: GapComposer, changed: Int) {
        when (classId) {
            0.toByte() -> {
                // shouldExecute receives the lowest bit of changed together with the 0x11 against
                // 0x10 test. When it returns false, nothing is emitted and control falls through
                // to skipToGroupEnd.
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 0x10)) {
                    // Column with the like percentage and the rating count below it
                    val measurePolicy =
                        ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.CenterHorizontally, composer, 48)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(composer, Modifier)
                    val nodeConstructor = ComposeUiNode.Companion.Constructor
                    // The Updater calls below apply to the node opened here. A new node is created
                    // from ComposeUiNode's constructor while the composer is inserting; otherwise
                    // the existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(
                        composer,
                        measurePolicy,
                        ComposeUiNode.Companion.SetMeasurePolicy
                    )
                    Updater.set_impl(
                        composer,
                        localMap,
                        ComposeUiNode.Companion.SetResolvedCompositionLocals
                    )
                    Updater.set_impl(
                        composer,
                        compositeKeyHash,
                        ComposeUiNode.Companion.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(
                        composer,
                        materializedModifier,
                        ComposeUiNode.Companion.SetModifier
                    )
                    // Children follow the node settings and are stacked top to bottom in call
                    // order: the percentage first, then the count text.
                    zzsx.LikePercent_r9BaKPg(likes, TextUnitKt.getSp(18), composer, 48)
                    // Each branch opens its own replace group with a distinct key, so the composer
                    // can tell them apart across recompositions. A total of 0 or any negative
                    // total shows the no_ratings string, while a total of 12 shows
                    // ArticleKt.format(12).
                    val countText = if (likes.total > 0) {
                        composer.startReplaceGroup(-2047891238)
                        composer.end(false)
                        ArticleKt.format(likes.total)
                    } else {
                        composer.startReplaceGroup(-2047889910)
                        val stringResource0 = CertificateChainCleaner.stringResource(R.string.no_ratings, composer)
                        composer.end(false)
                        stringResource0
                    }
                    // The count line is drawn in gray at 10 sp, using a font family built from the
                    // single mulish_semi_bold font resource.
                    val fonts = arrayOf(FontKt.`Font_YpTlLL0$default`(R.font.mulish_semi_bold))
                    TextKt.Text_Nvy7gAk(
                        countText,
                        null,
                        Color.Gray,
                        TextUnitKt.getSp(10),
                        null,
                        FontListFontFamily(fonts.asList()),
                        0L,
                        null,
                        TextUnitKt.getSp(12),
                        0,
                        false,
                        1,
                        0,
                        null,
                        null,
                        composer,
                        24960,
                        24624,
                        243562,
                    )
                    // end(true) closes the node opened by startReusableNode. The return keeps
                    // execution from reaching skipToGroupEnd, which belongs only to the skipped
                    // case.
                    composer.end(true)
                    return
                }
                composer.skipToGroupEnd()
            }
            else -> {
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 0x10)) {
                    // This form emits the percentage straight into the row scope, with no wrapping
                    // column and no count line.
                    zzsx.LikePercent_r9BaKPg(likes, TextUnitKt.getSp(16), composer, 48)
                    return
                }
                composer.skipToGroupEnd()
            }
        }
    }
}
