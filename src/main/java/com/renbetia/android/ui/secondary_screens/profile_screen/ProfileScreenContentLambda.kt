/*
 * Stores every argument of ProfileScreen so the screen can be called again through a plain
 * (Composer, Int) function. Each invocation passes the stored values unchanged along with the
 * supplied composer, and it ignores the Int argument. xChanged has its lowest bit set before it
 * goes through updateChangedFlags, so 4 becomes 5 and 5 stays 5. yChanged goes through
 * updateChangedFlags with no change.
 */
package com.renbetia.android.ui.secondary_screens.profile_screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.renbetia.android.model.CurrentUser
import com.renbetia.android.ui.theme.ThemeMode

class ProfileScreenContentLambda(
    private val paddingValues: PaddingValues,
    private val user: CurrentUser,
    private val currentTheme: ThemeMode,
    private val onThemeChanged: () -> Unit,
    private val onThemeSelected: (ThemeMode) -> Unit,
    private val appVersionsList: List<String>,
    private val getVersionsList: () -> Unit,
    private val onLogoutButtonPushed: () -> Unit,
    private val downloadApk: (String, String) -> Unit,
    private val checkLoggedUser: () -> Unit,
    private val navigateToDevicesScreen: () -> Unit,
    val xChanged: Int,
    val yChanged: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) = ProfileScreen(
        paddingValues = paddingValues,
        user = user,
        currentTheme = currentTheme,
        onThemeChanged = onThemeChanged,
        onThemeSelected = onThemeSelected,
        appVersionsList = appVersionsList,
        getVersionsList = getVersionsList,
        onLogoutButtonPushed = onLogoutButtonPushed,
        downloadApk = downloadApk,
        checkLoggedUser = checkLoggedUser,
        navigateToDevicesScreen = navigateToDevicesScreen,
        p1,
        updateChangedFlags(xChanged or 0x1),
        updateChangedFlags(yChanged)
    )
}
