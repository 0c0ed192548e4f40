/*
 * Dispatches every emitted value by the numeric selector `classId`, and `channel` is cast to the
 * receiver that the chosen branch expects, so the two constructor arguments must agree. The
 * branches forward values into channels, flows or state holders: camera status and camera state,
 * stylus handwriting and cursor anchors, back-gesture animation, motion scale, data store refresh,
 * paging events, session data, view model actions and UI state. Ids 10 and 11 go to two typed
 * `emit` overloads below. A value or channel of the wrong type for the id fails with a
 * ClassCastException at the cast.
 */
package androidx.paging

import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo

import androidx.activity.BackEventCompat
import androidx.camera.camera2.pipe.compat.AndroidCameraDevice
import androidx.camera.camera2.pipe.compat.Camera2CameraStatusMonitor
import androidx.camera.camera2.pipe.compat.CameraState
import androidx.camera.camera2.pipe.compat.CameraStateOpen
import androidx.camera.camera2.pipe.compat.VirtualAndroidCameraDevice
import androidx.camera.camera2.pipe.compat.VirtualCameraState
import androidx.camera.camera2.pipe.internal.CameraStatusMonitor.CameraStatus
import androidx.camera.camera2.pipe.internal.CameraStatusMonitor.CameraStatus.CameraAvailable
import androidx.camera.camera2.pipe.internal.CameraStatusMonitor.CameraStatus.CameraPrioritiesChanged
import androidx.camera.camera2.pipe.internal.CameraStatusMonitor.CameraStatus.CameraUnavailable
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.text.input.internal.Api34StartStylusHandwriting
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.material.icons.outlined.reporter
import androidx.compose.material3.internal.PredictiveBackEasing
import androidx.compose.ui.platform.MotionDurationScaleImpl
import androidx.compose.ui.platform.WeakCache
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.paging.compose.LazyPagingItems

import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SharedSessionRepositoryImpl
import com.google.firebase.sessions.SharedSessionRepositoryImpl.NotificationType
import com.renbetia.core.presentation.common.util.BaseViewModel
import com.renbetia.core.presentation.common.util.mvi.UIAction
import com.renbetia.core.presentation.common.util.mvi.UIState
import com.renbetia.feature.downloads.impl.data.sync.WatchProgressSyncManager
import com.renbetia.feature.downloads.impl.domain.model.ItemDownloadState
import com.renbetia.feature.main.impl.presentation.common.card_favorites.CardFavoriteTarget
import com.renbetia.feature.main.impl.presentation.common.card_favorites.CardFavoriteTarget.Movie
import com.renbetia.feature.main.impl.presentation.common.card_favorites.CardFavoriteTarget.Series
import com.renbetia.feature.main.impl.presentation.common.card_favorites.CardFavoritesMarks
import com.renbetia.feature.main.impl.presentation.common.card_favorites.CardFavoritesViewModel
import com.renbetia.feature.main.impl.presentation.common.card_favorites.contract.CardFavoritesState
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.FavoritesScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.main_screens.favorites.contract.ContentType
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract.SearchAction.OnTextInput
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.MovieViewModel
import com.renbetia.feature.player.impl.presentation.common.PlayerViewModel
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerAction.OnWindowFocusGained
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerAction.OnWindowFocusLost
import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerPulse
import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerPulseState
import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerState

import kotlin.collections.IndexedValue

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.update

import okhttp3.Request
import okhttp3.internal.http.StatusLine

import retrofit2.RequestFactory

/** Collector whose behaviour is selected by [classId]; [channel] holds the target for that id. */
class ChannelFlowCollector(@JvmField val channel: Any?, @JvmField val classId: Byte) : FlowCollector<Any?> {

    /**
     * The single-argument form fixes the id at 0, so every value is sent straight to the channel,
     * and the call suspends until the channel accepts it.
     */
    constructor(channel: SendChannel<*>) : this(channel, 0)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Any id outside 0 to 22 reaches the else branch, which treats `channel` as a
        // ProducerCoroutine.
        when (classId.toInt()) {
            0 -> (channel as SendChannel<Any?>).send(value)
            1 -> {
                val status = value as CameraStatus
                val monitor = channel as Camera2CameraStatusMonitor
                val availability = monitor._cameraAvailability
                // Available and unavailable statuses both go to the same availability flow. Any
                // other subtype of CameraStatus is ignored.
                if (status is CameraAvailable) {
                    availability.emit(status)
                } else if (status is CameraUnavailable) {
                    availability.emit(status)
                } else if (status is CameraPrioritiesChanged) {
                    // A priority change carries no payload, so only Unit is emitted, on a separate
                    // flow.
                    monitor._cameraPriorities.emit(Unit)
                }
            }
            2 -> {
                val cameraState = value as CameraState
                val virtualState = channel as VirtualCameraState
                // The device swap and the state emission happen under one lock, so
                // `currentVirtualAndroidCamera` always matches the last emitted open state.
                synchronized(virtualState.lock) {
                    if (cameraState is CameraStateOpen) {
                        // The open state is re-wrapped so that subscribers receive the virtual
                        // device rather than the raw camera device.
                        val device = VirtualAndroidCameraDevice(cameraState.cameraDevice as AndroidCameraDevice)
                        virtualState.currentVirtualAndroidCamera = device
                        virtualState.emitState(CameraStateOpen(device))
                    } else {
                        virtualState.emitState(cameraState)
                    }
                }
            }
            3 -> {
                value as Unit
                val cache = channel as WeakCache
                // Below API 34 this branch does nothing. The Unit value only acts as a trigger.
                if (Build.VERSION.SDK_INT >= 34) {
                    Api34StartStylusHandwriting.startStylusHandwriting(cache.imm, cache.values as View)
                }
            }
            4 -> {
                // Any Unit emission starts handwriting on the cache; the value carries no data.
                value as Unit
                (channel as WeakCache).startStylusHandwriting()
            }
            5 -> {
                val info = value as CursorAnchorInfo
                val cache = (channel as RequestFactory).baseUrl as WeakCache
                // The anchor info goes to the input method manager together with the cached view.
                cache.requireImm().updateCursorAnchorInfo(cache.values as View, info)
            }
            6 -> {
                // The string content is never read. Any emission turns the autofill highlight off.
                value as String
                (channel as TextFieldDecoratorModifierNode).autofillHighlightOn = false
            }
            7 -> {
                // The raw gesture progress is passed through PredictiveBackEasing before the snap.
                // snapTo jumps to the eased value at once, without animating.
                val event = value as BackEventCompat
                (channel as Animatable<Float, *>).snapTo(PredictiveBackEasing.transform(event.progress))
            }
            8 -> {
                // Any boxed numeric type is accepted and converted to Float. For example, an Int 1
                // becomes 1.0f.
                val floatValue = (value as Number).toFloat()
                (channel as MotionDurationScaleImpl)._scaleFactor = floatValue
            }
            9 -> {
                value as Unit
                val dataStore = channel as DataStoreImpl<*>
                // If the in-memory cache has already reached Final, no read is attempted.
                // Otherwise the data is read again with `true` passed.
                if (dataStore.inMemoryCache.currentState !is Final) {
                    dataStore.readDataAndUpdateCache(true)
                }
            }
            // The cast fixes the static type, so overload resolution picks the typed `emit` below
            // instead of recursing into this method.
            10 -> emit(value as IndexedValue<*>)
            11 -> emit(value as PageEvent<*>)
            12 -> {
                // trySend never suspends. If the channel is full or closed, the failed result is
                // ignored and the Unit is dropped.
                val unit = value as Unit
                (channel as BufferedChannel<Unit>).trySend(unit)
            }
            13 -> {
                // The whole load-state snapshot replaces the previous one on each emission.
                val states = value as CombinedLoadStates
                (channel as LazyPagingItems<*>).loadState = states
            }
            14 -> {
                val data = value as SessionData
                val repository = channel as SharedSessionRepositoryImpl
                // Local data is stored first. A pending foreground check is then cleared before
                // appForeground runs, so each pending flag triggers appForeground only once.
                // Subscribers are notified last, with the new session id.
                repository.localSessionData = data
                if (repository.pendingForegroundCheck) {
                    repository.pendingForegroundCheck = false
                    repository.appForeground()
                }
                repository.notifySubscribers(data.sessionDetails.sessionId, NotificationType.GENERAL)
            }
            15 -> {
                val action = value as UIAction
                val viewModel = channel as BaseViewModel<UIState, UIAction>
                // Text input is excluded from the crash log
                if (action !is OnTextInput) {
                    // The message has the form "action: <view model class>/<action class>". For
                    // example, a MovieViewModel receiving OnTextInput would never reach this line,
                    // because of the check above.
                    val message = "action: ${viewModel::class.simpleName}/${action::class.simpleName}"
                    // When `reporter` is null, nothing is logged, but the action is still handled
                    // on the next line.
                    reporter?.log(message)
                }
                viewModel.handleUIAction(action)
            }
            16 -> {
                // Every Unit emission triggers a flush.
                value as Unit
                (channel as WatchProgressSyncManager).flush()
            }
            17 -> {
                val marks = value as CardFavoritesMarks
                // The previous state is discarded; the new state holds only the received marks.
                val newState = CardFavoritesState(marks)
                (channel as CardFavoritesViewModel)._uiState.update { newState }
            }
            18 -> {
                // Movie maps to ContentType.MOVIE and Series maps to ContentType.SERIES. The
                // refresh is then called with `false` as its second argument.
                val type = when (value as CardFavoriteTarget) {
                    is Movie -> ContentType.MOVIE
                    is Series -> ContentType.SERIES
                }
                (channel as FavoritesScreenViewModel).refreshAllContent(type, false)
            }
            19 -> {
                // copy keeps every other field of the movie UI state and replaces only the
                // download state.
                val downloadState = value as ItemDownloadState
                (channel as MovieViewModel)._movieUiState.update { it.copy(downloadState = downloadState) }
            }
            20 -> {
                // true becomes OnWindowFocusGained and false becomes OnWindowFocusLost.
                val focused = value as Boolean
                (channel as PlayerViewModel).setEvent(if (focused) OnWindowFocusGained else OnWindowFocusLost)
            }
            21 -> {
                // Each emission resets the pulse type to NONE, whatever the previous type was.
                value as Unit
                (channel as VideoPlayerPulseState)._type = VideoPlayerPulse.Type.NONE
            }
            // The number is converted but never used. Any emission hides the controls.
            22 -> {
                (value as Number).toInt()
                (channel as VideoPlayerState)._controlsVisible = false
            }
            // Null values are sent as a surrogate, since the channel cannot carry null
            else -> (channel as ProducerCoroutine<Any?>).send(value ?: NULL)
        }
    }

    /**
     * Handles id 10. The shared-flow emit may suspend, so record runs only after that emit
     * returns.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun emit(value: IndexedValue<*>) {
        val builder = channel as Request.Builder
        (builder.method as SharedFlowImpl<Any?>).emit(value)
        (builder.url as StatusLine).record(value)
    }

    /**
     * Handles id 11.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun emit(event: PageEvent<*>) {
        // Only ClosedSendChannelException is caught. Cancellation and every other exception
        // propagate to the caller.
        try {
            (channel as SimpleProducerScopeImpl<PageEvent<*>>).channel.send(event)
        } catch (e: ClosedSendChannelException) {
            // Downstream already closed; the event is dropped
        }
    }
}
