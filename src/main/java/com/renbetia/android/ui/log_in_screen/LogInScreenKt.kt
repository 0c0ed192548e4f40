/*
 * Renders the log-in screen as a Compose function: a logo, login and password fields, an error
 * banner and a sign-in button, all driven by LogInScreenViewModel. Typed input lives in local
 * Compose state. The view model's LiveData supplies the login result and error, and its isLoading
 * flow dims the button and swaps in a spinner. Submitting from the keyboard Done action or the
 * button calls checkUserData, then navigates to home_screen if the observed state reports the user
 * as logged in. A TOO_MANY_REQUESTS error starts a 60-second local countdown that blocks
 * submission and, when it ends, clears the error in the view model's state.
 */
package com.renbetia.android.ui.log_in_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.renbetia.android.Colors
import com.renbetia.android.R
import com.renbetia.android.domain.DataError
import kotlinx.coroutines.delay

@Composable
fun LogInScreen(
    navController: NavHostController,
    viewModel: LogInScreenViewModel = hiltViewModel(),
    ){
    // The default UserDataState() is used until the LiveData emits, so the first frame has no
    // error and isLogged is not true.
    val userDataState by viewModel.userDataState.observeAsState(LogInScreenViewModel.UserDataState())
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // spinner state is not updated in the background.
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    // Only passwordHidden uses rememberSaveable. The login, password, attempt flag and countdown
    // survive recomposition but reset when the activity is recreated.
    var login by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var passwordHidden by rememberSaveable { mutableStateOf(true) }
    // Gates the error banner, so an error already held in the view model's state stays hidden
    // until the user submits from this screen.
    var attemptedLogin by remember { mutableStateOf(false) }
    // Zero means no lockout is running. The TOO_MANY_REQUESTS branch sets it to 60.
    var lockoutSeconds by remember { mutableIntStateOf(0) }
    var showLockoutMessage by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    // Counts the lockout down one second at a time
    LaunchedEffect(lockoutSeconds) {
        // Keying the effect on lockoutSeconds makes each decrement restart it, which chains the
        // ticks: 60 becomes 59 after one second, the effect relaunches, and so on until 0, where
        // this check stops the chain.
        if (lockoutSeconds > 0) {
            delay(1000L)
            lockoutSeconds--
            if (lockoutSeconds == 0) {
                // Sets the current state again as a new copy without the error, so observers of the
                // LiveData are notified when the lockout ends and the lockout does not start again.
                viewModel._userDataState.value = viewModel.userDataState.value?.copy(error = null)
                // Clearing the flag re-enables submission from both the Done action and the
                // button.
                showLockoutMessage = false
            }
        }
    }

    // A full-size column on the primary color stacks everything from the top, centered
    // horizontally.
    Column(modifier = Modifier
        .padding()
        .background(color = MaterialTheme.colorScheme.primary, shape = RectangleShape)
        .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The logo has a null contentDescription, so accessibility services treat it as
        // decorative.
        Icon(
            painter = painterResource(id = R.drawable.ic_sakh_tv_logo),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 80.dp)
                .width(191.dp)
                .height(68.dp),
            tint = MaterialTheme.colorScheme.onPrimary
        )

        // ImeAction.Next with moveFocus(Next) sends focus to the next focusable element, the
        // password field.
        OutlinedTextField(
            value = login,
            onValueChange = { login = it },
            colors = TextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.colorScheme.onPrimary,
                unfocusedTextColor = MaterialTheme.colorScheme.onPrimary,
                focusedIndicatorColor = Color.Transparent,
                focusedPlaceholderColor = MaterialTheme.colorScheme.onPrimary,
                unfocusedIndicatorColor = Color.Transparent,
                cursorColor = MaterialTheme.colorScheme.onPrimary,
                selectionColors = TextSelectionColors(Colors.blueColor, Colors.blueColor.copy(alpha = 0.4f)),
                focusedContainerColor = MaterialTheme.colorScheme.primary,
                unfocusedContainerColor = MaterialTheme.colorScheme.primary,
                focusedPrefixColor = MaterialTheme.colorScheme.onPrimary,
                unfocusedPrefixColor = MaterialTheme.colorScheme.onPrimary,
            ),
            label = {
                Text(
                    text = stringResource(id = R.string.sign_in_field_hint_1),
                    textAlign = TextAlign.Center
                )
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.Person,
                    contentDescription = null
                )
            },
            modifier = Modifier
                .padding(top = 20.dp),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(focusDirection = FocusDirection.Next) }
            ),
            singleLine = true,
            shape = RoundedCornerShape(10.dp)

        )

        // Fixed 20dp gap between the two fields. The other elements are spaced by their own top
        // padding.
        Spacer(modifier = Modifier.height(20.dp))

        // The password field's visibility is driven by passwordHidden. Done on this field submits
        // the form the same way the sign-in button does.
        OutlinedTextField(
            value = password,
            onValueChange = { password = it },
            colors = TextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.colorScheme.onPrimary,
                unfocusedTextColor = MaterialTheme.colorScheme.onPrimary,
                focusedIndicatorColor = Color.Transparent,
                focusedPlaceholderColor = MaterialTheme.colorScheme.onPrimary,
                unfocusedIndicatorColor = Color.Transparent,
                cursorColor = MaterialTheme.colorScheme.onPrimary,
                selectionColors = TextSelectionColors(Colors.blueColor, Colors.blueColor.copy(alpha = 0.4f)),
                focusedContainerColor = MaterialTheme.colorScheme.primary,
                unfocusedContainerColor = MaterialTheme.colorScheme.primary,
                focusedPrefixColor = MaterialTheme.colorScheme.onPrimary,
                unfocusedPrefixColor = MaterialTheme.colorScheme.onPrimary,
            ),
            shape = RoundedCornerShape(10.dp),
            visualTransformation = if (passwordHidden) PasswordVisualTransformation() else VisualTransformation.None,
            label = {
                Text(
                    text = stringResource(R.string.sign_in_field_hint_2),
                    textAlign = TextAlign.Center,
                )
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.Lock,
                    contentDescription = null
                )
            },
            trailingIcon = {
                IconButton(
                    onClick = {
                        passwordHidden = !passwordHidden
                    }
                ) {
                    // While the password is hidden, the hide icon is shown.
                    val visibilityIcon = if (passwordHidden) R.drawable.ic_hide_password else R.drawable.ic_show_password
                    // The description names the action a tap performs: "show" while hidden, "hide"
                    // while visible.
                    val contentDescription = if (passwordHidden) R.string.show_password else R.string.hide_password
                    Icon(
                        painter = painterResource(id = visibilityIcon),
                        contentDescription = stringResource(id = contentDescription),
                        modifier = Modifier
                            .height(24.dp)
                            .width(24.dp)
                    )
                }
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    if (!showLockoutMessage && !isLoading) {
                        // Submission is skipped while the lockout message is up or a request is
                        // loading. The button's onClick applies the same guard.
                        attemptedLogin = true
                        viewModel.checkUserData(login, password)
                        // Reads the observed state at the moment of the key press, so navigation
                        // happens here only if that state already reports isLogged == true.
                        if (userDataState.isLogged == true) {
                            navController.navigate("home_screen")
                        }
                    }
                }
            )
        )

        // Both conditions are needed. An error alone is not shown before this screen's first
        // attempt.
        if (userDataState.error != null && attemptedLogin) {

            // The error is mapped to a message. Any error that is not DataError.Network, or a
            // Network value not listed, falls back to error_unknown.
            val errorMessage = when (userDataState.error) {
                is DataError.Network -> when (userDataState.error as DataError.Network) {
                    DataError.Network.NO_INTERNET -> stringResource(R.string.error_no_internet)
                    DataError.Network.REQUEST_TIMEOUT -> stringResource(R.string.error_timeout)
                    DataError.Network.WRONG_USER_CREDENTIALS -> stringResource(R.string.error_wrong_credentials)
                    DataError.Network.USER_ALREADY_LOGGED -> stringResource(R.string.error_already_logged_in)
                    DataError.Network.EMPTY_FIELD -> stringResource(R.string.error_empty_fields)
                    DataError.Network.HOST_UNRESOLVABLE -> stringResource(R.string.error_host_unresolvable)
                    // This branch writes Compose state while composing.
                    DataError.Network.TOO_MANY_REQUESTS -> {
                        // The guard starts the countdown only when none is running. On later
                        // recompositions lockoutSeconds is already above zero, so the message
                        // below just shows the remaining count (60, 59, …).
                        if (lockoutSeconds == 0) {
                            lockoutSeconds = 60 // Установите нужное значение времени ожидания
                            showLockoutMessage = true
                        }
                        "Слишком много неудачных попыток входа. Подождите $lockoutSeconds секунд и попробуйте снова"
                    }
                    else -> stringResource(R.string.error_unknown)
                }
                else -> stringResource(R.string.error_unknown)
            }

            // Every other error is shown as soon as it arrives. TOO_MANY_REQUESTS is shown only
            // while showLockoutMessage is true, that is, while the countdown runs.
            if (showLockoutMessage || userDataState.error != DataError.Network.TOO_MANY_REQUESTS) {
                Text(
                    text = errorMessage,
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .background(
                            color = Colors.errorColor,
                            shape = RoundedCornerShape(10.dp)
                        )
                        .padding(8.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontFamily = FontFamily(
                        Font(R.font.mulish_semi_bold)
                    )
                )
            }
        }


        // The button keeps the default enabled = true, so taps still arrive during lockout or
        // loading. The guard inside onClick is what ignores them.
        Button(
            onClick = {
                if (!showLockoutMessage && !isLoading) {
                    // Same sequence as the password field's onDone: mark the attempt, ask the view
                    // model to check, then navigate only if the current state is already logged
                    // in.
                    attemptedLogin = true
                    viewModel.checkUserData(login, password)
                    if (userDataState.isLogged == true) {
                        navController.navigate("home_screen")
                    }
                }
            },
            modifier = Modifier
                .padding(top = 20.dp),
            shape = RoundedCornerShape(10.dp),
            colors = if (showLockoutMessage || isLoading) {
                // The secondary color gives visual feedback that submission is blocked during
                // lockout or loading.
                ButtonDefaults.buttonColors(
                    MaterialTheme.colorScheme.secondary
                )
            } else {
                // Normal state uses the app's blue, the same color used for text selection in the
                // fields.
                ButtonDefaults.buttonColors(Colors.blueColor)
            }
        ) {
            // While loading, a 24dp spinner replaces the label, so the button content is never
            // both.
            if (isLoading) {
                CircularProgressIndicator(
                    color = MaterialTheme.colorScheme.onPrimary,
                    modifier = Modifier
                        .size(24.dp)
                )
            } else {
                // The label uses the same semi-bold Mulish font as the error banner.
                Text(
                    text = stringResource(R.string.sign_in),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontFamily = FontFamily(
                        Font(R.font.mulish_semi_bold)
                    )
                )
            }
        }
    }
}
