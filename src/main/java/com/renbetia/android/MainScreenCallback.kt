/*
 * Routes a one-argument callback to one of many receivers, choosing the branch from the classId
 * byte given at construction. Each branch casts the stored receiver and the argument to the types
 * it expects. Extending FunctionReferenceImpl and implementing Function1 lets one instance stand
 * in wherever a one-parameter function is expected; arity, owner, name, signature and flags go
 * straight to the superclass. Branches cover navigation, camera request pruning and graph
 * shutdown, clickable focus loss, text key input, context menus, pull-to-refresh, Room
 * invalidation and passing screen actions to view models. A classId paired with the wrong receiver
 * or argument type fails with a ClassCastException.
 */
package com.renbetia.android

import android.util.Log
import androidx.camera.camera2.pipe.compat.CameraRequest
import androidx.camera.camera2.pipe.compat.PruningCamera2DeviceManager
import androidx.camera.camera2.pipe.compat.RequestClose
import androidx.camera.camera2.pipe.compat.RequestCloseAll
import androidx.camera.camera2.pipe.compat.RequestCloseById
import androidx.camera.camera2.pipe.compat.RequestOpen
import androidx.camera.camera2.pipe.graph.GraphCommand
import androidx.camera.camera2.pipe.graph.GraphLoop
import androidx.collection.MutableLongObjectMap
import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuGestureNode
import androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuDropdownProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider
import androidx.compose.foundation.text.isTypedEvent
import androidx.compose.foundation.text.platformDefaultKeyMapping
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.TextPreparedSelectionState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import androidx.room.InvalidationTracker
import androidx.room.ObserverWrapper
import com.renbetia.core.domain.endpoints.ApiEndpointList
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.presentation.common.NavigationState
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.DownloadsViewModel
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.contract.DownloadsAction
import com.renbetia.feature.main.impl.domain.model.Session
import com.renbetia.feature.main.impl.presentation.common.card_favorites.CardFavoritesViewModel
import com.renbetia.feature.main.impl.presentation.common.card_favorites.contract.CardFavoritesAction
import com.renbetia.feature.main.impl.presentation.common.hystory_screen.HistoryScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.hystory_screen.contract.HistoryAction
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.FavoritesScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract.FavoritesAction
import com.renbetia.feature.main.impl.presentation.common.main_screens.notification.NotificationScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.main_screens.notification.contract.NotificationAction
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.SearchScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract.SearchAction
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.MovieViewModel
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract.MovieUiAction
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.SeriesViewModel
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesAction
import com.renbetia.feature.main.impl.presentation.common.profile_screens.changelog.ChangelogViewModel
import com.renbetia.feature.main.impl.presentation.common.profile_screens.changelog.contract.ChangelogScreenAction
import com.renbetia.feature.main.impl.presentation.common.profile_screens.devices_screen.DevicesScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics.NetworkDiagnosticsViewModel
import com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics.contract.NetworkDiagnosticsScreenAction
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.concurrent.withLock
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Holds a receiver and a classId; invoke does all the work. Both are fixed at construction, so one
 * instance always serves the same branch.
 */
class MainScreenCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val classId: Byte
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Returns Unit unless the branch returns its own result: a Boolean for key input and endpoint
     * checks, a Float for pull-to-refresh. Casts to generic lists are unchecked, so a list with
     * the wrong element type fails only when an element is read.
     */
    override fun invoke(p1: Any?): Any? {
        when (classId.toInt()) {
            // The non-null assertion throws a NullPointerException for a null destination before
            // navigateTo is reached.
            0 -> (this.receiver as NavigationState).navigateTo(p1!!)
            1 -> {
                // The list is pruned in place, so the caller sees the reordered and shortened list
                // after invoke returns.
                val requests = p1 as MutableList<CameraRequest>
                this.receiver as PruningCamera2DeviceManager
                // Move all close requests to the front, keeping their order.
                val closeRequests = requests
                    .filterIsInstance<RequestClose>()
                // Removing the close requests and then inserting them at index 0 in reverse keeps
                // their original order. For example, [Open A, Close 1, Open B, Close 2] becomes
                // [Close 1, Close 2, Open A, Open B].
                requests.removeAll(closeRequests)
                for (request in closeRequests.reversed()) {
                    requests.add(0, request)
                }
                // Finds the last RequestCloseAll; -1 when there is none.
                val indexOfLastClose = requests.indexOfLast { it is RequestCloseAll }
                // An index of 0 or -1 leaves nothing in front of the close-all to drop.
                if (indexOfLastClose > 0) {
                    val lastCloseAll = requests[indexOfLastClose] as RequestCloseAll
                    // Always removing index 0 drops every request in front of the last close-all,
                    // leaving it first. With [CloseById X, CloseAll 1, CloseAll 2, Open A], index
                    // 2 drops X and CloseAll 1 and leaves [CloseAll 2, Open A].
                    for (index in 0 until indexOfLastClose) {
                        val request = requests.removeAt(0)
                        // Link the completions, since this request is replacing them.
                        val other =
                            when (request) {
                                is RequestCloseById -> request.deferred
                                is RequestCloseAll -> request.deferred
                                else -> null
                            }
                        if (other != null) {
                            // invokeOnCompletion runs once the close-all's deferred finishes,
                            // whether it completes, fails or is cancelled. The dropped request's
                            // deferred then completes with Unit, so its waiters are still
                            // released.
                            lastCloseAll.deferred.invokeOnCompletion { other.complete(Unit) }
                        }
                        if (request is RequestOpen) {
                            // A dropped open request will never run, so its virtual camera is
                            // disconnected here.
                            request.virtualCamera.disconnect(null)
                        }
                    }
                }
                // Collects the indices of pruned requests; the set ignores duplicates, and its
                // order does not matter because it is sorted before removal.
                val indexedSet: java.util.LinkedHashSet<Int> = java.util.LinkedHashSet()
                for ((index, request) in requests.withIndex()) {
                    // The first later request that supersedes this one, or null if none does. Only
                    // RequestOpen and RequestCloseById can be pruned; every other request type is
                    // kept.
                    val pruningIndex: Int? =
                        when (request) {
                            is RequestOpen -> {
                                // Two open requests are mutually exclusive if they either open the same
                                // camera, or have different shared camera IDs.
                                val activeAccess = (request.sharedCameraIds + request.virtualCamera.cameraId).toSet()
                                (index + 1 until requests.size).firstOrNull { nextIndex ->
                                    when (val nextRequest = requests[nextIndex]) {
                                        is RequestCloseById -> activeAccess.contains(nextRequest.activeCameraId)
                                        is RequestOpen -> {
                                            // Access set of the later open. Open A sharing {B}
                                            // gives {A, B}, and a later open of B sharing {A} also
                                            // gives {A, B}. Same set, different camera, so no
                                            // prune. A later open of A, or one with access {B, C},
                                            // prunes it.
                                            val nextAccess = (nextRequest.sharedCameraIds + nextRequest.virtualCamera.cameraId).toSet()
                                            request.virtualCamera.cameraId == nextRequest.virtualCamera.cameraId ||
                                                activeAccess != nextAccess
                                        }
                                        else -> false
                                    }
                                }
                            }
                            is RequestCloseById -> {
                                (index + 1 until requests.size).firstOrNull { nextIndex ->
                                    val nextRequest = requests[nextIndex]
                                    // An earlier close of a camera is pruned by any later close of
                                    // the same active camera ID.
                                    nextRequest is RequestCloseById &&
                                        nextRequest.activeCameraId == request.activeCameraId
                                }
                            }
                            else -> null
                        }

                    // Pruning always drops the earlier request and keeps the later one.
                    if (pruningIndex != null) {
                        val nextRequest = requests[pruningIndex]
                        Log.d("CXCP", "$request is pruned by $nextRequest")
                        indexedSet.add(index)
                        // The later close will do the work, so the earlier close's deferred
                        // completes when the later one finishes.
                        if (request is RequestCloseById && nextRequest is RequestCloseById) {
                            // Link the completions, since this request is replacing the earlier one.
                            nextRequest.deferred.invokeOnCompletion { request.deferred.complete(Unit) }
                        }
                    }
                }

                val enumeratedRequests = ArrayList<CameraRequest>()
                // Indices are removed in ascending order, and each removal shifts later entries
                // left by one, so the number already removed is subtracted. For pruned indices {1,
                // 3}, index 1 is removed first, then index 3 - 1 = 2.
                for (index in indexedSet.sorted()) {
                    enumeratedRequests.add(requests.removeAt(index - enumeratedRequests.size))
                }

                for (request in enumeratedRequests) {
                    // Disconnect all of the open requests that have been pruned.
                    if (request is RequestOpen) {
                        // Pruned opens are disconnected only after every removal is done, so the
                        // list is already final when disconnect runs.
                        request.virtualCamera.disconnect(null)
                    }
                }
            }
            2 -> {
                val commands = p1 as List<GraphCommand>
                val loop = this.receiver as GraphLoop
                // Only Capture and RequestProcessor commands do anything; every other command type
                // is skipped.
                for (command in commands) {
                    when (command) {
                        is GraphCommand.Capture -> {
                            loop.abortRequests(null)
                        }
                        is GraphCommand.RequestProcessor -> {
                            // UNDISPATCHED starts the shutdown on the calling thread and runs it
                            // until its first suspension. Shutdown begins before this loop moves
                            // to the next command.
                            loop.shutdownScope.launch(start = CoroutineStart.UNDISPATCHED) {
                                command.requestProcessor.shutdown()
                            }
                        }
                        else -> {}
                    }
                }
            }

            3 -> {
                // The Boolean is the new focus state: true when focus is gained, false when it is
                // lost.
                val isFocused = p1 as Boolean
                val node = this.receiver as AbstractClickableNode
                val keyCancel: MutableLongObjectMap<PressInteraction.Press> = node.currentKeyPressInteractions
                if (isFocused) {
                    // Gaining focus only sets up indication and interaction state; pending presses
                    // are left alone.
                    node.initializeIndicationAndInteractionSourceIfNeeded()
                } else {
                    // Without an interaction source, no press interactions are emitted. The
                    // key-press map is still cleared and key input still cancelled.
                    if (node.interactionSource != null) {
                        // Each launch captures its own press value. Clearing the map afterwards
                        // does not affect coroutines that are already queued.
                        keyCancel.forEachValue { pressInteraction ->
                            node.coroutineScope.launch { node.blurPassDownClean(pressInteraction) }
                        }
                        // Emit an additional interaction for the indirect pointer press being cancelled
                        val pressInteraction = node.indirectPointerPressInteraction
                        if (pressInteraction != null) {
                            node.coroutineScope.launch { node.blurPassDownClean(pressInteraction) }
                        }
                    }
                    // Clearing always happens on focus loss, so a later key release cannot match a
                    // press that began before the blur.
                    keyCancel.clear()
                    node.indirectPointerPressInteraction = null
                    node.onCancelKeyInput()
                }
            }
            4 -> {
                val keyEvent = p1 as KeyEvent
                val input = this.receiver as TextFieldKeyInput
                val preparedSelectionState: TextPreparedSelectionState = input.preparedSelectionState
                val editable = input.editable
                // Only typed events go through the key combiner. When it returns null, the event
                // falls through to the KeyDown command mapping below.
                val codePoint: Int? = if (keyEvent.isTypedEvent) {
                    input.keyCombiner.consume(keyEvent)
                } else null
                val transform: CommitTextCommand? = if (codePoint != null) {
                    // appendCodePoint writes a supplementary code point as a surrogate pair, so
                    // the text can be two chars long.
                    val text: String = StringBuilder().appendCodePoint(codePoint).toString()
                    // A new cursor position of 1 places the cursor just after the committed text.
                    CommitTextCommand(text, 1)
                } else null
                val consumed: Boolean = if (transform != null) {
                    // In a read-only field a typed character is not consumed, so other handlers
                    // still receive the event.
                    if (editable) {
                        input.apply(listOf(transform))
                        // The cached horizontal position is reset because the text has changed.
                        preparedSelectionState.cachedX = null
                        true
                    } else {
                        false
                    }
                } else if (keyEvent.type == KeyEventType.KeyDown) {
                    val keyCommand: KeyCommand? = platformDefaultKeyMapping.map(keyEvent)
                    // Commands that edit text run only when the field is editable; navigation and
                    // selection commands run either way.
                    if (keyCommand != null && (!keyCommand.editsText || editable)) {
                        val value: TextFieldValue = input.value
                        val selection = TextFieldPreparedSelection(
                            value,
                            input.offsetMapping,
                            input.state.layoutResult,
                            preparedSelectionState
                        )
                        // Applies the key command to the prepared selection; false if it was not consumed.
                        val handled = input.runKeyCommand(keyCommand, selection)
                        // onValueChange fires only when the command changed the selection or the
                        // text. A no-op command sends no update.
                        if (selection.selection != value.selection ||
                            selection.annotatedString != value.annotatedString
                        ) {
                            input.onValueChange(
                                value.copy(annotatedString = selection.annotatedString, selection = selection.selection)
                            )
                        }
                        // Set after every mapped command, whether handled or not.
                        input.undoManager.forceNextSnapshot = true
                        handled
                    } else {
                        false
                    }
                } else {
                    false
                }
                return consumed
            }
            5 -> {
                val pressOffset = (p1 as Offset).packedValue
                val interaction = this.receiver as TextContextMenuGestureNode
                // With no dropdown provider in scope, the press is ignored and nothing is
                // launched.
                val provider = interaction.currentValueOf(LocalTextContextMenuDropdownProvider) as TextContextMenuProvider?
                if (provider != null) {
                    val dpOffset = TextContextMenuGestureNode.ClickTextContextMenuDataProvider(interaction, pressOffset)
                    // The press is handled in the node's coroutine scope, so it stops if the
                    // node's scope is cancelled.
                    interaction.coroutineScope.launch {
                        interaction.handlePressInteraction(
                            pressOffset = pressOffset,
                            provider = provider,
                            dataProvider = dpOffset
                        )
                    }
                }
            }
            6 -> {
                val filter = p1 as (TextContextMenuComponent) -> Boolean
                val scope = this.receiver as TextContextMenuBuilderScope
                scope.filters.add(filter)
            }
            7 -> {
                val pull = (p1 as Number).toFloat()
                val state = this.receiver as PullRefreshState
                // While refreshing, the pull is not consumed and the state does not change.
                return if (!state._refreshing) {
                    // The pulled distance never goes below zero. With distancePulled 10 and a pull
                    // of -30, the new offset is 0 and -10 is reported as consumed.
                    val newOffset = (state.distancePulled + pull).coerceAtLeast(0.0f)
                    val pulled = newOffset - state.distancePulled
                    state.distancePulled = newOffset
                    // Up to the threshold the position follows the adjusted distance directly.
                    // Past it, resistance grows.
                    val adjustedPrimary: Float = if (state.adjustedDistancePulled <= state._threshold) {
                        state.adjustedDistancePulled
                    } else {
                        // With threshold 100 and adjusted distance 150: pow 0.5, tension 0.5 -
                        // 0.0625 = 0.4375, extra 43.75, position 143.75. Once mt reaches its cap
                        // of 2, tension is 2 - 1 = 1, so the position never passes twice the
                        // threshold.
                        val pow: Float = Math.abs(state.adjustedDistancePulled / state._threshold) - 1.0f
                        val mt = (pow.coerceAtLeast(0f)).coerceAtMost(2f)
                        val tensionSlingshotPercent = mt - Math.pow(mt.toDouble(), 2.0).toFloat() / 4.0f
                        val extraOffset: Float = state._threshold * tensionSlingshotPercent
                        extraOffset + state._threshold
                    }
                    state._position = adjustedPrimary
                    // Returns the part of the pull actually applied, which can be less than the
                    // pull when clamped at zero.
                    pulled
                } else {
                    0.0F
                }
            }
            8 -> {
                p1 as Set<*>
                val invalidationClientObservers = this.receiver as InvalidationTracker
                // Copies the observers while holding the lock, so the list can be read after the
                // lock is released.
                val observers = invalidationClientObservers.observerMapLock.withLock {
                    invalidationClientObservers.observerMap.values.toList()
                }
                // Observers are not notified here: any registered observer fails with a NullPointerException.
                if (observers.isNotEmpty()) {
                    observers.first() as ObserverWrapper
                    throw NullPointerException()
                }
            }
            9 -> {
                // The destination must be non-null; it is passed to the controller's navigate as
                // given.
                val destid = p1!!
                val route = this.receiver as NavigationState
                val navigate: NavHostController = route.navHostController
                val backQueue = navigate.impl.backQueue
                // Navigation happens only when the back stack is empty or its top entry is
                // RESUMED. A call made while the top entry is not resumed is dropped.
                val lastResumedEntry = backQueue.lastOrNull() as NavBackStackEntry?
                if (lastResumedEntry == null || (lastResumedEntry.impl.lifecycle as LifecycleRegistry).state == Lifecycle.State.RESUMED) {
                    val navOpts: NavOptions = navOptions(navOptionsLambda(route))
                    navigate.impl.navigate(destid, navOpts)
                }
            }
            10 -> {
                // Passes the action to the view model's setEvent unchanged. The branches for
                // classId 11, 12, 17 and 20 to 27, and the default branch, do the same with their
                // own action and view model types.
                val event = p1 as FavoritesAction
                val viewModel = this.receiver as FavoritesScreenViewModel
                viewModel.setEvent(event)
            }
            11 -> {
                val event = p1 as NotificationAction
                val viewModel = this.receiver as NotificationScreenViewModel
                viewModel.setEvent(event)
            }
            12 -> {
                val event = p1 as SearchAction
                val viewModel = this.receiver as SearchScreenViewModel
                viewModel.setEvent(event)
            }

            13 -> {
                val id = p1 as String
                val viewmodel = this.receiver as DevicesScreenViewModel
                // The coroutine runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewmodel.viewModelScope.launch { defaultMainActor(viewmodel, id, 21) }
            }
            14 -> {
                val sessions = p1 as List<Session>
                val viewmodel = this.receiver as DevicesScreenViewModel
                // One coroutine is launched for each session; an empty list launches none.
                for (session in sessions) {
                    // The ID is read before the launch, so each coroutine keeps its own session's
                    // value.
                    val sessionid = session.id
                    viewmodel.viewModelScope.launch { defaultMainActor(viewmodel, sessionid, 21) }
                }
            }

            15 -> {
                val id = p1 as String
                val viewmodel = this.receiver as DevicesScreenViewModel
                // Same shape as the single-ID branch above, but passes 18 instead of 21.
                viewmodel.viewModelScope.launch { defaultMainActor(viewmodel, id, 18) }
            }
            16 -> {
                val endpoint = p1 as String
                val checker = this.receiver as ApiEndpointList
                // Returns the Boolean from isValidEndpoint instead of Unit.
                return checker.isValidEndpoint(endpoint)
            }
            17 -> {
                val event = p1 as DownloadsAction
                val viewModel = this.receiver as DownloadsViewModel
                viewModel.setEvent(event)
            }
            18 -> {
                val error = p1 as DataError
                val viewModel = this.receiver as MovieViewModel
                // Passes the error to the movie view model's onError; the next branch does the
                // same for series.
                viewModel.onError(error)
            }
            19 -> {
                val error = p1 as DataError
                val viewModel = this.receiver as SeriesViewModel
                viewModel.onError(error)
            }
            20 -> {
                val event = p1 as CardFavoritesAction
                val viewModel = this.receiver as CardFavoritesViewModel
                viewModel.setEvent(event)
            }
            21 -> {
                val action = p1 as HistoryAction
                val viewModel = this.receiver as HistoryScreenViewModel
                viewModel.setEvent(action)
            }
            22 -> {
                val event = p1 as MovieUiAction
                val viewModel = this.receiver as MovieViewModel
                viewModel.setEvent(event)
            }
            23 -> {
                val event = p1 as SeriesAction
                val viewModel = this.receiver as SeriesViewModel
                viewModel.setEvent(event)
            }
            24 -> {
                val event = p1 as SeriesAction
                val viewModel = this.receiver as SeriesViewModel
                viewModel.setEvent(event)
            }
            25 -> {
                val event = p1 as SeriesAction
                val viewModel = this.receiver as SeriesViewModel
                viewModel.setEvent(event)
            }
            26 -> {
                val event = p1 as SeriesAction
                val viewModel = this.receiver as SeriesViewModel
                viewModel.setEvent(event)
            }

            27 -> {
                val event = p1 as ChangelogScreenAction
                val viewModel = this.receiver as ChangelogViewModel
                viewModel.setEvent(event)
            }
            else -> {
                // Any classId not listed above ends here, so an unexpected value fails on this
                // cast.
                val event = p1 as NetworkDiagnosticsScreenAction
                val viewModel = this.receiver as NetworkDiagnosticsViewModel
                viewModel.setEvent(event)
            }
        }
        // Branches that do not return their own value end here with Unit.
        return Unit
    }
}
