/*
 * Runs one of thirty bodies of UI or input code, chosen by a byte tag fixed at construction. Each
 * body reads three captured values whose types depend on that tag. invoke casts the three values
 * back to the types its branch needs and combines them with the two call arguments. In most
 * branches p1 is the GapComposer. Those branches either forward to a named composable with fixed
 * changed flags, or build layout nodes inline and let the composer skip them based on p2. Branches
 * 1, 4 and 7 instead handle a scroll step, a cursor-handle drag step and a coroutine launch. A
 * value that does not match its tag's expected type fails at the cast.
 */
package com.renbetia.android

import android.content.Context
import android.net.Uri
import androidx.camera.core.`CameraX$$ExternalSyntheticLambda0`
import androidx.camera.core.impl.utils.`UseCaseUtil$$ExternalSyntheticOutline0`
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.`ScrollingLogic$nestedScrollScope$1`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.`AlertDialogKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.ContentColorKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.MenuKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.`GapComposer$$ExternalSyntheticLambda0`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.PlatformHapticFeedback
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavBackStackEntryProviderKt
import androidx.navigation.compose.`NavHostKt$NavHost$29$1$1$1`
import com.google.common.base.Preconditions
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.presentation.common.util.BaseViewModel
import com.renbetia.core.presentation.mobile.designsystem.Dimens
import com.renbetia.core.presentation.mobile.designsystem.components.IsTabletKt
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.auth.impl.domain.model.DeviceCode
import com.renbetia.feature.auth.impl.presentation.mobile.screen.LogInScreenKt
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.model.SeasonDownloadsGroup
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.model.SeriesDownloadsGroup
import com.renbetia.feature.downloads.impl.presentation.mobile.downloads_screen.DownloadsScreenKt
import com.renbetia.feature.main.impl.domain.model.HistoryItem
import com.renbetia.feature.main.impl.domain.model.MovieRecent
import com.renbetia.feature.main.impl.presentation.common.card_favorites.CardFavoritesViewModel
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.PersonCardUi
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.HomeCustomizationViewModel
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.SeriesDownloadPanel
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.VoicesState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.changelog.ChangelogViewModel
import com.renbetia.feature.main.impl.presentation.common.profile_screens.devices_screen.DevicesUiState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics.NetworkDiagnosticsViewModel
import com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics.contract.NetworkDiagnosticsScreenState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.ProfileState
import com.renbetia.feature.main.impl.presentation.mobile.card_favorites.CardFavoriteButtonKt
import com.renbetia.feature.main.impl.presentation.mobile.history_screen.HistoryItemKt
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.favorites.MoviesPageKt
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.favorites.`MoviesPageKt$$ExternalSyntheticLambda2`
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_customization.HomeCustomizationScreenKt
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.recently_watched.ContinueWatchViewKt
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.search.SearchScreenKt
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view.MovieViewKt
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view.AdDialogKt
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.changelog_screen.ChangelogScreenRootKt
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.devices_screen.DeviceItemKt
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.network_diagnostics_screen.NetworkDiagnosticsScreenKt
import com.renbetia.feature.main.impl.presentation.mobile.top_bottom_bars.top_app_bar.TopBarKt
import java.util.Arrays
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.AwaitKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.`InterruptibleKt$runInterruptible$2`
import okhttp3.internal.tls.CertificateChainCleaner
import okio._SegmentedByteString

/**
 * classId selects the branch of invoke, and first, second and third hold the captured values,
 * whose meaning depends entirely on that tag. The primary constructor is private, so instances
 * come only from the secondary constructors below, each of which maps its arguments into the three
 * slots in its own order. The fields are never reassigned here, but branches 1 and 4 mutate the
 * Ref objects stored in them, so such an instance carries running state between calls.
 */
class `MainScreenKt$$ExternalSyntheticLambda1` private constructor(
    @JvmField val classId: Byte,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Function2<Any?, Any?, Unit> {

    /**
     * Always builds tag 0: the first function goes to first, the Uri to second and the second
     * function to third, which is the order branch 0 casts them in.
     */
    constructor(function: Function0<*>, uri: Uri, function1: Function0<*>, i: Int) :
        this(0, function, uri, function1)

    /**
     * Puts values in third, function in first and model in second. Branches 16, 24 and 28 read
     * PaddingValues from third, a Function0 from first and a view model from second, so this slot
     * layout matches theirs.
     */
    constructor(values: PaddingValues, function: Function0<*>, model: BaseViewModel, i: Int, classId: Byte) :
        this(classId, function, model, values)

    /**
     * The middle argument lands in third and the third argument in second. For example (a, b, c,
     * tag) yields first = a, second = c, third = b.
     */
    constructor(firstValue: Any?, thirdValue: Any?, secondValue: Any?, classId: Byte) :
        this(classId, firstValue, secondValue, thirdValue)

    /**
     * The function argument always goes to first, while the first two arguments fill third and
     * second in that order.
     */
    constructor(thirdValue: Any?, secondValue: Any?, function: Function0<*>, classId: Byte) :
        this(classId, function, secondValue, thirdValue)

    /**
     * Same slot mapping as the constructor above, with one more Int parameter before the tag.
     */
    constructor(thirdValue: Any?, secondValue: Any?, function: Function0<*>, i: Int, classId: Byte) :
        this(classId, function, secondValue, thirdValue)

    /**
     * The tag comes first. After the Int, the values arrive as first, third, second, so the last
     * argument is stored in second.
     */
    constructor(classId: Byte, i: Int, firstValue: Any?, thirdValue: Any?, secondValue: Any?) :
        this(classId, firstValue, secondValue, thirdValue)

    /**
     * p1 and p2 are untyped and depend on the branch. In composable branches p1 is the GapComposer
     * and p2, when read, is the changed-flags Int. Branch 1 receives a Float in p1, branch 4 a
     * PointerInputChange and an Offset, and branch 7 a Float. Every branch returns Unit after its
     * side effects, so nothing is computed for the caller.
     */
    override operator fun invoke(p1: Any?, p2: Any?) {
        // rememberedValue returns this marker when its slot holds nothing yet. Branches compare
        // against it by identity so they build a remembered object on the first composition.
        val policy = Composer.Companion.Empty
        val secondValue = second
        val thirdValue = third
        val firstValue = first
        // Branches 0 through 28 are explicit. Every other byte value, negative ones included,
        // falls to else.
        when (classId.toInt()) {
            0 -> {
                // Forwarding branch: the casts follow MainScreen's parameter order. The flags
                // passed on come from updateChangedFlags(1), not from p2, which this branch never
                // reads.
                MainScreenKt.MainScreen(
                    firstValue as Function0<Unit>, secondValue as Uri, thirdValue as Function0<Unit>,
                    p1 as GapComposer, Updater.updateChangedFlags(1)
                )
                return
            }

            // Scroll step driven by a cumulative Float in p1. ref holds how much has already been
            // applied, so each call requests only the difference and then records what was
            // actually consumed.
            1 -> {
                val ref = firstValue as Ref.FloatRef
                val logic = thirdValue as ScrollingLogic
                val scrollScope = secondValue as `ScrollingLogic$nestedScrollScope$1`
                // The requested delta is p1 minus ref.element, run through reverseIfNeeded and
                // then turned into an Offset by toOffset.
                val toOffset_tuRUvjQ = logic.toOffset_tuRUvjQ(
                    logic.reverseIfNeeded((p1 as Float) - ref.element)
                )
                // performScroll runs on the ScrollingLogic held by the nested-scroll scope (its
                // this$0), inside that logic's outerStateScope. Its result is turned back into a
                // Float and passed through reverseIfNeeded again, so it matches the direction of
                // p1.
                val logic1 = scrollScope.`this$0`
                val reverseIfNeeded = logic.reverseIfNeeded(
                    logic.toFloat_k_4lQ0M(
                        logic1.performScroll_3eAAhYA(
                            logic1.outerStateScope, toOffset_tuRUvjQ, 1
                        )
                    )
                )
                // Adds the consumed amount, not the requested one. With no reversal, ref 10 and p1
                // 25 request 15; if only 12 is consumed, ref becomes 22, and a next call with p1
                // 30 requests 8.
                ref.element += reverseIfNeeded
                return
            }

            // Forwards to CoreTextFieldRootBox: first is the Modifier, third the selection manager
            // and second the content lambda.
            2 -> {
                BasicTextKt.CoreTextFieldRootBox(
                    firstValue as Modifier, thirdValue as TextFieldSelectionManager, secondValue as ComposableLambdaImpl,
                    p1 as GapComposer, Updater.updateChangedFlags(385)
                )
                return
            }

            // Inline Box: one layout node using the top-start Box measure policy. Its placement is
            // reported through onGloballyPositioned to a remembered callback that captures the
            // MutableState from third.
            3 -> {
                val modifier = firstValue as Modifier
                val state = thirdValue as MutableState<*>
                val impl = secondValue as ComposableLambdaImpl
                val composer = p1 as GapComposer
                val changedFlags = p2 as Int
                // Skip gate shared by every inline composable branch. shouldExecute receives the
                // low flag bit and whether the low two bits differ from 2. When it returns false,
                // skipToGroupEnd keeps the previous output. For example, p2 = 2 passes 0 and
                // false, and any p2 whose low two bits are 2 gives false as the second argument.
                if (composer.shouldExecute(changedFlags and 1, changedFlags and 3 != 2)) {
                    // The positioning callback is created only when the slot is Empty. No changed
                    // check is made, so later recompositions reuse the first instance even if
                    // state is a different object.
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue === policy) {
                        rememberedValue = `MainScreenKt$$ExternalSyntheticLambda18`(state, 4.toByte())
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val modifier1 = RulerKt.onGloballyPositioned(
                        modifier, rememberedValue as Function1<Any?, Unit>
                    )
                    // TopStart Box policy with the boolean flag true, which
                    // maybeCachedBoxMeasurePolicy may return from its cache.
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(
                        Alignment.Companion.TopStart, true
                    )
                    // The composite key hash is stored on the node through SetCompositeKeyHash.
                    // Long.hashCode folds the 64-bit value to an Int by XOR of its halves, e.g.
                    // 0x0000000100000002 becomes 1 xor 2 = 3.
                    val hashCode: Long = composer.compositeKeyHashCode
                    val hashCode1 = java.lang.Long.hashCode(hashCode)
                    // Composition locals and the materialized modifier are computed before the
                    // node is started, because the setters below need both values.
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    val materializeModifier = ZIndexModifierKt.materializeModifier(
                        composer, modifier1
                    )
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Node emission order: start a reusable node, then create it with the
                    // ComposeUiNode constructor only while inserting, otherwise reuse the existing
                    // one. The setters then apply to the current node in a fixed sequence: measure
                    // policy, resolved locals, key hash, deactivated-node check, modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(
                        composer, currentCompositionLocalScope,
                        ComposeUiNode.Companion.SetResolvedCompositionLocals
                    )
                    Updater.set_impl(
                        composer, hashCode1, ComposeUiNode.Companion.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(composer, materializeModifier, ComposeUiNode.Companion.SetModifier)
                    // impl, the second captured value, is handed on through m together with the
                    // composer.
                    `UseCaseUtil$$ExternalSyntheticOutline0`.m(0, impl, composer, true)
                } else {
                    // Skipped: the composer jumps over this group, leaving the node and its
                    // remembered callback as they were.
                    composer.skipToGroupEnd()
                }
                return
            }

            // Cursor-handle drag step. ref accumulates the total drag so far, ref2 holds a base
            // position, and their sum is where the handle is placed.
            4 -> {
                val ref = firstValue as Ref.LongRef
                val state2 = thirdValue as TextFieldSelectionState
                val ref2 = secondValue as Ref.LongRef
                val change = p1 as PointerInputChange
                val offset = p2 as Offset
                // Adds this event's delta to the running total. For example, ref (0,0) plus delta
                // (5,2) gives (5,2), and with ref2 at (100,40) the handle point becomes (105,42).
                ref.element = Offset.plus_MK_Hz9U(ref.element, offset.packedValue)
                val plus_MK_Hz9U = Offset.plus_MK_Hz9U(ref2.element, ref.element)
                // Records the new point for the Cursor handle before placeCursorAtNearestOffset
                // reads it back through getHandleDragPosition.
                state2.updateHandleDragging_Uv8p0NA(Handle.Cursor, plus_MK_Hz9U)
                // Only when placement returns true is the pointer change consumed and
                // performHapticFeedback called. When it returns false, the event is left
                // unconsumed for other handlers.
                if (state2.placeCursorAtNearestOffset_k_4lQ0M(
                        state2.getHandleDragPosition_F1C5BW0()
                    )
                ) {
                    change.consume()
                    (state2.hapticFeedBack as PlatformHapticFeedback?)?.performHapticFeedback_CdsT49E(9)
                }
                return
            }

            // Inline scrollable Column. The Modifier gets padding with
            // MenuKt.DropdownMenuVerticalPadding, then OffsetKt.width, then scrolling bound to the
            // captured ScrollState, and the content lambda runs in ColumnScope.
            5 -> {
                val modifier = firstValue as Modifier
                val state = thirdValue as ScrollState
                val impl = secondValue as ComposableLambdaImpl
                val composer = p1 as GapComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 1, changedFlags and 3 != 2)) {
                    val modifier1 = ImageKt.`scroll$default`(
                        OffsetKt.width(OffsetKt.`padding_VpY3zN4$default`(0.0f, MenuKt.DropdownMenuVerticalPadding, 1, modifier)),
                        state, true
                    )
                    // Column policy with Top arrangement and Start alignment.
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                        OffsetKt.Top, Alignment.Companion.Start, composer, 0
                    )
                    val hashCode: Long = composer.compositeKeyHashCode
                    val hashCode2 = java.lang.Long.hashCode(hashCode)
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    val materializeModifier2 = ZIndexModifierKt.materializeModifier(
                        composer, modifier1
                    )
                    val constructor2 = ComposeUiNode.Companion.Constructor
                    // Same node-emission sequence as branch 3, applied to the column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor2)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(
                        composer, columnMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy
                    )
                    Updater.set_impl(
                        composer, currentCompositionLocalScope,
                        ComposeUiNode.Companion.SetResolvedCompositionLocals
                    )
                    Updater.set_impl(
                        composer, hashCode2, ComposeUiNode.Companion.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer, materializeModifier2, ComposeUiNode.Companion.SetModifier
                    )
                    // Runs the captured content with the shared ColumnScopeInstance. end(true)
                    // follows immediately, so the children emitted by impl belong to this column
                    // node.
                    impl.invoke(ColumnScopeInstance.INSTANCE, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Forwards the back stack entry, the saveable state holder and the content lambda to
            // LocalOwnersProvider, with the composer from p1.
            6 -> {
                val backStackEntry = firstValue as NavBackStackEntry
                val stateHolder = thirdValue as SaveableStateHolderImpl
                val content = secondValue as ComposableLambdaImpl
                val composer = p1 as GapComposer
                NavBackStackEntryProviderKt.LocalOwnersProvider(
                    backStackEntry, stateHolder, content, composer, Updater.updateChangedFlags(385)
                )
                return
            }

            // Each call launches a new coroutine in the captured scope, built from the Float in
            // p1, the SeekableTransitionState and the back stack entry. invoke returns without
            // waiting for it, and nothing here cancels an earlier launch.
            7 -> {
                val coroutineScope = firstValue as CoroutineScope
                val seekableTransitionState = thirdValue as SeekableTransitionState
                val navBackStackEntry = secondValue as NavBackStackEntry
                val floatValue = (p1 as Float)
                AwaitKt.`launch$default`(
                    coroutineScope, null, null,
                    `NavHostKt$NavHost$29$1$1$1`(floatValue, seekableTransitionState, navBackStackEntry, null), 3
                )
                return
            }

            // Forwards to DeviceCodeContent. The DataError from second may be null, but a null
            // third value fails the non-null DeviceCode cast.
            8 -> {
                LogInScreenKt.DeviceCodeContent(
                    thirdValue as DeviceCode, secondValue as DataError?, firstValue as Function0<Unit>,
                    p1 as GapComposer, Updater.updateChangedFlags(1)
                )
                return
            }

            // RemoveButtonsRow needs the series group in first and the season group in third;
            // swapping them fails at the cast.
            9 -> {
                DownloadsScreenKt.RemoveButtonsRow(
                    firstValue as SeriesDownloadsGroup, thirdValue as SeasonDownloadsGroup,
                    secondValue as Function1<Any?, Unit>, p1 as GapComposer, Updater.updateChangedFlags(73)
                )
                return
            }

            // SeasonChips accepts a nullable Int from third, so a null third value passes the
            // cast.
            10 -> {
                DownloadsScreenKt.SeasonChips(
                    firstValue as SeriesDownloadsGroup, thirdValue as Int?, secondValue as Function1<Any?, Unit>,
                    p1 as GapComposer, Updater.updateChangedFlags(9)
                )
                return
            }

            // The List<Nothing> cast is unchecked at runtime because of erasure; only the List
            // type itself is verified, not its elements.
            11 -> {
                DownloadsScreenKt.RgChips(
                    firstValue as List<Nothing>, thirdValue as String, secondValue as Function1<Any?, Unit>,
                    p1 as GapComposer, Updater.updateChangedFlags(1)
                )
                return
            }

            // ProvideCardFavorites receives a Function0 from first, the favorites view model from
            // third and the content lambda from second.
            12 -> {
                CardFavoriteButtonKt.ProvideCardFavorites(
                    firstValue as Function0<Unit>, thirdValue as CardFavoritesViewModel, secondValue as ComposableLambdaImpl,
                    p1 as GapComposer, Updater.updateChangedFlags(385)
                )
                return
            }

            // HistoryItem gets the Modifier from first, the HistoryItem model from third and a
            // one-argument callback from second.
            13 -> {
                HistoryItemKt.HistoryItem(
                    firstValue as Modifier, thirdValue as HistoryItem, secondValue as Function1<Any?, Unit>,
                    p1 as GapComposer, Updater.updateChangedFlags(1)
                )
                return
            }

            // SeriesSection takes one map entry, a String key with a list of history items, plus a
            // list of strings. The generic parts of both casts are not checked at runtime.
            14 -> {
                MoviesPageKt.SeriesSection(
                    firstValue as Map.Entry<String, List<HistoryItem>>, thirdValue as List<String>,
                    secondValue as Function1<Any?, Unit>, p1 as GapComposer, Updater.updateChangedFlags(1)
                )
                return
            }

            // AddBlockBottomSheet reads its arguments in the order third, second, first, the
            // reverse of the slot order.
            15 -> {
                HomeCustomizationScreenKt.AddBlockBottomSheet(
                    thirdValue as Set<Nothing>, secondValue as Function1<Any?, Unit>, firstValue as Function0<Unit>,
                    p1 as GapComposer, Updater.updateChangedFlags(1)
                )
                return
            }

            // HomeCustomizationScreen uses the slot layout shared with branches 24 and 28:
            // PaddingValues from third, Function0 from first, view model from second.
            16 -> {
                HomeCustomizationScreenKt.HomeCustomizationScreen(
                    thirdValue as PaddingValues, firstValue as Function0<Unit>, secondValue as HomeCustomizationViewModel,
                    p1 as GapComposer, Updater.updateChangedFlags(1)
                )
                return
            }

            // ContinueWatchMovieView gets the recent movie from first, a String from third and a
            // callback from second.
            17 -> {
                ContinueWatchViewKt.ContinueWatchMovieView(
                    firstValue as MovieRecent, thirdValue as String, secondValue as Function1<Any?, Unit>,
                    p1 as GapComposer, Updater.updateChangedFlags(1)
                )
                return
            }

            // Here the callback comes from third and the Modifier from second, unlike branch 13,
            // where the Modifier is in first.
            18 -> {
                SearchScreenKt.SearchPersonItemView(
                    firstValue as PersonCardUi, thirdValue as Function1<Any?, Unit>, secondValue as Modifier,
                    p1 as GapComposer, Updater.updateChangedFlags(1)
                )
                return
            }

            // Inline sheet content: a column holding a header row with title and close icon, a
            // divider, and then either an empty-list message or a lazy list built from the
            // captured list and callback.
            19 -> {
                val list = thirdValue as List<*>
                val function = secondValue as Function1<Any?, Unit>
                val function1 = firstValue as Function0<Unit>
                val composer = p1 as GapComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 1, changedFlags and 3 != 2)) {
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                        OffsetKt.Top, Alignment.Companion.Start, composer, 0
                    )
                    val hashCode: Long = composer.compositeKeyHashCode
                    val hashCode3 = java.lang.Long.hashCode(hashCode)
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    // The outer column materializes the bare Modifier, so it has no padding or
                    // size of its own.
                    val materializeModifier3 = ZIndexModifierKt.materializeModifier(composer, Modifier.Companion)
                    val constructor3 = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor3)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(
                        composer, columnMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy
                    )
                    Updater.set_impl(
                        composer, currentCompositionLocalScope,
                        ComposeUiNode.Companion.SetResolvedCompositionLocals
                    )
                    Updater.set_impl(
                        composer, hashCode3, ComposeUiNode.Companion.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer, materializeModifier3, ComposeUiNode.Companion.SetModifier
                    )
                    // Header row: fills the width and places its children SpaceBetween, vertically
                    // centred.
                    val modifier2 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f)
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(
                        OffsetKt.SpaceBetween, Alignment.Companion.CenterVertically, composer, 54
                    )
                    val hashCode4: Long = composer.compositeKeyHashCode
                    val hashCode5 = java.lang.Long.hashCode(hashCode4)
                    val currentCompositionLocalScope2 = composer.currentCompositionLocalScope()
                    val materializeModifier4 = ZIndexModifierKt.materializeModifier(
                        composer, modifier2
                    )
                    // Reuses the constructor read for the outer column, then runs the same
                    // emission sequence for the row.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor3)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(
                        composer, rowMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy
                    )
                    Updater.set_impl(
                        composer, currentCompositionLocalScope2,
                        ComposeUiNode.Companion.SetResolvedCompositionLocals
                    )
                    Updater.set_impl(
                        composer, hashCode5, ComposeUiNode.Companion.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer, materializeModifier4, ComposeUiNode.Companion.SetModifier
                    )
                    // 16 padding on all sides, then weight 1 with fill true, so the title takes
                    // the width the close icon leaves.
                    val modifier3 = OffsetKt.padding_3ABfNKs(
                        Modifier.Companion, 16.0f
                    ).then(LayoutWeightElement(1.0f, true))
                    val stringResource = CertificateChainCleaner.stringResource(
                        R.string.choose_collection, composer
                    )
                    val titleMedium = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.titleMedium
                    val mulishBold =
                        FontListFontFamily(
                            Arrays.asList(FontKt.`Font_YpTlLL0$default`(R.font.mulish_bold))
                        )
                    // Color comes from LocalContentColor and the style from the theme's
                    // titleMedium, with the explicit font family taking precedence over the
                    // style's.
                    TextKt.Text_Nvy7gAk(
                        stringResource, modifier3, (composer.consume(ContentColorKt.LocalContentColor) as Color).value,
                        0L, null, mulishBold, 0L, null, 0L, 0, false, 0, 0, null,
                        titleMedium, composer, 0, 0, 130936
                    )
                    val value = (composer.consume(ContentColorKt.LocalContentColor) as Color).value
                    val dialogButtonHorizontalPadding = Dimens.dialogButtonHorizontalPadding
                    // Close icon with 16 end padding, tinted with the content color read just
                    // above. Tapping it calls function1, the first captured value.
                    IsTabletKt.RenbeTiaIcon_X_DZ_kE(
                        OffsetKt.`padding_qDBjuR0$default`(Modifier.Companion, 0.0f, 0.0f, 16.0f, 0.0f, 11),
                        R.drawable.ic_close, function1, 30.0f, 0.0f, 0L, value,
                        composer, 3072, 48
                    )
                    // Closes the header row, so the divider that follows is a child of the outer
                    // column.
                    composer.end(true)
                    CardKt.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, composer, 0, 7)
                    // For an empty list, a no_collections text with 24 padding replaces the lazy
                    // list. The two replace groups use distinct keys, so switching between empty
                    // and non-empty replaces that part of the content rather than reusing its
                    // slots.
                    if (list.isEmpty()) {
                        composer.startReplaceGroup(-1146299385)
                        val modifier3_2 = OffsetKt.padding_3ABfNKs(
                            SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 24.0f
                        )
                        val stringResource2 = CertificateChainCleaner.stringResource(R.string.no_collections, composer)
                        val bodyMedium = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.bodyMedium
                        val mulishSemiBold =
                            FontListFontFamily(
                                Arrays.asList(FontKt.`Font_YpTlLL0$default`(R.font.mulish_semi_bold))
                            )
                        TextKt.Text_Nvy7gAk(
                            stringResource2, modifier3_2, (composer.consume(ContentColorKt.LocalContentColor) as Color).value,
                            0L, null, mulishSemiBold, 0L, null, 0L, 0, false, 0, 0, null,
                            bodyMedium, composer, 48, 0, 130936
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1145835470)
                        // Non-empty case: heightIn with its default bounds, and list content
                        // padding with 8 as the vertical value.
                        val modifier3_3 = SizeKt.`heightIn_VpY3zN4$default`(Modifier.Companion, 0.0f, 1)
                        val paddingValues = OffsetKt.`PaddingValues_YgX7TsA$default`(0.0f, 8.0f, 1)
                        // Uses or, not ||, so both checks run and each advances its own slot.
                        // changedInstance compares by identity, so changing the same list object
                        // in place does not rebuild the item lambda.
                        val changed = composer.changedInstance(list) or composer.changed(function)
                        var rememberedValue2 = composer.rememberedValue()
                        if (changed || rememberedValue2 === policy) {
                            rememberedValue2 = `MoviesPageKt$$ExternalSyntheticLambda2`(
                                list, function, 6.toByte()
                            )
                            composer.updateRememberedValue(rememberedValue2)
                        }
                        // Preconditions.LazyColumn receives the modifier, the padding and the
                        // remembered item lambda.
                        Preconditions.LazyColumn(
                            modifier3_3, null, paddingValues, null, null, null, false, null,
                            rememberedValue2 as Function1<Any?, Unit>, composer, 390, 506
                        )
                        composer.end(false)
                    }
                    // Closes the outer column opened at the start of this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // MovieCountryYearStatus gets a list from first, then the String from third before the
            // one from second.
            20 -> {
                MovieViewKt.MovieCountryYearStatus(
                    firstValue as List<Nothing>, thirdValue as String, secondValue as String, p1 as GapComposer,
                    Updater.updateChangedFlags(1)
                )
                return
            }

            // Inline dialog body: a header row with a formatted title and close icon, a divider,
            // and a padded column holding two fixed text blocks.
            21 -> {
                val str = thirdValue as String
                val str2 = secondValue as String
                val function0 = firstValue as Function0<Unit>
                val composer = p1 as GapComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 1, changedFlags and 3 != 2)) {
                    val columnMeasurePolicy3 = ColumnKt.columnMeasurePolicy(
                        OffsetKt.Top, Alignment.Companion.Start, composer, 0
                    )
                    val hashCode: Long = composer.compositeKeyHashCode
                    val hashCode6 = java.lang.Long.hashCode(hashCode)
                    val currentCompositionLocalScope3 = composer.currentCompositionLocalScope()
                    val materializeModifier6 = ZIndexModifierKt.materializeModifier(
                        composer, Modifier.Companion
                    )
                    val constructor4 = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor4)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(
                        composer, columnMeasurePolicy3, ComposeUiNode.Companion.SetMeasurePolicy
                    )
                    Updater.set_impl(
                        composer, currentCompositionLocalScope3,
                        ComposeUiNode.Companion.SetResolvedCompositionLocals
                    )
                    Updater.set_impl(
                        composer, hashCode6, ComposeUiNode.Companion.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer, materializeModifier6, ComposeUiNode.Companion.SetModifier
                    )
                    // Header row built as in branch 19: full width, SpaceBetween, vertically
                    // centred.
                    val modifier4 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f)
                    val rowMeasurePolicy2 = RowKt.rowMeasurePolicy(
                        OffsetKt.SpaceBetween, Alignment.Companion.CenterVertically, composer, 54
                    )
                    val hashCode7: Long = composer.compositeKeyHashCode
                    val hashCode8 = java.lang.Long.hashCode(hashCode7)
                    val currentCompositionLocalScope4 = composer.currentCompositionLocalScope()
                    val materializeModifier7 = ZIndexModifierKt.materializeModifier(
                        composer, modifier4
                    )
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor4)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(
                        composer, rowMeasurePolicy2, ComposeUiNode.Companion.SetMeasurePolicy
                    )
                    Updater.set_impl(
                        composer, currentCompositionLocalScope4,
                        ComposeUiNode.Companion.SetResolvedCompositionLocals
                    )
                    Updater.set_impl(
                        composer, hashCode8, ComposeUiNode.Companion.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer, materializeModifier7, ComposeUiNode.Companion.SetModifier
                    )
                    val modifier5 = OffsetKt.padding_3ABfNKs(
                        Modifier.Companion, 16.0f
                    ).then(LayoutWeightElement(1.0f, true))
                    // The title fills the fixed template with str (third) first and str2 (second)
                    // after it; both are inserted as given, empty or not.
                    val episodeTitle = "Эпизод $str: $str2."
                    val bodyLarge = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.bodyLarge
                    val mulishSemiBold2 =
                        FontListFontFamily(
                            Arrays.asList(FontKt.`Font_YpTlLL0$default`(R.font.mulish_semi_bold))
                        )
                    TextKt.Text_Nvy7gAk(
                        episodeTitle, modifier5, (composer.consume(ContentColorKt.LocalContentColor) as Color).value,
                        0L, null, mulishSemiBold2, 0L, null, 0L, 0, false, 0, 0, null,
                        bodyLarge, composer, 0, 0, 130936
                    )
                    val value2 = (composer.consume(ContentColorKt.LocalContentColor) as Color).value
                    val dialogButtonHorizontalPadding2 = Dimens.dialogButtonHorizontalPadding
                    // The close icon calls function0, the first captured value.
                    IsTabletKt.RenbeTiaIcon_X_DZ_kE(
                        OffsetKt.`padding_qDBjuR0$default`(Modifier.Companion, 0.0f, 0.0f, 16.0f, 0.0f, 11),
                        R.drawable.ic_close, function0, 30.0f, 0.0f, 0L, value2,
                        composer, 3072, 48
                    )
                    // Ends the header row before the divider, so the divider spans the outer
                    // column.
                    composer.end(true)
                    CardKt.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, composer, 0, 7)
                    // Body column with 16 padding on all sides, holding the two literal texts.
                    val modifier3_4 = OffsetKt.padding_3ABfNKs(Modifier.Companion, 16.0f)
                    val columnMeasurePolicy4 = ColumnKt.columnMeasurePolicy(
                        OffsetKt.Top, Alignment.Companion.Start, composer, 0
                    )
                    val hashCode9: Long = composer.compositeKeyHashCode
                    val hashCode10 = java.lang.Long.hashCode(hashCode9)
                    val currentCompositionLocalScope5 = composer.currentCompositionLocalScope()
                    val materializeModifier9 = ZIndexModifierKt.materializeModifier(
                        composer, modifier3_4
                    )
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor4)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(
                        composer, columnMeasurePolicy4, ComposeUiNode.Companion.SetMeasurePolicy
                    )
                    Updater.set_impl(
                        composer, currentCompositionLocalScope5,
                        ComposeUiNode.Companion.SetResolvedCompositionLocals
                    )
                    Updater.set_impl(
                        composer, hashCode10, ComposeUiNode.Companion.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer, materializeModifier9, ComposeUiNode.Companion.SetModifier
                    )
                    val bodyMedium2 = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.bodyMedium
                    val mulishSemiBold3 =
                        FontListFontFamily(
                            Arrays.asList(FontKt.`Font_YpTlLL0$default`(R.font.mulish_semi_bold))
                        )
                    // First literal block; this Text call passes null instead of a Modifier.
                    TextKt.Text_Nvy7gAk(
                        "Этот эпизод пока недоступен.\nОн появится сразу после того, как:\n",
                        null, (composer.consume(ContentColorKt.LocalContentColor) as Color).value,
                        0L, null, mulishSemiBold3, 0L, null, 0L, 0, false, 0, 0, null,
                        bodyMedium2, composer, 0, 0, 130938
                    )
                    val bodyMedium = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.bodyMedium
                    val mulishSemiBold4 =
                        FontListFontFamily(
                            Arrays.asList(FontKt.`Font_YpTlLL0$default`(R.font.mulish_semi_bold))
                        )
                    // Second literal block, indented by 16 start padding.
                    TextKt.Text_Nvy7gAk(
                        "• Оригинальный эпизод будет выложен в открытом доступе.\n• Эпизод переведут и выложат релиз-группы.\n",
                        OffsetKt.`padding_qDBjuR0$default`(Modifier.Companion, 16.0f, 0.0f, 0.0f, 0.0f, 14),
                        (composer.consume(ContentColorKt.LocalContentColor) as Color).value,
                        0L, null, mulishSemiBold4, 0L, null, 0L, 0, false, 0, 0, null,
                        bodyMedium, composer, 0, 0, 130936
                    )
                    // The first end closes the body column and the second closes the outer column.
                    // Together they balance the two reusable nodes still open at this point.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // SeasonSection gets the download panel from first, the string list from third and a
            // callback from second.
            22 -> {
                AdDialogKt.SeasonSection(
                    firstValue as SeriesDownloadPanel, thirdValue as List<String>, secondValue as Function1<Any?, Unit>,
                    p1 as GapComposer, Updater.updateChangedFlags(9)
                )
                return
            }

            // SeriesVoicesBottomSheet receives the SheetState from first, the voices state from
            // third and a callback from second.
            23 -> {
                AdDialogKt.SeriesVoicesBottomSheet(
                    firstValue as SheetState, thirdValue as VoicesState, secondValue as Function1<Any?, Unit>,
                    p1 as GapComposer, Updater.updateChangedFlags(65)
                )
                return
            }

            // ChangelogScreenRoot uses the same slot layout as branches 16 and 28.
            24 -> {
                ChangelogScreenRootKt.ChangelogScreenRoot(
                    thirdValue as PaddingValues, firstValue as Function0<Unit>, secondValue as ChangelogViewModel,
                    p1 as GapComposer, Updater.updateChangedFlags(1)
                )
                return
            }

            // Inline button whose click handler captures function1 and both MutableStates.
            25 -> {
                val function1 = firstValue as Function1<Any?, Unit>
                val state3 = thirdValue as MutableState<Boolean>
                val state4 = secondValue as MutableState<*>
                val composer = p1 as GapComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 1, changedFlags and 3 != 2)) {
                    // The handler is rebuilt only when function1 changes. A recomposition with
                    // different state objects keeps the handler built from the earlier ones.
                    val changed3 = composer.changed(function1)
                    var rememberedValue3 = composer.rememberedValue()
                    if (changed3 || rememberedValue3 === policy) {
                        rememberedValue3 = `GapComposer$$ExternalSyntheticLambda0`(
                            function1, state3, state4, 21.toByte()
                        )
                        composer.updateRememberedValue(rememberedValue3)
                    }
                    val function03 = rememberedValue3 as Function0<Unit>
                    val contentPadding = ButtonDefaults.ContentPadding
                    // Button with buttonColors based on Colors.blueColor; its label is the
                    // composable lambda from DeviceItemKt.
                    CardKt.Button(
                        function03, null, false, null,
                        ButtonDefaults.buttonColors_ro_MJ88(
                            Colors.blueColor, 0L, 0L, composer, 14
                        ),
                        null, null, null, DeviceItemKt.`lambda$1726086553`,
                        composer, 805306368, 494
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Second button variant. Its handler captures devicesState, function12 and state5, and
            // is rebuilt when the state instance or function12 changes.
            26 -> {
                val devicesState = firstValue as DevicesUiState
                val function12 = thirdValue as Function1<Any?, Unit>
                val state5 = secondValue as MutableState<Boolean>
                val composer = p1 as GapComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 1, changedFlags and 3 != 2)) {
                    // or evaluates both checks, so each slot is visited even when the first one
                    // already reports a change.
                    val changed5 = composer.changedInstance(devicesState) or composer.changed(function12)
                    var rememberedValue5 = composer.rememberedValue()
                    if (changed5 || rememberedValue5 === policy) {
                        rememberedValue5 = `GapComposer$$ExternalSyntheticLambda0`(
                            devicesState, function12, state5, 20.toByte()
                        )
                        composer.updateRememberedValue(rememberedValue5)
                    }
                    val function04 = rememberedValue5 as Function0<Unit>
                    val contentPadding2 = ButtonDefaults.ContentPadding
                    CardKt.Button(
                        function04, null, false, null,
                        ButtonDefaults.buttonColors_ro_MJ88(
                            Colors.blueColor, 0L, 0L, composer, 14
                        ),
                        null, null, null, DeviceItemKt.`lambda$407337168`,
                        composer, 805306368, 494
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Network diagnostics top bar: the title comes from string resources, onBackClick is
            // passed as the back action, and a composable lambda capturing viewState and onAction
            // goes in as the third argument.
            27 -> {
                val onBackClick = firstValue as Function0<Unit>
                val viewState = thirdValue as NetworkDiagnosticsScreenState
                val onAction = secondValue as Function1<Any?, Unit>
                val composer = p1 as GapComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 1, changedFlags and 3 != 2)) {
                    // rememberComposableLambda keeps one lambda instance at this position and
                    // updates the block it wraps, so recompositions with new viewState or onAction
                    // reuse that instance.
                    TopBarKt.ProfileSubScreenTopBar(
                        CertificateChainCleaner.stringResource(
                            R.string.network_diagnostics_title, composer
                        ),
                        onBackClick,
                        Expect_jvmKt.rememberComposableLambda(
                            1392760479,
                            `AlertDialogKt$$ExternalSyntheticLambda0`(
                                viewState, onAction, 15.toByte()
                            ),
                            composer
                        ),
                        composer, 384, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // NetworkDiagnosticsScreenRoot uses the same slot layout as branches 16 and 24.
            28 -> {
                NetworkDiagnosticsScreenKt.NetworkDiagnosticsScreenRoot(
                    thirdValue as PaddingValues, firstValue as Function0<Unit>, secondValue as NetworkDiagnosticsViewModel,
                    p1 as GapComposer, Updater.updateChangedFlags(1)
                )
                return
            }

            else -> {
                // Profile link rows, reached for every tag not handled above. Two clickable
                // full-width rows sit in a column; the second shows a progress indicator while
                // speedTestState reports loading.
                val context = firstValue as Context
                val state6 = thirdValue as ProfileState
                val onUiAction2 = secondValue as Function1<Any?, Unit>
                val composer = p1 as GapComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 1, changedFlags and 3 != 2)) {
                    val columnMeasurePolicy5 = ColumnKt.columnMeasurePolicy(
                        OffsetKt.Top, Alignment.Companion.Start, composer, 0
                    )
                    val hashCode11: Long = composer.compositeKeyHashCode
                    val hashCode12 = java.lang.Long.hashCode(hashCode11)
                    val currentCompositionLocalScope6 = composer.currentCompositionLocalScope()
                    val materializeModifier11 = ZIndexModifierKt.materializeModifier(
                        composer, Modifier.Companion
                    )
                    val constructor5 = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor5)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(
                        composer, columnMeasurePolicy5, ComposeUiNode.Companion.SetMeasurePolicy
                    )
                    Updater.set_impl(
                        composer, currentCompositionLocalScope6,
                        ComposeUiNode.Companion.SetResolvedCompositionLocals
                    )
                    Updater.set_impl(
                        composer, hashCode12, ComposeUiNode.Companion.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer, materializeModifier11, ComposeUiNode.Companion.SetModifier
                    )
                    // The first row's click handler captures only the Context and is rebuilt when
                    // the Context instance changes.
                    val changed6 = composer.changedInstance(context)
                    var rememberedValue6 = composer.rememberedValue()
                    if (changed6 || rememberedValue6 === policy) {
                        rememberedValue6 = `CameraX$$ExternalSyntheticLambda0`(context, 6.toByte())
                        composer.updateRememberedValue(rememberedValue6)
                    }
                    // clickable comes before the 16 padding, so the clickable area includes the
                    // padding. FillWholeMaxSize is then applied inside it.
                    val modifier6 = ImageKt.`clickable_oSLSa3U$default`(
                        Modifier.Companion, false, null, null, rememberedValue6 as Function0<Unit>, 15
                    )
                    val dialogButtonHorizontalPadding3 = Dimens.dialogButtonHorizontalPadding
                    val modifier7 = OffsetKt.padding_3ABfNKs(modifier6, 16.0f)
                    // The same FillWholeMaxSize value is reused for the second row.
                    val fillWholeMaxSize = SizeKt.FillWholeMaxSize
                    val modifier8 = modifier7.then(fillWholeMaxSize)
                    // Outer row: SpaceBetween and vertically centred. An inner Start-arranged row
                    // groups the icon with its label, and the arrow icon sits at the far end.
                    val rowMeasurePolicy3 = RowKt.rowMeasurePolicy(
                        OffsetKt.SpaceBetween, Alignment.Companion.CenterVertically, composer, 54
                    )
                    val hashCode13: Long = composer.compositeKeyHashCode
                    val hashCode14 = java.lang.Long.hashCode(hashCode13)
                    val currentCompositionLocalScope7 = composer.currentCompositionLocalScope()
                    val materializeModifier12 = ZIndexModifierKt.materializeModifier(
                        composer, modifier8
                    )
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor5)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(
                        composer, rowMeasurePolicy3, ComposeUiNode.Companion.SetMeasurePolicy
                    )
                    Updater.set_impl(
                        composer, currentCompositionLocalScope7,
                        ComposeUiNode.Companion.SetResolvedCompositionLocals
                    )
                    Updater.set_impl(
                        composer, hashCode14, ComposeUiNode.Companion.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer, materializeModifier12, ComposeUiNode.Companion.SetModifier
                    )
                    val rowMeasurePolicy4 = RowKt.rowMeasurePolicy(
                        OffsetKt.Start, Alignment.Companion.CenterVertically, composer, 48
                    )
                    val hashCode15: Long = composer.compositeKeyHashCode
                    val hashCode16 = java.lang.Long.hashCode(hashCode15)
                    val currentCompositionLocalScope8 = composer.currentCompositionLocalScope()
                    val materializeModifier13 = ZIndexModifierKt.materializeModifier(
                        composer, Modifier.Companion
                    )
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor5)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(
                        composer, rowMeasurePolicy4, ComposeUiNode.Companion.SetMeasurePolicy
                    )
                    Updater.set_impl(
                        composer, currentCompositionLocalScope8,
                        ComposeUiNode.Companion.SetResolvedCompositionLocals
                    )
                    Updater.set_impl(
                        composer, hashCode16, ComposeUiNode.Companion.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer, materializeModifier13, ComposeUiNode.Companion.SetModifier
                    )
                    // Icon tinted with the theme's onPrimary. The label after it has 8 start
                    // padding, 14 sp text and Bold weight on the semi-bold family.
                    IconKt.Icon_ww6aTOc_2(
                        _SegmentedByteString.vectorResource(R.drawable.ic_telegram_outlined, 6, composer),
                        null, null, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimary,
                        composer, 48, 4
                    )
                    val stringResource3 = CertificateChainCleaner.stringResource(R.string.telegram_link, composer)
                    val sp = TextUnitKt.getSp(14)
                    val mulishSemiBold5 =
                        FontListFontFamily(
                            Arrays.asList(FontKt.`Font_YpTlLL0$default`(R.font.mulish_semi_bold))
                        )
                    val weight = FontWeight.Bold
                    TextKt.Text_Nvy7gAk(
                        stringResource3,
                        OffsetKt.`padding_qDBjuR0$default`(Modifier.Companion, 8.0f, 0.0f, 0.0f, 0.0f, 14),
                        0L, sp, weight, mulishSemiBold5, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 1597440, 0, 261932
                    )
                    // Closes the inner row, so the arrow becomes the outer row's second child.
                    composer.end(true)
                    IconKt.Icon_ww6aTOc_2(
                        _SegmentedByteString.vectorResource(R.drawable.ic_right_arrow, 6, composer),
                        null, SizeKt.size_3ABfNKs(Modifier.Companion, 10.0f),
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimary,
                        composer, 432, 0
                    )
                    // Closes the first link row before the second one starts.
                    composer.end(true)
                    // The second handler is rebuilt when the ProfileState instance, the callback
                    // or the Context changes; or runs all three checks.
                    val changed8 = composer.changedInstance(state6) or composer.changed(onUiAction2) or composer.changedInstance(context)
                    var rememberedValue8 = composer.rememberedValue()
                    if (changed8 || rememberedValue8 === policy) {
                        rememberedValue8 = `GapComposer$$ExternalSyntheticLambda0`(
                            state6, onUiAction2, context, 22.toByte()
                        )
                        composer.updateRememberedValue(rememberedValue8)
                    }
                    val modifier9 = OffsetKt.padding_3ABfNKs(
                        ImageKt.`clickable_oSLSa3U$default`(
                            Modifier.Companion, false, null, null, rememberedValue8 as Function0<Unit>, 15
                        ),
                        16.0f
                    ).then(fillWholeMaxSize)
                    val rowMeasurePolicy5 = RowKt.rowMeasurePolicy(
                        OffsetKt.SpaceBetween, Alignment.Companion.CenterVertically, composer, 54
                    )
                    val hashCode17: Long = composer.compositeKeyHashCode
                    val hashCode18 = java.lang.Long.hashCode(hashCode17)
                    val currentCompositionLocalScope9 = composer.currentCompositionLocalScope()
                    val materializeModifier14 = ZIndexModifierKt.materializeModifier(
                        composer, modifier9
                    )
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor5)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(
                        composer, rowMeasurePolicy5, ComposeUiNode.Companion.SetMeasurePolicy
                    )
                    Updater.set_impl(
                        composer, currentCompositionLocalScope9,
                        ComposeUiNode.Companion.SetResolvedCompositionLocals
                    )
                    Updater.set_impl(
                        composer, hashCode18, ComposeUiNode.Companion.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer, materializeModifier14, ComposeUiNode.Companion.SetModifier
                    )
                    val rowMeasurePolicy6 = RowKt.rowMeasurePolicy(
                        OffsetKt.Start, Alignment.Companion.CenterVertically, composer, 48
                    )
                    val hashCode19: Long = composer.compositeKeyHashCode
                    val hashCode20 = java.lang.Long.hashCode(hashCode19)
                    val currentCompositionLocalScope10 = composer.currentCompositionLocalScope()
                    val materializeModifier15 = ZIndexModifierKt.materializeModifier(
                        composer, Modifier.Companion
                    )
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor5)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(
                        composer, rowMeasurePolicy6, ComposeUiNode.Companion.SetMeasurePolicy
                    )
                    Updater.set_impl(
                        composer, currentCompositionLocalScope10,
                        ComposeUiNode.Companion.SetResolvedCompositionLocals
                    )
                    Updater.set_impl(
                        composer, hashCode20, ComposeUiNode.Companion.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer, materializeModifier15, ComposeUiNode.Companion.SetModifier
                    )
                    IconKt.Icon_ww6aTOc_2(
                        _SegmentedByteString.vectorResource(R.drawable.ic_speedtest, 6, composer),
                        null, null, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimary,
                        composer, 48, 4
                    )
                    // isLoading is read once and drives three things: whether the label is shown,
                    // whether the progress indicator is shown, and the LaunchedEffect key.
                    val isLoading = state6.speedTestState.isLoading
                    // The label is shown only when not loading. The else side opens and closes an
                    // empty group under its own key, so both outcomes leave a group at this
                    // position.
                    if (!isLoading) {
                        composer.startReplaceGroup(2097505248)
                        val stringResource4 = CertificateChainCleaner.stringResource(R.string.speed_test_link, composer)
                        val sp2 = TextUnitKt.getSp(14)
                        val mulishSemiBold6 =
                            FontListFontFamily(
                                Arrays.asList(FontKt.`Font_YpTlLL0$default`(R.font.mulish_semi_bold))
                            )
                        val weight2 = FontWeight.Bold
                        TextKt.Text_Nvy7gAk(
                            stringResource4,
                            OffsetKt.`padding_qDBjuR0$default`(Modifier.Companion, 8.0f, 0.0f, 0.0f, 0.0f, 14),
                            0L, sp2, weight2, mulishSemiBold6, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composer, 1597440, 0, 261932
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(2097950160)
                        composer.end(false)
                    }
                    // Closes the inner row; the indicator and arrow follow in the outer row.
                    composer.end(true)
                    // While loading, a circular indicator sized 24 with 1.5 stroke in onPrimary
                    // sits between the inner row and the arrow.
                    if (isLoading) {
                        composer.startReplaceGroup(-75117300)
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(
                            SizeKt.size_3ABfNKs(Modifier.Companion, 24.0f),
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimary,
                            1.5f, 0L, 0, 0.0f, composer, 390, 56
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-74814740)
                        composer.end(false)
                    }
                    IconKt.Icon_ww6aTOc_2(
                        _SegmentedByteString.vectorResource(R.drawable.ic_right_arrow, 6, composer),
                        null, SizeKt.size_3ABfNKs(Modifier.Companion, 10.0f),
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimary,
                        composer, 432, 0
                    )
                    // The effect block captures the ProfileState and the Context and is rebuilt
                    // when either instance changes.
                    val changed9 = composer.changedInstance(state6) or composer.changedInstance(context)
                    var rememberedValue9 = composer.rememberedValue()
                    if (changed9 || rememberedValue9 === policy) {
                        rememberedValue9 = `InterruptibleKt$runInterruptible$2`(state6, context, null, 11.toByte())
                        composer.updateRememberedValue(rememberedValue9)
                    }
                    // Keyed on isLoading: each change of that value cancels the running block and
                    // starts the current remembered one. A new lambda with an unchanged key does
                    // not restart it.
                    Updater.LaunchedEffect(
                        composer, isLoading, rememberedValue9 as Function2<Any?, Any?, Any?>
                    )
                    // The first end closes the second link row and the second end closes the outer
                    // column.
                    composer.end(true)
                    composer.end(true)
                } else {
                    // A skipped composition leaves both rows, their remembered handlers and the
                    // running effect untouched.
                    composer.skipToGroupEnd()
                }
                return
            }
        }
    }
}
