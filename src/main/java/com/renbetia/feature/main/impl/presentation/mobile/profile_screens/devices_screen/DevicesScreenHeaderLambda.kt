/*
 * Draws one section of the devices list, chosen by index: 0 is the current device and any other
 * value is the list of other sessions. Each section is a full-width row with a gray title at the
 * start and clickable action text at the end, followed by DeviceItem entries. The action text only
 * sets showActionDialog to true. Tapping a device stores it in selectedSession and raises
 * showSessionDialog, and editing stores it in editedSession. Callbacks are created once and kept
 * in the composer's remembered slots.
 */
package com.renbetia.feature.main.impl.presentation.mobile.profile_screens.devices_screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnitKt
import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.components.IsTabletKt
import com.renbetia.feature.main.impl.domain.model.Session
import com.renbetia.feature.main.impl.presentation.common.profile_screens.devices_screen.DevicesUiState
import okhttp3.internal.tls.CertificateChainCleaner

/**
 * showActionDialog is whichever flag the caller passes, add-device for section 0 or terminate-all
 * for section 1. This lets the same click code serve both sections.
 */
class DevicesScreenHeaderLambda(
    val state: DevicesUiState,
    val remember: MutableInteractionSourceImpl,
    val leadColor: Long,
    val showActionDialog: MutableState<Boolean>,
    val selectedSession: MutableState<Session?>,
    val showSessionDialog: MutableState<Boolean>,
    val editedSession: MutableState<Session?>,
    val index: Byte,
) : Function3<LazyItemScopeImpl, GapComposer, Int, Unit> {
    override fun invoke(scope: LazyItemScopeImpl, composer: GapComposer, changed: Int) {
        // Composer.Empty marks a slot that has never been written, and each remember block below
        // tests against it.
        val empty = Composer.Empty
        if (index.toInt() == 0) {
            // changed and 0x11 keeps the bits worth 1 and 16. A result of 16 (bit 16 set, bit 1
            // clear) is the only case that makes the second argument false.
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val companion = Modifier
                // Row with the section title and its action
                val modifier = companion.fillMaxWidth(1f)
                // SpaceBetween places the title at the start and the action text at the end of the
                // full-width row.
                val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween,
                    Alignment.CenterVertically, composer, 54)
                val hashCode = composer.compositeKeyHashCode.hashCode()
                val map = composer.currentCompositionLocalScope()
                val rowModifier = composer.materializeModifier(modifier)
                val constructor = ComposeUiNode.Constructor
                // First composition creates the row's layout node, and later passes reuse it. The
                // Updater calls then refresh its policy, locals, hash and modifier, and end(true)
                // after the action text closes the node.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set_impl(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                Updater.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                Updater.set_impl(composer, rowModifier, ComposeUiNode.SetModifier)
                IsTabletKt.GrayHeader(CertificateChainCleaner.stringResource(R.string.this_device, composer),
                    null, composer, 0, 2)
                val text = CertificateChainCleaner.stringResource(R.string.add_device, composer)
                // These callbacks are only created when the slot is Empty, so they keep the
                // MutableState holders captured on the first composition.
                var onClick = composer.rememberedValue()
                if (onClick === empty) {
                    onClick = { showActionDialog.value = true }
                    composer.updateRememberedValue(onClick)
                }
                // The shared interaction source is passed with a null indication, so a click shows
                // no visual indication.
                val clickModifier = companion.clickable(remember, null, onClick = onClick as () -> Unit)
                val fontSize = TextUnitKt.getSp(14)
                val fontFamily = FontFamily(Font(R.font.mulish_semi_bold))
                TextKt.Text_Nvy7gAk(text, clickModifier, leadColor, fontSize, null, fontFamily, 0L, null, 0L, 0, false,
                    0, 0, null, null, composer, 24576, 0, 261992)
                composer.end(true)
                // The cast needs the Success state. Any other state would throw ClassCastException
                // here.
                val currentSession = (state as DevicesUiState.Success).currentSession
                // The select callback writes selectedSession before raising showSessionDialog, so
                // the Session is already stored when the flag turns true.
                var onSelect = composer.rememberedValue()
                if (onSelect === empty) {
                    onSelect = { selected: Session ->
                        selectedSession.value = selected
                        showSessionDialog.value = true
                    }
                    composer.updateRememberedValue(onSelect)
                }
                val selectCallback = onSelect as Function1<*, *>
                var onEdit = composer.rememberedValue()
                if (onEdit === empty) {
                    onEdit = { selected: Session -> editedSession.value = selected }
                    composer.updateRememberedValue(onEdit)
                }
                // The current session is passed with true; section 1 passes false for every other
                // session. Both remembered callbacks receive the tapped Session.
                DeviceItemKt.DeviceItem(currentSession, true, selectCallback, onEdit as Function1<*, *>, composer, 3504, 0)
            } else {
                composer.skipToGroupEnd()
            }
        } else {
            // Section 1 builds the same row as section 0, but with the active-sessions title and
            // the terminate-all text.
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val companion = Modifier
                // Row with the section title and its action
                val modifier = companion.fillMaxWidth(1f)
                val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween,
                    Alignment.CenterVertically, composer, 54)
                val hashCode = composer.compositeKeyHashCode.hashCode()
                val map = composer.currentCompositionLocalScope()
                val rowModifier = composer.materializeModifier(modifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set_impl(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                Updater.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                Updater.set_impl(composer, rowModifier, ComposeUiNode.SetModifier)
                IsTabletKt.GrayHeader(CertificateChainCleaner.stringResource(R.string.active_sessions, composer),
                    null, composer, 0, 2)
                val text = CertificateChainCleaner.stringResource(R.string.terminate_all, composer)
                var onClick = composer.rememberedValue()
                if (onClick === empty) {
                    // Here showActionDialog is the terminate-all flag handed in by
                    // DevicesScreenSessionsLambda.
                    onClick = { showActionDialog.value = true }
                    composer.updateRememberedValue(onClick)
                }
                val clickModifier = companion.clickable(remember, null, onClick = onClick as () -> Unit)
                val fontSize = TextUnitKt.getSp(14)
                val fontFamily = FontFamily(Font(R.font.mulish_semi_bold))
                TextKt.Text_Nvy7gAk(text, clickModifier, leadColor, fontSize, null, fontFamily, 0L, null, 0L, 0, false,
                    0, 0, null, null, composer, 24576, 0, 261992)
                // Closing the row node here puts the session entries below the row rather than
                // inside it.
                composer.end(true)
                // Every other session gets a DeviceItem inside this single lazy item, so the
                // sessions are not split into separate lazy items.
                for (session in (state as DevicesUiState.Success).otherSessions) {
                    // Each iteration reads its own two remembered slots in order, so the loop uses
                    // two slots per session.
                    var onSelect = composer.rememberedValue()
                    if (onSelect === empty) {
                        onSelect = { selected: Session ->
                            selectedSession.value = selected
                            showSessionDialog.value = true
                        }
                        composer.updateRememberedValue(onSelect)
                    }
                    val selectCallback = onSelect as Function1<*, *>
                    var onEdit = composer.rememberedValue()
                    if (onEdit === empty) {
                        onEdit = { selected: Session -> editedSession.value = selected }
                        composer.updateRememberedValue(onEdit)
                    }
                    // Every session in this loop is passed with false, unlike the current session
                    // in section 0.
                    DeviceItemKt.DeviceItem(session, false, selectCallback, onEdit as Function1<*, *>, composer, 3456, 2)
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
