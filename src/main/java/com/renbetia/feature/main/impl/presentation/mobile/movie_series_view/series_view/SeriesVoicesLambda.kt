/*
 * Builds the voice-notification settings of a series screen as three nested Compose bodies chosen
 * by classId, each invoked with a scope, a composer and change flags. Body 0 emits a full-width
 * row with a notification label and a switch bound to state.isNotify, then animates in body 1
 * while notifications are on. Body 1 emits a column holding an all-voices row with a switch bound
 * to state.isSubscribeToAllVoices, and animates in body 2 while that switch is off. Body 2 emits a
 * column with a voice search field above an animated list built from state.filteredVoicesMap. The
 * switches and the search field all forward their events through the same function, wrapped in
 * lambdas remembered by the composer.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.CrossfadeKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontListFontFamily

import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.components.CustomAnimatedSwitch_oYZfOzg
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.VoicesState
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.catalog_screen.CatalogScreenLambda
import com.renbetia.feature.main.impl.presentation.mobile.person.PersonScreenLambda
import com.renbetia.feature.player.impl.presentation.mobile.components.PlayerLikeDislikeLambda

import java.util.Arrays
import java.util.Objects

// classId selects the body: 0 = notification row, 1 = "all voices" section, otherwise = voice search and list
class SeriesVoicesLambda(
    private val state: VoicesState,
    private val function: (Any?) -> Any?,
    private val classId: Byte
) : kotlin.Function3<Any?, Any?, Any?, Any> {
    /**
     * Dispatches on classId; p1 is the scope, p2 the composer and p3 the change flags, which only
     * body 0 reads. Each body closes every node it opens before returning Unit, so the composer's
     * group nesting stays balanced.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        val unit = Unit
        val companion = Modifier.Companion
        // Composer.Empty is the sentinel that rememberedValue returns when nothing has been stored
        // at the current slot yet, so comparing against it detects the first composition.
        val policy = Composer.Empty
        val function = this.function
        if (classId.toInt() != 0) {
            if (classId.toInt() == 1) {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as GapComposer
                // Top-arranged, start-aligned column that will hold the all-voices row with the
                // animated body 2 below it.
                val policy1 = ColumnKt.columnMeasurePolicy(
                    OffsetKt.Top,
                    Alignment.Start,
                    composer,
                    0
                )
                // Node attributes are gathered before the node starts: the composite key hash, the
                // current composition locals and the modifier materialized against this composer.
                val hashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode);
                val map = composer.currentCompositionLocalScope()
                val modifier = ZIndexModifierKt.materializeModifier(composer, companion)
                val nodeConstructor = ComposeUiNode.Constructor
                // Starts a reusable layout node: a new node is created while inserting, otherwise
                // the existing one is reused. The following Updater calls then write the measure
                // policy, locals, key hash and modifier into it, and the node stays open until the
                // matching end(true).
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                Updater.set_impl(composer, policy1, ComposeUiNode.SetMeasurePolicy)
                Updater.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                val integer = hashCode
                Updater.set_impl(composer, integer, ComposeUiNode.SetCompositeKeyHash)
                Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                Updater.set_impl(composer, modifier, ComposeUiNode.SetModifier)
                // Full width with 16 start and 12 end padding; the row spaces its two children
                // apart and centres them vertically.
                val modifier1 = OffsetKt.`padding_qDBjuR0$default`(
                    SizeKt.fillMaxWidth(companion, 1.0f),
                    16.0f,
                    0.0f,
                    12.0f,
                    0.0f,
                    10
                )
                val policy2 = RowKt.rowMeasurePolicy(
                    OffsetKt.SpaceBetween,
                    Alignment.CenterVertically,
                    composer,
                    54
                )
                val hashCode1 = java.lang.Long.hashCode(composer.compositeKeyHashCode);
                val map1 = composer.currentCompositionLocalScope()
                val modifier2 = ZIndexModifierKt.materializeModifier(composer, modifier1)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                Updater.set_impl(composer, policy2, ComposeUiNode.SetMeasurePolicy)
                Updater.set_impl(composer, map1, ComposeUiNode.SetResolvedCompositionLocals)
                Updater.set_impl(composer, hashCode1, ComposeUiNode.SetCompositeKeyHash)
                Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                Updater.set_impl(composer, modifier2, ComposeUiNode.SetModifier)
                // Weight 1 with fill lets the label take all the width the switch leaves free,
                // which pushes the switch to the row's end.
                val element = LayoutWeightElement(1.0f, true)
                // Single semi-bold font wrapped into a font family for the label.
                val fonts = arrayOf(FontKt.`Font_YpTlLL0$default`(R.font.mulish_semi_bold))
                TextKt.Text_Nvy7gAk(
                    "Все озвучки",
                    element,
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
                    6,
                    0,
                    262012
                )
                // The switch callback wraps function. It is rebuilt when function differs from the
                // last composition or nothing is stored yet; otherwise the stored instance is
                // reused, so the switch does not receive a new lambda on every recomposition.
                val changed = composer.changed(function)
                var o4 = composer.rememberedValue()
                if (changed || o4 === policy) {
                    o4 = PlayerLikeDislikeLambda(
                        function = function,
                        classId = 0x0E.toByte()
                    )
                    composer.updateRememberedValue(o4)
                }
                // Checked state comes from isSubscribeToAllVoices; the theme's onPrimary colour
                // and gray are passed as the switch colours.
                CustomAnimatedSwitch_oYZfOzg(
                    null,
                    o4 as () -> Unit,
                    state.isSubscribeToAllVoices,
                    (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values)
                        .colorScheme
                        .onPrimary,
                    Color.Gray,
                    0L,
                    composer,
                    24576
                )
                // Closes the row, so the animated block below becomes the row's sibling inside the
                // column.
                composer.end(true)
                // Body 2 is visible only while isSubscribeToAllVoices is false: turning the
                // all-voices switch on hides the search field and list. The body is a new
                // SeriesVoicesLambda sharing this state and function, kept by
                // rememberComposableLambda under a fixed key.
                CrossfadeKt.AnimatedVisibility(
                    ColumnScopeInstance,
                    !state.isSubscribeToAllVoices,
                    null,
                    null,
                    null,
                    null,
                    Expect_jvmKt.rememberComposableLambda(
                        1889974533,
                        SeriesVoicesLambda(
                            state = state,
                            function = function,
                            classId = 2.toByte()
                        ),
                        composer
                    ),
                    composer,
                    1572870,
                    30
                )
                // Closes the column opened at the start of this body.
                composer.end(true)
                return unit
            }

            // Column that stacks the search field above the animated voice list.
            val scope = p1 as AnimatedVisibilityScope
            val composer2 = p2 as GapComposer
            val policy3 = ColumnKt.columnMeasurePolicy(
                OffsetKt.Top,
                Alignment.Start,
                composer2,
                0
            )
            val hashCode3 = java.lang.Long.hashCode(composer2.compositeKeyHashCode);
            val map3 = composer2.currentCompositionLocalScope()
            val modifier3 = ZIndexModifierKt.materializeModifier(composer2, companion)
            val nodeConstructor3 = ComposeUiNode.Constructor
            composer2.startReusableNode()
            if (composer2.inserting) {
                composer2.createNode(nodeConstructor3)
            } else {
                composer2.useNode()
            }
            Updater.set_impl(composer2, policy3, ComposeUiNode.SetMeasurePolicy)
            Updater.set_impl(composer2, map3, ComposeUiNode.SetResolvedCompositionLocals)
            val integer7 = hashCode3
            Updater.set_impl(composer2, integer7, ComposeUiNode.SetCompositeKeyHash)
            Updater.reconcile_impl(composer2, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer2, modifier3, ComposeUiNode.SetModifier)
            // The field edits state.textFieldState and enables its send button from
            // isSendRequestButtonEnabled. It spans the full width with 16 padding on every side.
            val textFieldState = state.textFieldState
            val modifier4 = OffsetKt.padding_3ABfNKs(
                SizeKt.fillMaxWidth(companion, 1.0f),
                16.0f
            )
            val isSendRequestButtonEnabled = state.isSendRequestButtonEnabled
            // Same keyed remember as the switches: the send callback is rebuilt only when function
            // changes or on first composition.
            val changed2 = composer2.changed(function)
            var o5 = composer2.rememberedValue()
            if (changed2 || o5 === policy) {
                o5 = PlayerLikeDislikeLambda(
                    function = function,
                    classId = 0x0F.toByte()
                )
                composer2.updateRememberedValue(o5)
            }
            VoicesSearchTextField_KznfkUg(
                textFieldState,
                o5 as () -> Unit,
                modifier4,
                isSendRequestButtonEnabled,
                0,
                composer2,
                3456
            )
            val filteredVoicesMap = state.filteredVoicesMap
            // Remembered without a key, so this instance is created once and then kept for the
            // life of this slot.
            var o6 = composer2.rememberedValue()
            if (o6 === policy) {
                o6 = PersonScreenLambda(
                    classId = 0x1A.toByte()
                )
                composer2.updateRememberedValue(o6)
            }
            // Animates between successive values of filteredVoicesMap under the label voicesList.
            // Each map is rendered by a remembered CatalogScreenLambda that shares function, so
            // list events go through the same callback as the switches.
            CrossfadeKt.AnimatedContent(
                filteredVoicesMap,
                null,
                o6 as (Any?) -> Any?,
                null,
                "voicesList",
                null,
                Expect_jvmKt.rememberComposableLambda(
                    -1120893646,
                    CatalogScreenLambda(
                        function = function,
                        classId = 1.toByte()
                    ),
                    composer2
                ),
                composer2,
                1597824,
                42
            )
            // Closes the column.
            composer2.end(true)
            return unit
        }

        // Body 0 runs inside the caller's column: p1 is that column scope and p3 carries the
        // change flags.
        val scope = p1 as ColumnScopeInstance
        val composer = p2 as GapComposer
        val bool = p3 as Int
        var changed = bool
        if (changed and 6 == 0) {
            changed = changed or if (composer.changed(scope)) 4 else 2
        }
        if (composer.shouldExecute(changed and 0x13 != 18, changed and 1)) {
            // Same row layout as the all-voices row in body 1: full width, 16 start and 12 end
            // padding, children spaced apart and centred vertically.
            val modifier5 = OffsetKt.`padding_qDBjuR0$default`(
                SizeKt.fillMaxWidth(companion, 1.0f),
                16.0f,
                0.0f,
                12.0f,
                0.0f,
                10
            )
            val policy4 = RowKt.rowMeasurePolicy(
                OffsetKt.SpaceBetween,
                Alignment.CenterVertically,
                composer,
                54
            )
            val hashCode2 = java.lang.Long.hashCode(composer.compositeKeyHashCode);
            val map2 = composer.currentCompositionLocalScope()
            val modifier6 = ZIndexModifierKt.materializeModifier(composer, modifier5)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, policy4, ComposeUiNode.SetMeasurePolicy)
            Updater.set_impl(composer, map2, ComposeUiNode.SetResolvedCompositionLocals)
            Updater.set_impl(composer, hashCode2, ComposeUiNode.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, modifier6, ComposeUiNode.SetModifier)
            val element2 = LayoutWeightElement(1.0f, true)
            val fonts2 = arrayOf(FontKt.`Font_YpTlLL0$default`(R.font.mulish_semi_bold))
            TextKt.Text_Nvy7gAk(
                "Уведомлять о выходе новых эпизодов",
                element2,
                0L,
                0L,
                null,
                FontListFontFamily(Objects.requireNonNull(Arrays.asList(*fonts2))),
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
                6,
                0,
                262012
            )
            // Notification switch callback, rebuilt only when function changes or on first
            // composition.
            val changed4 = composer.changed(function)
            var o7 = composer.rememberedValue()
            if (changed4 || o7 === policy) {
                o7 = PlayerLikeDislikeLambda(
                    function = function,
                    classId = 0x0D.toByte()
                )
                composer.updateRememberedValue(o7)
            }
            // Checked state comes from state.isNotify.
            CustomAnimatedSwitch_oYZfOzg(
                null,
                o7 as () -> Unit,
                state.isNotify,
                (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values)
                    .colorScheme
                    .onPrimary,
                Color.Gray,
                0L,
                composer,
                24576
            )
            // Closes the row. This body opens no column, so the animated block and spacer that
            // follow become children of the caller's column.
            composer.end(true)
            // Body 1 appears only while isNotify is true, so the all-voices section, and through
            // it the search list, can be reached only with notifications on. Part of the incoming
            // flags is forwarded along with the caller's scope.
            CrossfadeKt.AnimatedVisibility(
                scope,
                state.isNotify,
                null,
                null,
                null,
                null,
                Expect_jvmKt.rememberComposableLambda(
                    1805191479,
                    SeriesVoicesLambda(
                        state = state,
                        function = function,
                        classId = 1.toByte()
                    ),
                    composer
                ),
                composer,
                changed and 0xe or 0x180000,
                30
            )
            // Weighted spacer in the caller's column that takes up the vertical space left after
            // these elements.
            OffsetKt.Spacer(composer, scope.weight(true))
            return unit
        }

        // Reached when shouldExecute says this body need not run again; skipToGroupEnd keeps the
        // output of the previous composition.
        composer.skipToGroupEnd()
        return unit
    }
}
