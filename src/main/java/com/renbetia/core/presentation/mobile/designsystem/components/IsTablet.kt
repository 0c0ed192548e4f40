/*
 * Reusable Jetpack Compose pieces and two small helpers: per-character animated text, text that
 * shrinks until it fits its width, full-screen loading, error and message states, icon buttons,
 * headers, a dialog that can close its Activity, a relative-time formatter, a tablet check and an
 * animated color with a callback. The functions do not call one another or share state.
 * AnimatedTextCounter and AutoResizedText keep remembered state across recompositions and rely on
 * composition order: state is read while composing and updated afterwards, from SideEffect or
 * onTextLayout. calculateTimePassed is plain Kotlin and can be called outside composition.
 */
package com.renbetia.core.presentation.mobile.designsystem.components

import android.app.Activity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import com.renbetia.android.R
import com.renbetia.core.presentation.common.ui.UiText
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

@Composable
fun AnimatedTextCounter(
    text: String,
    visible: Boolean,
    modifier: Modifier = Modifier,
    style: TextStyle
) {
    // Сохраняем предыдущий текст для сравнения
    val previousText = remember { mutableStateOf(text) }
    // SideEffect runs only after the composition is applied, so the loop below still reads the
    // text from the previous composition before it is overwritten here.
    SideEffect {
        previousText.value = text
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        // Characters are matched by index, not by value. For "19" to "20", both positions change
        // and both animate; for "12" to "123", index 2 gets a new AnimatedContent that shows its
        // first state without a transition.
        text.forEachIndexed { index, newDigit ->
            // Сравниваем цифры на одинаковых позициях
            val prevDigit = previousText.value.getOrNull(index)
            val targetDigit = if (prevDigit == newDigit) prevDigit else newDigit

            AnimatedContent(
                targetState = targetDigit,
                transitionSpec = {
                    if (visible) {
                        // The new character starts one full height below and slides up into place,
                        // while the old one slides up out of view by its own height.
                        slideInVertically { height -> height } togetherWith slideOutVertically { height -> -height }
                    } else {
                        // With visible false, a changed character swaps in place with no motion.
                        EnterTransition.None togetherWith ExitTransition.None
                    }
                }
            ) { digit ->
                Text(
                    text = digit.toString(),
                    style = style
                )
            }
        }
    }
}

@Composable
fun AutoResizedText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    color: Color = style.color,
    maxFontSize: TextUnit = TextUnit.Unspecified,
) {
    // Seeded from style (at maxFontSize, when given) only on first composition. Later shrinking is
    // kept here across recompositions.
    var textStyle by remember { mutableStateOf(if (maxFontSize.isSpecified) style.copy(fontSize = maxFontSize) else style) }
    // This hides drawing until a layout fits without width overflow, so intermediate oversized
    // passes are not seen. Nothing sets it back to false, so shrinking caused by later text
    // changes happens while the text is drawn.
    var readyToDraw by remember { mutableStateOf(false) }
    // These theme values are fallbacks, used only when the current style leaves fontSize or
    // lineHeight unspecified.
    val defaultFontSize = MaterialTheme.typography.titleLarge.fontSize
    val defaultLineHeight = MaterialTheme.typography.titleLarge.lineHeight
    Text(
        modifier = modifier.drawWithContent {
            if (readyToDraw) {
                drawContent()
            }
        },
        text = text,
        color = color,
        style = textStyle,
        onTextLayout = { result ->
            // Уменьшаем шрифт, пока текст не поместится по ширине
            if (result.didOverflowWidth) {
                // Each overflowing layout writes a smaller textStyle, which recomposes and lays
                // out again. The loop repeats until the layout no longer reports width overflow.
                val fontSize = if (textStyle.fontSize.isUnspecified) defaultFontSize else textStyle.fontSize
                val lineHeight = if (textStyle.lineHeight.isUnspecified) defaultLineHeight else textStyle.lineHeight
                // Each pass scales both values to 95%. For example, 22.sp becomes 20.9.sp and then
                // about 19.86.sp, so after n passes the size is start × 0.95^n.
                textStyle = textStyle.copy(
                    fontSize = fontSize * 0.95,
                    lineHeight = lineHeight * 0.95
                )
            } else {
                readyToDraw = true
            }
        }
    )
}

@Composable
fun CenterScreenMessage(
    text: String,
    modifier: Modifier = Modifier
) {
    // fillMaxSize comes before verticalScroll, so the column keeps at least the viewport height as
    // its minimum. Arrangement.Center can then center short text, while taller text scrolls.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onPrimary,
            fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun CustomAnimatedSwitch(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    checked: Boolean,
    checkedColor: Color,
    uncheckedColor: Color,
    backgroundColor: Color = Color.Transparent,
) {
    // The clickable sits inside the 40dp circle. The 8dp inner padding leaves a 24dp dot whose
    // fill shows the state.
    Surface(
        modifier = modifier
            .size(40.dp)
            .clickable { onClick() },
        shape = CircleShape,
        color = backgroundColor,
    ) {
        // The color tweens with the default animation spec whenever checked flips, instead of
        // jumping.
        val contentColor by animateColorAsState(if (checked) checkedColor else uncheckedColor)
        Box(
            modifier = Modifier
                .padding(8.dp)
                .background(color = contentColor, shape = CircleShape)
        )
    }
}

@Composable
fun DividerBase(
    padding: Dp = 8.dp
) {

    // Only the horizontal inset is configurable; the vertical 16dp space above and below is fixed.
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = padding, vertical = 16.dp),
        thickness = 1.dp,
        color = Color.Gray
    )
}

@Composable
fun GrayHeader(
    text: String,
    modifier: Modifier = Modifier
) {

    // uppercase() uses the default locale. The line height equals the font size, so the header
    // takes one tight 14.sp line.
    Text(
        text = text.uppercase(),
        modifier = modifier,
        color = Colors.grayText,
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
        lineHeight = 14.sp
    )
}

@Composable
fun GrayHeaderSpacer(
    modifier: Modifier = Modifier
) {
    // A single space at 16.sp produces no visible glyph but still takes a line's height, reserving
    // vertical space in a row.
    Text(
        text = " ",
        modifier = modifier,
        fontSize = 16.sp
    )
}

@Composable
fun LoadErrorScreen(
    message: UiText.StringResource,
    errorCode: String?,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = MaterialTheme.colorScheme.primary,
                shape = RectangleShape
            )
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.error_loading_data),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.mulish_bold)),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = message.asString(),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
            textAlign = TextAlign.Center
        )

        // The code line and its 4dp spacer are added only when errorCode is non-null; otherwise
        // the message is followed directly by the 16dp gap.
        if (errorCode != null) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.error_code_label, errorCode),
                color = MaterialTheme.colorScheme.onPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The button passes onRetry through unchanged; this screen keeps no retry state of its
        // own.
        OutlinedButton(
            onClick = onRetry,
            content = {
                Text(text = stringResource(R.string.retry))
            }
        )
    }
}

@Composable
fun LoadingScreen(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.primary
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = backgroundColor,
                shape = RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // The indicator is a fixed 68dp and uses onSurface rather than backgroundColor's pairing,
        // so its contrast depends on the colors passed in.
        CircularProgressIndicator(
            modifier = Modifier
                .size(68.dp)
                .align(Alignment.Center),
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}

@Composable
fun NavigationText(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // The padding is applied before clickable, so the 16dp start inset is outside the touch area.
    Row(
        modifier = modifier
            .padding(start = 16.dp)
            .clickable {
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Text(
            text = text,
            style = TextStyle(
                color = LocalContentColor.current,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.mulish_bold))
            )
        )
        // The arrow has no content description and is shifted down 4dp and right 6dp relative to
        // the text.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_right_arrow),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = 6.dp,
                    top = 4.dp
                )
                .size(10.dp)
        )
    }
}

@Composable
fun RenbeTiaIcon(
    modifier: Modifier = Modifier,
    icon: Int,
    onClick: () -> Unit,
    size: Dp,
    padding: Dp = 8.dp,
    background: Color = Color.Transparent,
    tint: Color = MaterialTheme.colorScheme.onPrimary,
    contentDescription: String? = null
) {
    // The Surface clips to a circle of the given size. The transparent background modifier draws
    // nothing, so the visible fill comes only from background.
    Surface(
        modifier = modifier
            .background(
                color = Color.Transparent,
                shape = CircleShape
            )
            .size(size),
        shape = CircleShape,
        color = background
    ) {
        // The icon padding shrinks the drawn icon inside the button rather than enlarging the
        // touch area.
        IconButton(onClick = onClick) {
            Icon(
                painter = painterResource(icon),
                contentDescription = contentDescription,
                modifier = Modifier.padding(padding),
                tint = tint
            )
        }
    }
}

@Composable
fun TopBarTextHeader(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified
) {
    // Only the first character is uppercased and the rest are kept: "settings" becomes "Settings".
    // An empty string stays empty.
    val capitalizedText =
        text.replaceFirstChar { char -> char.uppercaseChar() }

    Text(
        text = capitalizedText,
        modifier = modifier,
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.mulish_bold)),
        textAlign = TextAlign.Center
    )
}

@Composable
fun TvDialog() {
    val context = LocalContext.current
    // A fixed ARGB color is used, so the dialog ignores the theme's container color.
    val containerColor = Color(0xFF1E2124)

    // The dismiss handler is a remembered no-op, so tapping outside or pressing back leaves the
    // dialog open. Closing goes only through the confirm button.
    val onDismiss = remember {
        { }
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { (context as? Activity)?.finish() }) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        title = {
            Text(text = stringResource(R.string.tv_dialog_title))
        },
        text = {
            Text(text = stringResource(R.string.tv_dialog_text))
        },
        containerColor = containerColor
    )
}

fun calculateTimePassed(publishedAt: String, currentTime: Instant): String {
    // ISO_DATE_TIME accepts an offset or zone. A string without either, or a malformed one, makes
    // ZonedDateTime.parse throw DateTimeParseException.
    val parsedTime = Instant.from(
        ZonedDateTime.parse(
            publishedAt,
            DateTimeFormatter.ISO_DATE_TIME
        )
    )

    // Partial minutes are truncated, so 59 seconds counts as 0. A publishedAt later than
    // currentTime gives a negative count, which falls into the minutes branch.
    val minutesAgo = ChronoUnit.MINUTES.between(parsedTime, currentTime)

    return when {
        minutesAgo == 0L -> "Только что!"
        minutesAgo < 60 -> "$minutesAgo минут назад"
        // Hours are floored. For example, 150 minutes becomes 2; 1439 minutes, one minute short of
        // a day, becomes 23.
        minutesAgo < 1440 -> "${minutesAgo / 60} часов назад"
        // Day counts are floored from minutes: 1440–2879 gives 1, 2880–7199 gives 2 to 4, and 7200
        // or more gives 5 or more in the last form.
        minutesAgo / 1440 == 1L -> "1 день назад"
        minutesAgo / 1440 in 2L..4L -> "${minutesAgo / 1440} дня назад"
        else -> "${minutesAgo / 1440} дней назад"
    }
}

@Composable
fun isTablet(): Boolean {
    // The value uses the current width in dp, so it can change on rotation. A device whose
    // landscape width reaches 600dp counts as a tablet only in that orientation.
    return LocalConfiguration.current.screenWidthDp >= 600
}

@Composable
fun rememberAnimatedColor(
    targetState: Boolean,
    onTooltipDismissRequest: () -> Unit,
    targetAlphaColor: Color,
    targetAlphaZeroColor: Color
): Color {
    // The color moves between the two targets over a 150 ms tween each time targetState changes.
    val color by animateColorAsState(
        targetValue = if (targetState) targetAlphaColor else targetAlphaZeroColor,
        animationSpec = tween(150)
    )

    // The callback runs each time targetState turns true, not on a tap and not at the start.
    LaunchedEffect(targetState) {
        // LaunchedEffect also runs when it first enters composition, so a targetState that is
        // already true fires the callback then as well.
        if (targetState) onTooltipDismissRequest()
    }

    return color
}
