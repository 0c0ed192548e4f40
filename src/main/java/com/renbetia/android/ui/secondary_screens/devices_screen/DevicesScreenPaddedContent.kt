/*
 * Renders the body of the devices screen inside a pull-to-refresh surface: a loading view, an
 * error message, or a lazy list built from a successful state. The list shows the current session
 * under a header with an add action. When there are other sessions, it then shows them under a
 * header with a close-all action. Both actions only flip boolean states, and the logout callback
 * only stores the chosen session and raises a dialog flag, so the caller owns every state this
 * code changes. A refresh indicator is layered over the content and follows the caller's
 * refreshing flag.
 */
package com.renbetia.android.ui.secondary_screens.devices_screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.google.android.gms.internal.mlkit_vision_common.zzkv
import com.renbetia.android.Dimens
import com.renbetia.android.R
import com.renbetia.android.model.Session
import com.renbetia.android.ui.general.CenterScreenMessage
import com.renbetia.android.ui.general.GrayHeader
import com.renbetia.android.ui.general.LoadingScreen

/**
 * The top inset comes from values and the bottom inset from paddingValues. The side insets are
 * fixed at Dimens.mainPadding.
 */
@Composable
private fun DevicesScreenPaddedContent(
    values: PaddingValues,
    pullRefreshState: PullRefreshState,
    paddingValues: PaddingValues,
    uiState: DevicesUiState,
    interactionSource: MutableInteractionSource,
    isAddClicked: MutableState<Boolean>,
    addTextColor: Color,
    sessionToLogout: MutableState<Session?>,
    showLogoutDialog: MutableState<Boolean>,
    isCloseAllClicked: MutableState<Boolean>,
    closeTextColor: Color,
    refreshing: MutableState<Boolean>,
) {
    // pullRefresh is applied before padding, so it wraps the padded content and receives nested
    // scrolls from the list inside.
    Surface(
        modifier = Modifier
            .pullRefresh(pullRefreshState)
            .padding(
                start = Dimens.mainPadding,
                top = values.calculateTopPadding(),
                end = Dimens.mainPadding,
                bottom = paddingValues.calculateBottomPadding(),
            )
            .then(Modifier.fillMaxSize()),
        color = MaterialTheme.colorScheme.primary
    ) {
        // Loading and Error each fill the surface with one view, but the refresh indicator below
        // is still drawn in every branch.
        when (uiState) {
            is DevicesUiState.Loading -> {
                LoadingScreen()
            }

            is DevicesUiState.Error -> {
                CenterScreenMessage(uiState.message)
            }

            is DevicesUiState.Success -> {
                // The list-building lambda is remembered against every value it captures. A new
                // uiState, color or state object gives a fresh lambda that the LazyColumn re-runs,
                // and unchanged keys reuse the same instance.
                val content = remember(
                    interactionSource, isAddClicked, addTextColor, uiState,
                    sessionToLogout, showLogoutDialog,
                    isCloseAllClicked, closeTextColor
                ) {
                    // At most two lazy items are emitted: the current-device item always, and the
                    // active-sessions item only when otherSessions is non-empty. With three other
                    // sessions the column holds two items, so the spacedBy gap falls between those
                    // two and not between the sessions.
                    val block: LazyListScope.() -> Unit = {
                        item {
                            //Плашка "Это устройство" + кнопка "Добавить устройство"
                            Row(
                                modifier = Modifier.fillMaxWidth(1f),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                GrayHeader(text = "Это устройство")

                                // Each click inverts isAddClicked rather than setting it, so an
                                // observer must react to a change of value; two quick clicks
                                // return it to where it started.
                                val clickAction =
                                    remember(isAddClicked) { { isAddClicked.value = !isAddClicked.value } }
                                Text(
                                    text = "Добавить устройство",
                                    modifier = Modifier.clickable(
                                        interactionSource = interactionSource,
                                        indication = null,
                                        onClick = clickAction
                                    ),
                                    color = addTextColor,
                                    fontSize = 14.sp,
                                    fontFamily = FontFamily(Font(R.font.mulish_semi_bold))
                                )
                            }
                            val session: Session = uiState.currentSession
                            // The callback takes the session as its argument instead of capturing
                            // this one. It writes sessionToLogout before setting showLogoutDialog.
                            val clickAction =
                                remember(sessionToLogout, showLogoutDialog) {
                                    { selected: Session ->
                                        sessionToLogout.value = selected
                                        showLogoutDialog.value = true
                                    }
                                }
                            zzkv.DeviceItem(
                                session = session,
                                isCurrentDevice = true,
                                onLogout = clickAction
                            )
                        }
                        if (uiState.otherSessions.isNotEmpty()) {
                            // The emptiness check runs each time the lambda builds the list;
                            // because uiState is a remember key, a new state with no other
                            // sessions drops this whole item.
                            item {
                                //Плашка "Активные сессии" + кнопка "Завершить все"
                                Row(
                                    modifier = Modifier.fillMaxWidth(1f),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    GrayHeader(text = "Активные сессии")
                                    // This uses the same toggle pattern on isCloseAllClicked. It
                                    // shares interactionSource with the add text, so presses on
                                    // either text land in that one source.
                                    val clickAction =
                                        remember(isCloseAllClicked) {
                                            { isCloseAllClicked.value = !isCloseAllClicked.value }
                                        }
                                    Text(
                                        text = "Завершить все",
                                        modifier = Modifier.clickable(
                                            interactionSource = interactionSource,
                                            indication = null,
                                            onClick = clickAction
                                        ),
                                        color = closeTextColor,
                                        fontSize = 14.sp,
                                        fontFamily = FontFamily(Font(R.font.mulish_semi_bold))
                                    )
                                }
                                //Список устройств
                                for (session: Session in uiState.otherSessions) {
                                    // With remember inside the loop, one callback is kept per loop
                                    // position. All of them are built from the same two states,
                                    // and the clicked session arrives as the argument.
                                    val clickAction =
                                        remember(sessionToLogout, showLogoutDialog) {
                                            { selected: Session ->
                                                sessionToLogout.value = selected
                                                showLogoutDialog.value = true
                                            }
                                        }
                                    zzkv.DeviceItem(
                                        session = session,
                                        onLogout = clickAction
                                    )
                                }
                            }
                        }
                    }
                    block
                }
                LazyColumn(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(Dimens.mainPadding),
                    horizontalAlignment = Alignment.Start,
                    content = content
                )
            }
        }
        // Declared after the when, this box is laid over the loading, error or list content and
        // fills the same area.
        val box = Modifier.fillMaxSize()
        Box(modifier = box, contentAlignment = Alignment.TopStart) {
            // Reading refreshing.value here recomposes the indicator whenever the caller flips the
            // flag.
            PullRefreshIndicator(
                refreshing = refreshing.value,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter).zIndex(1f),
            )
        }
    }
}
