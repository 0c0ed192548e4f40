/*
 * Draws the series player overlay as a two-argument composable lambda, with two variants chosen by
 * classId. Variant 0 lays out a full-width Box. The Box holds a Close-icon button at the top start
 * and, at the top end, a Row with the lock button. While isInterfaceLock is false, the Row also
 * shows the menu button, the PiP button and a dropdown menu whose content is the menu-row lambda
 * class. Variant 1 draws only while isPlaying is false, and then passes three composable lambdas
 * to zzkj.VideoPlayerMainFrame. Both variants hand the caller's MutableState objects to click and
 * content lambdas rather than keeping any state of their own.
 */
package com.renbetia.android.ui.series_player

import android.app.Activity
import android.content.Context

import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.icons.filled.CloseKt
import androidx.compose.material.icons.filled.MoreVertKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.`ListItemKt$ListItem$2`
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.res.VectorResources_androidKt
import androidx.navigation.`NavController$navInflater$2`

import com.google.android.gms.internal.mlkit_vision_common.zzki
import com.google.android.gms.internal.mlkit_vision_common.zzkj
import com.renbetia.android.R
import com.renbetia.android.ui.`AuthNavGraphKt$AuthNavGraph$1$8$1$1`
import com.renbetia.android.ui.movie_player.`MoviePlayerKt$MoviePlayer$8$3$1$2$1`
import com.renbetia.android.ui.movie_player.`MoviePlayerKt$MoviePlayer$8$3$1$2$3`
import com.renbetia.android.ui.movie_player.components.VideoPlayerState

import java.io.Serializable

import kotlin.jvm.internal.Lambda

// Both variants share the fields: variant 1 keeps a title in navigateUp,
// a State in context and a MutableState in activity.
class `SeriesPlayerKt$SeriesPlayer$8$3` : Lambda<Unit>, Function2<Any?, Any?, Unit> {
    /**
     * 0 selects the Box-and-Row layout and 1 the main-frame variant. Each constructor sets it, and
     * invoke switches on it.
     */
    @JvmField val classId: Int
    @JvmField val isPlaying: MutableState<*>
    /**
     * Its runtime type depends on the constructor. invoke casts it to NavController$navInflater$2
     * in variant 0 and to String in variant 1, so a classId that does not match its constructor
     * throws ClassCastException.
     */
    @JvmField val navigateUp: Serializable
    @JvmField val showMenu: MutableState<*>
    @JvmField val isInterfaceLock: MutableState<*>
    /**
     * In variant 0 this holds the Context that the PiP button's click lambda receives.
     */
    @JvmField val context: Any
    @JvmField val shouldEnterPipMode: MutableState<*>
    @JvmField val playerState: VideoPlayerState
    @JvmField val isOrientationLocked: MutableState<*>
    @JvmField val playerViewModel: SeriesPlayerViewModel
    @JvmField val isAutoSwitchOn: MutableState<*>
    @JvmField val adjustVolumeBrightness: MutableState<*>
    @JvmField val isPlayInCenter: MutableState<*>
    @JvmField val currentDialog: MutableState<*>
    /**
     * In variant 0 this is the Activity passed on to the dropdown menu rows.
     */
    @JvmField val activity: Any

    /**
     * Builds variant 1. Here title, showMenu, isInterfaceLock, titleState and shouldEnterPipMode
     * feed the top-bar lambda, and the remaining states feed the two content lambdas.
     */
    constructor(
        isPlaying: MutableState<*>,
        title: String,
        showMenu: MutableState<*>,
        isInterfaceLock: MutableState<*>,
        titleState: State<*>,
        shouldEnterPipMode: MutableState<*>,
        playerState: VideoPlayerState,
        isOrientationLocked: MutableState<*>,
        playerViewModel: SeriesPlayerViewModel,
        isAutoSwitchOn: MutableState<*>,
        adjustVolumeBrightness: MutableState<*>,
        isPlayInCenter: MutableState<*>,
        currentDialog: MutableState<*>,
        extraState: MutableState<*>
    ) : super(2) {
        this.classId = 1
        this.isPlaying = isPlaying
        this.navigateUp = title
        this.showMenu = showMenu
        this.isInterfaceLock = isInterfaceLock
        this.context = titleState
        this.shouldEnterPipMode = shouldEnterPipMode
        this.playerState = playerState
        this.isOrientationLocked = isOrientationLocked
        this.playerViewModel = playerViewModel
        this.isAutoSwitchOn = isAutoSwitchOn
        this.adjustVolumeBrightness = adjustVolumeBrightness
        this.isPlayInCenter = isPlayInCenter
        this.currentDialog = currentDialog
        this.activity = extraState
    }

    // The Int parameter only tells this constructor apart; its value is not used.
    constructor(
        playerState: VideoPlayerState,
        navigateUp: `NavController$navInflater$2`,
        unused: Int,
        isPlaying: MutableState<*>,
        showMenu: MutableState<*>,
        isInterfaceLock: MutableState<*>,
        context: Context,
        shouldEnterPipMode: MutableState<*>,
        activity: Activity,
        isOrientationLocked: MutableState<*>,
        playerViewModel: SeriesPlayerViewModel,
        isAutoSwitchOn: MutableState<*>,
        adjustVolumeBrightness: MutableState<*>,
        isPlayInCenter: MutableState<*>,
        currentDialog: MutableState<*>
    ) : super(2) {
        this.classId = 0
        this.playerState = playerState
        this.navigateUp = navigateUp
        this.isPlaying = isPlaying
        this.showMenu = showMenu
        this.isInterfaceLock = isInterfaceLock
        this.context = context
        this.shouldEnterPipMode = shouldEnterPipMode
        this.activity = activity
        this.isOrientationLocked = isOrientationLocked
        this.playerViewModel = playerViewModel
        this.isAutoSwitchOn = isAutoSwitchOn
        this.adjustVolumeBrightness = adjustVolumeBrightness
        this.isPlayInCenter = isPlayInCenter
        this.currentDialog = currentDialog
    }

    /**
     * In both variants, p1 must be the active ComposerImpl and p2 the changed-flags Int.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (classId) {
            0 -> {
                val composer = p1 as ComposerImpl
                // Skips only when the flags show unchanged inputs and the composer allows
                // skipping. For example, p2 = 2 gives 2 and 0xb = 2 and may skip, while p2 = 3
                // gives 3 and recomposes.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = `Modifier$Companion`.`$$INSTANCE`
                    // The Box spans the full width so the close button and the Row can align to
                    // opposite top corners.
                    val boxModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    // Each startReplaceableGroup and startReusableNode opened from here must be
                    // closed before invoke returns. Adding or removing one without its matching
                    // end corrupts the slot table for later recompositions.
                    composer.startReplaceableGroup(733328855)
                    val topStart = `Alignment$Companion`.TopStart
                    val boxPolicy = BoxKt.rememberBoxMeasurePolicy(topStart, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalScope()
                    val nodeConstructor = `ComposeUiNode$Companion`.Constructor
                    val boxContent = LayoutKt.modifierMaterializerOf(boxModifier)
                    composer.startReusableNode()
                    // On first composition the layout node is created, and on later ones the
                    // existing node is reused. The measure policy and composition locals are then
                    // applied either way.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composer, boxLocals, setLocals)
                    val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    // The composite key hash is written only when the node is new or the
                    // remembered hash differs, so a recomposition with an unchanged hash makes no
                    // write.
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    `Scale$$ExternalSyntheticOutline0`.m(0, boxContent, SkippableUpdater(composer), composer, 2058660585)
                    val boxScope = BoxScopeInstance.INSTANCE
                    val closeIcon = CloseKt.getClose()
                    // isPlaying is cast to Boolean here and again at each button, so it must
                    // always hold a non-null Boolean.
                    val playing = isPlaying.value as Boolean
                    val closeModifier = boxScope.align(companion, topStart)
                    val navigate = navigateUp as `NavController$navInflater$2`
                    val navigateChanged = composer.changed(navigate)
                    var onClose = composer.rememberedValue()
                    val empty = `Composer$Companion`.Empty
                    // The close click lambda is remembered. It is rebuilt only when navigate
                    // changes or nothing is stored yet (Empty), so otherwise every recomposition
                    // hands the button the same instance.
                    if (navigateChanged || onClose === empty) {
                        onClose = `AuthNavGraphKt$AuthNavGraph$1$8$1$1`(navigate, 6)
                        composer.updateRememberedValue(onClose)
                    }
                    val onCloseClick = onClose as Function0<*>
                    zzki.VideoPlayerControlsIcon(
                        closeModifier, playerState, playing, closeIcon,
                        "Закрыть", onCloseClick, composer, 24640, 0
                    )
                    // The Row sits in the top-end corner, packs its buttons from the start and
                    // centers them vertically.
                    val rowModifier = boxScope.align(companion, `Alignment$Companion`.TopEnd)
                    val centerVertically = `Alignment$Companion`.CenterVertically
                    composer.startReplaceableGroup(693286680)
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalScope()
                    val rowContent = LayoutKt.modifierMaterializerOf(rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, rowPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    `Scale$$ExternalSyntheticOutline0`.m(0, rowContent, SkippableUpdater(composer), composer, 2058660585)
                    val lockIcon: ImageVector
                    // Each branch has its own group key, so switching between the locked and
                    // unlocked icon swaps that group's content instead of reusing the other
                    // branch's slots.
                    if (isInterfaceLock.value as Boolean) {
                        composer.startReplaceableGroup(1845687417)
                        lockIcon = VectorResources_androidKt.vectorResource(R.drawable.ic_locked, composer)
                        composer.end(false)
                    } else {
                        composer.startReplaceableGroup(1845687504)
                        lockIcon = VectorResources_androidKt.vectorResource(R.drawable.ic_unlocked, composer)
                        composer.end(false)
                    }
                    // The lock button's click lambda receives isInterfaceLock, and that same value
                    // chooses the icon above and gates the block below.
                    zzki.VideoPlayerControlsIcon(
                        null, playerState, isPlaying.value as Boolean, lockIcon,
                        "Меню", `MoviePlayerKt$MoviePlayer$8$3$1$2$1`(playerState, isInterfaceLock, 6),
                        composer, 24640, 1
                    )
                    // This group wraps the conditional block so it can appear and disappear as
                    // isInterfaceLock changes. While the interface is locked, the spacers, menu
                    // button, PiP button and dropdown are all omitted.
                    composer.startReplaceableGroup(183319279)
                    if (!(isInterfaceLock.value as Boolean)) {
                        val spacing = 16f
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, spacing))
                        // Кнопка "Меню"
                        val moreVertIcon = MoreVertKt.getMoreVert()
                        val playingForMenu = isPlaying.value as Boolean
                        zzki.VideoPlayerControlsIcon(
                            null, playerState, playingForMenu, moreVertIcon,
                            "Меню", `MoviePlayerKt$MoviePlayer$8$3$1$2$1`(playerState, showMenu, 7),
                            composer, 24640, 1
                        )
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, spacing))
                        // The PiP click lambda gets context cast to Context along with
                        // shouldEnterPipMode, so in this variant context must hold a Context.
                        val pipIcon = VectorResources_androidKt.vectorResource(R.drawable.ic_pip, composer)
                        val playingForPip = isPlaying.value as Boolean
                        zzki.VideoPlayerControlsIcon(
                            null, playerState, playingForPip, pipIcon, "PiP",
                            `MoviePlayerKt$MoviePlayer$8$3$1$2$3`(context as Context, shouldEnterPipMode, 1),
                            composer, 24640, 1
                        )
                        // expanded is read from showMenu, the same state the menu button's click
                        // lambda receives. onDismiss is remembered like the close handler: it is
                        // recreated only when showMenu changes or nothing is stored yet.
                        val expanded = showMenu.value as Boolean
                        val menuChanged = composer.changed(showMenu)
                        var onDismiss = composer.rememberedValue()
                        if (menuChanged || onDismiss === empty) {
                            onDismiss = `SeriesPlayerKt$SeriesPlayer$8$9$1`(showMenu, 17)
                            composer.updateRememberedValue(onDismiss)
                        }
                        val onDismissRequest = onDismiss as Function0<*>
                        val menuModifier = ImageKt.background_bw27NRU(
                            companion, ColorKt.Color(4280164644L), ColorKt.RectangleShape
                        )
                        // The menu rows are wrapped in composableLambda under a fixed key, and
                        // activity must be an Activity here or the cast throws.
                        CardKt.DropdownMenu_4kj__NE(
                            expanded, onDismissRequest, menuModifier, 0L, null, null,
                            ThreadMap_jvmKt.composableLambda(
                                composer, 476332946,
                                `SeriesPlayerKt$SeriesPlayer$8$3$1$2$5`(
                                    activity as Activity, isOrientationLocked, playerState, playerViewModel,
                                    isAutoSwitchOn, adjustVolumeBrightness, isPlayInCenter, currentDialog, showMenu
                                )
                            ),
                            composer, 1573248, 56
                        )
                    }
                    // These calls sit where the Row's and the Box's open groups and nodes must be
                    // closed, so new children of the Row belong above them.
                    `Scale$$ExternalSyntheticOutline0`.m(composer, false, false, true, false)
                    `Scale$$ExternalSyntheticOutline0`.m(composer, false, false, true, false)
                    composer.end(false)
                }
            }
            else -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (!(isPlaying.value as Boolean)) {
                    // The top bar reads title and titleState from the loosely typed fields, which
                    // here must hold a String and a State.
                    val topBar = ThreadMap_jvmKt.composableLambda(
                        composer, -1404217049,
                        `ListItemKt$ListItem$2`(
                            navigateUp as String, showMenu, isInterfaceLock, context as State<*>,
                            shouldEnterPipMode, 3
                        )
                    )
                    // The main content and the third lambda are the same class built with
                    // different arguments. Only the third receives showMenu, currentDialog and the
                    // MutableState kept in activity.
                    val mainContent = ThreadMap_jvmKt.composableLambda(
                        composer, -1876214458,
                        `SeriesPlayerKt$SeriesPlayer$8$5$2`(
                            playerState, isOrientationLocked, playerViewModel, isAutoSwitchOn,
                            adjustVolumeBrightness, isPlayInCenter
                        )
                    )
                    zzkj.VideoPlayerMainFrame(
                        topBar, mainContent,
                        ThreadMap_jvmKt.composableLambda(
                            composer, 1946755429,
                            `SeriesPlayerKt$SeriesPlayer$8$5$2`(
                                showMenu, playerState, isOrientationLocked, playerViewModel,
                                currentDialog, activity as MutableState<*>
                            )
                        ),
                        null, composer, 438
                    )
                }
            }
        }
    }
}
