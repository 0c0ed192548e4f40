/*
 * Renders the device-sessions screen from a DevicesUiState and passes every user action back to
 * the caller through callbacks; it never changes the state it receives. The top bar shows a
 * used/limit counter. The list shows a loader, an empty note, or the current session followed by
 * the others. A pull gesture triggers onRefresh. Which dialog is open is tracked in remembered
 * local flags: row taps and the menu button store a session and set a flag, and each header icon
 * starts an animated tint whose dismiss handler clears its own flag and opens the next dialog.
 * Snackbar messages carried by a Success state are shown from a keyed effect at the end.
 */
package com.renbetia.feature.main.impl.presentation.mobile.profile_screens.devices_screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.renbetia.core.presentation.mobile.designsystem.components.rememberAnimatedColor
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.main.impl.domain.model.Session
import com.renbetia.feature.main.impl.presentation.common.profile_screens.devices_screen.DevicesUiState

/**
 * Only the start inset of values is applied, resolved as left-to-right; the Scaffold's inner
 * padding is applied separately. onRename receives the tapped session together with the name
 * entered in the rename dialog.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DevicesScreen(
    values: PaddingValues,
    state: DevicesUiState,
    onBack: () -> Unit,
    onTerminateSession: (Session?) -> Unit,
    onRenameSession: (Session?) -> Unit,
    onRefresh: () -> Unit,
    onDeactivate: (secret: String) -> Unit,
    onRename: (Session, String) -> Unit,
    onDeactivateConfirm: () -> Unit
) {
    // This host is remembered by the screen, so messages launched below show in this Scaffold's
    // snackbar slot.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Recomputed only when state changes. The count adds one for the current session to the
    // others: 3 other sessions with a maxSessions of 12 give "4/12". Loading and Error show the
    // fixed text "0/12".
    val currentSessionsCount: String = remember(state) {
        when (state) {
            is DevicesUiState.Success ->
                "${state.otherSessions.size + 1}/${state.maxSessions}"
            else -> "0/12"
        }
    }
    // Both header icons share one interaction source, and with indication null neither icon draws
    // a press ripple.
    val mutableInteractionSource = remember { MutableInteractionSource() }
    // A pull sets this flag to true, and the effect below reacts to that change.
    var isRefreshing by remember { mutableStateOf(false) }
    val pullRefreshState = rememberPullRefreshState(isRefreshing, { isRefreshing = true })

    // onRefresh is a plain function, so the flag drops back to false as soon as it returns, and
    // the indicator hides at that point rather than when new data arrives. Because the effect is
    // keyed on the flag, resetting it to false relaunches the effect, and the check skips the call
    // in that pass.
    LaunchedEffect(isRefreshing) {
        if (isRefreshing) {
            onRefresh()
            isRefreshing = false
        }
    }

    // Состояние для диалогов
    var showOutDeviceDialog by remember { mutableStateOf(false) }
    // The selected session is kept after the confirmation dialog closes; the next menu tap
    // overwrites it.
    var selectedSession by remember { mutableStateOf<Session?>(null) }
    var showRenameDialog by remember { mutableStateOf(false) }
    var showSessionAlreadyDeactivated by remember { mutableStateOf(false) }
    // A non-null value means the rename dialog is open for that session. A row tap sets it, and
    // dismissing the dialog clears it.
    var sessionToRename by remember { mutableStateOf<Session?>(null) }
    var showTooltip by remember { mutableStateOf(false) }
    // The delete icon sets showTooltip, and this helper tints the icon from the two given reds.
    // When the helper invokes the handler passed here, the handler clears showTooltip and opens
    // the confirmation dialog held by showRenameDialog.
    val outDeviceIconColor = rememberAnimatedColor(
        showTooltip,
        onTooltipDismissRequest = {
            showTooltip = false
            showRenameDialog = true
        },
        targetAlphaColor = Color.Red,
        targetAlphaZeroColor = Color.Red.copy(red = 0f)
    )
    var showRenameTooltip by remember { mutableStateOf(false) }
    // The add icon follows the same pattern with blue tints. Its dismiss handler clears
    // showRenameTooltip and opens the code-entry dialog held by showSessionAlreadyDeactivated.
    val renameDeviceIconColor = rememberAnimatedColor(
        showRenameTooltip,
        onTooltipDismissRequest = {
            showRenameTooltip = false
            showSessionAlreadyDeactivated = true
        },
        targetAlphaColor = Colors.blueColor,
        targetAlphaZeroColor = Colors.blueColor.copy(blue = 0f)
    )
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onBack) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                }
                Text(
                    text = currentSessionsCount,
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onPrimary
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.primary,
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .pullRefresh(pullRefreshState)
        ) {
            // The list applies the Scaffold's inner padding, then the caller's start inset, then
            // 24 dp on both sides, so all three add up on the start edge.
            LazyColumn(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .padding(
                        start = values.calculateStartPadding(LayoutDirection.Ltr)
                    )
                    .padding(
                        horizontal = 24.dp
                    )
                    .clip(MaterialTheme.shapes.large),
            ) {
                // The header row with the two action icons is the first item in every state,
                // including Loading and Error.
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        Icon(
                            imageVector = Icons.Default.Add,
                            contentDescription = "Добавить устройство",
                            tint = renameDeviceIconColor,
                            modifier = Modifier
                                .padding(8.dp)
                                .clickable(
                                    interactionSource = mutableInteractionSource,
                                    indication = null
                                ) { showRenameTooltip = true }
                        )
                        Icon(
                            imageVector = Icons.Default.Delete,
                            contentDescription = null,
                            tint = outDeviceIconColor,
                            modifier = Modifier
                                .padding(8.dp)
                                .clickable(
                                    interactionSource = mutableInteractionSource,
                                    indication = null
                                ) { showTooltip = true }
                        )
                    }
                }
                // Loading adds a spinner item. Error adds nothing, leaving only the header row.
                when (state) {
                    is DevicesUiState.Loading -> {
                        item {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator()
                            }
                        }
                    }

                    is DevicesUiState.Success -> {
                        // With no other sessions only the note is shown; the current session's row
                        // appears only when at least one other session exists.
                        if (state.otherSessions.isEmpty()) {
                            item {
                                Text(
                                    text = "Других активных устройств нет",
                                    style = MaterialTheme.typography.bodyLarge,
                                    color = Color.Gray,
                                    modifier = Modifier.padding(vertical = 16.dp)
                                )
                            }
                        } else {
                            item {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(MaterialTheme.shapes.large),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // isSelected true hides the menu button, and the empty click
                                    // handlers make the current device's row do nothing when
                                    // tapped.
                                    DeviceItem(
                                        session = state.currentSession,
                                        isSelected = true,
                                        onItemClick = {},
                                        onItemLongClick = {}
                                    )
                                    Spacer(modifier = Modifier.padding(2.dp))
                                }
                            }
                            item {
                                Text(
                                    text = "На других устройствах",
                                    modifier = Modifier.padding(8.dp),
                                    style = MaterialTheme.typography.bodySmall,
                                    textAlign = TextAlign.Start,
                                    color = MaterialTheme.colorScheme.onPrimary.copy(0.5f)
                                )
                            }
                            // A row tap opens the rename dialog for that session; the menu button
                            // stores the session and opens the termination confirmation.
                            items(state.otherSessions) { session ->
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(MaterialTheme.shapes.large),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {

                                    DeviceItem(
                                        session = session,
                                        isSelected = false,
                                        onItemClick = {
                                            sessionToRename = session
                                        },
                                        onItemLongClick = {
                                            selectedSession = session
                                            showOutDeviceDialog = true
                                        }
                                    )
                                }
                            }
                        }
                    }

                    is DevicesUiState.Error -> {}
                }

            }

            // Pull-to-Refresh индикатор поверх списка
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(innerPadding)
            )
        }
    }

    // Диалог подтверждения отключения сессии
    if (showOutDeviceDialog) {
        // Confirm passes the stored session, possibly null, to onTerminateSession before clearing
        // the flag. A null browser name shows as empty quotes.
        AlertDialog(
            onDismissRequest = { showOutDeviceDialog = false },
            text = { Text(text = "Вы уверены, что хотите отключить \"${selectedSession?.browser?.name ?: ""}\"?") },
            confirmButton = {
                Button(
                    onClick = {
                        onTerminateSession(selectedSession)
                        showOutDeviceDialog = false
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Red,
                        contentColor = Color.White
                    )
                ) {
                    Text("Отключить")
                }
            },
            dismissButton = {
                Button(
                    onClick = { showOutDeviceDialog = false },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White,
                        contentColor = Color.Black
                    )
                ) {
                    Text("Отмена")
                }
            },
            containerColor = Color(0xFF1E2124),
            textContentColor = Color.White
        )
    }

    // Confirm calls onRenameSession with the current session only in the Success state; in any
    // other state it just closes the dialog.
    if (showRenameDialog) {
        AlertDialog(
            onDismissRequest = { showRenameDialog = false },
            text = { Text(text = "Вы уверены?") },
            confirmButton = {
                Button(
                    onClick = {
                        if (state is DevicesUiState.Success) {
                            onRenameSession(state.currentSession)
                        }
                        showRenameDialog = false
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Red,
                        contentColor = Color.White
                    )
                ) {
                    Text("Подтвердить")
                }
            },
            dismissButton = {
                Button(
                    onClick = { showRenameDialog = false },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White,
                        contentColor = Color.Black
                    )
                ) {
                    Text("Отмена")
                }
            },
            containerColor = Color(0xFF1E2124),
            textContentColor = Color.White
        )
    }

    // The dialog bodies size themselves. At the platform's default width each layout pass of the
    // window measures them at the preferred dialog width, then again at its own, so their text
    // field's layout changes with every pass and asks for another: the screen never settled.
    val bodyWidth = DialogProperties(usePlatformDefaultWidth = false)
    // onActivate is wired straight to onDeactivate, and this screen clears the flag only through
    // onCancel and the outside dismiss.
    if (showSessionAlreadyDeactivated) {
        // The code starts empty each time the dialog opens. Its QR icon closes the dialog, then
        // calls onDeactivateConfirm, which opens the scanner.
        Dialog(onDismissRequest = { showSessionAlreadyDeactivated = false }, properties = bodyWidth) {
            DeviceActivationDialogLambda(
                onScanQr = onDeactivateConfirm,
                onCancel = { showSessionAlreadyDeactivated = false },
                codeState = remember { mutableStateOf("") },
                errorState = remember { mutableStateOf(false) },
                onActivate = onDeactivate
            )
        }
    }

    // Диалог переименования устройства
    sessionToRename?.let { session ->
        Dialog(onDismissRequest = { sessionToRename = null }, properties = bodyWidth) {
            // The name field starts from the session's title only when hasTitle is set, otherwise
            // it starts empty. RenameDeviceDialogContent returns a callable value, which the
            // trailing () invokes here. onSubmit does not clear sessionToRename, so this screen
            // closes the dialog only through onDismiss.
            RenameDeviceDialogContent(
                nameState = remember { mutableStateOf(if (session.hasTitle) session.title else "") },
                showErrorState = remember { mutableStateOf(false) },
                onDismiss = { sessionToRename = null },
                onSubmit = { deviceName -> onRename(session, deviceName) }
            )()
        }
    }

    // Обработка Snackbar-сообщения (OneTime event)
    if (state is DevicesUiState.Success) {
        // The effect is keyed on the message, so each distinct message is shown once, and
        // recompositions with an equal message do not repeat it. A Success state without a message
        // launches nothing.
        state.snackbarMessage?.let { message ->
            LaunchedEffect(message) {
                snackbarHostState.showSnackbar(message.asString(context))
            }
        }
    }
}
