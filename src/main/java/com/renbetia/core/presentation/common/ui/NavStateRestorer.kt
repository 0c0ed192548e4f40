/*
 * Builds a navigation controller and fills its internal restore fields from a saved Bundle,
 * reading keys under the android-support-nav:controller: prefix. The suppressions let the code
 * reach members such as impl and its restore fields, which are not normally visible from this
 * module. invoke runs in a fixed order: it creates the controller, sets the Bundle's class loader,
 * loads navigator state and the back stack, rebuilds the back-stack maps, and reads the deep-link
 * flag last. With a null Bundle, it returns the new controller without setting anything.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")

package com.renbetia.core.presentation.common.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.compose.ui.window.Api33Impl
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavHostController
import com.google.android.gms.internal.mlkit_vision_common.zzkt
import com.google.android.gms.internal.mlkit_vision_common.zzlr
import kotlin.collections.ArrayDeque

/**
 * Implements the function type (Bundle?) -> NavHostController, so an instance can be passed
 * wherever such a restore function is expected; the Context is used only to create the controller.
 */
class NavStateRestorer(
    private val context: Context
) : (Bundle?) -> NavHostController {
    override fun invoke(savedState: Bundle?): NavHostController {
        val navController =
            zzkt.`createNavController$NavHostControllerKt__NavHostController_androidKt`(context)
        // Set before any nested bundle or parcelable is read, so unparceling uses the controller
        // context's class loader.
        savedState?.classLoader = navController.context.classLoader
        navController.impl.let { impl ->
            savedState?.let {
                // A missing key leaves null, while a present key is read with getBundle and falls
                // back to keyOrValueNotFoundError when its value is null.
                impl.navigatorStateToRestore = if (it.containsKey(KEY_NAV_CONTROLLER_STATE)) {
                    it.getBundle(KEY_NAV_CONTROLLER_STATE)
                        ?: zzlr.keyOrValueNotFoundError(KEY_NAV_CONTROLLER_STATE)
                } else {
                    null
                }
                impl.backStackToRestore = if (it.containsKey(KEY_BACK_STACK)) {
                    (it.bundleList(KEY_BACK_STACK)
                        ?: zzlr.keyOrValueNotFoundError(KEY_BACK_STACK)).toTypedArray()
                } else {
                    null
                }
                // Cleared first so the map ends up holding only the entries saved in this Bundle.
                impl.backStackStates.clear()
                // Both keys must be present; otherwise the back-stack map is not touched.
                if (it.containsKey(KEY_BACK_STACK_DEST_IDS) &&
                    it.containsKey(KEY_BACK_STACK_IDS)
                ) {
                    val backStackDestIds = it.getIntArray(KEY_BACK_STACK_DEST_IDS)
                        ?: zzlr.keyOrValueNotFoundError(KEY_BACK_STACK_DEST_IDS)
                    val backStackIds =
                        it.getStringArrayList(KEY_BACK_STACK_IDS)
                            ?: zzlr.keyOrValueNotFoundError(KEY_BACK_STACK_IDS)
                    // Pairs the two arrays by position, so the ID list must be at least as long as
                    // the destination array; dest IDs [5, 7] with IDs ["a", DEST_ID_TO_NULL] give
                    // 5 -> "a" and 7 -> null.
                    for ((index, id) in backStackDestIds.withIndex()) {
                        impl.backStackMap[id] =
                            if (backStackIds[index] != DEST_ID_TO_NULL) backStackIds[index] else null
                    }
                }
                if (it.containsKey(KEY_BACK_STACK_STATES_IDS)) {
                    val backStackStateIds = it.getStringArrayList(
                        KEY_BACK_STACK_STATES_IDS
                    ) ?: zzlr.keyOrValueNotFoundError(KEY_BACK_STACK_STATES_IDS)
                    for (id in backStackStateIds) {
                        val stateKey = KEY_BACK_STACK_STATES_PREFIX + id
                        // An ID listed without its own prefixed key is skipped rather than stored
                        // as an empty deque.
                        if (it.containsKey(stateKey)) {
                            val savedStates = it.bundleList(stateKey)
                                ?: zzlr.keyOrValueNotFoundError(stateKey)
                            val deque = ArrayDeque<NavBackStackEntryState>(
                                savedStates.size
                            )
                            // Keeps the saved order, so the first saved bundle sits at the head of
                            // the deque.
                            for (state in savedStates) {
                                deque.addLast(NavBackStackEntryState(state))
                            }
                            impl.backStackStates[id] = deque
                        }
                    }
                }
            }
        }
        // A missing key reads as false.
        savedState?.let {
            navController.deepLinkHandled = savedState
                .getBoolean(KEY_DEEP_LINK_HANDLED, false)
        }
        return navController
    }

    // The typed getter is only used from API 34 on.
    private fun Bundle.bundleList(key: String): ArrayList<Bundle>? =
        if (Build.VERSION.SDK_INT >= 34) {
            Api33Impl.getParcelableArrayList(this, key, Bundle::class.java)
        } else {
            getParcelableArrayList(key)
        }
}

private const val KEY_NAV_CONTROLLER_STATE = "android-support-nav:controller:navigatorState"
private const val KEY_BACK_STACK = "android-support-nav:controller:backStack"
private const val KEY_DEEP_LINK_HANDLED = "android-support-nav:controller:deepLinkHandled"
private const val DEST_ID_TO_NULL = ""
private const val KEY_BACK_STACK_DEST_IDS = "android-support-nav:controller:backStackDestIds"
private const val KEY_BACK_STACK_IDS = "android-support-nav:controller:backStackIds"
private const val KEY_BACK_STACK_STATES_IDS = "android-support-nav:controller:backStackStates"
private const val KEY_BACK_STACK_STATES_PREFIX = "android-support-nav:controller:backStackStates:"
