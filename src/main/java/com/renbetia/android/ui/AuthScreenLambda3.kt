/*
 * Supplies composable content for three navigation destinations and one lazy list item, with
 * classId choosing the body. Branches 0 and 1 get a Hilt-built view model from the current
 * ViewModelStoreOwner inside two nested replaceable groups. They then collect its state and pass
 * that state, together with bound view model methods, to a screen composable. Branch 2 forwards
 * its stored callbacks to a history screen without a view model. The else branch renders the
 * notification at the given index of a list. The stored values are untyped, so classId decides
 * what each one must hold.
 */
package com.renbetia.android.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.google.android.gms.internal.mlkit_vision_common.zzjv
import com.google.android.gms.internal.mlkit_vision_common.zzjw
import com.google.android.gms.internal.mlkit_vision_common.zzkw
import com.renbetia.android.model.Notification
import com.renbetia.android.ui.main_screens.MainScreensViewModel
import com.renbetia.android.ui.main_screens.notifications_screen.NotificationScreenViewModel
import com.renbetia.android.ui.secondary_screens.devices_screen.DevicesScreenViewModel
import com.renbetia.android.ui.secondary_screens.devices_screen.DevicesUiState
import com.google.android.gms.internal.mlkit_vision_common.zzjn
import kotlin.jvm.internal.Lambda

/**
 * The fields are read differently per classId: paddingValues is PaddingValues for 0 to 2 and a
 * List<Notification> otherwise. function is a callback, the MainScreensViewModel in branch 1, or a
 * five-argument callback in branch 2. dirty holds bit flags that are shifted into each child's
 * flag argument.
 */
@Suppress("UNCHECKED_CAST")
class AuthScreenLambda3(
    val paddingValues: Any?,
    val function: Any?,
    val function2: Any?,
    val dirty: Int,
    val classId: Int
) : Lambda<Any>(4), Function4<Any?, Any?, Any?, Any?, Any> {

    // notifications destination: keeps the main screens view model in place of the navigate-up callback
    constructor(
        mainScreensViewModel: MainScreensViewModel,
        paddingValues: PaddingValues,
        function: Function1<*, *>,
        dirty: Int
    ) : this(paddingValues, mainScreensViewModel, function, dirty, 1)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (classId) {
            0 -> {
                val scope = p1 as AnimatedContentScope
                val navBackStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // The outer group opened here is closed below only when an owner exists; with no
                // owner the lambda throws while the group is still open.
                composer.startReplaceableGroup(1890788296)
                val current = LocalViewModelStoreOwner.current
                if (current == null) {
                    val message = "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString()
                    throw IllegalStateException(message)
                } else {
                    // The Hilt factory builds the view model, using the owner's default creation
                    // extras when it provides them and empty extras otherwise.
                    val hiltViewModelFactory = createHiltViewModelFactory(current, composer)
                    composer.startReplaceableGroup(1729797275)
                    val defaultExtras =  if (current is HasDefaultViewModelProviderFactory) (current as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras else CreationExtras.Empty
                    // viewModel returns any instance already held in the owner's store for this
                    // class, so recomposition keeps the same DevicesScreenViewModel.
                    val viewModel = viewModel<ViewModel>(
                        DevicesScreenViewModel::class.java, current, hiltViewModelFactory, defaultExtras, composer
                    )
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    val devicesScreenViewModel = viewModel as DevicesScreenViewModel
                    // Collection is lifecycle-aware, so updates pause while the lifecycle is below
                    // STARTED.
                    val uiState = collectAsStateWithLifecycle(devicesScreenViewModel.uiState, composer).value as DevicesUiState
                    // These bound references keep this view model as receiver, so the screen's
                    // actions act on the same instance whose state it shows.
                    val logoutDevice = devicesScreenViewModel::logoutDevice
                    val logoutAllDevices = devicesScreenViewModel::logoutAllDevices
                    val refreshData = devicesScreenViewModel::refreshData
                    val addDeviceWithToken = devicesScreenViewModel::addDeviceWithToken
                    // The shift and mask move bits 4 to 6 of dirty into bits 1 to 3; for example,
                    // dirty 80 (0b1010000) gives 10 (0b1010).
                    val list = dirty shr 3 and 14
                    zzkw.DevicesScreen(paddingValues as PaddingValues, uiState, function as Function0<Unit>, logoutDevice, logoutAllDevices, refreshData,
                        addDeviceWithToken, function2 as Function0<Unit>, composer, list
                    )
                }
            }
            1 -> {
                val scope = p1 as AnimatedContentScope
                val navBackStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                composer.startReplaceableGroup(1890788296)
                val current = LocalViewModelStoreOwner.current
                if (current == null) {
                    val message = "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString()
                    throw IllegalStateException(message)
                } else {
                    val hiltViewModelFactory = createHiltViewModelFactory(current, composer)
                    composer.startReplaceableGroup(1729797275)
                    val defaultExtras =  if (current is HasDefaultViewModelProviderFactory) (current as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras else CreationExtras.Empty
                    val viewModel = viewModel<ViewModel>(
                        NotificationScreenViewModel::class.java, current, hiltViewModelFactory, defaultExtras, composer
                    )
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    val notificationScreenViewModel = viewModel as NotificationScreenViewModel
                    // Two states are watched: the screen's own view model state and the copy kept
                    // in MainScreensViewModel. The screen renders the second one.
                    val lifecycleAsState = collectAsState(notificationScreenViewModel.notificationScreenState, composer)
                    val mainScreensViewModel = function as MainScreensViewModel
                    val lifecycleAsState2 = collectAsState(mainScreensViewModel.notificationScreenState, composer)
                    val isLoading = (lifecycleAsState.value as NotificationScreenViewModel.NotificationScreenState).isLoading
                    val isLoadedToAllScreensViewModel = (lifecycleAsState.value as NotificationScreenViewModel.NotificationScreenState).isLoadedToAllScreensViewModel
                    val unit = Unit
                    // Keyed on Unit, this effect starts once when the branch enters composition
                    // and does not restart on recomposition.
                    LaunchedEffect(unit, AuthScreenLambda3_NotificationScreen_notificationScreenState_1(notificationScreenViewModel, lifecycleAsState2, null), composer)
                    // Keyed on the local state value, this effect restarts whenever that value
                    // changes. It receives the isLoading read during this composition.
                    LaunchedEffect(lifecycleAsState.value as NotificationScreenViewModel.NotificationScreenState, AuthScreenLambda3_NotificationScreen_notificationScreenState_2(isLoading, mainScreensViewModel, lifecycleAsState, null), composer)
                    val value = lifecycleAsState2.value as NotificationScreenViewModel.NotificationScreenState
                    val makeAllNotificationsRead = notificationScreenViewModel::makeAllNotificationsRead
                    val refreshNotifications = notificationScreenViewModel::refreshNotifications
                    val readNotification = notificationScreenViewModel::readNotification
                    // This is the same shift as the devices branch with bit 64 added; for example,
                    // dirty 80 gives 10 or 64 = 74.
                    val list = dirty shr 3 and 14 or 64
                    // The final Boolean is true while the local state has not yet been loaded into
                    // the shared view model.
                    zzjw.NotificationScreen(paddingValues as PaddingValues, value, makeAllNotificationsRead, refreshNotifications, readNotification, function2 as Function1<Any?, Unit>,
                        !isLoadedToAllScreensViewModel, composer, list
                    )
                }
            }
            2 -> {
                val scope = p1 as AnimatedContentScope
                val navBackStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val list = dirty shr 3 and 14
                // No view model is needed here; the stored callbacks are forwarded, and the fourth
                // argument is null.
                zzjn.HistoryScreen(paddingValues as PaddingValues, function as Function5<Any?, Any?, Any?, Any?, Any?, Unit>, function2 as Function1<Any?, Unit>, null, composer, list)
                return Unit
            }
            else -> {
                // This is the lazy list item path, where p2 is the index into the list stored in
                // paddingValues.
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changedFlags = (p4 as Number).toInt()
                var flags: Int
                // When the caller supplies none of bits 1 to 3 for the scope, they are filled in
                // here: 4 if the scope changed and 2 if not.
                if ((changedFlags and 14) == 0) flags = changedFlags or if (composer.changed(itemScope)) 4 else 2
                else flags = changedFlags
                // The index is handled the same way in bits 4 to 6: 32 if it changed and 16 if
                // not.
                if ((changedFlags and 112) == 0) flags = flags or if (composer.changed(index)) 32 else 16
                // The item is skipped only when the masked flags equal exactly 146 (2, 16 and 128
                // set) and the composer allows skipping; any other combination renders it again.
                if ((flags and 731) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // get throws IndexOutOfBoundsException when index is outside the list.
                    val notification = (paddingValues as List<Notification>).get(index)
                    val dirty2 = dirty
                    // Bits 13 to 15 of dirty move to bits 7 to 9, and bits 16 to 18 move to bits 4
                    // to 6, with 8 always added. For example, dirty 8192 gives 128 or 0 or 8 =
                    // 136.
                    zzjv.NotificationListItem(notification, function as Function1<Any?, Unit>, function2 as Function1<Any?, Unit>, composer, (dirty2 shr 6 and 896) or (dirty2 shr 12 and 112) or 8)
                }
            }
        }
        // Branches 0, 1 and the else branch reach this return; branch 2 has already returned the
        // same Unit.
        return Unit
    }
}
