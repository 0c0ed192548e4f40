/*
 * Renders small pieces of UI for lazy list items, a lazy grid item, row contents and one
 * animated-visibility block, with `classId` choosing which piece an instance draws. `invoke` casts
 * its three untyped arguments to a scope, the `GapComposer` and an int change mask, runs the
 * branch for `classId`, and always returns `Unit`. Most branches first ask the composer, through
 * `shouldExecute`, whether to run. If not, they call `skipToGroupEnd` so the earlier output stays
 * in place. Branches that lay out a centered box drive the node steps themselves: start a reusable
 * node, create or reuse it, set its properties, draw the child, then end it.
 */
package com.renbetia.feature.main.impl.presentation.mobile.person

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.material3._localMaterialTheme
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.google.photos.vision.barhopper.zzg
import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.Dimens
import com.renbetia.core.presentation.mobile.designsystem.components.loading_screen.NavigationTextLoadingScreenSpacer
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.search.LoadingCardsGrid
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view.EpisodesPlaceholder

import java.util.Arrays
import java.util.Objects

import okhttp3.internal.tls.CertificateChainCleaner

// Bodies of composable lambdas, selected by classId.
class ComposableSingletonsLoadingPersonScreenKtExternalSyntheticLambda0(val classId: Byte) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each branch casts `p1` to the scope type it expects, so calling an instance with a different
     * scope type throws `ClassCastException` before anything is drawn. `p3` is read only as a bit
     * mask, and the scope itself is used only in branches 10 and 11.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // `classId` is a `Byte`, so `toInt` keeps its sign. Only 0 through 28 have their own
        // branches, and every other value, negative ones included, falls into the last branch.
        when (classId.toInt()) {
            0 -> {
                p1 as LazyGridItemScopeImpl
                p2 as GapComposer
                p3 as Int
                // The body runs when bit 0 of the mask is set or the bits under 17 differ from 16;
                // otherwise the composer may skip. For p3 = 17: 17 and 1 = 1, so it runs. For p3 =
                // 16: 16 and 1 = 0 and 16 and 17 = 16, so only the composer's own state can make
                // it run.
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    // Branch 0 is the only one that takes a `LazyGridItemScopeImpl`, so it is
                    // meant for a lazy grid item rather than a list item.
                    PersonHeaderPlaceholder(0, p2)
                } else {
                    // Skipping must consume the whole group. Leaving it out would leave the
                    // composer's group structure unbalanced for the code that comes after.
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                p1 as LazyItemScopeImpl
                p2 as GapComposer
                p3 as Int
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    // Branches 1, 2, 3, 8 and 9 have identical bodies but are separate ids, so
                    // editing one of them changes only the callers built with that id.
                    NavigationTextLoadingScreenSpacer(0, 1, p2, null)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                p1 as LazyItemScopeImpl
                p2 as GapComposer
                p3 as Int
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    NavigationTextLoadingScreenSpacer(0, 1, p2, null)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                p1 as LazyItemScopeImpl
                p2 as GapComposer
                p3 as Int
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    NavigationTextLoadingScreenSpacer(0, 1, p2, null)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                p1 as RowScope
                p2 as GapComposer
                p3 as Int
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    // The text color comes from the `onPrimary` color of the `MaterialTheme`
                    // values read from `_localMaterialTheme`. The font family is rebuilt from a
                    // single font resource each time this body runs.
                    TextKt.Text_Nvy7gAk(CertificateChainCleaner.stringResource(R.string.home_customization_reset, p2), null, (p2.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimary, 0L, null, FontListFontFamily(Objects.requireNonNull(Arrays.asList(Font(R.font.mulish_semi_bold)))), 0L, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 262010)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                p1 as RowScope
                p2 as GapComposer
                p3 as Int
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    // Inside the `RowScope` the call order sets placement: icon, then an
                    // 8-unit-wide spacer, then the label.
                    IconKt.Icon_ww6aTOc_2(zzg.getAdd(), null, null, 0L, p2, 48, 12)
                    val horizontalPadding = Dimens.dialogButtonHorizontalPadding
                    OffsetKt.Spacer(p2, SizeKt.width_3ABfNKs(Modifier, 8.0f))
                    // This call passes `0L` for color and ends with 262014, while calls that pass
                    // a color end with 262010. Keep these trailing integers paired with the
                    // argument list whenever an argument is added or removed.
                    TextKt.Text_Nvy7gAk(CertificateChainCleaner.stringResource(R.string.home_customization_add_block, p2), null, 0L, 0L, null, FontListFontFamily(Objects.requireNonNull(Arrays.asList(Font(R.font.mulish_bold)))), 0L, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 262014)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                p1 as LazyItemScopeImpl
                p2 as GapComposer
                p3 as Int
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    val text = CertificateChainCleaner.stringResource(R.string.home_customization_all_added, p2)
                    val family = FontListFontFamily(Objects.requireNonNull(Arrays.asList(Font(R.font.mulish_semi_bold))))
                    val modifierFillMaxWidth = Modifier.fillMaxWidth(1.0f)
                    val horizontalPadding = Dimens.dialogButtonHorizontalPadding
                    // The label fills the full width and gets a padding call with 0 and 32, the
                    // gray text color and an explicit `TextAlign`. Those extra arguments are why
                    // its trailing integer, 260984, differs from the other text calls.
                    TextKt.Text_Nvy7gAk(text, OffsetKt.`padding_VpY3zN4$default`(0.0f, 32.0f, 1, modifierFillMaxWidth), Colors.grayText, 0L, null, family, 0L, TextAlign(3), 0L, 0, false, 0, 0, null, null, p2, 0, 0, 260984)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                p1 as LazyItemScopeImpl
                p2 as GapComposer
                p3 as Int
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    val horizontalPadding = Dimens.dialogButtonHorizontalPadding
                    // Unlike branches 1 to 3, this spacer gets a padding modifier with 16 as the
                    // second of its four values, and 0 instead of 1 as its second argument.
                    NavigationTextLoadingScreenSpacer(0, 0, p2, OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, 16.0f, 0.0f, 0.0f, 13))
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                p1 as LazyItemScopeImpl
                p2 as GapComposer
                p3 as Int
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    NavigationTextLoadingScreenSpacer(0, 1, p2, null)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                p1 as LazyItemScopeImpl
                p2 as GapComposer
                p3 as Int
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    NavigationTextLoadingScreenSpacer(0, 1, p2, null)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                p1 as LazyItemScopeImpl
                p2 as GapComposer
                p3 as Int
                // A local copy of the mask lets the scope's change state be added without altering
                // `p3`.
                var flags = p3
                // Record whether the item scope changed since the last composition
                if ((flags and 6) == 0) {
                    // When bits 1 and 2 carry no information about `p1`, the composer is asked. It
                    // sets 4 if the scope changed and 2 if it did not. Example: p3 = 16 with an
                    // unchanged scope gives flags = 18, and with a changed scope gives 20.
                    flags = flags or (if (p2.changed(p1)) 4 else 2)
                }
                // The mask 19 adds the scope bit to the check. With flags = 18, 18 and 19 = 18, so
                // the composer may skip. With flags = 20, 20 and 19 = 16, which is not 18, so the
                // grid is redrawn.
                if (p2.shouldExecute((flags and 1), (flags and 19) != 18)) {
                    // Fraction 1.0 sizes the grid to the full height of the lazy list's viewport,
                    // which is why this branch needs the item scope and tracks whether it changed.
                    LoadingCardsGrid(p1.fillParentMaxHeight(Modifier, 1.0f), false, p2, 48, 0)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                p1 as LazyItemScopeImpl
                p2 as GapComposer
                p3 as Int
                var flags = p3
                // Record whether the item scope changed since the last composition
                if ((flags and 6) == 0) {
                    flags = flags or (if (p2.changed(p1)) 4 else 2)
                }
                if (p2.shouldExecute((flags and 1), (flags and 19) != 18)) {
                    // The box takes the parent's full width and 0.7 of its height. With a 1000 px
                    // viewport, for example, the box is 700 px tall.
                    val modifierFillParentMaxHeight2 = p1.fillParentMaxHeight(LazyItemScopeImpl.`fillParentMaxWidth$default`(p1), 0.7f)
                    val alignmentCenter = Alignment.Companion.Center
                    // This measure policy centers the child inside the box. It is fetched through
                    // the cached helper instead of being built per call.
                    val measurePolicy2 = maybeCachedBoxMeasurePolicy(alignmentCenter, false)
                    // The key hash and the current locals are read before the node starts, so they
                    // describe this position in the composition and are then written onto the
                    // node.
                    val hashCodeCurrentCompositeKeyHash2 = p2.compositeKeyHashCode.hashCode()
                    val persistent2 = p2.currentCompositionLocalScope()
                    val modifierThen2 = ZIndexModifierKt.materializeModifier(p2, modifierFillParentMaxHeight2)
                    val composeUiNodeCompanion2 = ComposeUiNode.Companion
                    val constructor2 = composeUiNodeCompanion2.Constructor
                    // The node group must be open before `createNode` or `useNode`, and it must
                    // stay open until the matching `end(true)`.
                    p2.startReusableNode()
                    // `inserting` is true when this position is being composed for the first time.
                    // In that case a new node is built from the constructor; otherwise the
                    // existing node is reused and only updated.
                    if (p2.inserting) {
                        p2.createNode(constructor2)
                    } else {
                        p2.useNode()
                    }
                    // The updaters write the measure policy, resolved locals, key hash and
                    // modifier onto the current node. On reuse, each setter runs only for values
                    // that differ, apart from the `reconcile_impl` step.
                    Updater.set_impl(p2, measurePolicy2, composeUiNodeCompanion2.SetMeasurePolicy)
                    Updater.set_impl(p2, persistent2, composeUiNodeCompanion2.SetResolvedCompositionLocals)
                    Updater.set_impl(p2, hashCodeCurrentCompositeKeyHash2, composeUiNodeCompanion2.SetCompositeKeyHash)
                    // This step runs on every pass, even when no value changed.
                    Updater.reconcile_impl(p2, composeUiNodeCompanion2.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(p2, modifierThen2, composeUiNodeCompanion2.SetModifier)
                    val text = CertificateChainCleaner.stringResource(R.string.search_no_results, p2)
                    val family = FontListFontFamily(Objects.requireNonNull(Arrays.asList(Font(R.font.mulish_semi_bold))))
                    TextKt.Text_Nvy7gAk(text, null, (p2.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimary, 0L, null, family, 0L, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 262010)
                    // `end(true)` closes the node opened above, after the text child has been
                    // added to it. The child must be emitted between start and end so that it
                    // becomes the node's content.
                    p2.end(true)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                p1 as AnimatedVisibilityScope
                p2 as GapComposer
                p3 as Int
                // This branch has no `shouldExecute` check and never reads `p3`, so every call
                // emits the box and its indicator again. The box uses the shared fill-max-size
                // element.
                val fillElement: FillElement = SizeKt.FillWholeMaxSize
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                val hashCodeCurrentCompositeKeyHash = p2.compositeKeyHashCode.hashCode()
                val persistent = p2.currentCompositionLocalScope()
                val modifierThen = ZIndexModifierKt.materializeModifier(p2, fillElement)
                val composeUiNodeCompanion = ComposeUiNode.Companion
                val constructor = composeUiNodeCompanion.Constructor
                p2.startReusableNode()
                if (p2.inserting) {
                    p2.createNode(constructor)
                } else {
                    p2.useNode()
                }
                Updater.set_impl(p2, measurePolicy, composeUiNodeCompanion.SetMeasurePolicy)
                Updater.set_impl(p2, persistent, composeUiNodeCompanion.SetResolvedCompositionLocals)
                Updater.set_impl(p2, hashCodeCurrentCompositeKeyHash, composeUiNodeCompanion.SetCompositeKeyHash)
                Updater.reconcile_impl(p2, composeUiNodeCompanion.ApplyOnDeactivatedNodeAssertion)
                Updater.set_impl(p2, modifierThen, composeUiNodeCompanion.SetModifier)
                // The indicator gets a 68-unit size, the theme's `onPrimary` color and 2.0f as its
                // third argument, and it sits centered in the full-size box.
                ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(Modifier, 68.0f), (p2.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimary, 2.0f, 0L, 0, 0.0f, p2, 390, 56)
                p2.end(true)
                return Unit
            }
            13 -> {
                p1 as RowScope
                p2 as GapComposer
                p3 as Int
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    TextKt.Text_Nvy7gAk(CertificateChainCleaner.stringResource(R.string.cancel, p2), null, 0L, 0L, null, FontListFontFamily(Objects.requireNonNull(Arrays.asList(Font(R.font.mulish_semi_bold)))), 0L, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 262014)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                p1 as RowScope
                p2 as GapComposer
                p3 as Int
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    TextKt.Text_Nvy7gAk(CertificateChainCleaner.stringResource(R.string.advertising_continue, p2), null, 0L, 0L, null, FontListFontFamily(Objects.requireNonNull(Arrays.asList(Font(R.font.mulish_semi_bold)))), 0L, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 262014)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                p1 as LazyItemScopeImpl
                p2 as GapComposer
                p3 as Int
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    EpisodesPlaceholder(CertificateChainCleaner.stringResource(R.string.download_select_voice_and_quality, p2), p2, 0)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                p1 as LazyItemScopeImpl
                p2 as GapComposer
                p3 as Int
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    val modifierFillMaxWidth = Modifier.fillMaxWidth(1.0f)
                    val horizontalPadding = Dimens.dialogButtonHorizontalPadding
                    // The box fills the width and gets a padding call with 0 and 16. The indicator
                    // below is passed null and 0 values throughout, so its look comes from the
                    // defaults of `CircularProgressIndicator_4lLiAd8`.
                    val modifierPadding2 = OffsetKt.`padding_VpY3zN4$default`(0.0f, 16.0f, 1, modifierFillMaxWidth)
                    val alignmentCenter2 = Alignment.Companion.Center
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignmentCenter2, false)
                    val hashCodeCurrentCompositeKeyHash = p2.compositeKeyHashCode.hashCode()
                    val persistent = p2.currentCompositionLocalScope()
                    val modifierThen2 = ZIndexModifierKt.materializeModifier(p2, modifierPadding2)
                    val composeUiNodeCompanion2 = ComposeUiNode.Companion
                    val constructor2 = composeUiNodeCompanion2.Constructor
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(constructor2)
                    } else {
                        p2.useNode()
                    }
                    Updater.set_impl(p2, measurePolicy, composeUiNodeCompanion2.SetMeasurePolicy)
                    Updater.set_impl(p2, persistent, composeUiNodeCompanion2.SetResolvedCompositionLocals)
                    Updater.set_impl(p2, hashCodeCurrentCompositeKeyHash, composeUiNodeCompanion2.SetCompositeKeyHash)
                    Updater.reconcile_impl(p2, composeUiNodeCompanion2.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(p2, modifierThen2, composeUiNodeCompanion2.SetModifier)
                    ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(null, 0L, 0.0f, 0L, 0, 0.0f, p2, 0, 63)
                    // This closes the box node. Its only child is the progress indicator, so the
                    // box's size comes from the padded full-width modifier and the indicator's
                    // default size.
                    p2.end(true)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                p1 as RowScope
                p2 as GapComposer
                p3 as Int
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    // The label is a literal string rather than a string resource, so it does not
                    // change with the resource locale. The text is white, and the call ends with
                    // the distinct trailing values 390 and 262010.
                    TextKt.Text_Nvy7gAk("Отмена", null, Color.White, 0L, null, FontListFontFamily(Objects.requireNonNull(Arrays.asList(Font(R.font.mulish_bold)))), 0L, null, 0L, 0, false, 0, 0, null, null, p2, 390, 0, 262010)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                p1 as RowScope
                p2 as GapComposer
                p3 as Int
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    // This is another literal white label with the same argument pattern as branch
                    // 17; only the text differs.
                    TextKt.Text_Nvy7gAk("Активировать", null, Color.White, 0L, null, FontListFontFamily(Objects.requireNonNull(Arrays.asList(Font(R.font.mulish_bold)))), 0L, null, 0L, 0, false, 0, 0, null, null, p2, 390, 0, 262010)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                p1 as RowScope
                p2 as GapComposer
                p3 as Int
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    // Branches 19 and 21 are identical, and so are branches 20, 22 and 23. Each id
                    // is still a separate branch, so changes must be repeated in every copy that
                    // should follow.
                    TextKt.Text_Nvy7gAk(CertificateChainCleaner.stringResource(R.string.terminate_button, p2), null, Color.White, 0L, null, FontListFontFamily(Objects.requireNonNull(Arrays.asList(Font(R.font.mulish_bold)))), 0L, null, 0L, 0, false, 0, 0, null, null, p2, 384, 0, 262010)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                p1 as RowScope
                p2 as GapComposer
                p3 as Int
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    TextKt.Text_Nvy7gAk(CertificateChainCleaner.stringResource(R.string.cancel, p2), null, Color.White, 0L, null, FontListFontFamily(Objects.requireNonNull(Arrays.asList(Font(R.font.mulish_bold)))), 0L, null, 0L, 0, false, 0, 0, null, null, p2, 384, 0, 262010)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                p1 as RowScope
                p2 as GapComposer
                p3 as Int
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    TextKt.Text_Nvy7gAk(CertificateChainCleaner.stringResource(R.string.terminate_button, p2), null, Color.White, 0L, null, FontListFontFamily(Objects.requireNonNull(Arrays.asList(Font(R.font.mulish_bold)))), 0L, null, 0L, 0, false, 0, 0, null, null, p2, 384, 0, 262010)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                p1 as RowScope
                p2 as GapComposer
                p3 as Int
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    TextKt.Text_Nvy7gAk(CertificateChainCleaner.stringResource(R.string.cancel, p2), null, Color.White, 0L, null, FontListFontFamily(Objects.requireNonNull(Arrays.asList(Font(R.font.mulish_bold)))), 0L, null, 0L, 0, false, 0, 0, null, null, p2, 384, 0, 262010)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                p1 as RowScope
                p2 as GapComposer
                p3 as Int
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    TextKt.Text_Nvy7gAk(CertificateChainCleaner.stringResource(R.string.cancel, p2), null, Color.White, 0L, null, FontListFontFamily(Objects.requireNonNull(Arrays.asList(Font(R.font.mulish_bold)))), 0L, null, 0L, 0, false, 0, 0, null, null, p2, 384, 0, 262010)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                p1 as RowScope
                p2 as GapComposer
                p3 as Int
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    // Same white bold label pattern as the branches above, here with the save
                    // string resource.
                    TextKt.Text_Nvy7gAk(CertificateChainCleaner.stringResource(R.string.save, p2), null, Color.White, 0L, null, FontListFontFamily(Objects.requireNonNull(Arrays.asList(Font(R.font.mulish_bold)))), 0L, null, 0L, 0, false, 0, 0, null, null, p2, 384, 0, 262010)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                p1 as LazyItemScopeImpl
                p2 as GapComposer
                p3 as Int
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    val text = CertificateChainCleaner.stringResource(R.string.network_diagnostics_caption_mobile, p2)
                    val fontSize = 14.sp
                    val lineHeight = 20.sp
                    val family = FontListFontFamily(Objects.requireNonNull(Arrays.asList(Font(R.font.mulish_semi_bold))))
                    val horizontalPadding = Dimens.dialogButtonHorizontalPadding
                    // The text uses 14 sp font size, 20 sp line height and the gray color, with 8
                    // as the fourth padding value. Because size and line height are set, the
                    // trailing integers are 24576, 48 and 259944 instead of the usual values.
                    TextKt.Text_Nvy7gAk(text, OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, 0.0f, 0.0f, 8.0f, 7), Colors.grayText, fontSize, null, family, 0L, null, lineHeight, 0, false, 0, 0, null, null, p2, 24576, 48, 259944)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                p1 as RowScope
                p2 as GapComposer
                p3 as Int
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    // This is the only label drawn in `Color.Red`, and it uses the semi-bold font.
                    TextKt.Text_Nvy7gAk(CertificateChainCleaner.stringResource(R.string.logout_button, p2), null, Color.Red, 0L, null, FontListFontFamily(Objects.requireNonNull(Arrays.asList(Font(R.font.mulish_semi_bold)))), 0L, null, 0L, 0, false, 0, 0, null, null, p2, 384, 0, 262010)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                p1 as RowScope
                p2 as GapComposer
                p3 as Int
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    // The literal label takes its color from the theme's `onPrimary`, like branch
                    // 4, and passes 6 rather than 0 or 390 in that integer position.
                    TextKt.Text_Nvy7gAk("Применить", null, (p2.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimary, 0L, null, FontListFontFamily(Objects.requireNonNull(Arrays.asList(Font(R.font.mulish_semi_bold)))), 0L, null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 262010)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                p1 as RowScope
                p2 as GapComposer
                p3 as Int
                if (p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    // Same pattern as branches 13 and 14: default color and 262014, with only the
                    // string resource changed.
                    TextKt.Text_Nvy7gAk(CertificateChainCleaner.stringResource(R.string.profile_offline_retry, p2), null, 0L, 0L, null, FontListFontFamily(Objects.requireNonNull(Arrays.asList(Font(R.font.mulish_semi_bold)))), 0L, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 262014)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any unmatched `classId` still casts `p1` to `RowScope`, so an instance with such
                // an id must only be used where a `RowScope` is passed.
                p1 as RowScope
                p2 as GapComposer
                p3 as Int
                // When the composer says the body should run, nothing is emitted and the row stays
                // empty. When it says skip, the group is skipped as in the other branches.
                if (!p2.shouldExecute((p3 and 1), (p3 and 17) != 16)) {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
