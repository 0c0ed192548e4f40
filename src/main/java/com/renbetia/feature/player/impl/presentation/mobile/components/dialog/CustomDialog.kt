/*
 * Builds the video player's modal dialogs in Compose on top of one shared container: a dimmed
 * full-screen backdrop that dismisses on an outside tap, with a rounded surface in the middle. On
 * this base sit a tabbed track picker, a generic highlightable list, a playback-speed picker that
 * switches between a preset list and a custom slider page, and a seek-step slider. Both sliders
 * keep a saveable local value that moves freely while dragging. They snap it for display with
 * snapToNearestTwentieth or snapToStep, and report a snapped value to the caller only when a drag
 * ends or a +/- button is pressed. Each slider also compares the new snapped value with the one
 * from the previous composition, which tells the animated counter which way to roll.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.Dimens
import com.renbetia.core.presentation.mobile.designsystem.components.AnimatedTextCounter
import com.renbetia.feature.player.impl.presentation.common.model.DialogType
import kotlin.math.roundToInt
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextField
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.player.impl.presentation.common.ui.formatTime
import com.renbetia.feature.player.impl.presentation.mobile.model.SettingsItem
import kotlin.time.Duration.Companion.milliseconds

@Composable
fun CustomDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
    backgroundColor: Color = Color(0xFF1E2124),
) {
    // The interaction source is remembered so the same instance survives recompositions. Passing
    // indication = null removes the ripple, so a tap on the backdrop only calls onDismiss.
    val interactionSource = remember { MutableInteractionSource() }
    // The Box fills the screen with a 50% black scrim and takes every tap that misses the surface.
    // contentAlignment is TopStart, but the Surface aligns itself to Center, so the dialog is
    // still centred.
    Box(modifier = modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f))
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onDismiss,
        ),
        contentAlignment = Alignment.TopStart) {
        // Consumes clicks on the dialog body so they don't dismiss it
        Surface(
            modifier = Modifier.padding(30.dp).align(Alignment.Center).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {},
            ),
            shape = RoundedCornerShape(16.dp),
            color = backgroundColor,
        ) { content() }
    }
}

/**
 * Selection is local state: clicking a tab changes which tab's content is shown without calling
 * back to the parent, and onDismiss is the only outward callback.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TrackSelectionDialog(
    tabs: List<TrackSelectionTab>,
    initialTab: DialogType,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning before any state is remembered guarantees that tabs.first() and
    // tabs[selectedIndex] below always have an element.
    if (tabs.isEmpty()) return

    // Keyed on initialTab, so a new initialTab from the caller resets the selection. If no tab has
    // initialTab's type, the first tab's type is used instead.
    val selectedTabType = remember(initialTab) {
        mutableStateOf(
            tabs.firstOrNull { it.dialogType == initialTab }?.dialogType ?: tabs.first().dialogType,
        )
    }
    // If the tab list changes and no longer holds the selected type, indexOfFirst gives -1, which
    // is coerced to 0. The first tab is then shown instead of the read throwing.
    val selectedIndex = tabs.indexOfFirst { it.dialogType == selectedTabType.value }.coerceAtLeast(0)
    val currentTab = tabs[selectedIndex]

    CustomDialog(
        modifier = modifier,
        onDismiss = onDismiss,
        content = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // With a single tab the header row and the divider below it are both skipped, and
                // only that tab's content is drawn.
                if (tabs.size > 1) {
                    Row(

                        modifier = Modifier.fillMaxWidth()
                            .padding(start = 4.dp, top = 4.dp, end = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // At most three tabs per line, so with five tabs the FlowRow wraps into a
                        // row of 3 and a row of 2. weight(1f) lets it take the row's full width
                        // after padding.
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            modifier = Modifier.weight(1f),
                            maxItemsInEachRow = 3,
                            overflow = FlowRowOverflow.Visible,
                            itemVerticalAlignment = Alignment.CenterVertically,
                        ) {
                            tabs.forEach { tab ->
                                val isSelected = tab.dialogType == selectedTabType.value
                                Box(
                                    modifier = Modifier
                                        .background(
                                            color = if (isSelected) Color.White.copy(alpha = 0.1f) else Color.Transparent,
                                            shape = RoundedCornerShape(16.dp)
                                        )
                                        .clickable {
                                            // Only the local state changes here. The next
                                            // recomposition recomputes selectedIndex, which swaps
                                            // the content shown below.
                                            selectedTabType.value = tab.dialogType
                                        }
                                        .padding(horizontal = Dimens.mediumPadding.dp, vertical = 4.dp),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Text(
                                        text = tab.title,
                                        color = Color.White,
                                        style = MaterialTheme.typography.bodyLarge,
                                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                                    )
                                }
                            }
                        }
                    }
                }
                if (tabs.size > 1) {
                    // A 2dp grey divider separating the tab header from the tab content, drawn
                    // under the same condition as the header.
                    Spacer(Modifier.fillMaxWidth().height(2.dp).background(color = Color(0xFF5F5F5F)))
                }
                // The selected tab supplies its own body, so this dialog knows nothing about what
                // each tab renders.
                currentTab.content()
            }
        })
}

@Composable
fun ContinueWatchDialog(
    positionSeconds: Int,
    onContinue: () -> Unit,
    onDismiss: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    CustomDialog(onDismiss = onDismiss, content = {
        Column(modifier = Modifier.fillMaxWidth()) {
            DialogBody(
                text = stringResource(R.string.continue_watching_from, (positionSeconds * 1000L).milliseconds.formatTime().trim()),
                dismissLabel = stringResource(R.string.start_from_beginning),
                onDismiss = onDismiss,
                confirmLabel = stringResource(android.R.string.ok),
                onConfirm = onContinue,
            )
        }
    })
}

/**
 * A blank description only shows the error; a written one is sent with [isVpnActive] and the
 * dialog closes.
 */
@Composable
fun BugReportDialog(
    isVpnActive: Boolean,
    onSend: (description: String, isVpn: Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    var description by remember { mutableStateOf("") }
    var isError by remember { mutableStateOf(false) }

    CustomDialog(
        onDismiss = onDismiss, 
        content = {
            Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
                Text(stringResource(R.string.bug_report_title), color = Color.White, style = MaterialTheme.typography.bodyMedium)
                Spacer(Modifier.height(16.dp))
                TextField(
                    value = description,
                    onValueChange = {
                        description = it
                        isError = false
                    },
                    modifier = Modifier.fillMaxWidth().height(100.dp),
                    placeholder = { Text(stringResource(R.string.bug_report_hint), color = Color.Gray) },
                    isError = isError,
                )
                if (isError) {
                    Text(
                        stringResource(R.string.bug_report_empty_error),
                        color = Color.Red,
                        style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier.padding(top = 4.dp),
                    )
                }
                Spacer(Modifier.height(16.dp))
                DialogButtons(stringResource(R.string.cancel), onDismiss, stringResource(R.string.send)) {
                    if (description.isBlank()) {
                        isError = true
                    } else {
                        onSend(description, isVpnActive)
                        onDismiss()
                    }
                }
            }
    }
    )
}

/**
 * Highlights the row whose item equals selectedItem by ==, and reports taps through onItemSelected
 * without changing any state itself. When itemKey is null, LazyColumn keys rows by position. When
 * it is given, the keys must be unique, because LazyColumn rejects duplicate keys.
 */
@Composable
fun <T> SelectionList(
    items: List<T>,
    selectedItem: T?,
    itemContent: @Composable (item: T) -> Unit,
    onItemSelected: (item: T) -> Unit,
    modifier: Modifier = Modifier,
    itemKey: ((item: T) -> Any)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Selection uses equality, so every item equal to selectedItem is highlighted. A null
        // selectedItem highlights nothing unless the list itself contains null.
        items(items, key = itemKey) { item ->
            val isSelected = item == selectedItem
            // clip comes before background so the highlight has rounded corners. clickable comes
            // before padding so the whole padded row responds to taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(if (isSelected) Color.White.copy(alpha = 0.1f) else Color.Transparent)
                    .clickable { onItemSelected(item) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the item content all remaining width, leaving room at the end
                // for trailingContent, which is drawn only on the selected row.
                Box(modifier = Modifier.weight(1f)) { itemContent(item) }
                if (isSelected) trailingContent?.invoke()
            }
        }
    }
}

/**
 * The track lists' form: a card per item with its text and optional badge, an optional trailing
 * slot and the check mark on the item equal to currentItem; a tap reports the item.
 */
@Composable
fun <T : Any> SelectionList(
    items: List<T>,
    currentItem: T?,
    itemContent: @Composable (T) -> String,
    onItemSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    itemBadge: ((T) -> String?)? = null,
    itemTrailingContent: (@Composable RowScope.(T) -> Unit)? = null,
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        SelectionListContentLambda(items, onItemSelected, itemTrailingContent, currentItem, itemContent, itemBadge)(this)
    }
}

/**
 * currentStep only seeds the slider: SeekStepSlider stores it in rememberSaveable without keys, so
 * later changes to currentStep do not move an open slider.
 */
@Composable
fun SeekStepDialog(
    currentStep: Int,
    onSeekStepChange: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    CustomDialog(onDismiss = onDismiss, content = {
        Column(modifier = Modifier.fillMaxWidth()) {
            SeekStepSlider(
                currentStep = currentStep,
                onSeekStepChange = onSeekStepChange,
            )
        }
    })
}

/**
 * Selection is shown only by bold text. The surface uses the same colour as the default dialog
 * background, so rows are not visually boxed.
 */
@Composable
fun SpeedPresetItem(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(10.dp)
    Surface(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = shape,
        color = Color(0xFF1E2124),
    ) {
        Text(
            text = text,
            color = Color.White,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        )
    }
}

@Composable
fun SettingsDialog(
    onDismiss: () -> Unit,
    items: List<SettingsItem>,
    title: String? = null,
) {
    CustomDialog(onDismiss = onDismiss, content = {
        Column(modifier = Modifier.fillMaxWidth()) {
            LazyColumn(
                contentPadding = PaddingValues(Dimens.mediumPadding.dp),
                verticalArrangement = Arrangement.spacedBy(Dimens.smallPadding.dp),
            ) {
                title?.let { item { Text(it, color = Color.White, style = MaterialTheme.typography.titleMedium) } }
                items(items.size) { index -> SettingsItemContent(items, index) }
            }
        }
    })
}

@Composable
fun VoiceChangeDialog(
    voiceName: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    CustomDialog(onDismiss = onDismiss, content = {
        Column(modifier = Modifier.fillMaxWidth()) {
            VoiceChangeDialogLambda(voiceName, onDismiss, onConfirm)()
        }
    })
}

/**
 * Rounds to the nearest multiple of 5 and does no clamping, so callers clamp. For example, 7.4
 * gives 1.48, rounds to 1 and returns 5; 7.5 gives 1.5, rounds up to 2 and returns 10; 62 gives
 * 12.4 and returns 60.
 */
fun snapToStep(value: Float): Int {
    val step = 5
    return ((value / step).roundToInt() * step)
}

/**
 * Shows one of two pages chosen by showCustomPage, which is saved across configuration changes.
 * Both pages report a choice through onSpeedSelected. This composable only decides whether the
 * preset list or the custom slider is visible.
 */
@Composable
fun SpeedSelectionContent(
    speeds: List<Float>,
    currentSpeed: Float,
    onSpeedSelected: (Float) -> Unit,
) {
    var showCustomPage by rememberSaveable { mutableStateOf(false) }
    // Membership uses exact Float equality, so a speed counts as a preset only if it equals a
    // listed value exactly. Any other speed is shown on the last row, which is then highlighted.
    val isCustomSpeed = currentSpeed !in speeds

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // On the custom page the back arrow flips showCustomPage back to false. Speeds chosen
        // there have already been reported, so the preset list reflects them on return.
        if (showCustomPage) {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 4.dp, top = 4.dp, end = 12.dp),

                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(
                    onClick = { showCustomPage = !showCustomPage },
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        tint = Color.White,
                    )
                }
                Text(
                    text = stringResource(R.string.custom_speed),
                    color = Color.White,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            CustomSpeedSlider(
                currentSpeed = currentSpeed,
                onSpeedChange = onSpeedSelected,
            )
        } else {
            LazyColumn(
                modifier = Modifier,
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // A speed of exactly 1.0f is labelled with the normal-speed string. Other values
                // use Float's toString, so 1.5f reads "1.5x" and 2.0f reads "2.0x".
                items(speeds) { speedValue ->
                    SpeedPresetItem(
                        text = if (speedValue == 1.0f) stringResource(R.string.normal_speed) else "${speedValue}x",
                        isSelected = (speedValue == currentSpeed),
                        onClick = { onSpeedSelected(speedValue) },
                    )
                }
                item {
                    // String.format uses the default locale with two decimals, so 1.35 reads
                    // "1.35x", or "1,35x" where the comma is the decimal separator.
                    SpeedPresetItem(
                        text = if (isCustomSpeed) String.format("%.2f", currentSpeed) + "x" else stringResource(R.string.custom_speed),
                        isSelected = isCustomSpeed,
                        onClick = { showCustomPage = true },
                    )
                }
            }
        }
    }
}

/**
 * localSpeed is seeded from currentSpeed once and then kept locally, saved across configuration
 * changes. The parent's currentSpeed does not move the slider afterwards. The range is 0.5x to 2x
 * in 0.05 steps.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomSpeedSlider(
    currentSpeed: Float,
    onSpeedChange: (Float) -> Unit,
) {
    var localSpeed by rememberSaveable { mutableFloatStateOf(currentSpeed) }
    // Display value rounded to 0.05. For example, a raw drag value of 1.337 becomes 1.35.
    val snappedSpeed = snapToNearestTwentieth(localSpeed)

    // Remembered without saving, and compared before it is updated during composition.
    // isIncreasing is therefore true only on the composition where the snapped value rises, and
    // false when it falls or stays the same.
    val previousSnappedSpeed = remember { mutableFloatStateOf(snappedSpeed) }
    val isIncreasing = snappedSpeed > previousSnappedSpeed.floatValue
    if (snappedSpeed != previousSnappedSpeed.floatValue) {
        previousSnappedSpeed.floatValue = snappedSpeed
    }

    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AnimatedTextCounter(
            text = String.format("%.2f", snappedSpeed) + "x",
            visible = isIncreasing,
            style = MaterialTheme.typography.headlineSmall.copy(
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
            ),
        )

        Spacer(modifier = Modifier.height(20.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Subtracts 0.05, clamps at 0.5, snaps and reports at once. For example, 0.52 goes to
            // 0.47, is clamped to 0.5 and reports 0.5. The button is enabled only while the
            // snapped speed is above 0.5.
            StepButtonSecondary(
                icon = Icons.Filled.Remove,
                enabled = snappedSpeed > 0.5f,
                onClick = { 
                    localSpeed = snapToNearestTwentieth((localSpeed - 0.05f).coerceAtLeast(0.5f))
                    onSpeedChange(localSpeed)
                },
            )

            val interactionSource = remember { MutableInteractionSource() }
            val valueRange = 0.5f..2f
            // Share of the range used to fill the custom track. For example, 1.25 gives (1.25 -
            // 0.5) / 1.5 = 0.5, so the white bar covers half the width. coerceIn keeps the fill
            // within 0 to 1.
            val fraction = (localSpeed - valueRange.start) / (valueRange.endInclusive - valueRange.start)
            // steps = 29 adds 29 stops between the ends, giving 31 positions 0.05 apart across
            // 1.5. Dragging only updates localSpeed, and the parent gets a single snapped value
            // when the drag finishes.
            Slider(
                value = localSpeed,
                onValueChange = { localSpeed = it },
                modifier = Modifier
                    .weight(1f)
                    .height(4.dp)
                    .padding(horizontal = 4.dp)
                    .clip(RoundedCornerShape(10.dp)),
                onValueChangeFinished = { onSpeedChange(snapToNearestTwentieth(localSpeed)) },
                interactionSource = interactionSource,
                steps = 29,
                thumb = { SliderDefaults.Thumb(interactionSource = interactionSource) },
                track = {
                    Box(Modifier.fillMaxWidth().height(4.dp).background(Color.White.copy(alpha = 0.2f))) {
                        Box(Modifier.fillMaxWidth(fraction.coerceIn(0f, 1f)).fillMaxHeight().background(Color.White))
                    }
                },
                valueRange = valueRange,
            )

            // The mirror of the minus button: adds 0.05, clamps at 2, snaps and reports. For
            // example, 1.98 goes to 2.03, is clamped to 2.0 and reports 2.0.
            StepButtonSecondary(
                icon = Icons.Filled.Add,
                enabled = snappedSpeed < 2f,
                onClick = {
                    localSpeed = snapToNearestTwentieth((localSpeed + 0.05f).coerceAtMost(2f))
                    onSpeedChange(localSpeed)
                },
            )
        }

        Spacer(modifier = Modifier.height(2.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 36.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Fixed end labels matching valueRange. They are not localised, unlike the seek-step
            // labels below.
            Text("0.5x", color = Color.White.copy(alpha = 0.4f), style = MaterialTheme.typography.labelSmall)
            Text("2x", color = Color.White.copy(alpha = 0.4f), style = MaterialTheme.typography.labelSmall)
        }
    }
}

/**
 * Same structure as CustomSpeedSlider, but with whole seconds from minStep to maxStep in steps of
 * 5, reported as Int. localStep stays a Float because Slider works with Float values.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SeekStepSlider(
    currentStep: Int,
    onSeekStepChange: (Int) -> Unit,
) {
    // These bounds feed the slider range, the button clamps and enablement, and the end labels, so
    // changing them updates all of these together.
    val minStep = 5
    val maxStep = 60

    var localStep by rememberSaveable { mutableFloatStateOf(currentStep.toFloat()) }
    // The displayed and enabled-state value is always a multiple of 5, even mid-drag. For example,
    // 23.2 shows as 25.
    val snappedStep = snapToStep(localStep)

    // Same direction tracking as in CustomSpeedSlider, stored as Float to compare with the snapped
    // Int converted to Float.
    val previousSnappedStep = remember { mutableFloatStateOf(snappedStep.toFloat()) }
    val isIncreasing = snappedStep.toFloat() > previousSnappedStep.floatValue
    if (snappedStep.toFloat() != previousSnappedStep.floatValue) {
        previousSnappedStep.floatValue = snappedStep.toFloat()
    }

    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AnimatedTextCounter(
            text = stringResource(R.string.seek_step_value, snappedStep),
            visible = isIncreasing,
            style = MaterialTheme.typography.headlineSmall.copy(
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
            ),
        )

        Spacer(modifier = Modifier.height(20.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Steps down from the raw value, snaps, clamps at minStep, and writes the exact result
            // back so the thumb lands on a stop. For example, 12 goes to 7, snaps to 5 and reports
            // 5.
            StepButton(
                icon = Icons.Filled.Remove,
                enabled = snappedStep > minStep,
                onClick = {
                    val newStep = snapToStep(localStep - 5f).coerceAtLeast(minStep)
                    localStep = newStep.toFloat()
                    onSeekStepChange(newStep)
                },
            )

            val interactionSource = remember { MutableInteractionSource() }
            val valueRange = minStep.toFloat()..maxStep.toFloat()
            val fraction = (localStep - valueRange.start) / (valueRange.endInclusive - valueRange.start)
            // steps = 10 gives 12 positions (5, 10, …, 60), spaced 5 apart across the 55-second
            // range. A drag reports only once, on finish, through snapToStep.
            Slider(
                value = localStep,
                onValueChange = { localStep = it },
                modifier = Modifier
                    .weight(1f)
                    .height(4.dp)
                    .padding(horizontal = 4.dp)
                    .clip(RoundedCornerShape(10.dp)),
                onValueChangeFinished = { onSeekStepChange(snapToStep(localStep)) },
                interactionSource = interactionSource,
                steps = 10,
                thumb = { SliderDefaults.Thumb(interactionSource = interactionSource) },
                track = {
                    Box(Modifier.fillMaxWidth().height(4.dp).background(Color.White.copy(alpha = 0.2f))) {
                        Box(Modifier.fillMaxWidth(fraction.coerceIn(0f, 1f)).fillMaxHeight().background(Color.White))
                    }
                },
                valueRange = valueRange,
            )

            // Steps up and clamps at maxStep. For example, 58 goes to 63, snaps to 65 and is
            // clamped to 60.
            StepButton(
                icon = Icons.Filled.Add,
                enabled = snappedStep < maxStep,
                onClick = {
                    val newStep = snapToStep(localStep + 5f).coerceAtMost(maxStep)
                    localStep = newStep.toFloat()
                    onSeekStepChange(newStep)
                },
            )
        }

        Spacer(modifier = Modifier.height(2.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 36.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The end labels use the same formatted string as the counter, so they match its
            // wording for the minimum and maximum.
            Text(stringResource(R.string.seek_step_value, minStep), color = Color.White.copy(alpha = 0.4f), style = MaterialTheme.typography.labelSmall)
            Text(stringResource(R.string.seek_step_value, maxStep), color = Color.White.copy(alpha = 0.4f), style = MaterialTheme.typography.labelSmall)
        }
    }
}

/**
 * A 32dp icon button whose tint is PlayerColors.ChipSelectedBg when enabled and 30% white when
 * disabled.
 */
@Composable
fun StepButton(
    icon: ImageVector,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(32.dp),
        enabled = enabled,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = if (enabled) PlayerColors.ChipSelectedBg else Color.White.copy(alpha = 0.3f),
        )
    }
}

/**
 * Same layout as StepButton, but the tint stays plain white whether or not the button is enabled.
 */
@Composable
fun StepButtonSecondary(
    icon: ImageVector,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(32.dp),
        enabled = enabled,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = Color.White,

        )
    }
}

/**
 * Uses the shared container with a dark red surface instead of the default colour, so it dismisses
 * on an outside tap like the other dialogs.
 */
@Composable
fun VpnWarningDialog(
    onDismiss: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    CustomDialog(backgroundColor = Color(0xFF4B0000), onDismiss = onDismiss, content = {
        Column(modifier = Modifier.fillMaxWidth()) {
            DialogBody(
                title = stringResource(R.string.vpn_enabled),
                text = stringResource(R.string.vpn_dialog),
                confirmLabel = stringResource(android.R.string.ok),
                onConfirm = VpnWarningDialogLambda(scope, onDismiss),
            )
        }
    })
}

/** A dialog's title, text and buttons (the dismissing one only with [dismissLabel]). */
@Composable
private fun DialogBody(
    text: String,
    confirmLabel: String,
    onConfirm: () -> Unit,
    title: String? = null,
    dismissLabel: String? = null,
    onDismiss: () -> Unit = {},
) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        title?.let { Text(it, color = Color.White, style = MaterialTheme.typography.titleMedium) }
        Text(text, color = Color.White)
        DialogButtons(dismissLabel, onDismiss, confirmLabel, onConfirm)
    }
}

@Composable
private fun DialogButtons(dismissLabel: String?, onDismiss: () -> Unit, confirmLabel: String, onConfirm: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
        dismissLabel?.let {
            Button(onClick = onDismiss, colors = ButtonDefaults.buttonColors(containerColor = Color.DarkGray)) { Text(it) }
        }
        Button(onClick = onConfirm, colors = ButtonDefaults.buttonColors(containerColor = Colors.blueColor)) { Text(confirmLabel) }
    }
}

/** Colours of the player's dialogs. */
object PlayerColors {
    val ChipSelectedBg = Colors.blueColor
}

/**
 * Multiplies by 20, rounds and divides back, giving the nearest multiple of 0.05 as a Float, with
 * no clamping. For example, 1.337 gives 26.74, rounds to 27 and returns 1.35.
 */
fun snapToNearestTwentieth(value: Float): Float {
    return (value * 20).roundToInt() / 20f
}
