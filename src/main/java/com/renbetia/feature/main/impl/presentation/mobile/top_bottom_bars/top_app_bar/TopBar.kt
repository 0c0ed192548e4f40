/*
 * Builds the Material 3 top app bars for the app's screens, all with the primary color as
 * container. The main bar shows a back button and a tappable round avatar loaded with Coil, and
 * the devices, profile and profile sub-screen bars pair BackArrow with their own actions.
 * ScreenNameTabRow puts a title beside CustomTabRow, which draws one CustomTabItem per map entry
 * and passes taps up as tab positions. No selection state lives here: the caller supplies the
 * selected index and must pass the reported index back in as the new selection.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.renbetia.feature.main.impl.presentation.mobile.top_bottom_bars.top_app_bar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults.topAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.Coil
import coil.compose.LocalImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.Dimens
import com.renbetia.core.presentation.mobile.designsystem.components.AutoResizedText
import com.renbetia.feature.auth.impl.domain.model.CurrentUser

/**
 * As CustomTabRow calls it, index holds the currently selected tab and selectedIndex holds this
 * item's own position. A tap therefore reports the item's position only when the item is not
 * already selected.
 */
@Composable
fun CustomTabItem(
    modifier: Modifier = Modifier,
    title: String,
    icon: Int,
    index: Int,
    selectedIndex: Int,
    onClick: (Int) -> Unit
) {
    // The clip comes before clickable, so the ripple stays inside the rounded corners. Because
    // clickable follows the padding, taps on the 4dp side padding do not register.
    Row(
        modifier = modifier
            .clip(shape = RoundedCornerShape(5.dp))
            .background(color = Color.Transparent)
            .padding(horizontal = 4.dp)
            .clickable {
                // With two tabs and tab 0 selected, tapping the second tab gives index 0 and
                // selectedIndex 1, so onClick(1) is called. Tapping the first tab gives 0 == 0, so
                // nothing is sent.
                if (index != selectedIndex) onClick(selectedIndex)
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon carries no description of its own, because the title text beside it names the
        // tab.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimary
        )

        Spacer(modifier = Modifier.width(4.dp))

        AutoResizedText(
            text = title,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * mapOf keeps insertion order, so each key's position is the index reported for that tab. Titles
 * must be unique: duplicate keys collapse into one tab and shift the later indices.
 */
@Composable
fun CustomTabRow(
    modifier: Modifier = Modifier,
    tabs: Map<String, Int> = mapOf(
        "Сериалы" to R.drawable.ic_tv_show,
        "Фильмы " to R.drawable.ic_movie
    ),
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit
) {
    // The strip has a fixed 30dp height with a thin rounded border over a transparent fill.
    BoxWithConstraints(
        modifier = modifier
            .background(color = Color.Transparent, shape = RoundedCornerShape(5.dp))
            .border(width = 1.dp, color = Color.DarkGray, shape = RoundedCornerShape(5.dp))
            .height(30.dp),
    ) {
        // This marks the row as one selection group for accessibility services.
        Row(
            modifier = Modifier.selectableGroup(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Every item gets weight 1f, so the tabs split the width evenly. indexOf scans the
            // keys once per tab to find that tab's position.
            tabs.forEach { (tabTitle, tabIcon) ->
                CustomTabItem(
                    modifier = Modifier
                        .weight(1f),
                    title = tabTitle,
                    icon = tabIcon,
                    index = selectedTabIndex,
                    selectedIndex = tabs.keys.indexOf(tabTitle),
                    onClick = onTabSelected
                )
            }
        }
    }
}

@Composable
fun DevicesScreenTopBar(
    onNavigationIconClick: () -> Unit,
    devicesInfo: String
) {
    // The actions slot shows devicesInfo as plain text, with no button.
    CenterAlignedTopAppBar(
        title = {
            Text(text = stringResource(id = R.string.devices).uppercase())
        },
        navigationIcon = { BackArrow(onNavigationIconClick) },
        actions = {
            Text(text = devicesInfo)
        },
        colors = topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary
        )
    )
}

@Composable
fun ProfileScreenTopBar(
    onNavigationIconClick: () -> Unit,
    onActionIconClick: () -> Unit
) {
    CenterAlignedTopAppBar(
        title = { Text(text = stringResource(id = R.string.account).uppercase()) },
        navigationIcon = { BackArrow(onNavigationIconClick) },
        actions = { Settings(onActionIconClick) },
        colors = topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary
        )
    )
}

/**
 * With the default empty actions, the bar shows only the back button and the uppercased title.
 */
@Composable
fun ProfileSubScreenTopBar(
    title: String,
    onNavigationIconClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {}
) {
    CenterAlignedTopAppBar(
        title = { Text(text = title.uppercase()) },
        navigationIcon = { BackArrow(onNavigationIconClick) },
        actions = actions,
        colors = topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary
        )
    )
}

@Composable
fun ScreenNameTabRow(
    modifier: Modifier = Modifier,
    title: String,
    index: Int,
    onClick: (Int) -> Unit
) {
    // The background is applied before the padding, so the primary color also fills the padded
    // edges.
    Row(
        modifier = modifier
            .background(MaterialTheme.colorScheme.primary)
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 2.dp
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 0.35/0.65 weights split the width between the title and the tab strip.
        // AutoResizedText shrinks the title to fit its share.
        AutoResizedText(
            text = title.uppercase(),
            modifier = Modifier
                .weight(0.35f)
                .padding(end = 8.dp)
        )

        CustomTabRow(
            modifier = Modifier.weight(0.65f),
            selectedTabIndex = index,
            onTabSelected = onClick
        )
    }
}

@Composable
fun TopBar(
    currentUser: CurrentUser?,
    expanded: Boolean,
    onNavigationIconClick: () -> Unit,
    onAlertDialog: () -> Unit
) {
    // Falls back to the app-wide loader when none is provided locally
    val imageLoader = LocalImageLoader.current ?: Coil.imageLoader(
        LocalContext.current
    )
    val avatarUrl = currentUser?.avatar
    // A null avatar URL shows the fallback drawable, and a failed load shows the error drawable.
    // Both are set to the same image, so the user sees the same placeholder in either case.
    val avatar = rememberAsyncImagePainter(
        ImageRequest
            .Builder(LocalContext.current)
            .data(avatarUrl)
            .error(R.drawable.img)
            .fallback(R.drawable.img)
            .build(),
        imageLoader = imageLoader,
        contentScale = ContentScale.Fit
    )
    // The navigation icon gets a spoken description from the history string, unlike the other
    // bars' back buttons, which pass none.
    CenterAlignedTopAppBar(
        title = {
            Text(text = stringResource(id = R.string.settings).uppercase())
        },
        navigationIcon = { BackArrow(onNavigationIconClick, stringResource(id = R.string.history)) },
        actions = {
            Image(
                painter = avatar,
                contentDescription = stringResource(id = R.string.account),
                modifier = Modifier
                    .size(size = Dimens.actionTopAppBarSize.dp)
                    .clip(CircleShape)
                    .clickable {
                        // Tapping the avatar only calls onAlertDialog; any dialog is shown by the
                        // caller.
                        onAlertDialog()
                    }
            )
        },
        colors = topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary
        )
    )
}

/** The bars' back button; the main bar's opens the history, and says so. */
@Composable
fun BackArrow(onClick: () -> Unit, contentDescription: String? = null) {
    IconButton(onClick = onClick) {
        // With the default null description, accessibility services announce the button without a
        // label.
        Icon(painter = painterResource(R.drawable.ic_arrow_left), contentDescription = contentDescription)
    }
}

/** The profile bar's settings button. */
@Composable
fun Settings(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // The settings icon has no description, so the button has no spoken label.
        Icon(painter = painterResource(R.drawable.ic_settings), contentDescription = null)
    }
}
