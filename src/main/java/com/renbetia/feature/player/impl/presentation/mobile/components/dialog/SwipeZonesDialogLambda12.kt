/*
 * Supplies three composable bodies in one class, chosen by classId: a sliding tab strip built from
 * a list of titles, an active-downloads bar driven by a DownloadsState, and a weighted tab row
 * built from a map of titles to numbers. impl carries the data for the chosen body and is cast
 * back on each call, so classId and the type of impl must agree. Both tab variants animate a blue
 * indicator under the row and emit the row's layout node directly through the composer. Tab clicks
 * go out through the single callback fraction.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renbetia.android.MainScreenLambda12
import com.renbetia.core.presentation.mobile.designsystem.Dimens
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.contract.DownloadsState
import com.renbetia.feature.downloads.impl.presentation.mobile.components.ActiveDownloadsBar
import com.renbetia.feature.main.impl.presentation.mobile.top_bottom_bars.top_app_bar.CustomTabItem

/**
 * classId 0 expects impl to be a List of Strings and the receiver a BoxWithConstraintsScope; 1
 * expects a DownloadsState; any other value expects a Map with String keys and Number values. A
 * mismatch fails with a ClassCastException at the cast.
 */
@Suppress("UNCHECKED_CAST")
class SwipeZonesDialogLambda12(
    private val impl: Any,
    private val activeTab: Int,
    private val fraction: (Any?) -> Unit,
    private val classId: Byte
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Builds the downloads variant, with classId fixed at 1.
     */
    constructor(activeTab: Int, state: DownloadsState, fraction: (Any?) -> Unit) :
        this(state, activeTab, fraction, 1.toByte())

    override fun invoke(
        receiver: Any,
        composer: Composer,
        changed: Int
    ) {
        when (classId.toInt()) {
            0 -> {
                val tabs = impl as List<*>
                val scope = receiver as BoxWithConstraintsScope
                var changedFlags = changed
                if (changedFlags and 6 == 0) changedFlags =
                    changedFlags or (if (composer.changed(scope)) 4 else 2)
                if (composer.shouldExecute(changedFlags and 19 != 18, changedFlags and 1)) {
                    // Each tab gets an equal share of the width: 360dp across 3 titles gives
                    // 120dp, and selecting tab 2 animates the indicator to 240dp over 400ms.
                    val tabWidth: Dp = scope.maxWidth / tabs.size
                    val selectedTab = activeTab

                    val offsetX: State<Dp> = animateDpAsState(
                        tabWidth * selectedTab,
                        tween(400),
                        "swipe_tab_offset",
                        composer,
                        432,
                        8
                    )

                    // Padding comes before width, so 2dp + (tabWidth − 4dp) + 2dp fills exactly
                    // one tab slot and leaves the bar inset on both sides.
                    val indicatorModifier = Modifier.padding(2.dp).width(tabWidth - 4.dp).fillMaxHeight()
                    val offsetChanged = composer.changed(offsetX)
                    var indicatorOffset = composer.rememberedValue()
                    // The offset lambda is remembered again only when the State object itself
                    // changes. It reads offsetX.value inside the Density block, so animation
                    // frames move the indicator at placement without recomposing this body.
                    if (offsetChanged || indicatorOffset == Composer.Empty) {
                        val offsetBlock: Density.() -> IntOffset = { IntOffset(offsetX.value.roundToPx(), 0) }
                        indicatorOffset = offsetBlock
                        composer.updateRememberedValue(indicatorOffset)
                    }
                    // Emitted before the row, so the indicator is drawn underneath the tab titles.
                    Box(
                        indicatorModifier.offset(indicatorOffset as Density.() -> IntOffset)
                            .clip(RoundedCornerShape(3.dp))
                            .background(color = Colors.chosenBlueColor, shape = RectangleShape),
                        composer,
                        0
                    )

                    // Ряд вкладок
                    val rowModifier = Modifier.fillMaxWidth()
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = materializeModifier(composer, rowModifier)
                    // The row is emitted as a layout node by hand: a node is created on first
                    // composition and reused afterwards, then its measure policy, composition
                    // locals, key hash and modifier are written, and every node emitted before its
                    // endNode becomes its child.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
                    // The replace group keeps the slots of the per-tab loop apart from those
                    // around it, since the number of tabs can change between compositions.
                    composer.startReplaceGroup(-959471942)
                    tabs.forEachIndexed { i, item ->
                        val title = item as String
                        val tabModifier = Modifier.width(tabWidth).fillMaxHeight()
                            .clip(RoundedCornerShape(3.dp))
                        // Remembered values are positional, so each tab keeps its own interaction
                        // source only while the count and order of tabs stay the same.
                        var interactionSource = composer.rememberedValue()
                        if (interactionSource == Composer.Empty) {
                            interactionSource = MutableInteractionSource()
                            composer.updateRememberedValue(interactionSource)
                        }
                        // The click handler is rebuilt when the tab index, the selected tab or the
                        // callback changes; clicking the tab that is already selected does
                        // nothing, and any other tab passes its index to fraction.
                        val clickChanged =
                            composer.changed(i) or composer.changed(selectedTab) or composer.changed(fraction)
                        var onClick = composer.rememberedValue()
                        if (clickChanged || onClick == Composer.Empty) {
                            val onTabClick: () -> Unit = { if (i != selectedTab) fraction(i) }
                            onClick = onTabClick
                            composer.updateRememberedValue(onClick)
                        }
                        // With indication set to null, a press shows no visual feedback.
                        val clickableModifier = tabModifier.clickable(
                            interactionSource = interactionSource as MutableInteractionSource,
                            indication = null,
                            onClick = onClick as () -> Unit
                        )

                        // Ячейка вкладки с заголовком по центру
                        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                        val boxLocals = composer.currentCompositionLocalMap
                        val boxMaterialized = materializeModifier(composer, clickableModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(ComposeUiNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        Updater<ComposeUiNode>(composer).set(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                        Updater<ComposeUiNode>(composer).set(boxMaterialized, ComposeUiNode.SetModifier)
                        // The selected tab's title is semibold and the others use normal weight,
                        // all white at 13sp and centered by the box policy.
                        Text(
                            title,
                            null,
                            Color.White,
                            13.sp,
                            if (i == selectedTab) FontWeight.SemiBold else FontWeight.Normal,
                            null,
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
                            24960,
                            0,
                            262058
                        )
                        // Closes this tab's box node; the row node is closed after the replace
                        // group ends.
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val downloadsState = impl as DownloadsState
                if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
                    // True whenever at least one download is active: an activeCount of 2 gives
                    // true, and 0 gives false.
                    val isActiveExpanded = downloadsState.activeCount > 0

                    // Both handlers are keyed on fraction alone and remembered in separate
                    // positional slots, so their order must stay fixed; the action each one
                    // performs is decided inside MainScreenLambda12 by the byte it receives.
                    val toggleChanged = composer.changed(fraction)
                    var onExpandToggle = composer.rememberedValue()
                    if (toggleChanged || onExpandToggle == Composer.Empty) {
                        onExpandToggle = MainScreenLambda12(fraction, 8.toByte())
                        composer.updateRememberedValue(onExpandToggle)
                    }
                    val cancelChanged = composer.changed(fraction)
                    var onCancelAll = composer.rememberedValue()
                    if (cancelChanged || onCancelAll == Composer.Empty) {
                        onCancelAll = MainScreenLambda12(fraction, 9.toByte())
                        composer.updateRememberedValue(onCancelAll)
                    }

                    // activeTab goes straight through as the bar's first argument, together with
                    // the two remembered handlers and padding built from the shared dialog padding
                    // and 4dp vertically.
                    ActiveDownloadsBar(
                        activeTab,
                        isActiveExpanded,
                        onExpandToggle as () -> Unit,
                        onCancelAll as () -> Unit,
                        Modifier.padding(horizontal = Dimens.dialogButtonHorizontalPadding, vertical = 4.dp),
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Keys become titles and values are converted to Int, so every key must be a
                // String and every value a Number; tab indices follow the map's iteration order.
                val tabs = impl as Map<*, *>
                val scope = receiver as BoxWithConstraintsScope
                var changedFlags = changed
                if (changedFlags and 6 == 0) changedFlags =
                    changedFlags or (if (composer.changed(scope)) 4 else 2)
                if (composer.shouldExecute(changedFlags and 19 != 18, changedFlags and 1)) {
                    val size = tabs.size
                    val density = composer.consume(LocalDensity)
                    // The width is divided in pixels and converted back through the current
                    // density, giving the same share as dividing maxWidth directly.
                    val tabWidth: Dp = with(density) { (scope.maxWidth.toPx() / size).toDp() }
                    val selectedTab = activeTab
                    // Each step moves the indicator 0.5dp less than a full tab: with 120dp tabs,
                    // selecting tab 2 animates the offset to 239dp over 600ms.
                    val indicatorOffset: State<Dp> = animateDpAsState(
                        (tabWidth - 0.5.dp) * selectedTab,
                        tween(600),
                        "tab_offset",
                        composer,
                        432,
                        8
                    )
                    val indicatorModifier = Modifier.padding(2.dp).width(tabWidth - 4.dp).fillMaxHeight()
                    val offsetChanged = composer.changed(indicatorOffset)
                    var offsetValue = composer.rememberedValue()
                    if (offsetChanged || offsetValue == Composer.Empty) {
                        val offsetBlock: Density.() -> IntOffset =
                            { IntOffset(indicatorOffset.value.roundToPx(), 0) }
                        offsetValue = offsetBlock
                        composer.updateRememberedValue(offsetValue)
                    }
                    // Drawn before the row, so the tabs sit on top of the indicator.
                    Box(
                        indicatorModifier.offset(offsetValue as Density.() -> IntOffset)
                            .clip(RoundedCornerShape(3.dp))
                            .background(color = Colors.chosenBlueColor, shape = RectangleShape),
                        composer,
                        0
                    )

                    // Ряд вкладок
                    val rowModifier = with(scope) { Modifier.fillMaxWidth().align(Alignment.CenterStart) }
                    // The row is centered vertically in the box. Each item takes weight 1 with
                    // fill, so all tabs share the width equally and SpaceBetween leaves no extra
                    // gap.
                    val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.Top, composer, 6)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = materializeModifier(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
                    composer.startReplaceGroup(-2089895639)
                    // Each tab item receives its own index, the selected index and fraction, which
                    // leaves click handling to CustomTabItem.
                    tabs.entries.forEachIndexed { index, entry ->
                        CustomTabItem(
                            LayoutWeightElement(1.0f, true).fillMaxHeight(),
                            entry.key as String,
                            (entry.value as Number).toInt(),
                            index,
                            selectedTab,
                            this.fraction,
                            composer,
                            0
                        )
                    }
                    // Ending the group and then the node closes the loop's slots and the row node,
                    // in the reverse of the order they were opened.
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
