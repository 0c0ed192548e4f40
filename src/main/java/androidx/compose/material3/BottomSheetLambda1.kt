/*
 * Packs several unrelated no-argument callbacks into one class: four untyped slots hold the
 * captured values, and classId picks which branch of invoke casts and uses them. The branches
 * cover a bottom sheet's collapse-or-dismiss press, timed construction of a camera app component
 * and of a CameraPipe, and restarting an infinite-transition animation when its bounds change.
 * Others dispatch player actions, reset drag state, and report or seed three float height states.
 * Each call reads the slots as captured at construction, so a slot whose runtime type does not
 * match its branch throws ClassCastException only when invoked.
 */
package androidx.compose.material3

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import androidx.camera.camera2.adapter.CameraCoordinatorAdapter
import androidx.camera.camera2.adapter.CameraFactoryProvider
import androidx.camera.camera2.config.DaggerCameraAppComponent
import androidx.camera.camera2.impl.CameraInteropStateCallbackRepository
import androidx.camera.camera2.pipe.CameraPipe
import androidx.camera.camera2.pipe.CameraPipeImpl
import androidx.camera.camera2.pipe.core.DurationNs
import androidx.camera.core.CameraXConfig
import androidx.camera.core.Logger
import androidx.camera.core.impl.AutoValue_CameraThreadConfig
import androidx.camera.core.impl.utils.ContextUtil
import androidx.camera.core.impl.utils.executor.SequentialExecutor
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.platform.WeakCache
import androidx.datastore.core.`DataStoreImpl$data$1$1`
import androidx.loader.app.LoaderManagerImpl
import androidx.room.RoomConnectionManager
import com.renbetia.feature.main.impl.domain.model.EpisodePlayer
import com.renbetia.feature.main.impl.domain.model.RGPlayer
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesAction.OnRgClicked
import com.renbetia.feature.player.impl.presentation.common.PlayerViewModel
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerAction.ChangeOrientationLockedState
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState
import com.renbetia.feature.player.impl.presentation.mobile.VerticalDragMode
import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerState
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BottomSheetLambda1
    /**
     * The branch for a given classId decides what type each of first through fourth must hold, and
     * any classId outside 0 to 7 runs the last branch.
     */
    constructor(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val classId: Byte
) : Function0<Any?> {
    // Puts playlistState into fourth and the three float states into first to third with classId
    // 8, which matches no numbered case and so runs the else branch.
    constructor(playlistState: Function0<Unit>, contentState: ParcelableSnapshotMutableFloatState, infoState: ParcelableSnapshotMutableFloatState, queueState: ParcelableSnapshotMutableFloatState) : this(contentState, infoState, queueState, playlistState, 8)

    override fun invoke(): Any? {
        return when (classId.toInt()) {
            0 -> {
                val state = first as SheetState
                val scope = second as CoroutineScope
                val innerSheet = third as Animatable<*, *>
                val onDismiss = fourth as Function0<*>
                // When the sheet sits at Expanded and its anchors include a PartiallyExpanded
                // position, two coroutines start side by side, one on the sheet state and one on
                // innerSheet, with nothing awaiting them. In every other case a single coroutine
                // runs and dismiss handling is chained after it.
                if (state.currentValue == SheetValue.Expanded && state.anchoredDraggableState.anchors.hasPositionFor(SheetValue.PartiallyExpanded)) {
                    scope.launch(block = `BottomSheetKt$BottomSheetImpl$6$1$1$1$1`(state, null, 1) as suspend CoroutineScope.() -> Unit)
                    scope.launch(block = `DataStoreImpl$data$1$1`(innerSheet, null, 21) as suspend CoroutineScope.() -> Unit)
                } else {
                    // Passed to invokeOnCompletion, so it runs once the launched job finishes,
                    // whether it completes normally, fails or is cancelled.
                    val callback = BottomSheetLambda3(state, onDismiss, 0)
                    scope.launch(block = `BottomSheetKt$BottomSheetImpl$6$1$1$1$1`(state, null, 2) as suspend CoroutineScope.() -> Unit)
                        .invokeOnCompletion(callback)
                }
                Unit
            }

            1 -> {
                val context = first as Context
                val threadConfig = second as AutoValue_CameraThreadConfig
                val chain = third as NodeChain
                val impl = fourth as LoaderManagerImpl
                Trace.beginSection("CameraFactoryAdapter#appComponent")
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                // Reading value makes the Lazy create the CameraPipeImpl if it does not exist yet,
                // so that cost falls inside this traced and timed section.
                val cameraPipe = (chain.layoutNode as Lazy<*>).value as CameraPipeImpl
                val coordinator = chain.tail as CameraCoordinatorAdapter
                val cameraXConfig = chain.outerCoordinator as CameraXConfig
                val manager = RoomConnectionManager(context, threadConfig, cameraPipe, impl, coordinator, cameraXConfig)
                val component = DaggerCameraAppComponent.CameraAppComponentImpl(manager)
                if (Logger.isLogLevelEnabled(3, "CXCP")) {
                    // Elapsed nanoseconds divided by 1.0E6 gives milliseconds printed to three
                    // decimals, so 2,345,678 ns logs as 2.346 ms. A null Locale applies no
                    // localization, so the separator stays a dot.
                    Log.d("CXCP", "Created CameraFactoryAdapter in " + String.format(null as Locale?, "%.3f ms", (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos) / 1.0E6))
                }
                Trace.endSection()
                component
            }

            2 -> {
                val provider = first as CameraFactoryProvider
                val context = second as Context
                val threadConfig = third as AutoValue_CameraThreadConfig
                val durationNs = fourth as DurationNs
                // The finally block closes the trace section even if any step of building
                // CameraPipe throws, keeping the begin and end calls paired.
                try {
                    Trace.beginSection("Create CameraPipe")
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val appContext = ContextUtil.getPersistentApplicationContext(context)
                    // SequentialExecutor runs submitted tasks one at a time in submission order,
                    // even when the wrapped camera executor has several threads.
                    val executor = SequentialExecutor(threadConfig.cameraExecutor)
                    val cameraThreadConfig = CameraPipe.ThreadConfig(executor, 119)
                    val sharedInteropCallbacks = provider.sharedInteropCallbacks
                    val cameraDeviceStateCallbacks = sharedInteropCallbacks.mLifecycleOwner as CameraInteropStateCallbackRepository.CameraDeviceStateCallbacks
                    val sessionStateCallbacks = sharedInteropCallbacks.mLoaderViewModel as WeakCache<*>
                    val interopConfig = CameraPipe.CameraInteropConfig(cameraDeviceStateCallbacks, sessionStateCallbacks, durationNs)
                    val cameraPipeConfig = CameraPipe.Config(appContext, cameraThreadConfig, interopConfig)
                    val cameraPipe = CameraPipe(cameraPipeConfig)
                    if (Logger.isLogLevelEnabled(3, "CXCP")) {
                        Log.d("CXCP", "Created CameraPipe in " + String.format(null as Locale?, "%.3f ms", (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos) / 1.0E6))
                    }
                    cameraPipe
                } finally {
                    Trace.endSection()
                }
            }

            3 -> {
                val animationValue = first as Number
                val previousAnimation = second as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                val value = third as Number
                val transitionSpec = fourth as InfiniteRepeatableSpec<Any?>
                // The animation is rebuilt only when the initial or target value changed.
                // Boxed-number equals also compares type, so Float 1.0 against Double 1.0 counts
                // as a change.
                if (!animationValue.equals(previousAnimation.initialValue) || !value.equals(previousAnimation.targetValue)) {
                    previousAnimation.initialValue = animationValue
                    previousAnimation.targetValue = value
                    previousAnimation.animation = TargetBasedAnimation(transitionSpec, previousAnimation.typeConverter, animationValue, value, null)
                    // After the new animation is stored, the owner is flagged to refresh, the
                    // finished flag is cleared and startOnTheNextFrame is set, so timing for the
                    // rebuilt animation starts on the next frame.
                    previousAnimation.owner.refreshChildNeededDelegate.setValue(true)
                    previousAnimation.isFinished = false
                    previousAnimation.startOnTheNextFrame = true
                }
                Unit
            }

            4 -> {
                val onAction = first as Function1<Any?, *>
                val episodePlayer = second as EpisodePlayer
                val ragePlayer = third as RGPlayer
                val id = fourth as String
                // The rg value of ragePlayer is sent with the episode and id as one OnRgClicked
                // action.
                onAction.invoke(OnRgClicked(episodePlayer, ragePlayer.rg, id))
                Unit
            }

            5 -> {
                val context = first as VideoPlayerState
                val viewModel = second as PlayerViewModel
                val activity = third as Activity?
                val snapshotMutationPolicy = fourth as MutableState<*>

                context.showControls()
                // The lock flag is read before ChangeOrientationLockedState is sent, so the branch
                // below uses the state observed before this toggle request.
                val isOrientationLocked = (snapshotMutationPolicy.value as PlayerState).isOrientationLocked
                viewModel.setEvent(ChangeOrientationLockedState)
                // An unlocked state gets requestedOrientation 14 and a locked one gets 4. With a
                // null activity the orientation is left as it is.
                if (!isOrientationLocked) {
                    if (activity != null) {
                        activity.requestedOrientation = 14
                    }
                } else if (activity != null) {
                    activity.requestedOrientation = 4
                }
                Unit
            }

            6 -> {
                val dragMode = first as Ref.ObjectRef<Any?>
                val canChangeVolume = second as MutableState<Boolean>
                val canChangeBrightness = third as MutableState<Boolean>
                val dragOffset = fourth as ParcelableSnapshotMutableFloatState

                // Ends a vertical drag: both adjustment flags go false, the offset returns to zero
                // and the shared mode ref goes back to NONE.
                canChangeVolume.value = false
                canChangeBrightness.value = false
                dragOffset.floatValue = 0.0f
                dragMode.element = VerticalDragMode.NONE
                Unit
            }

            7 -> {
                val function = first as Function3<Any?, Any?, Any?, *>
                val contentHeight = second as ParcelableSnapshotMutableFloatState
                val gestureDividerHeight = third as ParcelableSnapshotMutableFloatState
                val playlistHeight = fourth as ParcelableSnapshotMutableFloatState
                // Arguments go in the order content, gesture divider, playlist, using the states'
                // values at call time.
                function.invoke(contentHeight.floatValue, gestureDividerHeight.floatValue, playlistHeight.floatValue)
                Unit
            }

            else -> {
                val twoThirds = fourth as Function0<*>
                val contentMinHeight = first as ParcelableSnapshotMutableFloatState
                val gestureDividerMinHeight = second as ParcelableSnapshotMutableFloatState
                val playlistMinHeight = third as ParcelableSnapshotMutableFloatState

                // The states are written before the callback runs, so the callback already sees
                // 0.25, 0.75 and 0.8.
                contentMinHeight.floatValue = 0.25f
                gestureDividerMinHeight.floatValue = 0.75f
                playlistMinHeight.floatValue = 0.8f
                twoThirds.invoke()
                Unit
            }
        }
    }
}
