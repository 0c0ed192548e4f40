/*
 * Bundles the arguments of one of two composable calls so that a recompose scope can rerun that
 * call later with a composer and flags. Each secondary constructor fixes classId and packs its
 * arguments into the shared untyped slots. invoke reads classId to pick the call and casts the
 * slots back to the types that constructor took. The slots are positional, so in the menu-item
 * form the slot names do not describe what they hold, and the constructor order and the casts in
 * invoke must stay in step.
 */
package com.renbetia.android.ui

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.MenuKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.renbetia.android.model.CurrentUser
import com.renbetia.android.ui.main_screens.MainScreensViewModel
import kotlin.Function
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// classId 0 restarts AuthNavGraph, classId 1 restarts DropdownMenuItemContent.
internal class AuthNavGraphContent private constructor(
    private val classId: Int,
    private val navHostController: Any,
    private val paddingValues: PaddingValues,
    private val isVPN: Boolean,
    private val user: Any,
    private val onThemeChanged: () -> Unit,
    private val onLogoutButtonPushed: Function<Unit>?,
    private val checkLoggedUser: Function<Unit>?,
    private val setHasNotifications: Any,
    private val mainScreensViewModel: Any,
    private val changed: Int,
) : Lambda(
    arity = 2,
), Function2<ComposerImpl, Int, Unit> {
    /**
     * Auth graph form with classId 0, where each argument goes into the slot of the same name.
     */
    constructor(
        navHostController: NavHostController,
        paddingValues: PaddingValues,
        isVPN: Boolean,
        user: CurrentUser,
        onThemeChanged: () -> Unit,
        onLogoutButtonPushed: () -> Unit,
        checkLoggedUser: () -> Unit,
        setHasNotifications: (Boolean) -> Unit,
        mainScreensViewModel: MainScreensViewModel,
        changed: Int,
    ) : this(
        0,
        navHostController,
        paddingValues,
        isVPN,
        user,
        onThemeChanged,
        onLogoutButtonPushed,
        checkLoggedUser,
        setHasNotifications,
        mainScreensViewModel,
        changed,
    )

    /**
     * Menu-item form with classId 1. text goes into the navHostController slot, modifier into
     * user, onClick into onThemeChanged, colors into setHasNotifications and interactionSource
     * into mainScreensViewModel, and the two icons go into the callback slots. Moving any of these
     * without changing invoke to match gives a ClassCastException or a wrong argument.
     */
    constructor(
        text: Function2<ComposerImpl, Int, Unit>,
        onClick: () -> Unit,
        modifier: Modifier,
        leadingIcon: Function2<ComposerImpl, Int, Unit>?,
        trailingIcon: Function2<ComposerImpl, Int, Unit>?,
        enabled: Boolean,
        colors: MenuItemColors,
        contentPadding: PaddingValues,
        interactionSource: MutableInteractionSourceImpl,
        changed: Int,
    ) : this(
        1,
        text,
        contentPadding,
        enabled,
        modifier,
        onClick,
        leadingIcon,
        trailingIcon,
        colors,
        interactionSource,
        changed,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: ComposerImpl,
        p2: Int,
    ) {
        // Only 0 and 1 can be stored, because the primary constructor is private and each
        // secondary constructor fixes one of them, so the else branch serves classId 1.
        when (classId) {
            0 -> {
                // changed or 1 sets the lowest flag bit before updateChangedFlags, so stored flags
                // of 6 go in as 7.
                AuthNavGraph(
                    navHostController = navHostController as NavHostController,
                    paddingValues = paddingValues,
                    isVPN = isVPN,
                    user = user as CurrentUser,
                    onThemeChanged = onThemeChanged,
                    onLogoutButtonPushed = onLogoutButtonPushed as () -> Unit,
                    checkLoggedUser = checkLoggedUser as () -> Unit,
                    setHasNotifications = setHasNotifications as (Boolean) -> Unit,
                    mainScreensViewModel = mainScreensViewModel as MainScreensViewModel,
                    p1,
                    AnchoredGroupPath.updateChangedFlags(changed or 1),
                )
            }

            else -> {
                MenuKt.DropdownMenuItemContent(
                    navHostController as Function2<ComposerImpl, Int, Unit>,
                    onThemeChanged,
                    user as Modifier,
                    onLogoutButtonPushed as Function2<ComposerImpl, Int, Unit>?,
                    checkLoggedUser as Function2<ComposerImpl, Int, Unit>?,
                    isVPN,
                    setHasNotifications as MenuItemColors,
                    paddingValues,
                    mainScreensViewModel as MutableInteractionSourceImpl,
                    p1,
                    AnchoredGroupPath.updateChangedFlags(changed or 1),
                )
            }
        }
    }
}
