/*
 * Bundles up to three captured values and a numeric selector into one Function0, so many unrelated
 * zero-argument callbacks can share a single class. The constructors store the values in arg0,
 * arg1 and arg2 along with classId, and invoke switches on classId, casts each captured value to
 * the type that branch expects, and runs that branch's body. Branches cover composer change-list
 * replay, camera graph setup, bring-into-view scrolling, lazy list and pager content, sheet,
 * tooltip and swipe state, slot-table stack traces, certificate chain cleaning, and screen
 * callbacks for downloads, series, notifications, devices and profile. Values read with a plain as
 * cast throw ClassCastException when invoke runs, not when the object is built.
 */
package androidx.compose.runtime

import android.content.Context
import android.util.Log

import androidx.camera.camera2.adapter.GraphStateToCameraStateAdapter
import androidx.camera.camera2.adapter.SessionConfigAdapter
import androidx.camera.camera2.impl.CameraGraphConfigProvider
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.ContentInViewNode.Request
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.internal.throwIllegalStateException
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerLayoutIntervalContent
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.material.icons.filled.browserIntent
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.TooltipStateImpl
import androidx.compose.runtime.composer.gapbuffer.GapAnchor
import androidx.compose.runtime.composer.gapbuffer.SlotReader
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
import androidx.compose.runtime.internal.AtomicInt
import androidx.compose.runtime.internal.AwaiterQueue.Awaiter
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

import com.google.firebase.sessions.`FirebaseSessions$1$$ExternalSyntheticLambda0`
import com.renbetia.core.presentation.common.designsystem.MovieCategoryScreen
import com.renbetia.core.presentation.common.designsystem.SeriesViewScreen
import com.renbetia.feature.downloads.impl.data.media.DownloadStatusProvider
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.contract.DownloadsAction
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.contract.DownloadsAction.OnRemoveClicked
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.contract.DownloadsAction.OnRemoveSeasonClicked
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.contract.DownloadsAction.OnRemoveSeriesClicked
import com.renbetia.feature.downloads.impl.presentation.mobile.downloads_screen.RemoveRequest
import com.renbetia.feature.downloads.impl.presentation.mobile.downloads_screen.RemoveRequest.Item
import com.renbetia.feature.downloads.impl.presentation.mobile.downloads_screen.RemoveRequest.Series
import com.renbetia.feature.main.impl.domain.model.EpisodePlayer
import com.renbetia.feature.main.impl.domain.model.Notification
import com.renbetia.feature.main.impl.domain.model.Season
import com.renbetia.feature.main.impl.domain.model.Session
import com.renbetia.feature.main.impl.presentation.common.card_favorites.FavoriteKindItem
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesAction.OnEpisodeClicked
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesAction.OnSeasonChangeClicked
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesAction.SetEpisodeViewed
import com.renbetia.feature.main.impl.presentation.common.profile_screens.devices_screen.DevicesUiState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.ProfileAction.GetSpeedTestInfo
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.ProfileAction.OnApplySettings
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.ProfileState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.buildTrace

import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.Request.Builder
import okhttp3.internal.http.StatusLine

import sh.calvin.reorderable.`ScrollerKt$rememberScroller$3$1`

import kotlin.jvm.internal.Ref

// Casts a captured value to the type the call site expects; generic types are erased at runtime.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T

/**
 * Holds three immutable captured values and a selector; the same instance can be invoked
 * repeatedly, and each call re-reads any state it captured, so results can differ between calls.
 */
class GapComposerLambda(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val classId: Byte,
) : Function0<Any?> {

    /**
     * Fixes classId to 8, which builds a SwipeToDismissBoxState from the density and the two
     * functions.
     */
    constructor(density: Density, function: Function1<*, *>, function1: Function1<*, *>) :
        this(density, function, function1, 8)

    // The fourth captured value is not used by any of the lambdas.
    constructor(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, classId: Byte) :
        this(arg0, arg1, arg2, classId)

    /**
     * Returns Unit for branches that only cause side effects and a newly built object for factory
     * branches; branches 1 and 5 can also return null when they have nothing to produce.
     */
    override fun invoke(): Any? {
        // Byte is signed, so any classId that matches none of the listed cases, including negative
        // ones, falls through to the certificate-cleaning else branch.
        when (classId.toInt()) {
            0 -> {
                // Swaps the composer's change list, reader, node-count overrides, provider updates
                // and implicit-root flag for the duration of one movable-content call, then
                // restores them. That way recorded changes land in the given ChangeList and reads
                // come from the given SlotReader.
                val composer = arg0 as GapComposer
                val changeList = arg1 as ChangeList
                val slotReader = arg2 as SlotReader
                with(composer) {
                    val oldChangeList = changeListWriter.changeList
                    try {
                        changeListWriter.changeList = changeList
                        val oldReader = reader
                        val oldNodeCountOverrides = nodeCountOverrides
                        val oldProviderUpdates = providerUpdates
                        // Cleared so the nested content starts without the outer group's
                        // node-count overrides and provider updates; the saved copies are put back
                        // in the finally below.
                        nodeCountOverrides = null
                        providerUpdates = null
                        try {
                            reader = slotReader
                            val oldImplicitRootStart = changeListWriter.implicitRootStart
                            try {
                                // The nested call must not inherit the outer implicit-root value;
                                // the finally restores it even if the lambda throws.
                                changeListWriter.implicitRootStart = false
                                invokeMovableContentLambda(null, null)
                            } finally {
                                changeListWriter.implicitRootStart = oldImplicitRootStart
                            }
                        } finally {
                            // Restored in finally blocks from the innermost try outward, so an
                            // exception in invokeMovableContentLambda still leaves the composer in
                            // its previous state.
                            reader = oldReader
                            nodeCountOverrides = oldNodeCountOverrides
                            providerUpdates = oldProviderUpdates
                        }
                    } finally {
                        changeListWriter.changeList = oldChangeList
                    }
                }
                return Unit
            }

            1 -> {
                // A builder that fails validation yields a null config, which also forces
                // operating mode 0.
                val adapter = arg0 as SessionConfigAdapter
                val configProvider = arg1 as CameraGraphConfigProvider
                val stateAdapter = arg2 as GraphStateToCameraStateAdapter
                with(adapter) {
                    val config =
                        if (validatingBuilder.isValid()) sessionConfig
                        else null
                    // Session type 1 maps to mode 1 and 0 maps to mode 0; any other value, for
                    // example 5, is passed through unchanged as a custom mode.
                    val operatingMode: Int =
                        if (config != null) {
                            val sessionType: Int = config.mSessionType
                            if (sessionType == 1) {
                                1
                            } else if (sessionType != 0) {
                                if (sessionType == 0 || sessionType == 1) {
                                    Log.e(
                                        "CXCP",
                                        "Custom operating mode " +
                                                "$sessionType conflicts with standard modes",
                                    )
                                    `FirebaseSessions$1$$ExternalSyntheticLambda0`.`m$3`("kotlin.Unit")
                                    return null
                                }
                                sessionType
                            } else 0
                        } else 0
                    // The possibly null config, the chosen mode, the state adapter and both
                    // surface maps from the adapter go to the provider, which builds the result
                    // returned to the caller.
                    return configProvider.create(
                        operatingMode,
                        config,
                        false,
                        stateAdapter,
                        null,
                        surfaceToStreamUseCaseMap,
                        surfaceToStreamUseHintMap,
                    )
                }
            }

            2 -> {
                // Each call settles finished bring-into-view requests, updates focus tracking and
                // then writes a fresh scroll target into the animation state.
                val node = arg0 as ContentInViewNode
                val animationState = arg1 as UpdatableAnimationState
                val bringIntoViewSpec = arg2 as BringIntoViewSpec
                with(node) {
                    val pendingRequests = bringIntoViewRequests
                    // Resume and drop the newest requests until one is not yet fully visible.
                    while (true) {
                        // Looks only at the newest request. One whose bounds are null or already
                        // fully visible is resumed with Unit and removed. For example, with three
                        // requests where the last two are visible, both are resumed and the loop
                        // stops at the first, which is off-screen.
                        val requests = pendingRequests.beyondBoundsItems
                        if (requests.size == 0) break
                        val rect = (requests.last() as Request).currentBounds()
                        if (rect != null && !isMaxVisible(rect)) break
                        (pendingRequests.beyondBoundsItems
                            .removeAt(pendingRequests.beyondBoundsItems.size - 1) as Request)
                            .continuation
                            .resumeWith(Result.success(Unit))
                    }
                    // Once the focused child is fully visible, tracking stops, so later scrolls no
                    // longer try to keep it in view.
                    if (trackingFocusedChild) {
                        val focusedRect = getFocusedRect()
                        if (focusedRect != null) {
                            if (isMaxVisible(focusedRect)) {
                                this.trackingFocusedChild = false
                            }
                        }
                    }
                    // The delta is recomputed after pruning, so requests that were just resumed no
                    // longer influence the scroll target.
                    animationState.value = calculateScrollDelta(bringIntoViewSpec, IntSize.Zero)
                }
                return Unit
            }

            3 -> {
                // Reads the derived content on every call, so each invocation builds a provider
                // over the current interval content.
                val contentState = arg0 as DerivedSnapshotState<*>
                val listState = arg1 as LazyListState
                val itemScope = arg2 as LazyItemScopeImpl
                val itemsProvider = contentState.value as LazyListIntervalContent
                // Combines the list state, the content and the item scope with an object built
                // from the list's current nearest-range value and that same content.
                return LazyListItemProviderImpl(
                    listState,
                    itemsProvider,
                    itemScope,
                    StatusLine(
                        listState.scrollPosition.nearestRangeState.value,
                        itemsProvider,
                    ),
                )
            }

            4 -> {
                // Both states and pageCount are read at call time; the count is cast to Number and
                // truncated to Int, so a Long 3 becomes 3.
                val pageContentState = arg0 as State<*>
                val keyState = arg1 as State<*>
                val pageCount = arg2 as Function0<*>
                return PagerLayoutIntervalContent(
                    pageContentState.value.uncheckedCast(),
                    keyState.value.uncheckedCast(),
                    (pageCount() as Number).toInt(),
                )
            }

            5 -> {
                val node = arg0 as BringIntoViewResponderNode
                // A null local rect means there is nothing to bring into view, so the branch
                // returns null instead of throwing.
                val rect =
                    BringIntoViewResponderNode.`bringIntoView$localRect`(
                        node,
                        arg1 as NodeCoordinator,
                        arg2 as `ScrollerKt$rememberScroller$3$1`,
                    ) ?: return null
                val responder = node.responder
                // A viewport size of (-1, -1) means the parents have not been placed yet.
                if (responder.viewportSize == IntSize(-1, -1)) {
                    throwIllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                // Moves the rect against the relocation offset. For example, a rect with its top
                // at 100 and an offset of (0, 40) ends up with its top at 60.
                return rect.translate(
                    -responder.relocationOffset(rect, responder.getViewportSizeOrZero(), IntSize.Zero)
                )
            }

            6 -> {
                // Replaces both motion specs on the sheet state; the order of the two assignments
                // does not matter.
                val sheetState = arg0 as SheetState
                with(sheetState) {
                    showMotionSpec = arg1.uncheckedCast()
                    hideMotionSpec = arg2.uncheckedCast()
                }
                return Unit
            }

            7 -> {
                val sheetState = arg0 as SheetState
                val scope = arg1 as CoroutineScope
                val targetSheetState = arg2 as SheetState
                // Expansion is launched only if the sheet state accepts the Expanded value; the
                // branch returns true either way, and expand runs asynchronously in the given
                // scope.
                if (sheetState.confirmValueChange(SheetValue.Expanded)) {
                    scope.launch { targetSheetState.expand() }
                }
                return true
            }

            8 -> {
                val density = arg0 as Density
                // The swipe box always starts Settled; the two captured functions are passed
                // straight through.
                return SwipeToDismissBoxState(
                    SwipeToDismissBoxValue.Settled,
                    density,
                    arg1.uncheckedCast(),
                    arg2.uncheckedCast(),
                )
            }

            9 -> {
                val tooltipState = arg0 as TooltipStateImpl
                val scope = arg1 as CoroutineScope
                val visibleState: MutableState<Boolean> = arg2.uncheckedCast()
                // Nothing happens when the tooltip is hidden. Otherwise the visible flag is
                // cleared at once, without waiting for the launched dismiss to finish.
                if (tooltipState.isVisible) {
                    scope.launch { tooltipState.dismiss() }
                    visibleState.value = false
                }
                return Unit
            }

            10 -> {
                // A null anchor leaves the writer at its current group; otherwise the writer
                // advances by the gap between the two. For example, anchor index 12 and current
                // group 5 move it forward by 7.
                val anchor = arg0 as GapAnchor?
                val writer = arg1 as SlotWriter
                val context = arg2 as OperationErrorContext
                if (anchor != null) {
                    writer.advanceBy(writer.anchorIndex(anchor) - writer.currentGroup)
                }
                // The last frame of the writer's trace supplies the group offset that is grafted
                // onto the error trace.
                val stackTrace = writer.buildTrace(null, writer.currentGroup, null)
                val frame = stackTrace.lastOrNull()
                val offset = frame?.groupOffset
                var errorStackTrace = context.buildStackTrace(offset)
                // The swap needs both a known offset and at least one error frame; otherwise the
                // error trace is used as built.
                if (offset != null && errorStackTrace.isNotEmpty()) {
                    // Replace the first error frame with one that carries the writer's group offset.
                    val firstFrame = errorStackTrace.first()
                    errorStackTrace =
                        listOf(ComposeStackTraceFrame(firstFrame.groupKey, null, offset)) +
                                errorStackTrace.drop(1)
                }
                // Writer frames come first, followed by the error frames.
                return ComposeStackTrace(
                    stackTrace + errorStackTrace,
                    context.sourceInformationEnabled,
                )
            }

            11 -> {
                // The awaiter is cancelled before the counter update, so the decrement happens
                // after it can no longer resume.
                val awaiter = arg0 as Awaiter<*>
                val builder = arg1 as Builder
                val ref = arg2 as Ref.IntRef
                awaiter.cancel()
                val headers = builder.headers as AtomicInt
                val element = ref.element
                // Decrement only while the 4-bit field at bit 27 still holds the expected value.
                while (true) {
                    val old: Int = headers.get()
                    val nextValue: Int =
                        if (((old shr 27) and 0xf) == element)
                            old - 1
                        else old
                    if (headers.compareAndSet(old, nextValue)) break
                }
                return Unit
            }

            12 -> {
                // The job is cancelled before the listener is removed; arg2 must be the same
                // listener instance that was added to the download manager.
                val job = arg0 as Job
                val provider = arg1 as DownloadStatusProvider
                job.cancel(null)
                provider.downloadManager.listeners.remove(arg2.uncheckedCast())
                return Unit
            }

            13 -> {
                val onEvent: (DownloadsAction) -> Unit = arg0.uncheckedCast()
                // The when must cover every RemoveRequest subtype; each one maps to the matching
                // remove action with its own identifiers.
                val requestedRemove = arg1 as RemoveRequest
                val showConfirmDialog: MutableState<Any?> = arg2.uncheckedCast()
                val event: DownloadsAction =
                    when (requestedRemove) {
                        is Item -> OnRemoveClicked(requestedRemove.item)
                        is RemoveRequest.Season ->
                            OnRemoveSeasonClicked(
                                requestedRemove.seasonId,
                                requestedRemove.rgName,
                            )
                        is Series -> OnRemoveSeriesClicked(requestedRemove.seriesAlphaId)
                    }
                // The event is sent before the dialog state is cleared to null, which closes the
                // confirmation.
                onEvent(event)
                showConfirmDialog.value = null
                return Unit
            }

            14 -> {
                // The dismiss callback runs before the kind selection, so a callback that reopens
                // UI runs after the dismiss.
                val onDismissRequest: () -> Unit = arg0.uncheckedCast()
                val onKindSelected: (Any?) -> Unit = arg1.uncheckedCast()
                val item = arg2 as FavoriteKindItem
                onDismissRequest()
                onKindSelected(item.kind)
                return Unit
            }

            15 -> {
                val onNavigate: (Any?) -> Unit = arg0.uncheckedCast()
                // The two strings are passed to the category screen in captured order, arg1 first
                // and then arg2.
                onNavigate(MovieCategoryScreen(arg1 as String, arg2 as String))
                return Unit
            }

            16 -> {
                val onNotificationClick: (Any?) -> Unit = arg0.uncheckedCast()
                val notification = arg1 as Notification
                val onNavigate: (Any?) -> Unit = arg2.uncheckedCast()
                // The notification id is always reported. Navigation happens only when both the
                // summary and its series id are non-null.
                onNotificationClick(notification.id)
                val summary = notification.summary
                if (summary != null) {
                    val seriesAlphaId = summary.notificationData.seriesAlphaId
                    if (seriesAlphaId != null) {
                        onNavigate(SeriesViewScreen(seriesAlphaId))
                    }
                }
                return Unit
            }

            17 -> {
                val onAction: (Any?) -> Unit = arg0.uncheckedCast()
                val episode = arg1 as EpisodePlayer
                val visibleState: MutableState<Boolean> = arg2.uncheckedCast()
                // Sends the opposite of the current viewed flag, so an episode with isViewed true
                // is marked false; the visible state is then cleared.
                onAction.invoke(SetEpisodeViewed(episode.id, !episode.isViewed))
                visibleState.value = false
                return Unit
            }

            18 -> {
                val onAction: (Any?) -> Unit = arg0.uncheckedCast()
                val episode = arg1 as EpisodePlayer
                // Forwards the episode together with the captured string and changes no local
                // state.
                onAction.invoke(OnEpisodeClicked(episode, arg2 as String))
                return Unit
            }

            19 -> {
                val onAction: (Any?) -> Unit = arg0.uncheckedCast()
                val season = arg1 as Season
                val visibleState: MutableState<Boolean> = arg2.uncheckedCast()
                // Passes both the season id and its index, then hides the UI bound to the visible
                // state.
                onAction.invoke(OnSeasonChangeClicked(season.id, season.index))
                visibleState.value = false
                return Unit
            }

            20 -> {
                val uiState = arg0 as DevicesUiState
                val onRemoveSessions: (Any?) -> Unit = arg1.uncheckedCast()
                val visibleState: MutableState<Boolean> = arg2.uncheckedCast()
                // Only a Success state carries other sessions to remove; the visible flag is
                // cleared in every state.
                if (uiState is DevicesUiState.Success) {
                    onRemoveSessions.invoke(uiState.otherSessions)
                }
                visibleState.value = false
                return Unit
            }

            21 -> {
                val onRemoveSession: (Any?) -> Unit = arg0.uncheckedCast()
                val selectedSession = arg1 as State<*>
                val visibleState: MutableState<Boolean> = arg2.uncheckedCast()
                // A missing selected session sends an empty string id instead of null.
                onRemoveSession((selectedSession.value as Session?)?.id.orEmpty())
                visibleState.value = false
                return Unit
            }

            22 -> {
                val state = arg0 as ProfileState
                val onAction: (Any?) -> Unit = arg1.uncheckedCast()
                val context = arg2 as Context
                // An empty or whitespace-only URL triggers a request for speed-test info;
                // otherwise the URL is opened through the context.
                if (state.speedTestState.speedTestUrl.isBlank()) {
                    onAction(GetSpeedTestInfo)
                } else context.browserIntent(state.speedTestState.speedTestUrl)
                return Unit
            }

            23 -> {
                val onAction: (Any?) -> Unit = arg0.uncheckedCast()
                val scope = arg1 as CoroutineScope
                val sheetState = arg2 as SheetState
                // Settings are applied first, then the sheet hides asynchronously in the scope, so
                // the action is dispatched even if hiding is cancelled.
                onAction(OnApplySettings)
                scope.launch { sheetState.hide() }
                return Unit
            }

            else -> {
                // Handles every classId not matched above, treating the captured values as a
                // pinner, a handshake and an address.
                val pinner = arg0 as CertificatePinner
                val handshake = arg1 as Handshake
                val address = arg2 as Address
                // The !! throws NullPointerException when the pinner has no chain cleaner.
                val certificateChainCleaner = pinner.certificateChainCleaner!!
                // Cleans the peer chain against the address's host name and returns the cleaned
                // list.
                val cleanedPeerCertificates: List<*> = certificateChainCleaner.clean(
                    address.url.host,
                    handshake.peerCertificates,
                )
                return cleanedPeerCertificates
            }
        }
    }
}
