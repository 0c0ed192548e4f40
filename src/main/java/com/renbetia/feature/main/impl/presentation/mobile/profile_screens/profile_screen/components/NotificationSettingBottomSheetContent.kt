/*
 * Builds the body of a notification-settings bottom sheet: a centered heading, one toggle row per
 * NotificationSettingsUi item, and an animated button that applies the choices and closes the
 * sheet. Every row is drawn by NotificationSettingsItem and reports taps through onToggle with the
 * whole item. Nothing here holds state, so a switch changes only when the caller passes an updated
 * items list. The button calls onApply first and then launches sheetState.hide() in the caller's
 * scope, because hide is a suspend call. As a ColumnScope extension, it must be called inside a
 * Column.
 */
package com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen.components

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.components.AutoResizedText
import com.renbetia.feature.main.impl.presentation.common.main_screens.notification.NotificationSettingsUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The API level S requirement matches NotificationSettingsItem, which this function calls for
 * every row.
 */
@RequiresApi(Build.VERSION_CODES.S)
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.NotificationSettingBottomSheetContent(
    visible: Boolean,
    onToggle: (NotificationSettingsUi) -> Unit,
    onApply: () -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    items: List<NotificationSettingsUi>,
    bottomPadding: Dp,
){
    // The box fills the width so that Alignment.Center centers the heading across the whole sheet.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // The 40dp horizontal padding on each side leaves the heading the sheet width minus 80dp.
        AutoResizedText(
            modifier = Modifier.padding(horizontal = 40.dp),
            text = "Оповещения о новых эпизодах:",
        )
    }
    // The bottom margin is bottomPadding plus 40dp. For example, bottomPadding of 16dp gives 56dp
    // below the last row.
    Column(
        modifier = Modifier.padding(top = 20.dp, bottom = bottomPadding + 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Rows keep list order. An empty list draws no rows, but the heading and padding still
        // appear. onToggle receives the item as it was drawn, so the caller computes the new
        // state.
        items.forEach { item ->
            NotificationSettingsItem(
                title = item.title,
                isEnabled = item.isEnabled,
                iconRes = item.iconRes,
                onClick = { onToggle(item) }
            )
        }
    }
    // visible only controls the apply-and-close button. The heading and rows are always shown.
    AnimatedVisibility(visible) {
        // clip comes before clickable so the ripple stays inside the 20dp rounded shape. padding
        // comes after clickable, so the 6dp ring is part of the tap area: 22dp icon plus 6dp on
        // each side gives a 34dp target.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(20.dp))
                .clickable {
                    // onApply runs synchronously before the hide animation starts. If the scope is
                    // already cancelled, hide never runs, but onApply has still taken effect.
                    onApply()
                    scope.launch { sheetState.hide() }
                }
                .padding(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The button shows only an icon, so contentDescription is its only accessible label.
            Icon(
                painter = painterResource(id = R.drawable.outline_cancel_24),
                contentDescription = "cancel",
                modifier = Modifier.size(22.dp)
            )
        }
    }
}
