/*
 * Draws a sign-in screen with two tabs: a login and password form, and a device code flow that
 * shows a code as text and as a QR image. LogInScreen reads LogInScreenViewModel state and sends
 * user actions and tab changes back to it. Local Compose state holds the typed fields, the
 * selected tab and a client-side lockout countdown. LoginTabRow switches tabs, DeviceCodeContent
 * and DeviceCodeQr render the code tab, and LoginError draws any error box. Both tabs map
 * DataError kinds to string resources, but only the password tab runs the countdown.
 */
package com.renbetia.feature.auth.impl.presentation.mobile.screen

import android.graphics.Bitmap
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.renbetia.android.R
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.presentation.common.ui.asUiText
import com.renbetia.core.presentation.common.util.getDiagnosticsCode
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.auth.impl.domain.model.DeviceCode
import com.renbetia.feature.auth.impl.presentation.common.QrCodeBackground
import com.renbetia.feature.auth.impl.presentation.common.viewmodels.LogInScreenViewModel
import com.renbetia.feature.auth.impl.presentation.mobile.util.CredentialManagerHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Starting value of the countdown in seconds. Each step waits delay(1000) and then recomposes, so
 * the real lockout runs slightly longer than 60 seconds.
 */
private const val LOCKOUT_DURATION_SECONDS = 60

/**
 * Tab index 0 is the password form and index 1 is the device code flow. The view model owns
 * network state, while this composable owns the typed text and the lockout flags.
 */
@Composable
fun LogInScreen(
    model: LogInScreenViewModel = hiltViewModel(),
) {
    // Collects the view model state only while the lifecycle is at least STARTED. Each new state
    // value recomposes the screen and feeds the effects below.
    val state by model.state.collectAsStateWithLifecycle()
    // The login and password live in plain remember, so they survive recomposition but are lost
    // when the activity is recreated. The tab and the visibility toggle use rememberSaveable and
    // are kept.
    var login by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var isPasswordHidden by rememberSaveable { mutableStateOf(true) }
    // Stays false until the first login attempt, so an error already in state before then is not
    // shown on the password form. Once set, it is never reset.
    var showError by remember { mutableStateOf(false) }
    // Seconds left in the countdown; 0 means no countdown is running. It is also the key of the
    // countdown effect below, so every change restarts that effect.
    var lockoutTimer by remember { mutableIntStateOf(0) }
    // Blocks login clicks and greys out the button. It is set together with lockoutTimer and
    // cleared only after the error state has moved past TOO_MANY_REQUESTS.
    var isLockedOut by remember { mutableStateOf(false) }

    var selectedTab by rememberSaveable { mutableIntStateOf(0) }

    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val currentContext = LocalActivity.current
    // Keyed on context, so a new context builds a new helper and re-runs the authenticate effect
    // keyed on it. The helper gets the application context rather than the activity.
    val credentialManagerHelper = remember(context) {
        CredentialManagerHelper(context.applicationContext)
    }
    var isAuthenticated by rememberSaveable { mutableStateOf(false) }

    // Runs once per helper instance, handing the current activity (which may be null), the helper
    // and the saved isAuthenticated flag to the view model.
    LaunchedEffect(credentialManagerHelper) {
        model.onAuthenticate(currentContext, credentialManagerHelper, isAuthenticated)
    }

    // Counts the lockout down once per second and lifts it when it runs out
    LaunchedEffect(lockoutTimer) {
        // Because the effect is keyed on lockoutTimer, each decrement cancels this run and starts
        // a new one. For example, 60 reaches 0 after sixty one-second steps, and then the else
        // branch runs.
        if (lockoutTimer > 0) {
            delay(1000)
            lockoutTimer--
        } else if (isLockedOut) {
            // Asks the view model to drop the error. Without this, the TOO_MANY_REQUESTS branch
            // below would see the error again and restart the countdown.
            model.clearError()
            // The lockout stays on until the cleared error has reached this screen.
            snapshotFlow { state.error }.first {
                (it as? DataError.Network)?.kind != DataError.Network.Kind.TOO_MANY_REQUESTS
            }
            isLockedOut = false
        }
    }

    // Keyed on the combined condition, so it fires each time the condition flips and passes the
    // new value. For example, opening tab 1 with no code, no error and no load in progress sends
    // true; when loading starts, the key turns false and false is sent.
    LaunchedEffect(selectedTab == 1 && state.deviceCode == null && state.error == null && !state.isDeviceCodeLoading) {
        model.onDeviceCodeVisibility(selectedTab == 1 && state.deviceCode == null && state.error == null && !state.isDeviceCodeLoading)
    }

    // Fires on entering and on leaving tab 1, passing the lifecycle owner so the view model can
    // tie device code work to this screen's lifecycle.
    LaunchedEffect(selectedTab == 1) {
        model.onTabChanged(selectedTab == 1, lifecycleOwner)
    }

    // Shared by the button and the keyboard Done action. Both are ignored while locked out or
    // while a login request is loading, because the button itself is never disabled.
    val onLoginButtonClick: () -> Unit = {
        if (!isLockedOut && !state.isLoading) {
            showError = true
            model.login(login, password, currentContext, credentialManagerHelper)
        }
    }

    Column(
        modifier = Modifier
            .padding()
            .background(MaterialTheme.colorScheme.primary)
            .fillMaxSize()
            .verticalScroll(scrollState)
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Logo drawn from a vector resource and tinted with onPrimary. It has no content
        // description, so accessibility services skip it.
        Icon(
            modifier = Modifier
                .padding(top = 80.dp)
                .width(191.dp)
                .height(68.dp),
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_sakh_tv_logo),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimary
        )

        // Clears focus before switching so the keyboard does not stay on a field that is no longer
        // composed. It clears the error so one tab's error does not appear on the other.
        LoginTabRow(
            selected = selectedTab,
            onSelect = {
                focusManager.clearFocus()
                model.clearError()
                selectedTab = it
            },
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 20.dp
                )
                .fillMaxWidth()
        )

        // Any tab value other than 1 falls through to the password form.
        when (selectedTab) {
            1 -> DeviceCodeContent(
                deviceCode = state.deviceCode,
                error = state.error,
                onRetry = model::getDeviceCode,
            )
            else -> {
                // Next moves focus down to the password field, the next focusable element in the
                // column.
                OutlinedTextField(
                    shape = RoundedCornerShape(10.dp),
                    modifier = Modifier.padding(top = 20.dp),
                    value = login,
                    onValueChange = { newValue -> login = newValue },
                    label = { Text(text = stringResource(R.string.auth_login)) },
                    placeholder = { Text(text = stringResource(R.string.auth_login_placeholder)) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Down) }
                    ),
                    singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = MaterialTheme.colorScheme.onPrimary,
                        unfocusedTextColor = MaterialTheme.colorScheme.onPrimary,
                        focusedContainerColor = MaterialTheme.colorScheme.primary,
                        unfocusedContainerColor = MaterialTheme.colorScheme.primary,
                        cursorColor = MaterialTheme.colorScheme.onPrimary,
                        selectionColors = TextSelectionColors(
                            handleColor = Colors.blueColor,
                            backgroundColor = Colors.blueColor.copy(alpha = 0.4f)
                        ),
                        focusedBorderColor = MaterialTheme.colorScheme.onPrimary,
                        unfocusedBorderColor = MaterialTheme.colorScheme.onPrimary,
                        focusedLabelColor = MaterialTheme.colorScheme.onPrimary,
                    )
                )

                Spacer(modifier = Modifier.height(20.dp))

                OutlinedTextField(
                    shape = RoundedCornerShape(10.dp),
                    value = password,
                    onValueChange = { newValue -> password = newValue },
                    label = { Text(text = stringResource(R.string.auth_password)) },
                    placeholder = { Text(text = stringResource(R.string.auth_password_placeholder)) },
                    trailingIcon = {
                        IconButton(onClick = { isPasswordHidden = !isPasswordHidden }) {
                            Icon(
                                imageVector = if (isPasswordHidden) {
                                    Icons.Filled.Visibility
                                } else {
                                    Icons.Filled.VisibilityOff
                                },
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.onPrimary
                            )
                        }
                    },
                    visualTransformation = if (isPasswordHidden) {
                        PasswordVisualTransformation()
                    } else {
                        VisualTransformation.None
                    },
                    keyboardOptions = KeyboardOptions(
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { onLoginButtonClick() }
                    ),
                    singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = MaterialTheme.colorScheme.onPrimary,
                        unfocusedTextColor = MaterialTheme.colorScheme.onPrimary,
                        focusedContainerColor = MaterialTheme.colorScheme.primary,
                        unfocusedContainerColor = MaterialTheme.colorScheme.primary,
                        cursorColor = MaterialTheme.colorScheme.onPrimary,
                        selectionColors = TextSelectionColors(
                            handleColor = Colors.blueColor,
                            backgroundColor = Colors.blueColor.copy(alpha = 0.4f)
                        ),
                        focusedBorderColor = MaterialTheme.colorScheme.onPrimary,
                        unfocusedBorderColor = MaterialTheme.colorScheme.onPrimary,
                        focusedLabelColor = MaterialTheme.colorScheme.onPrimary,
                    )
                )

                // Both conditions must hold: an error exists and the user has tried to log in on
                // this form at least once.
                if (state.error != null && showError) {
                    val errorText = when (val error = state.error) {
                        is DataError.Network -> when (error.kind) {
                            DataError.Network.Kind.EMPTY_FIELDS -> stringResource(R.string.error_empty_fields)
                            DataError.Network.Kind.WRONG_CREDENTIALS -> stringResource(R.string.error_wrong_credentials)
                            DataError.Network.Kind.ALREADY_LOGGED_IN -> stringResource(R.string.error_already_logged_in)
                            DataError.Network.Kind.TOO_MANY_REQUESTS -> {
                                // This sets state during composition. The zero and lockout checks stop
                                // later recompositions from restarting the countdown while it runs. The
                                // lockout starts when a TOO_MANY_REQUESTS error is first shown,
                                // not when the request failed.
                                if (lockoutTimer == 0 && !isLockedOut) {
                                    lockoutTimer = LOCKOUT_DURATION_SECONDS
                                    isLockedOut = true
                                }
                                // The message takes the seconds left as a format argument. Because
                                // lockoutTimer is read here, each decrement recomposes the text:
                                // 60, then 59, and so on down to 0.
                                stringResource(R.string.error_too_many_requests_lockout, lockoutTimer)
                            }
                            else -> if (error.kind.isTransient) {
                                // Transient kinds supply their own text through asUiText, so new
                                // transient kinds need no change here.
                                error.kind.asUiText().asString()
                            } else {
                                stringResource(R.string.error_unknown)
                            }
                        }
                        else -> stringResource(R.string.error_unknown)
                    }
                    // A TOO_MANY_REQUESTS error is shown only while the lockout is active. Every
                    // other error is always shown. This keeps a rate-limit message with a stale
                    // count from appearing once the lockout has been lifted.
                    if (isLockedOut ||
                        (state.error as? DataError.Network)?.kind != DataError.Network.Kind.TOO_MANY_REQUESTS
                    ) {
                        // When the diagnostics code is null, LoginError omits the code line.
                        val errorCode = getDiagnosticsCode(state.error)
                        LoginError(
                            errorText,
                            errorCode,
                        )
                    }
                }

                Button(
                    shape = RoundedCornerShape(10.dp),
                    modifier = Modifier.padding(top = 20.dp),
                    colors = if (!isLockedOut && !state.isLoading) {
                        ButtonDefaults.buttonColors(containerColor = Colors.blueColor)
                    } else {
                        ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary)
                    },
                    contentPadding = ButtonDefaults.ContentPadding,
                onClick = onLoginButtonClick,
                ) {
                    Text(text = stringResource(R.string.auth_log_in))
                }
            }
        }
    }
}

/**
 * Stateless tab strip. The caller owns the selected index and receives the tapped index through
 * onSelect.
 */
@Composable
fun LoginTabRow(
    selected: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier
) {
    // Order defines the indices: 0 is login and password, 1 is code authorization. This must match
    // the selectedTab checks in LogInScreen.
    val titles = listOf(
        stringResource(R.string.auth_login_password),
        stringResource(R.string.auth_code_authorization),
    )

    PrimaryTabRow(
        selectedTabIndex = selected,
        modifier = modifier,
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary,
        indicator = {
            TabRowDefaults.PrimaryIndicator(
                modifier = Modifier.tabIndicatorOffset(selected, matchContentSize = true)
            )
        },
        divider = {}
    ) {
        titles.forEachIndexed { index, title ->
            Tab(
                selected = selected == index,
                onClick = { onSelect(index) },
                text = {
                    Text(
                        text = title,
                    )
                }
            )
        }
    }
}

/**
 * Renders the device code tab in one of three ways: with a code, shows the QR and the code text;
 * with no code and no error, shows a spinner; with an error, shows the message, plus a retry
 * button when there is no code.
 */
@Composable
fun DeviceCodeContent(
    deviceCode: DeviceCode?,
    error: DataError?,
    onRetry: () -> Unit,
) {
    val displayInstruction = stringResource(R.string.login_instruction)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier.padding(top = 20.dp),
            text = displayInstruction,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onPrimary,
            fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
        )

        // When a code exists, any error is still shown below it, but the retry button is not.
        deviceCode?.let { code ->

            DeviceCodeQr(
                modifier = Modifier
                    .padding(top = 20.dp),
                code = code.code,
            )

            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = code.code,
                style = MaterialTheme.typography.displaySmall,
                color = MaterialTheme.colorScheme.onPrimary,
                fontFamily = FontFamily(Font(R.font.mulish_bold)),
                letterSpacing = 4.sp,
            )
        } ?: run { 
            // A null code with a null error is treated as loading. A null code with an error shows
            // no spinner, leaving the error box and the retry button.
            if (error == null) {
                Box(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .size(200.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                }
            }
        }

        error?.let {
            val errorText = when (it) {
                is DataError.Server -> it.message
                is DataError.Network -> when {
                    // Here the rate-limit message is a fixed string with no countdown. This tab
                    // keeps no lockout state, and retry stays clickable.
                    it.kind == DataError.Network.Kind.TOO_MANY_REQUESTS -> stringResource(R.string.auth_too_many_attempts_fixed)
                    // Server errors show their own message text. Network errors follow the same
                    // transient or unknown split as the password form.
                    it.kind.isTransient -> it.kind.asUiText().asString()
                    else -> stringResource(R.string.error_unknown)
                }
            }

            LoginError(
                errorText,
                getDiagnosticsCode(it),
            )

            // Retry appears only when there is no code to show. It calls the view model to fetch a
            // new code.
            if (deviceCode == null) {
                Button(
                    modifier = Modifier
                        .padding(top = 20.dp),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Colors.blueColor),
                    contentPadding = ButtonDefaults.ContentPadding,
                onClick = onRetry,
                ) {
                    Text(text = stringResource(R.string.auth_retry))
                }
            }
        }
    }
}

/**
 * Turns a code string into a 200 by 200 QR bitmap, then shows it inside a rounded 200 dp box that
 * uses QrCodeBackground as its border.
 */
@Composable
fun DeviceCodeQr(
    code: String,
    modifier: Modifier,
) {
    // Keyed on code, so the 40,000 pixel writes run only when the code changes, not on every
    // recomposition.
    val qr = remember(code) {
        val hints = HashMap<EncodeHintType, Any>().apply {
            put(EncodeHintType.CHARACTER_SET, "UTF-8")
            // Margin 0 removes ZXing's default quiet zone. The 16 dp padding of the Box below, in
            // the background colour, provides the border instead.
            put(EncodeHintType.MARGIN, 0)
            // Level H is the highest QR error-correction level. It makes the symbol denser but
            // lets it still scan when partly damaged.
            put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H)
        }

        val qrWriter = QRCodeWriter().encode(
            code,
            BarcodeFormat.QR_CODE,
            200,
            200,
            hints,
        )

        Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).also {
            // Copies the bit matrix pixel by pixel. Set modules, which the matrix marks true,
            // become white and the rest become the background colour, so the code is drawn light
            // on dark.
            for (x in 0 until 200) {
                for (y in 0 until 200) {
                    if (qrWriter[x, y]) {
                        it.setPixel(x, y, Color.White.toArgb())
                    } else {
                        it.setPixel(x, y, QrCodeBackground.toArgb())
                    }

                }
            }
        }.asImageBitmap()
    }
    // Keyed on qr, so a new painter is made only when a new bitmap is built.
    val painter = remember(qr) { BitmapPainter(qr) }

    // The 200 dp box less 16 dp padding per side leaves 168 dp. fillMaxSize then scales the 200
    // pixel bitmap into that space.
    Box(
        modifier = modifier
            .size(200.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(QrCodeBackground)
            .padding(16.dp)
    ) {
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painter,
            contentDescription = null,
        )
    }
}

/**
 * Error box with centred text on the error colour. A second, smaller line shows the diagnostics
 * code when code is not null.
 */
@Composable
fun LoginError(text: String, code: String?) {
    Column(
        modifier = Modifier
            .padding(top = 20.dp)
            .background(
                Colors.errorColor,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onPrimary,
            textAlign = TextAlign.Center,
            fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
        )

        code?.let {
            Text(
                modifier = Modifier
                    .padding(top = 4.dp),
                text = stringResource(R.string.error_code_label, it),
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
