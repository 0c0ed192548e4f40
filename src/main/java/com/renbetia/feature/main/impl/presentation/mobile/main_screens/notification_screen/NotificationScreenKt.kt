/*
 * Shows the notifications screen in Compose: a shimmer placeholder while loading, then an error
 * view, a fixed message or a pull-to-refresh list of notifications. NotificationScreen reads
 * NotificationState and raises every user intent back through onEvent as a NotificationAction. The
 * only exception is opening an already acknowledged notification, which goes to
 * onNotificationClick. Each row is drawn by NotificationListItem, which decides from the
 * notification's acknowledge flag which of its two callbacks a click fires.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.notification_screen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.renbetia.android.R
import com.renbetia.core.presentation.common.ui.asUiText
import com.renbetia.core.presentation.common.util.getDiagnosticsCode
import com.renbetia.core.presentation.mobile.designsystem.Dimens
import com.renbetia.core.presentation.mobile.designsystem.components.CenterScreenMessage
import com.renbetia.core.presentation.mobile.designsystem.components.GlobalShimmerHost
import com.renbetia.core.presentation.mobile.designsystem.components.LoadErrorScreen
import com.renbetia.core.presentation.mobile.designsystem.components.calculateTimePassed
import com.renbetia.core.presentation.mobile.designsystem.components.shimmerEffect
import com.renbetia.core.presentation.mobile.designsystem.components.loading_screen.CustomLoadingAnimatedContent
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors
import com.renbetia.feature.main.impl.domain.model.Notification
import com.renbetia.feature.main.impl.presentation.common.main_screens.notification.contract.NotificationAction
import com.renbetia.feature.main.impl.presentation.common.main_screens.notification.contract.NotificationState

import java.time.Instant

/**
 * Placeholder that stands in for the list while loading, using the same padding as the real
 * content.
 */
@Composable
fun LoadingNotificationScreen(values: PaddingValues) {
    GlobalShimmerHost {
        Column(
            Modifier
                .padding(values)
                .padding(horizontal = Dimens.dialogButtonHorizontalPadding.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Eight rounded 50dp bars with 10dp gaps mimic the rough shape of a filled list.
            repeat(8) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .shimmerEffect()
                )
            }
        }
    }
}

/**
 * Draws one notification as a clickable card with the subject, the optional body and the relative
 * age on the left and an arrow on the right.
 */
@Composable
fun NotificationListItem(
    notification: Notification,
    onConsumedClick: (Notification) -> Unit,
    onReadClick: (Notification) -> Unit,
    modifier: Modifier
) {
    // Holds the instant read on the latest composition of this row and feeds the time-passed text
    // below.
    val now by rememberUpdatedState(Instant.now())
    // Recomputed only when the date or the current instant changes
    val timePassed = remember(notification.dateIso8601, now) {
        calculateTimePassed(notification.dateIso8601, now)
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .clickable {
                // An acknowledged notification is handed to onConsumedClick to be opened; an
                // unacknowledged one only goes to onReadClick, so the first tap marks it as read
                // instead of opening it.
                if (notification.acknowledge) onConsumedClick(notification)
                else onReadClick(notification)
            }
            .background(MaterialTheme.colorScheme.primary, RectangleShape),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all width left over after the arrow, so long subjects
        // wrap instead of pushing the icon off the row.
        Column(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(Dimens.dialogButtonHorizontalPadding.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = notification.subject,
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.mulish_bold)),
                lineHeight = 15.sp
            )
            Spacer(Modifier.height(2.dp))
            // A null body is shown as an empty string, so the spacers and the time line stay in
            // place.
            Text(
                text = notification.text ?: "",
                color = Color.Gray,
                fontSize = 10.sp,
                fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                lineHeight = 13.sp
            )
            Spacer(Modifier.height(3.dp))
            Text(
                text = timePassed,
                color = Color.Gray,
                fontSize = 10.sp,
                fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                lineHeight = 13.sp
            )
        }
        // A blue arrow marks a notification that is not yet acknowledged; once acknowledged it
        // takes the normal onPrimary colour.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = if (!notification.acknowledge) Colors.blueColor else MaterialTheme.colorScheme.onPrimary
        )
    }
}

/**
 * Screen entry point; the caller supplies state and callbacks, and this function holds no
 * notification data of its own.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun NotificationScreen(
    values: PaddingValues,
    state: NotificationState,
    onEvent: (NotificationAction) -> Unit,
    onNotificationClick: (Notification) -> Unit,
    onBackClick: () -> Unit
) {
    // Runs once when the screen enters composition and requests the first load only if no list is
    // present yet, so returning to a screen whose state already has a list does not fetch again.
    LaunchedEffect(Unit) {
        if (state.notificationsList == null) onEvent(NotificationAction.GetNotifications)
    }

    // Example for the rule below: acknowledge flags false, false, true give a count of 2 and show
    // the button; a single unread item or a null list (count 0) hides it.
    val notificationsList = state.notificationsList
    // The "read all" action is offered only when at least two notifications are unread
    val showReadAll = remember(notificationsList) {
        (notificationsList?.items?.count { !it.acknowledge } ?: 0) >= 2
    }

    // Pulling down sends the same refresh action as the retry button on the error screen, and the
    // spinner follows state.isRefreshing rather than local state.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isRefreshing,
        onRefresh = { onEvent(NotificationAction.RefreshNotifications(true)) }
    )

    // Intercepts the system back gesture so it goes through onBackClick instead of the default
    // back handling.
    BackHandler { onBackClick() }

    // Switches on state.isLoading between the shimmer placeholder given as firstContent and the
    // main content below.
    CustomLoadingAnimatedContent(
        modifier = Modifier,
        targetState = state.isLoading,
        label = "NotificationScreen",
        firstContent = { LoadingNotificationScreen(values) }
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(values)
                .background(MaterialTheme.colorScheme.primary, RectangleShape)
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopCenter
        ) {
            // Copied to a local val so the null check smart-casts it for the calls inside the
            // branch.
            val loadError = state.loadError
            // The branches are ordered by priority: a load error wins even if an older list
            // exists, then a missing list, then an empty one, and only then the list itself.
            if (loadError != null) {
                LoadErrorScreen(
                    loadError.kind.asUiText(),
                    getDiagnosticsCode(loadError),
                    { onEvent(NotificationAction.RefreshNotifications(true)) }
                )
            } else if (notificationsList == null) {
                // A null list without a recorded error still gets a fixed message instead of a
                // blank screen.
                CenterScreenMessage(text = "Ошибка получения данных. Обновите страницу.")
            } else if (notificationsList.items.isEmpty()) {
                CenterScreenMessage(text = "Список уведомлений пуст")
            } else {
                // Each row's read callback turns a tap into ReadNotification with that
                // notification's id; opening is left to onNotificationClick.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.primary, RectangleShape),
                    contentPadding = PaddingValues(horizontal = Dimens.dialogButtonHorizontalPadding.dp)
                ) {
                    items(notificationsList.items) { notification ->
                        NotificationListItem(
                            notification = notification,
                            onConsumedClick = onNotificationClick,
                            onReadClick = { onEvent(NotificationAction.ReadNotification(it.id)) },
                            modifier = Modifier.padding(vertical = 4.dp)
                        )
                    }
                }
                // Has no align modifier, so the Box's TopCenter content alignment decides where
                // the read-all button appears.
                AnimatedVisibility(visible = showReadAll) {
                    // Tapping sends a single ReadAllNotifications action instead of one read
                    // action per notification.
                    FloatingActionButton(
                        onClick = { onEvent(NotificationAction.ReadAllNotifications) },
                        modifier = Modifier.padding(16.dp)
                    ) {
                        Icon(Icons.Filled.Done, contentDescription = null)
                    }
                }
            }
            // Declared last and raised with zIndex(1f) so the spinner draws above whichever branch
            // is shown, including the error and empty-list views.
            PullRefreshIndicator(
                refreshing = state.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .zIndex(1f)
            )
        }
    }
}
