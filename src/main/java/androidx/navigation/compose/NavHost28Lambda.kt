/*
 * Runs many unrelated suspend bodies from one class, picked by the byte classId. The bodies cover
 * navigation transition seeking, lifecycle-bound flow collection, paging and channel plumbing, a
 * preferences edit, download cleanup, several view-model network actions, clipboard copying,
 * snackbar display and the start of a reorderable drag. A caller builds an instance through one of
 * four constructors that place captured values in three untyped slots. invoke then calls create,
 * which casts those slots for the chosen classId, copies them into a fresh instance (adding the
 * receiver for some classIds) and runs invokeSuspend with Unit. For most classIds invokeSuspend is
 * a two-step state machine: with label false it starts the work and sets label just before its
 * suspending call; when resumed with label true it rethrows a failed result and finishes the
 * remaining steps.
 */
package androidx.navigation.compose

import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.InputEvent

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.gestures.`DraggableNode$drag$2`
import androidx.compose.foundation.gestures.`ScrollableNode$onKeyEvent$1$1`
import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.foundation.pager.`LazyLayoutPagerKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.ProduceStateScopeImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.AndroidClipboard
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.unit.IntSize
import androidx.datastore.core.`DataStoreImpl$data$1$3`
import androidx.datastore.core.`SimpleActor$offer$2`
import androidx.datastore.preferences.core.PreferenceDataStore
import androidx.datastore.preferences.core.`Preferences$Key`
import androidx.datastore.preferences.core.PreferencesKt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.offline.Download
import androidx.navigation.NavBackStackEntry
import androidx.paging.ChannelFlowCollector
import androidx.paging.`FlowExtKt$simpleScan$1`
import androidx.paging.PageFetcherSnapshot
import androidx.paging.SimpleProducerScopeImpl
import androidx.privacysandbox.ads.adservices.java.measurement.`MeasurementManagerFutures$Api33Ext5JavaImpl`

import coil.disk.`DiskLruCache$$ExternalSyntheticLambda0`
import coil.util.`_Utils$$ExternalSyntheticBUOutline0`

import com.google.firebase.datastorage.JavaDataStorage
import com.google.firebase.sessions.`FirebaseSessions$1$$ExternalSyntheticLambda0`.`m$4` as reportIllegalResume
import com.renbetia.android.`MainScreenKt$MainScreen$4$1$1`
import com.renbetia.android.R
import com.renbetia.core.domain.util.`DataError$Network`
import com.renbetia.core.domain.util.`DataError$Network$Kind`
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.domain.util.`MyResult$Error`
import com.renbetia.core.domain.util.`MyResult$Success`
import com.renbetia.core.presentation.common.designsystem.home.HomeBlock
import com.renbetia.core.presentation.common.ui.`ObserveAsEventKt$ObserveAsEffects$1$1$1`
import com.renbetia.core.presentation.common.ui.SnackbarEvent
import com.renbetia.core.presentation.common.ui.SnackbarMessage
import com.renbetia.core.presentation.common.ui.SnackbarMessageKt
import com.renbetia.core.presentation.common.ui.UiText
import com.renbetia.core.presentation.common.ui.`UiText$DynamicString`
import com.renbetia.core.presentation.common.util.BaseViewModel
import com.renbetia.feature.auth.impl.presentation.common.viewmodels.LogInScreenViewModel
import com.renbetia.feature.downloads.impl.data.db.DownloadedContentDao_Impl
import com.renbetia.feature.downloads.impl.data.media.DownloadImageStore
import com.renbetia.feature.downloads.impl.data.media.DownloadStatusProvider
import com.renbetia.feature.main.impl.data.repository.SakhCastRepositoryImpl
import com.renbetia.feature.main.impl.data.repository.`SakhCastRepositoryImpl$renameDevice$2`
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import com.renbetia.feature.main.impl.domain.model.HistoryItem
import com.renbetia.feature.main.impl.domain.model.NotificationsSettings
import com.renbetia.feature.main.impl.domain.model.SettingsSetUpRequest
import com.renbetia.feature.main.impl.presentation.common.hystory_screen.HistoryScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.hystory_screen.contract.`HistoryEffect$Logout`
import com.renbetia.feature.main.impl.presentation.common.hystory_screen.contract.HistoryState
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.HomeScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.`HomeScreenViewModel$LoadedBlocks`
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.contract.HomeState
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.customization.HomeBlockUi
import com.renbetia.feature.main.impl.presentation.common.profile_screens.devices_screen.DevicesScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.profile_screens.devices_screen.DevicesUiState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.devices_screen.`DevicesUiState$Success`
import com.renbetia.feature.main.impl.presentation.common.profile_screens.network_diagnostics.contract.`NetworkDiagnosticsScreenEffect$CopyToClipboard`
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.ProfileScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.ProfileState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.states.NotificationSettingsState

import kotlin.`Result$Failure`
import kotlin.ResultKt
import kotlin.collections.CollectionsKt__IterablesKt
import kotlin.collections.EmptySet
import kotlin.collections.MapsKt__MapsKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Intrinsics
import kotlin.text.StringsKt

import kotlinx.coroutines.AwaitKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobImpl
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.`ChannelResult$Closed`
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.ChannelAsFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.`FlowKt__DelayKt$debounceInternal$1`
import kotlinx.coroutines.flow.`StartedLazily$command$1$1`
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.StateFlowKt
import kotlinx.coroutines.flow.internal.ChannelFlow

import okhttp3.`HttpUrl$Companion`

import retrofit2.HttpException

import sh.calvin.reorderable.ReorderableCollectionItemScopeImpl
import sh.calvin.reorderable.ReorderableLazyListState

// Several suspend lambda bodies share this class; classId selects the body.
class `NavHostKt$NavHost$28$1` : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Starts false in every instance that create builds. Once it is true, a resumed run skips the
     * start of the work, so nothing is done twice after a suspension.
     */
    var label: Boolean = false
    /**
     * Copied unchanged by create, except that any value above 21 becomes 22 in the copy; 22 still
     * reaches the same default body in invokeSuspend.
     */
    val classId: Byte
    /**
     * Captured slot read as o3 in invokeSuspend, with a type that depends on classId. Examples:
     * the progress float state for 0, the view model for 12 and 15, the string that gets trimmed
     * for 14. It is only assigned in constructors.
     */
    val progressDelegate: Any?
    var transitionState: Any? = null
    /**
     * Second mutable slot: a captured MutableState, channel, lambda, key or download, depending on
     * classId. Cases 12 and 15 overwrite it with the loop iterator or the settings being saved
     * before they suspend. transitionState, declared above, is the third slot. It holds a captured
     * object or the receiver from create; cases 10, 12 and 15 write to it before suspending, and
     * cases 13, 19, 20 and 21 set it to null.
     */
    var currentBackStackDelegate: Any? = null

    /**
     * Maps the arguments to transitionState, progressDelegate and currentBackStackDelegate, in
     * that order. create reaches it for classId 9 and 18, whose third argument is statically a
     * MutableState, so that state lands in currentBackStackDelegate.
     */
    constructor(o: Any?, o1: Any?, state: MutableState, completion: Continuation<*>?, classId: Byte) : super(2, completion as Continuation<Any?>?) {
        this.classId = classId
        this.transitionState = o
        this.progressDelegate = o1
        this.currentBackStackDelegate = state
    }
    /**
     * Stores only the view model in progressDelegate. Used for classId 12 and 15, whose other two
     * slots are filled while the body runs.
     */
    constructor(model: BaseViewModel, completion: Continuation<*>?, classId: Byte) : super(2, completion as Continuation<Any?>?) {
        this.classId = classId
        this.progressDelegate = model
    }
    /**
     * Maps the arguments in order to transitionState, currentBackStackDelegate and
     * progressDelegate. create reaches it for classIds 0, 6, 7, 8, 11, 14, 16, 17 and 22.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, completion: Continuation<*>?, classId: Byte) : super(2, completion as Continuation<Any?>?) {
        this.classId = classId
        this.transitionState = o
        this.currentBackStackDelegate = o1
        this.progressDelegate = o2
    }
    /**
     * Fills currentBackStackDelegate and progressDelegate only. create uses it for classIds 1 to
     * 5, 10, 13 and 19 to 21, then stores its receiver in transitionState.
     */
    constructor(o: Any?, o1: Any?, completion: Continuation<*>?, classId: Byte) : super(2, completion as Continuation<Any?>?) {
        this.classId = classId
        this.currentBackStackDelegate = o
        this.progressDelegate = o1
    }

    /**
     * Builds the instance that actually runs the body. Each slot is cast to the type its classId
     * expects, so a mismatched capture fails here with a ClassCastException before any work
     * starts. The receiver o is kept, in transitionState, only for the classIds built through the
     * two-value constructor; every other classId ignores it.
     */
    override fun create(o: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Read once here; every branch below casts this same captured value.
        val o1 = progressDelegate
        // In cases 0, 16 and the default the last state is upcast so it goes to progressDelegate, not currentBackStackDelegate.
        return when (classId.toInt()) {
            0 -> `NavHostKt$NavHost$28$1`((transitionState as SeekableTransitionState), (currentBackStackDelegate as MutableState), (o1 as ParcelableSnapshotMutableFloatState) as Any, completion, 0.toByte())
            // The receiver kept here is read by body 1 as the produce scope; in bodies 4, 5, 10,
            // 13 and 20 it serves as the coroutine scope.
            1 -> `NavHostKt$NavHost$28$1`((currentBackStackDelegate as Lifecycle), (o1 as StateFlow), completion, 1.toByte()).also { it.transitionState = o }
            2 -> `NavHostKt$NavHost$28$1`((currentBackStackDelegate as JobImpl), (o1 as `FlowExtKt$simpleScan$1`), completion, 2.toByte()).also { it.transitionState = o }
            3 -> `NavHostKt$NavHost$28$1`((currentBackStackDelegate as Function3<*, *, *, *>), (o1 as ChannelFlowCollector), completion, 3.toByte()).also { it.transitionState = o }
            4 -> `NavHostKt$NavHost$28$1`((currentBackStackDelegate as BufferedChannel), (o1 as PageFetcherSnapshot), completion, 4.toByte()).also { it.transitionState = o }
            5 -> `NavHostKt$NavHost$28$1`((currentBackStackDelegate as BufferedChannel), (o1 as Function2<*, *, *>), completion, 5.toByte()).also { it.transitionState = o }
            6 -> `NavHostKt$NavHost$28$1`((transitionState as `MeasurementManagerFutures$Api33Ext5JavaImpl`), (currentBackStackDelegate as Uri), (o1 as InputEvent), completion, 6.toByte())
            7 -> `NavHostKt$NavHost$28$1`((transitionState as JavaDataStorage), (currentBackStackDelegate as `Preferences$Key`), (o1 as Long?), completion, 7.toByte())
            8 -> `NavHostKt$NavHost$28$1`((transitionState as LifecycleOwner), (currentBackStackDelegate as ChannelAsFlow), (o1 as Function1<*, *>), completion, 8.toByte())
            9 -> `NavHostKt$NavHost$28$1`((transitionState as LogInScreenViewModel), (o1 as ParcelableSnapshotMutableIntState), (currentBackStackDelegate as MutableState), completion, 9.toByte())
            10 -> `NavHostKt$NavHost$28$1`((currentBackStackDelegate as DownloadStatusProvider), (o1 as ProducerCoroutine), completion, 10.toByte()).also { it.transitionState = o }
            11 -> `NavHostKt$NavHost$28$1`((transitionState as DownloadedContentDao_Impl), (currentBackStackDelegate as Download), (o1 as DownloadImageStore), completion, 11.toByte())
            // Only the view model is copied. The iterator and view-model slots used by the removal
            // loop start empty in the new instance.
            12 -> `NavHostKt$NavHost$28$1`((o1 as HistoryScreenViewModel), completion, 12.toByte())
            // The captured list holds the blocks to load. The receiver becomes the scope in which
            // the async loads start.
            13 -> `NavHostKt$NavHost$28$1`((currentBackStackDelegate as HomeScreenViewModel), (o1 as List<*>), completion, 13.toByte()).also { it.transitionState = o }
            14 -> `NavHostKt$NavHost$28$1`((transitionState as DevicesScreenViewModel), (currentBackStackDelegate as String), (o1 as String), completion, 14.toByte())
            15 -> `NavHostKt$NavHost$28$1`((o1 as ProfileScreenViewModel), completion, 15.toByte())
            16 -> `NavHostKt$NavHost$28$1`((transitionState as DefaultPagerState), (currentBackStackDelegate as MutableState), (o1 as MutableState) as Any, completion, 16.toByte())
            17 -> `NavHostKt$NavHost$28$1`((transitionState as SnackbarHostState), (currentBackStackDelegate as DevicesUiState), (o1 as Context), completion, 17.toByte())
            18 -> `NavHostKt$NavHost$28$1`((transitionState as Clipboard), (o1 as `NetworkDiagnosticsScreenEffect$CopyToClipboard`), (currentBackStackDelegate as MutableState), completion, 18.toByte())
            // The value to send is passed without a cast, so a value of any type may be sent.
            19 -> `NavHostKt$NavHost$28$1`((currentBackStackDelegate as SendChannel), o1, completion, 19.toByte()).also { it.transitionState = o }
            20 -> `NavHostKt$NavHost$28$1`((currentBackStackDelegate as FlowCollector), (o1 as ChannelFlow), completion, 20.toByte()).also { it.transitionState = o }
            21 -> `NavHostKt$NavHost$28$1`((currentBackStackDelegate as `FlowKt__DelayKt$debounceInternal$1`), (o1 as FlowCollector), completion, 21.toByte()).also { it.transitionState = o }
            else -> `NavHostKt$NavHost$28$1`((transitionState as ReorderableCollectionItemScopeImpl), (currentBackStackDelegate as MutableState), (o1 as MutableState) as Any, completion, 22.toByte())
        }
    }
    /**
     * Used as a function of (receiver, continuation). It always creates a fresh instance and
     * starts it with Unit as the first result, so label begins false. The branches differ only in
     * how the receiver is cast: classId 1 and 2 expect producer scopes, 3 accepts any receiver,
     * and all others require a CoroutineScope, even those for which create then ignores it.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        // Passed to invokeSuspend as the first result; on a first run the body only checks that it
        // is not a failure.
        val unit = Unit
        return when (classId.toInt()) {
            0 -> (create((o as CoroutineScope), (o1 as Continuation<*>)) as `NavHostKt$NavHost$28$1`).invokeSuspend(unit)
            1 -> (create((o as ProduceStateScopeImpl), (o1 as Continuation<*>)) as `NavHostKt$NavHost$28$1`).invokeSuspend(unit)
            2 -> (create((o as SimpleProducerScopeImpl), (o1 as Continuation<*>)) as `NavHostKt$NavHost$28$1`).invokeSuspend(unit)
            3 -> (create(o, (o1 as Continuation<*>)) as `NavHostKt$NavHost$28$1`).invokeSuspend(unit)
            else -> (create((o as CoroutineScope), (o1 as Continuation<*>)) as `NavHostKt$NavHost$28$1`).invokeSuspend(unit)
        }
    }

    /**
     * Resumption point for every classId. o is the result of the last suspending call, or Unit on
     * the first run. Unless a case returns a value of its own, the result is Unit when the work is
     * finished, or COROUTINE_SUSPENDED while it waits.
     */
    public override fun invokeSuspend(o: Any?): Any? {
        // Minimum initial map capacity, used only by classId 13.
        val i = 16
        var o1: Any? = Unit
        // Sentinel compared by identity against each suspending call's return, to tell a real
        // suspension from an immediate result.
        val o2 = CoroutineSingletons.COROUTINE_SUSPENDED
        val o3 = progressDelegate
        when(classId.toInt()) {
            0 -> {
                val state = (currentBackStackDelegate as MutableState)
                val label = this.label
                if (label) {
                    if (label) {
                        ResultKt.throwOnFailure(o)
                    } else {
                        reportIllegalResume("call to 'resume' before 'invoke' with coroutine")
                        o1 = null
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    // Seeking needs an entry below the top. With one entry or none, nothing is
                    // sought and Unit is returned.
                    if ((state.value as List<*>).size > 1) {
                        // Takes the entry just below the current top. With entries [A, B, C] (size
                        // 3) it reads index 1, which is B.
                        val entry = (state.value as List<*>).get((state.value as List<*>).size - 2) as NavBackStackEntry
                        val state1 = transitionState as SeekableTransitionState
                        val floatValue = (o3 as ParcelableSnapshotMutableFloatState).floatValue
                        this.label = true
                        // If seekTo finishes without suspending, the body returns Unit in this
                        // same run.
                        if (state1.seekTo(floatValue, entry, this) === o2) {
                            o1 = o2
                        }
                    }
                }
                return o1
            }
            1 -> {
                val label = this.label
                if (label) {
                    if (label) {
                        ResultKt.throwOnFailure(o)
                    } else {
                        reportIllegalResume("call to 'resume' before 'invoke' with coroutine")
                        o1 = null
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    val impl = transitionState as ProduceStateScopeImpl
                    val lifecycle = currentBackStackDelegate as Lifecycle
                    // Builds the block from the captured StateFlow and the producer scope that
                    // create stored as the receiver. repeatOnLifecycle runs it against the
                    // captured Lifecycle, and Unit is returned once that call completes.
                    val o4 = `SimpleActor$offer$2`((o3 as StateFlow), impl, null, 10.toByte())
                    this.label = true
                    if (Lifecycle.repeatOnLifecycle(lifecycle, o4, this) === o2) {
                        o1 = o2
                    }
                }
                return o1
            }
            2 -> {
                val label = this.label
                if (label) {
                    if (label) {
                        ResultKt.throwOnFailure(o)
                    } else {
                        reportIllegalResume("call to 'resume' before 'invoke' with coroutine")
                        o1 = null
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    // The completion handler wrapping this producer scope is registered on the
                    // captured job before the scan block starts, so it is in place for the whole
                    // time the block runs.
                    val impl = transitionState as SimpleProducerScopeImpl
                    (currentBackStackDelegate as JobImpl).invokeOnCompletion(`DiskLruCache$$ExternalSyntheticLambda0`(impl, 25.toByte()))
                    val o4 = o3 as `FlowExtKt$simpleScan$1`
                    this.label = true
                    if (o4.invoke(impl, this) === o2) {
                        o1 = o2
                    }
                }
                return o1
            }
            3 -> {
                val label = this.label
                if (label) {
                    if (label) {
                        ResultKt.throwOnFailure(o)
                    } else {
                        reportIllegalResume("call to 'resume' before 'invoke' with coroutine")
                        o1 = null
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    val o4 = transitionState
                    val function = currentBackStackDelegate as Function3<Any?, Any?, Any?, Any?>
                    val collector = o3 as ChannelFlowCollector
                    this.label = true
                    // Calls the captured three-argument lambda with the collector, the receiver
                    // value and this continuation; if that lambda suspends, this body suspends
                    // too.
                    if (function.invoke(collector, o4, this) === o2) {
                        o1 = o2
                    }
                }
                return o1
            }
            4 -> {
                val label = this.label
                if (label) {
                    if (label) {
                        ResultKt.throwOnFailure(o)
                    } else {
                        reportIllegalResume("call to 'resume' before 'invoke' with coroutine")
                        o1 = null
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    val scope = transitionState as CoroutineScope
                    // Turns the captured channel into a flow and collects it with a collector
                    // built from the PageFetcherSnapshot and the receiver scope. Unit is returned
                    // when collection ends.
                    val flow = StateFlowKt.consumeAsFlow(currentBackStackDelegate as BufferedChannel)
                    val o4 = `StartedLazily$command$1$1`((o3 as PageFetcherSnapshot), scope, 10.toByte())
                    this.label = true
                    if (flow.collect(o4, this) === o2) {
                        o1 = o2
                    }
                }
                return o1
            }
            5 -> {
                val label = this.label
                if (label) {
                    if (label) {
                        ResultKt.throwOnFailure(o)
                    } else {
                        reportIllegalResume("call to 'resume' before 'invoke' with coroutine")
                        o1 = null
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    val scope = transitionState as CoroutineScope
                    // Wraps the receiver scope and the captured channel in a producer scope, then
                    // runs the captured block on it.
                    val impl = SimpleProducerScopeImpl(scope, (currentBackStackDelegate as BufferedChannel))
                    val function2 = o3 as Function2<Any?, Any?, Any?>
                    this.label = true
                    if (function2.invoke(impl, this) === o2) {
                        o1 = o2
                    }
                }
                return o1
            }
            6 -> {
                val label = this.label
                if (label) {
                    if (label) {
                        ResultKt.throwOnFailure(o)
                    } else {
                        reportIllegalResume("call to 'resume' before 'invoke' with coroutine")
                        o1 = null
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    val mMeasurementManager = (transitionState as `MeasurementManagerFutures$Api33Ext5JavaImpl`).mMeasurementManager
                    val uri = currentBackStackDelegate as Uri
                    val event = o3 as InputEvent
                    this.label = true
                    // Registers the source from the Uri and InputEvent through the manager held by
                    // the captured wrapper. The call's result is discarded; the resumed run only
                    // checks it for failure.
                    if (mMeasurementManager.registerSource(uri, event, this) === o2) {
                        o1 = o2
                    }
                }
                return o1
            }
            7 -> {
                val label = this.label
                val o4: Any?
                if (label) {
                    if (label) {
                        ResultKt.throwOnFailure(o)
                        o4 = o
                    } else {
                        reportIllegalResume("call to 'resume' before 'invoke' with coroutine")
                        o4 = null
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    val dataStore: PreferenceDataStore = (transitionState as JavaDataStorage).dataStore
                    val o5 = `MainScreenKt$MainScreen$4$1$1`(currentBackStackDelegate as `Preferences$Key`, o3 as Long?, null, 5.toByte())
                    this.label = true
                    // Unlike most cases, the value from edit is returned as it is. On an immediate
                    // result it comes straight from the call, and on resumption it arrives through
                    // o, so the caller gets what edit produced rather than Unit.
                    val r = PreferencesKt.edit(dataStore, o5, this)
                    o4 = if (r === o2) o2 else r
                }
                return o4
            }
            8 -> {
                val label = this.label
                if (label) {
                    if (label) {
                        ResultKt.throwOnFailure(o)
                    } else {
                        reportIllegalResume("call to 'resume' before 'invoke' with coroutine")
                        o1 = null
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    val owner = transitionState as LifecycleOwner
                    val o4 = `ObserveAsEventKt$ObserveAsEffects$1$1$1`(currentBackStackDelegate as ChannelAsFlow?, (o3 as Function1<*, *>?), null, 0.toByte())
                    this.label = true
                    // Uses the owner's lifecycle rather than a captured one. The block built from
                    // the channel-backed flow and the handler lambda runs under repeatOnLifecycle.
                    val o5 = Lifecycle.repeatOnLifecycle(owner.getLifecycle(), o4, this)
                    if ((if (o5 === o2) o2 else o1) === o2) {
                        o1 = o2
                    }
                }
                return o1
            }
            9 -> {
                val state = (o3 as ParcelableSnapshotMutableIntState)
                val label = this.label
                if (label) {
                    if (!label) {
                        reportIllegalResume("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(o)
                } else {
                    ResultKt.throwOnFailure(o)
                    // A count of zero or below ends the body at once, without waiting or clearing
                    // anything.
                    if (state.intValue <= 0) {
                        return o1
                    }
                    this.label = true
                    // One tick: wait 1000 ms, after which the code below lowers the count by one.
                    // Example: a count of 3 becomes 2 after a second and the body returns, so only
                    // a count of 1 reaches 0 in a single run.
                    if (AwaitKt.delay(1000L, this) === o2) {
                        return o2
                    }
                }
                state.intValue = state.intValue - 1
                // Only the step that lands exactly on 0 clears the view model's error and sets the
                // captured Boolean state to false.
                if (state.intValue == 0) {
                    (transitionState as LogInScreenViewModel).clearError()
                    (currentBackStackDelegate as MutableState).setValue(false)
                }
                return o1
            }
            10 -> {
                // The receiver stored by create. It is written back into transitionState before
                // each delay, so a resumed run reads the same scope.
                val scope = transitionState as CoroutineScope
                val label = this.label
                if (!(!label || label)) {
                    reportIllegalResume("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultKt.throwOnFailure(o)
                do {
                    // The polling loop ends only when the scope is no longer active; the body then
                    // returns Unit.
                    if (!AwaitKt.isActive(scope)) {
                        return o1
                    }
                    // Sends Unit only while the download manager lists at least one download.
                    // trySend does not suspend and its result is ignored, so a full or closed
                    // channel just loses that tick. Example: with two downloads listed, the
                    // producer gets one Unit per second.
                    if (!(currentBackStackDelegate as DownloadStatusProvider).downloadManager.downloads.isEmpty()) {
                        (o3 as ProducerCoroutine).trySend_JP2dKIU(o1)
                    }
                    transitionState = scope
                    this.label = true
                } while (AwaitKt.delay(1000L, this) !== o2)
                return o2
            }
            11 -> {
                val download = (currentBackStackDelegate as Download?)
                val label = this.label
                if (label) {
                    if (!label) {
                        reportIllegalResume("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(o)
                } else {
                    ResultKt.throwOnFailure(o)
                    val impl = transitionState as DownloadedContentDao_Impl
                    // download!! throws if the captured Download is null.
                    val id: String = download!!.request.id
                    this.label = true
                    // The database row is deleted first. The stored image is deleted only after
                    // that suspending delete returns, and not at all if it fails, because
                    // throwOnFailure rethrows on resumption.
                    if (impl.delete(id, this) === o2) {
                        return o2
                    }
                }
                val store = (o3 as DownloadImageStore)
                // After resumption the id is read again from the same captured Download, so both
                // deletions use the same request id.
                val id2: String = download!!.request.id
                store.delete(id2)
                return o1
            }
            12 -> {
                val viewModel2 = o3 as HistoryScreenViewModel
                val label2 = this.label
                // This labeled block makes the removal calls. Leaving it with return@l1 moves on
                // to filtering the history list, while a plain return inside it either suspends
                // the body or ends it.
                run l1@ {

                    val iterator: Iterator<*>
                    val viewModel: HistoryScreenViewModel
                    val o4: Any?
                    if (label2) {
                        if (!label2) {
                            reportIllegalResume("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // On resumption the loop's iterator and view model come back from the
                        // slots written just before the suspension.
                        iterator = currentBackStackDelegate as Iterator<*>
                        viewModel = transitionState as HistoryScreenViewModel
                        ResultKt.throwOnFailure(o)
                        o4 = o
                    } else {
                        ResultKt.throwOnFailure(o)
                        // Iterates over the ids marked for removal in the current state; an empty
                        // set skips straight to the filtering step.
                        iterator = (viewModel2.getCurrentState() as HistoryState).itemsToRemove.iterator()
                        viewModel = viewModel2
                        if (!iterator.hasNext()) {
                            return@l1
                        }
                        // Each id goes through a repository block run by withContext on the
                        // repository's IO dispatcher. The view model and iterator are saved in the
                        // slots first, because the call may suspend. A repository that is not
                        // SakhCastRepositoryImpl fails the cast.
                        val longValue = (iterator.next() as Number).toLong()
                        val sakhCastRepository = viewModel.sakhCastRepository
                        transitionState = viewModel
                        currentBackStackDelegate = iterator
                        this.label = true
                        o4 = AwaitKt.withContext((sakhCastRepository as SakhCastRepositoryImpl).ioDispatcher, `ScrollableNode$onKeyEvent$1$1`(sakhCastRepository, longValue, null), this)
                        if (o4 === o2) {
                            return o2
                        }
                    }
                    var result = o4
                    do {
                        // Results are handled one id at a time, in iteration order; a success
                        // needs no action.
                        val r = result as MyResult
                        if (r is `MyResult$Error`) {
                            val error = r.error as `DataError$Network`
                            // An UNAUTHORIZED error triggers the logout effect. Any other network
                            // error becomes a snackbar message sent without suspending, while an
                            // error of another type fails the cast above. Either way the loop
                            // moves on to the next id.
                            if (error.kind === `DataError$Network$Kind`.UNAUTHORIZED) {
                                viewModel.setEffect(`HistoryEffect$Logout`.INSTANCE)
                            } else {
                                val message: SnackbarMessage = SnackbarMessageKt.`asSnackbarMessage$default`(error)
                                SnackbarEvent.snackBarChannel.trySend_JP2dKIU(message)
                            }
                        }
                        if (!iterator.hasNext()) {
                            return@l1
                        }
                        val longValue = (iterator.next() as Number).toLong()
                        val sakhCastRepository = viewModel.sakhCastRepository
                        transitionState = viewModel
                        currentBackStackDelegate = iterator
                        this.label = true
                        result = AwaitKt.withContext((sakhCastRepository as SakhCastRepositoryImpl).ioDispatcher, `ScrollableNode$onKeyEvent$1$1`(sakhCastRepository, longValue, null), this)
                    } while (result !== o2)
                    return o2
                }
                // Filtering uses the removal id set alone, not the call results. Example: items
                // with ids 1, 2 and 3 and a removal set {2} leave items 1 and 3.
                val historyItems = (viewModel2.getCurrentState() as HistoryState).historyItems
                val list = ArrayList<Any?>()
                for (o4 in historyItems) {
                    val o6 = o4
                    val item = o6 as HistoryItem
                    val itemsToRemove = (viewModel2.getCurrentState() as HistoryState).itemsToRemove
                    val id3: Long = item.id
                    // The removal set is read again from the current state for every item.
                    if (!itemsToRemove.contains(id3)) {
                        list.add(o6)
                    }
                }
                // The new state keeps only the filtered list and sets the removal set to an empty
                // set.
                viewModel2.setState(HistoryState.`copy$default`(viewModel2.getCurrentState() as HistoryState, list, false, false, false, 0, EmptySet.INSTANCE, null, 94))
                return o1
            }
            13 -> {
                val model = currentBackStackDelegate as HomeScreenViewModel
                val scope = transitionState as CoroutineScope
                val label: Boolean = this.label
                val o4: Any?
                if (label) {
                    if (!label) {
                        reportIllegalResume("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(o)
                    o4 = o
                } else {
                    ResultKt.throwOnFailure(o)
                    val blocks = (model.getCurrentState() as HomeState).blocks
                    // The capacity follows the stdlib map sizing for the block count but is never
                    // below 16. For example, 5 blocks give a computed 7, so 16 is used.
                    val mapCapacity = MapsKt__MapsKt.mapCapacity(CollectionsKt__IterablesKt.collectionSizeOrDefault(blocks, 10))
                    val i1 = if (mapCapacity >= 16) mapCapacity else i
                    val linkedHashMap: MutableMap<Any?, Any?> = LinkedHashMap(i1)
                    for (o5 in blocks) {
                        val o7 = (o5 as HomeBlockUi)
                        // Keys are each UI block's getBlock() value, so if two UI blocks share a
                        // key, only the later one is kept.
                        linkedHashMap.put(o7.getBlock(), o5)
                    }
                    val iterable = o3 as List<*>?
                    val list2 = ArrayList<Any?>(CollectionsKt__IterablesKt.collectionSizeOrDefault(iterable, 10))
                    // Starts one async task per requested block in the receiver scope, and all of
                    // them start before any is awaited, so they run at the same time. Each task
                    // gets the model, its block and the shared map.
                    for (block in iterable as Iterable<HomeBlock?>) {
                        val map = linkedHashMap
                        list2.add(AwaitKt.`async$default`(scope, null, `DraggableNode$drag$2`(model, block, map, null, 10.toByte()), 3))
                    }
                    // The scope reference is dropped before suspending; nothing after awaitAll
                    // needs it.
                    transitionState = null
                    this.label = true
                    // awaitAll returns results in the order the tasks were created and fails as
                    // soon as any task fails.
                    o4 = AwaitKt.awaitAll(list2, this)
                    if (o4 === o2) {
                        return o2
                    }
                }
                // Each result is a pair of the loaded UI block and a nullable network error; a
                // null pair throws.
                val iterable = o4 as List<*>
                val list3 = ArrayList<Any?>(CollectionsKt__IterablesKt.collectionSizeOrDefault(iterable, 10))
                for (pair in iterable as Iterable<Pair<*, *>?>) {
                    list3.add(pair!!.component1() as HomeBlockUi)
                }
                val list4 = ArrayList<Any?>()
                // Only non-null errors are collected, so the error list can be shorter than the
                // block list. Example: (a, null), (b, e), (c, null) give blocks [a, b, c] and
                // errors [e].
                for (pair in iterable as Iterable<Pair<*, *>?>) {
                    val network2: `DataError$Network`? = pair!!.component2() as `DataError$Network`?
                    if (network2 != null) {
                        list4.add(network2)
                    }
                }
                // Returned as this body's result instead of Unit.
                return `HomeScreenViewModel$LoadedBlocks`(list3, list4)
            }
            14 -> {
                val model = transitionState as DevicesScreenViewModel
                val label: Boolean = this.label
                val o4: Any?
                if (label) {
                    if (!label) {
                        reportIllegalResume("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A rename call that failed resumes here with a failed result. The rethrown
                    // exception is caught and shown as the rename error snackbar.
                    try {
                        ResultKt.throwOnFailure(o)
                        o4 = o
                    } catch (e1: kotlin.Exception) {
                        model.showRenameErrorSnackbar()
                        return o1
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    try {
                        val sakhCastRepository: SakhCastRepository = model.sakhCastRepository
                        val s: String = currentBackStackDelegate as String
                        // The captured second string is trimmed before it is sent. For example, "
                        // Kitchen TV " goes out as "Kitchen TV".
                        val s1: String = StringsKt.trim(o3 as String).toString()
                        this.label = true
                        val impl = sakhCastRepository as SakhCastRepositoryImpl
                        val o5 = `SakhCastRepositoryImpl$renameDevice$2`(impl, s, s1, null, 0.toByte())
                        // Runs on the repository's IO dispatcher with the first captured string
                        // and the trimmed one. Any exception thrown before suspending is caught
                        // below and shows the error snackbar.
                        o4 = AwaitKt.withContext(impl.ioDispatcher, o5, this)
                        if (o4 === o2) {
                            return o2
                        }
                    } catch (e1: kotlin.Exception) {
                        model.showRenameErrorSnackbar()
                        return o1
                    }
                }
                try {
                    val result = o4 as MyResult
                    // A success refreshes the view model's data. An error result only shows the
                    // rename error snackbar and does not refresh.
                    if (result is `MyResult$Success`) {
                        model.refreshData()
                        return o1
                    } else if (result is `MyResult$Error`) {
                        model.showRenameErrorSnackbar()
                        return o1
                    } else {
                        throw HttpException(10.toByte())
                    }
                } catch (e1: kotlin.Exception) {
                }
                // Reached when the try block throws, for example when the result is neither
                // Success nor Error; the error snackbar is shown here too.
                model.showRenameErrorSnackbar()
                return o1
            }
            15 -> {
                var viewModel = o3 as ProfileScreenViewModel
                val label2 = this.label
                val o4: Any?
                val settings: NotificationsSettings?
                if (label2) {
                    if (!label2) {
                        reportIllegalResume("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    settings = currentBackStackDelegate as NotificationsSettings?
                    viewModel = transitionState as ProfileScreenViewModel
                    ResultKt.throwOnFailure(o)
                    o4 = o
                } else {
                    ResultKt.throwOnFailure(o)
                    // Nothing is sent when there is no changed settings object; the body returns
                    // Unit at once.
                    settings = (viewModel.getCurrentState() as ProfileState).notificationSettingsState.changedState ?: return o1
                    val email = settings.email
                    val b1 = java.lang.Boolean.TRUE
                    // Each flag counts as enabled only when it equals Boolean.TRUE, so both null
                    // and false map to false.
                    val areEqual = Intrinsics.areEqual(email, b1)
                    val areEqual2 = Intrinsics.areEqual(settings.telegram, b1)
                    val areEqual3 = Intrinsics.areEqual(settings.push, b1)
                    // The request takes email, push and telegram in that order. Example: email
                    // true, telegram null, push false gives (true, false, false).
                    val request = SettingsSetUpRequest(areEqual, areEqual3, areEqual2)
                    val sakhCastRepository = viewModel.sakhCastRepository
                    transitionState = viewModel
                    // The view model and settings are saved before the suspending call, so the
                    // success branch can still use them after resumption.
                    currentBackStackDelegate = settings
                    this.label = true
                    o4 = AwaitKt.withContext((sakhCastRepository as SakhCastRepositoryImpl).ioDispatcher, `DataStoreImpl$data$1$3`(sakhCastRepository, request, null, 24.toByte()), this)
                    if (o4 === o2) {
                        return o2
                    }
                }
                val result = o4 as MyResult
                if (result is `MyResult$Success`) {
                    val currentState2 = viewModel.getCurrentState() as ProfileState
                    // On success the saved settings become part of the new notification settings
                    // state. That state is built once, from the state read here.
                    val state = ProfileState.`copy$default`(currentState2, null, NotificationSettingsState.`copy$default`(currentState2.notificationSettingsState, null, settings, null, false, 13), null, null, null, null, 61)
                    val impl = viewModel._uiState
                    var o5: Any?
                    do {
                        o5 = impl.getValue()
                    } while (!impl.compareAndSet(o5, state))
                    // A fixed success text is queued as a snackbar event after the state update.
                    SnackbarEvent.sendEvent(`UiText$DynamicString`("Настройки уведомлений успешно сохранены"))
                    return o1
                } else if (result is `MyResult$Error`) {
                    // An error result goes to the view model's error handler; the error must be a
                    // network error, or the cast throws.
                    viewModel.`onError$6`(result.error as `DataError$Network`)
                    return o1
                } else {
                    `_Utils$$ExternalSyntheticBUOutline0`.`m$1`()
                    return null
                }
            }
            16 -> {
                val label2 = this.label
                if (label2) {
                    if (label2) {
                        ResultKt.throwOnFailure(o)
                    } else {
                        reportIllegalResume("call to 'resume' before 'invoke' with coroutine")
                        o1 = null
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    val state = transitionState as DefaultPagerState
                    // Reads a value from the pager state inside snapshotFlow, so a new value is
                    // emitted whenever the snapshot state it reads changes. A collector built from
                    // the two MutableState slots handles each value.
                    val flow = Updater.snapshotFlow(`LazyLayoutPagerKt$$ExternalSyntheticLambda0`(state, 2.toByte()))
                    val o4 = `StartedLazily$command$1$1`(currentBackStackDelegate as MutableState?, o3 as MutableState?, 16.toByte())
                    this.label = true
                    // snapshotFlow does not complete on its own, so this body stays suspended
                    // until its coroutine is cancelled.
                    if (flow.collect(o4, this) === o2) {
                        o1 = o2
                    }
                }
                return o1
            }
            17 -> {
                val label2 = this.label
                if (label2) {
                    if (label2) {
                        ResultKt.throwOnFailure(o)
                    } else {
                        reportIllegalResume("call to 'resume' before 'invoke' with coroutine")
                        o1 = null
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    val state = transitionState as SnackbarHostState
                    // The captured UI state must be the Success variant, or the cast throws.
                    val snackbarMessage: UiText? = (currentBackStackDelegate as `DevicesUiState$Success`).snackbarMessage
                    // A missing message still shows a snackbar, with empty text, rather than
                    // skipping the call.
                    val s = if (snackbarMessage != null) snackbarMessage.asString(o3 as Context?) else ""
                    this.label = true
                    // showSnackbar suspends until the snackbar is dismissed or acted on; its
                    // result is discarded.
                    if (SnackbarHostState.`showSnackbar$default`(state, s, this, 6) === o2) {
                        o1 = o2
                    }
                }
                return o1
            }
            18 -> {
                val label2 = this.label
                if (label2) {
                    if (!label2) {
                        reportIllegalResume("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(o)
                } else {
                    ResultKt.throwOnFailure(o)
                    val androidClipboard = transitionState as Clipboard
                    // The clip label comes from the captured MutableState and may be null; the
                    // text comes from the copy effect.
                    val data1 = ClipData.newPlainText((currentBackStackDelegate as MutableState).getValue() as String?, (o3 as `NetworkDiagnosticsScreenEffect$CopyToClipboard`).text)
                    // Setting the primary clip does not suspend. The clipboard must be an
                    // AndroidClipboard, or the cast throws.
                    this.label = true
                    (androidClipboard as AndroidClipboard).androidClipboardManager.getClipboardManager().setPrimaryClip(data1)
                    if (o1 === o2) {
                        return o2
                    }
                }
                // From API 33 the system shows its own confirmation when something is copied, so
                // the app's copied snackbar is sent only on older versions.
                if (Build.VERSION.SDK_INT < 33) {
                    SnackbarEvent.sendEvent(R.string.copied, arrayOfNulls<Any>(0))
                }
                return o1
            }
            19 -> {
                val scope = transitionState as CoroutineScope
                val label2 = this.label
                var o4: Any?
                if (label2) {
                    if (!label2) {
                        reportIllegalResume("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A send that failed after suspending resumes here; the exception is caught
                    // and turned into a failure value instead of propagating.
                    try {
                        ResultKt.throwOnFailure(o)
                        o4 = o1
                    } catch (e2: Throwable) {
                        o4 = `Result$Failure`(e2)
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    val o6 = currentBackStackDelegate as SendChannel
                    try {
                        // The receiver scope reference is cleared before suspending.
                        transitionState = null
                        this.label = true
                        // send suspends while the channel has no room. If it throws, for example
                        // because the channel is closed, the exception is caught below.
                        if (o6.send(o3, this) === o2) {
                            return o2
                        }
                        o4 = o1
                    } catch (e3: Throwable) {
                        o4 = `Result$Failure`(e3)
                    }
                }
                // Turns the outcome into a ChannelResult: Unit for a success, or a closed result
                // that holds the exception send threw.
                if (o4 is `Result$Failure`) {
                    val e = Result.exceptionOrNull_impl(o4)
                    o1 = `ChannelResult$Closed`(e)
                }
                return ChannelResult(o1)
            }
            20 -> {
                val scope = transitionState as CoroutineScope
                val label2 = this.label
                if (label2) {
                    if (label2) {
                        ResultKt.throwOnFailure(o)
                    } else {
                        reportIllegalResume("call to 'resume' before 'invoke' with coroutine")
                        o1 = null
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    val flowCollector = currentBackStackDelegate as FlowCollector
                    // produceImpl starts a producer in the receiver scope that writes the flow's
                    // values into a channel.
                    val channel = (o3 as ChannelFlow).produceImpl(scope)
                    transitionState = null
                    this.label = true
                    // The true flag makes emitAll consume the channel, so the channel is cancelled
                    // when emitting stops for any reason.
                    val o4 = StateFlowKt.`emitAllImpl$FlowKt__ChannelsKt`(flowCollector, channel, true, this)
                    if ((if (o4 === o2) o2 else o1) === o2) {
                        o1 = o2
                    }
                }
                return o1
            }
            21 -> {
                val scope = transitionState as CoroutineScope?
                val label2 = this.label
                if (label2) {
                    if (label2) {
                        ResultKt.throwOnFailure(o)
                    } else {
                        reportIllegalResume("call to 'resume' before 'invoke' with coroutine")
                        o1 = null
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    val o5 = currentBackStackDelegate as `FlowKt__DelayKt$debounceInternal$1`
                    val collector = o3 as FlowCollector?
                    transitionState = null
                    this.label = true
                    // Runs the captured debounce block with the receiver scope and the downstream
                    // collector. The scope slot was cleared first, but the local copy is still
                    // passed.
                    if (o5.invoke(scope, collector, this) === o2) {
                        o1 = o2
                    }
                }
                return o1
            }
            else -> {
                val state = (o3 as MutableState)
                val impl = transitionState as ReorderableCollectionItemScopeImpl
                val label2 = this.label
                if (label2) {
                    if (label2) {
                        ResultKt.throwOnFailure(o)
                    } else {
                        reportIllegalResume("call to 'resume' before 'invoke' with coroutine")
                        o1 = null
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    // The pick position is the offset held in the currentBackStackDelegate state
                    // minus the item's current position.
                    val pickPosition = Offset.minus_MK_Hz9U(((currentBackStackDelegate as MutableState).value as Offset).packedValue, (impl.itemPositionProvider.invoke() as Offset).packedValue)
                    val x = Offset.getX_impl(pickPosition)
                    // Half the item size (width in the high 32 bits, height in the low 32 bits) added to the pick offset
                    val f = ((state.value as IntSize).packedValue shr 32).toInt() / 2.0f + x
                    val y = Offset.getY_impl(pickPosition)
                    // Example: state offset (120, 300), item at (100, 250), size 40 by 60. The
                    // pick position is (20, 50) and the drag start point is (40, 80).
                    val drag = `HttpUrl$Companion`.Offset(f, ((state.value as IntSize).packedValue and 0xffffffffL).toInt() / 2.0f + y)
                    val reorderableLazyCollectionState: ReorderableLazyListState = impl.reorderableLazyCollectionState
                    val key = impl.key
                    this.label = true
                    // Starts the drag for this item's key at the computed point; Unit is returned
                    // once onDragStart completes.
                    if (reorderableLazyCollectionState.`onDragStart_d_4ec7I$reorderable_release`(key, drag, this) === o2) {
                        o1 = o2
                    }
                }
                return o1
            }
        }
    }
}
