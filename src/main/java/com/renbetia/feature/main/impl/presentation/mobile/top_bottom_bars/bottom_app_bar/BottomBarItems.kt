/*
 * Renders the bottom navigation entries for a list of BottomScreens inside a RowScope. It collects
 * the NavHostController's back stack as Compose state to work out whether each entry's route is
 * currently shown. Highlighting, by contrast, comes from the caller's selectedIndex. Tapping an
 * entry that is not current reports its index through onSelected and then its route through
 * onNavigate. Navigation itself is left to the caller, so selectedIndex and the back stack agree
 * only if the caller keeps them in step.
 */
package com.renbetia.feature.main.impl.presentation.mobile.top_bottom_bars.bottom_app_bar

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.navigation.BottomScreens
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors

@RequiresApi(Build.VERSION_CODES.S)
@Composable
fun RowScope.BottomBarItems(
    screens: List<BottomScreens<*>>,
    controller: NavHostController,
    selectedIndex: Int,
    onSelected: (Int) -> Unit,
    onNavigate: (Any) -> Unit
){
    // Until the flow first emits, the entry is null. currentDestination is then null and isCurrent
    // is false for every entry, so any tap in that window navigates.
    val navBackStackEntry by controller.currentBackStackEntryFlow
        .collectAsState(initial = null)
    val currentDestination = navBackStackEntry?.destination
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The lambda parameter named screens shadows the list; inside the loop it is a single
        // entry.
        screens.forEachIndexed { index, screens ->
            val interactionSource = remember { MutableInteractionSource() }
            // hierarchy walks from the destination up through its parent graphs. An entry counts
            // as current when its route's class matches the destination or any enclosing graph.
            // Matching is by KClass, so two entries whose routes share one class would both count
            // as current.
            val isCurrent = currentDestination?.hierarchy?.any {
                it.hasRoute(screens.route::class)
            } == true
            // indicatorColor is transparent, so selection shows only through the onPrimary icon
            // and text colors.
            NavigationBarItem(
                interactionSource = interactionSource,
                colors = NavigationBarItemDefaults.colors(
                    selectedTextColor = MaterialTheme.colorScheme.onPrimary,
                    selectedIconColor = MaterialTheme.colorScheme.onPrimary,
                    unselectedIconColor = Colors.unselectedItem,
                    unselectedTextColor = Colors.unselectedItem,
                    disabledIconColor = Colors.unselectedItem,
                    disabledTextColor = Colors.unselectedItem,
                    indicatorColor = Color.Transparent
                ),
                selected = selectedIndex == index,
                onClick = {
                    // Navigate only when the tapped screen is not already the current destination
                    if (!isCurrent) {
                        // The index is reported before the route, so the caller's selection state
                        // updates before it navigates.
                        onSelected(index)
                        onNavigate(screens.route)
                    }
                },
                icon = {
                    Icon(
                        imageVector = ImageVector.vectorResource(screens.iconRes),
                        contentDescription = null,
                        modifier = Modifier.background(Color.Transparent, RectangleShape)
                    )
                },
                label = {
                    Text(
                        text = screens.name,
                        fontSize = 8.5.sp,
                        fontFamily = FontFamily(Font(R.font.mulish_bold)),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            )
        }
    }
}
