/*
 * Shows a modal dialog with a row of tabs built from a list of TrackSelectionTab, and below it the
 * content for the chosen tab. The active DialogType is kept in local state that starts from the
 * dialogType argument. Clicking a tab writes its type into that state, which drives both the
 * highlighted tab and the animated content swap. Dismissal is passed back through onDismiss.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.core.presentation.mobile.designsystem.theme.charcoalGray
import com.renbetia.feature.player.impl.presentation.common.model.DialogType

@Composable
internal fun TrackSelectionDialog(
    builder: List<TrackSelectionTab>,
    dialogType: DialogType,
    onDismiss: () -> Unit,
    modifier: Modifier,
) {
    // Seeded once from dialogType; because remember has no key, a later dialogType argument does
    // not reset the chosen tab, and only tab clicks change it.
    val state: MutableState<DialogType> = remember { mutableStateOf(dialogType) }
    // Position of the first tab whose type matches the state, or -1 when no tab in builder has
    // that type; with duplicate types only the first is highlighted.
    val selectedIndex = builder.indexOfFirst { it.dialogType == state.value }

    // Turning off the platform default width lets the dialog take its width from its content,
    // which the column below caps at 350dp.
    Dialog(onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(modifier = modifier) {
            Column(
                modifier = Modifier.widthIn(max = 350.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The empty divider lambda drops the row's own divider, so the thin
                // HorizontalDivider below is the only separator.
                TabRow(
                    selectedTabIndex = selectedIndex,
                    containerColor = Color.Transparent,
                    contentColor = Color.White,
                    divider = {}
                ) {
                    builder.forEachIndexed { index, tab ->
                        val selected = selectedIndex == index
                        // Clicking stores this tab's type in the shared state, which recomposes
                        // both the highlight and the content below.
                        Tab(
                            selected = selected,
                            onClick = { state.value = tab.dialogType },
                            selectedContentColor = Color.White,
                            unselectedContentColor = Colors.grayText
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Icon(
                                    painter = painterResource(tab.iconRes),
                                    contentDescription = null
                                )
                                Text(
                                    text = tab.title,
                                    modifier = Modifier.wrapContentWidth()
                                )
                            }
                        }
                    }
                }

                HorizontalDivider(
                    thickness = 0.5f.dp,
                    color = charcoalGray
                )

                // Content is found by using the type's ordinal as a list index, not selectedIndex,
                // so it matches the tab row only when builder lists tabs in enum order; for
                // example, ordinal 1 shows builder[1]. An out-of-range ordinal shows nothing.
                AnimatedContent(
                    targetState = state.value,
                    label = "trackSelectionTabContent"
                ) { targetTab ->
                    builder.getOrNull(targetTab.ordinal)?.content?.invoke()
                }
            }
        }
    }
}
