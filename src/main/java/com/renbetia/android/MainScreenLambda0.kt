/*
 * Three composable bodies share one two-argument function, and `classId` chooses which one runs;
 * each secondary constructor fixes that id and fills six generic slots. Every body receives the
 * composer and an Int of changed flags, runs only when `shouldExecute` allows it, and otherwise
 * calls `skipToGroupEnd`. Body 0 restores or creates a navigation controller, wraps it in a
 * remembered `NavigationState`, starts an effect keyed by the uri, and passes remembered
 * view-model and navigation references to `AuthenticatedMainScreen`. Body 1 nests two boxes: the
 * outer reports its global position and the inner draws `content` through a graphics layer driven
 * by two animations. Body 2 draws the swipe-zones setup column with tabs, a preview, a legend and
 * a reset button.
 */
package com.renbetia.android

import android.content.Context
import android.net.Uri
import androidx.camera.core.`CameraX$$ExternalSyntheticLambda0`
import androidx.camera.core.impl.utils.`UseCaseUtil$$ExternalSyntheticOutline0`
import androidx.compose.animation.core.Transition.TransitionAnimationState
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.icons.filled.ThumbDownKt
import androidx.compose.material.icons.outlined.AutoAwesomeKt
import androidx.compose.material.icons.outlined.TuneKt
import androidx.compose.material3.`BottomSheetKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.MaterialTheme.Values
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.TooltipScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.runtime.saveable.SaverKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.BrushKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.WeakCache
import androidx.compose.ui.text.`SaversKt$$ExternalSyntheticLambda7`
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.room.`RoomDatabase$closeBarrier$1`
import com.renbetia.core.presentation.common.NavigationState
import com.renbetia.core.presentation.common.ui.`UiText$$ExternalSyntheticLambda0`
import com.renbetia.feature.auth.impl.domain.model.CurrentUser
import com.renbetia.feature.auth.impl.presentation.common.contract.UserDataState
import com.renbetia.feature.auth.impl.presentation.common.viewmodels.LogInScreenViewModel
import com.renbetia.feature.player.impl.presentation.mobile.components.dialog.LegendEntry
import com.renbetia.feature.player.impl.presentation.mobile.components.dialog.`SeekStepDialogKt$$ExternalSyntheticLambda4`
import com.renbetia.feature.player.impl.presentation.mobile.components.dialog.SwipeZonesDialogKt
import com.renbetia.feature.player.impl.presentation.mobile.components.dialog.`SwipeZonesDialogKt$$ExternalSyntheticLambda4`
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.internal.tls.CertificateChainCleaner
import java.util.Arrays

/**
 * The slots are untyped, and each constructor stores its arguments in its own order, so `invoke`
 * must cast each slot by its position and not by the order of the parameters. For example, the
 * constructor for id 1 puts `positionState` in `captured5` and `contentKey` in `captured4`.
 * `captured5` is the only slot typed as `MutableState`, so every constructor must put a state
 * object there.
 */
class MainScreenLambda0 private constructor(
    val classId: Byte,
    val captured0: Any?,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val captured5: MutableState<*>
) : Function2<Any?, Any?, Any?> {
    /**
     * Id 0 keeps the parameters in the same order as the slots, so `uri` is `captured0` and
     * `userState` is `captured5`.
     */
    constructor(uri: Uri, handleButtonClick: Function0<Unit>, viewModel: LogInScreenViewModel, user: CurrentUser, backToLogin: Function0<Unit>, userState: MutableState<*>) : this(0, uri, handleButtonClick, viewModel, user, backToLogin, userState)

    /**
     * Id 1 reorders its arguments: the two animations go to slots 0 and 1, `content` to 2,
     * `tooltipScope` to 3, `contentKey` to 4 and `positionState` to 5.
     */
    constructor(positionState: MutableState<*>, firstLayerAnimation: TransitionAnimationState<*, *>, secondLayerAnimation: TransitionAnimationState<*, *>, contentKey: State<*>, content: ComposableLambdaImpl, tooltipScope: TooltipScopeImpl) : this(1, firstLayerAnimation, secondLayerAnimation, content, tooltipScope, contentKey, positionState)

    /**
     * Id 2 puts `selectedTab` in slot 0, `onReset` in 1, the brightness and episodes boundaries in
     * 2 and 3, `onZonesChanged` in 4 and the seek boundary in the state-typed slot 5.
     */
    constructor(onReset: Function0<Unit>, selectedTab: ParcelableSnapshotMutableIntState, onZonesChanged: Function0<Unit>, brightnessBoundary: ParcelableSnapshotMutableFloatState, episodesBoundary: ParcelableSnapshotMutableFloatState, seekBoundary: ParcelableSnapshotMutableFloatState) : this(2, selectedTab, onReset, brightnessBoundary, episodesBoundary, onZonesChanged, seekBoundary)

    /**
     * `composerArg` must be a `GapComposer` and `changedArg` must be an `Int`, or the casts below
     * throw. Every branch returns `Unit`. The `empty` sentinel is compared by identity with
     * `rememberedValue()` to find slots that have never been written.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val empty = Composer.Companion.Empty
        // Any id other than 0 or 1 falls through to the swipe-zones branch, so an unknown id does
        // not fail here.
        return when (classId.toInt()) {
            0 -> {
                val uri = captured0 as Uri
                val handleButtonClick = captured1 as Function0<Unit>
                val viewModel = captured2 as LogInScreenViewModel
                val user = captured3 as CurrentUser
                val backToLogin = captured4 as Function0<Unit>
                val userState = captured5
                val composer = composerArg as GapComposer
                val changedFlags = changedArg as Int
                // The call receives the lowest flag bit and whether the two low bits differ from
                // 2. For example, flags of 2 give `(0, false)`, which lets the composer skip this
                // body and reuse its earlier output through `skipToGroupEnd`.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // The empty navigator array, copied to `inputs`, gives `rememberSaveable` no
                    // keys, so the saved controller is never discarded because a key changed.
                    val navigators = emptyArray<Navigator<*>>()
                    val context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                    val inputs = Arrays.copyOf(navigators, 0)
                    val saveState = `SaversKt$$ExternalSyntheticLambda7`(9.toByte())
                    val restoreState = `UiText$$ExternalSyntheticLambda0`(context, 1.toByte())
                    // This pairs the save step with a restore step that captures the current
                    // `context`; `rememberSaveable` uses the pair as its saver.
                    val navControllerSaver = WeakCache(saveState, false, restoreState, 16.toByte())
                    val contextChanged = composer.changedInstance(context)
                    var createNavController = composer.rememberedValue()
                    // The factory that builds a new controller is rebuilt whenever a different
                    // `Context` instance arrives, so a fresh controller never captures a stale
                    // context.
                    if (contextChanged || createNavController === empty) {
                        createNavController = `CameraX$$ExternalSyntheticLambda0`(context, 1.toByte())
                        composer.updateRememberedValue(createNavController)
                    }
                    // When there is saved state, the controller comes back through the saver;
                    // otherwise the remembered factory creates it. The result is cast to
                    // `NavHostController`.
                    val navController = SaverKt.rememberSaveable(inputs, navControllerSaver,
                        createNavController as Function0<*>, composer, 0, 4) as NavHostController
                    // This state has no key, so it is built once for this slot from the first
                    // controller it sees. Everything after this reads the controller through
                    // `navigationState` and not through the local `navController`.
                    var rememberedState = composer.rememberedValue()
                    if (rememberedState === empty) {
                        rememberedState = NavigationState(navController)
                        composer.updateRememberedValue(rememberedState)
                    }
                    val navigationState = rememberedState as NavigationState
                    val navHostController = navigationState.navHostController
                    // The breadcrumbs are composed before the main screen and use the same
                    // controller.
                    AutoAwesomeKt.NavigationBreadcrumbs(navHostController, composer, 0)
                    // The non-short-circuit `or` runs all three `changed` calls on every pass.
                    // Each call records its value in its own slot, so skipping one would shift
                    // every remembered slot after it.
                    val effectKeysChanged = composer.changedInstance(uri) or composer.changedInstance(navigationState) or
                        composer.changed(handleButtonClick)
                    var uriEffect = composer.rememberedValue()
                    if (effectKeysChanged || uriEffect === empty) {
                        uriEffect = `MainScreenKt$MainScreen$4$1$1`(uri, navigationState, handleButtonClick, null, 0.toByte())
                        composer.updateRememberedValue(uriEffect)
                    }
                    // `LaunchedEffect` is keyed only by `uri`. If only `navigationState` or
                    // `handleButtonClick` changes, a new block is remembered, but the running
                    // effect keeps its old block until the uri changes.
                    Updater.LaunchedEffect(composer, uri, uriEffect as Function2<*, *, *>)
                    // Reading `userState.value` here subscribes this body to the user state, so a
                    // change in the load result recomposes it. The value must be a
                    // `UserDataState`.
                    val isUserLoadFailed = (userState.value as UserDataState).isUserLoadFailed
                    val diagnosticsCode = ThumbDownKt.getDiagnosticsCode((userState.value as UserDataState).userLoadError)

                    // Bound references to the view model and navigation state, remembered per instance
                    val logoutChanged = composer.changedInstance(viewModel)
                    // Each bound reference has its own remembered slot and is rebuilt only when
                    // its receiver instance changes. That is why `changedInstance(viewModel)` is
                    // called twice, once for each slot.
                    var onLogout = composer.rememberedValue()
                    if (logoutChanged || onLogout === empty) {
                        // This is a no-argument reference to `onLogoutButtonPushed` on the current
                        // view model. It is passed to the main screen as the logout callback.
                        onLogout = `RoomDatabase$closeBarrier$1`(0, viewModel, LogInScreenViewModel::class.java,
                            "onLogoutButtonPushed", "onLogoutButtonPushed()V", 0, 9.toByte())
                        composer.updateRememberedValue(onLogout)
                    }
                    val logoutReference = onLogout as FunctionReferenceImpl
                    val checkUserChanged = composer.changedInstance(viewModel)
                    var onCheckUser = composer.rememberedValue()
                    if (checkUserChanged || onCheckUser === empty) {
                        // This is a no-argument reference to `checkLoggedUser` on the same view
                        // model. It becomes the callback that checks the user again.
                        onCheckUser = `RoomDatabase$closeBarrier$1`(0, viewModel, LogInScreenViewModel::class.java,
                            "checkLoggedUser", "checkLoggedUser()V", 0, 10.toByte())
                        composer.updateRememberedValue(onCheckUser)
                    }
                    val checkUserReference = onCheckUser as FunctionReferenceImpl
                    val navigateToChanged = composer.changedInstance(navigationState)
                    var onNavigateTo = composer.rememberedValue()
                    if (navigateToChanged || onNavigateTo === empty) {
                        // This reference takes one argument and forwards it to
                        // `NavigationState.navigateTo`. It is keyed by the `navigationState`
                        // instance.
                        onNavigateTo = `MainScreenKt$MainScreen$4$4$1`(1, navigationState, NavigationState::class.java,
                            "navigateTo", "navigateTo(Ljava/lang/Object;)V", 0, 0.toByte())
                        composer.updateRememberedValue(onNavigateTo)
                    }
                    val navigateToReference = onNavigateTo as FunctionReferenceImpl
                    val navigateUpChanged = composer.changedInstance(navigationState)
                    var onNavigateUp = composer.rememberedValue()
                    if (navigateUpChanged || onNavigateUp === empty) {
                        // This no-argument reference calls `navigateUp` on the state. Its
                        // descriptor returns a Boolean, but the main screen receives it as a
                        // `Function0<Unit>`.
                        onNavigateUp = `RoomDatabase$closeBarrier$1`(0, navigationState, NavigationState::class.java,
                            "navigateUp", "navigateUp()Z", 0, 11.toByte())
                        composer.updateRememberedValue(onNavigateUp)
                    }
                    val navigateUpReference = onNavigateUp as FunctionReferenceImpl
                    val bottomScreenChanged = composer.changedInstance(navigationState)
                    var onNavigateToBottomScreen = composer.rememberedValue()
                    if (bottomScreenChanged || onNavigateToBottomScreen === empty) {
                        // This reference takes one argument and forwards it to
                        // `navigateToBottomScreen`. Like the two navigation references above, it
                        // is rebuilt only when `navigationState` is a new instance.
                        onNavigateToBottomScreen = `MainScreenKt$MainScreen$4$4$1`(1, navigationState,
                            NavigationState::class.java, "navigateToBottomScreen",
                            "navigateToBottomScreen(Ljava/lang/Object;)V", 0, 9.toByte())
                        composer.updateRememberedValue(onNavigateToBottomScreen)
                    }
                    val bottomScreenReference = onNavigateToBottomScreen as FunctionReferenceImpl
                    // The positional order matters: up comes before navigate-to, which comes
                    // before bottom-screen, and the `null` slot is left to the callee.
                    MainScreenKt.AuthenticatedMainScreen(navHostController, user, isUserLoadFailed, diagnosticsCode,
                        backToLogin, logoutReference as Function0<Unit>, checkUserReference as Function0<Unit>,
                        navigateUpReference as Function0<Unit>, navigateToReference as Function1<Any?, Unit>,
                        bottomScreenReference as Function1<Any?, Unit>, null, composer, 0)
                } else {
                    // When the body is skipped, the previous composition of the main screen stays
                    // in place unchanged.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val firstLayerAnimation = captured0 as TransitionAnimationState<*, *>
                val secondLayerAnimation = captured1 as TransitionAnimationState<*, *>
                val contentKey = captured4 as State<*>
                val content = captured2 as ComposableLambdaImpl
                val tooltipScope = captured3 as TooltipScopeImpl
                val positionState = captured5
                val composer = composerArg as GapComposer
                val changedFlags = changedArg as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // This callback captures `positionState` and is remembered without a key. If a
                    // different state instance arrives later, the callback still holds the first
                    // one.
                    var onPositioned = composer.rememberedValue()
                    if (onPositioned === empty) {
                        onPositioned = `MainScreenKt$$ExternalSyntheticLambda18`(positionState, 8.toByte())
                        composer.updateRememberedValue(onPositioned)
                    }
                    val companion = Modifier.Companion
                    // `onGloballyPositioned` runs the remembered callback after layout whenever
                    // the outer box's global position changes.
                    val modifier = RulerKt.onGloballyPositioned(companion, onPositioned as Function1<*, *>)
                    val alignment: BiasAlignment = Alignment.Companion.TopStart

                    // Outer box that reports its position
                    val boxPolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
                    // The key hash, the composition locals and the materialized modifier are all
                    // computed before `startReusableNode`. The setters below then apply them to
                    // the node that was created or reused.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    // `inserting` is true the first time this position is composed, so a new UI
                    // node is created. On later passes the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    // The setters run in a fixed order: measure policy, locals, key hash, the
                    // deactivated-node check, and then the modifier last.
                    Updater.set_impl(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, localMap, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.set_impl(composer, compositeKeyHash, setKeyHash)
                    val deactivatedAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, deactivatedAssertion)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, materializedModifier, setModifier)
                    // This movable group is keyed by `contentKey` read as a number. When the key
                    // changes, the content inside is treated as a different group, so its
                    // remembered state travels with the key. A non-numeric value throws.
                    composer.startMovableGroup(-1350495383, (contentKey.value as Number).toInt())

                    // Inner box drawn through a graphics layer driven by both animations
                    val animationsChanged = composer.changed(firstLayerAnimation) or composer.changed(secondLayerAnimation)
                    var layerBlock = composer.rememberedValue()
                    if (animationsChanged || layerBlock === empty) {
                        layerBlock = `MainScreenKt$$ExternalSyntheticLambda3`(firstLayerAnimation, secondLayerAnimation, 12.toByte())
                        composer.updateRememberedValue(layerBlock)
                    }
                    // The remembered block, built from both animation states, sets the
                    // graphics-layer properties of the inner box.
                    val layerModifier = BrushKt.graphicsLayer(companion, layerBlock as Function1<*, *>)
                    val innerPolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
                    val innerKeyHash = composer.compositeKeyHashCode.hashCode()
                    val innerLocalMap: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
                    val innerMaterializedModifier = ZIndexModifierKt.materializeModifier(composer, layerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, innerPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, innerLocalMap, setLocals)
                    // This call receives the same key hash, setter and deactivated-node assertion
                    // that the outer node applied in separate steps above.
                    `UseCaseUtil$$ExternalSyntheticOutline0`.m(innerKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
                    Updater.set_impl(composer, innerMaterializedModifier, setModifier)
                    // `content` runs with `tooltipScope` as its receiver, so it is composed inside
                    // the inner node.
                    content.invoke(tooltipScope, composer, 6)
                    // The closes must mirror the opens in reverse: inner node, then movable group,
                    // then outer node. Any other order breaks the group structure.
                    composer.end(true)
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val onReset = captured1 as Function0<Unit>
                val selectedTab = captured0 as ParcelableSnapshotMutableIntState
                val onZonesChanged = captured4 as Function0<Unit>
                val brightnessBoundary = captured2 as ParcelableSnapshotMutableFloatState
                val episodesBoundary = captured3 as ParcelableSnapshotMutableFloatState
                val seekBoundary = captured5 as ParcelableSnapshotMutableFloatState
                val composer = composerArg as GapComposer
                val changedFlags = changedArg as Int
                // This body reads `selectedTab` and the three boundaries, so a change to any of
                // them recomposes the setup column.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val companion = Modifier.Companion
                    // The Kotlin default mask 1 leaves the minimum width at its default and caps
                    // the maximum at 460 dp. Padding of 16 dp is then added on every side.
                    val modifier = OffsetKt.padding_3ABfNKs(SizeKt.`widthIn_VpY3zN4$default`(0.0f, 460.0f, 1,
                        companion), 16.0f)
                    val horizontal: BiasAlignment.Horizontal = Alignment.Companion.CenterHorizontally
                    // The column stacks its children from the top and centres each one
                    // horizontally.
                    val columnPolicy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, horizontal,
                        composer, 48)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, localMap, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.set_impl(composer, compositeKeyHash, setKeyHash)
                    val deactivatedAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, deactivatedAssertion)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, materializedModifier, setModifier)
                    val title = CertificateChainCleaner.stringResource(R.string.swipe_zones_setup, composer)
                    // Mask 7 leaves start, top and end at their defaults, so the title gets only
                    // 10 dp of bottom padding.
                    val titleModifier = OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 0.0f, 0.0f, 10.0f, 7)
                    val titleColor = Color.White
                    // The title is drawn in white using a font family built from the single
                    // semibold font resource.
                    val fonts = arrayOf(FontKt.`Font_YpTlLL0$default`(R.font.mulish_semi_bold))
                    TextKt.Text_Nvy7gAk(title, titleModifier, titleColor, 0L, null,
                        FontListFontFamily(fonts.asList()), 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 432, 0, 262008)
                    // Reading `intValue` here subscribes this body to tab changes.
                    val tabIndex = selectedTab.intValue
                    var onTabSelected = composer.rememberedValue()
                    if (onTabSelected === empty) {
                        // The tab callback captures `selectedTab` and is remembered once, so the
                        // tab row always gets the same function instance.
                        onTabSelected = `MainScreenKt$$ExternalSyntheticLambda17`(selectedTab, 5.toByte())
                        composer.updateRememberedValue(onTabSelected)
                    }
                    SwipeZonesDialogKt.SwipeZonesTabRow(tabIndex, onTabSelected as Function1<*, *>, composer, 48)
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 12.0f))

                    // Row with the zone preview and its legend
                    val rowModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    val vertical: BiasAlignment.Vertical = Alignment.Companion.CenterVertically
                    val rowPolicy: RowMeasurePolicy = RowKt.rowMeasurePolicy(OffsetKt.Start, vertical, composer, 48)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocalMap: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
                    val rowMaterializedModifier = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, rowLocalMap, setLocals)
                    `UseCaseUtil$$ExternalSyntheticOutline0`.m(rowKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
                    Updater.set_impl(composer, rowMaterializedModifier, setModifier)
                    // The preview is 132 dp high with an aspect ratio of 1.7777778, which gives a
                    // width of about 132 × 1.7777778 ≈ 234.7 dp. Passing `true` matches the height
                    // constraints first.
                    val previewModifier = OffsetKt.aspectRatio(SizeKt.height_3ABfNKs(companion, 132.0f), 1.7777778f,
                        true)
                    // Tab 0 shows the vertical preview with two boundaries, and any other tab
                    // shows the horizontal seek preview. The distinct replace-group keys keep each
                    // branch's remembered callbacks in separate slots, so switching tabs never
                    // reads the other branch's values.
                    if (selectedTab.intValue == 0) {
                        composer.startReplaceGroup(1911653350)
                        val brightnessEnd = brightnessBoundary.floatValue
                        val episodesEnd = episodesBoundary.floatValue
                        // The brightness and episodes callbacks both capture both boundary states,
                        // each with its own state first. Both are remembered without keys, so they
                        // always write to the first state instances they captured.
                        var onBrightnessBoundaryChange = composer.rememberedValue()
                        if (onBrightnessBoundaryChange === empty) {
                            onBrightnessBoundaryChange = `SwipeZonesDialogKt$$ExternalSyntheticLambda4`(brightnessBoundary, episodesBoundary, 0.toByte())
                            composer.updateRememberedValue(onBrightnessBoundaryChange)
                        }
                        val brightnessBoundaryChange = onBrightnessBoundaryChange as Function1<*, *>
                        var onEpisodesBoundaryChange = composer.rememberedValue()
                        if (onEpisodesBoundaryChange === empty) {
                            onEpisodesBoundaryChange = `SwipeZonesDialogKt$$ExternalSyntheticLambda4`(episodesBoundary, brightnessBoundary, 1.toByte())
                            composer.updateRememberedValue(onEpisodesBoundaryChange)
                        }
                        // The preview receives the current boundary values together with the
                        // callbacks that change them. It also receives `onZonesChanged` unchanged.
                        SwipeZonesDialogKt.VerticalZonesPreview(previewModifier, brightnessEnd, episodesEnd,
                            brightnessBoundaryChange, onEpisodesBoundaryChange as Function1<*, *>, onZonesChanged,
                            composer, 27654)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1912776263)
                        val seekEnd = seekBoundary.floatValue
                        var onSeekBoundaryChange = composer.rememberedValue()
                        if (onSeekBoundaryChange === empty) {
                            // The seek callback captures only `seekBoundary` and is remembered
                            // once for the horizontal branch.
                            onSeekBoundaryChange = `SeekStepDialogKt$$ExternalSyntheticLambda4`(seekBoundary, 2.toByte())
                            composer.updateRememberedValue(onSeekBoundaryChange)
                        }
                        SwipeZonesDialogKt.HorizontalZonesPreview(previewModifier, seekEnd,
                            onSeekBoundaryChange as Function1<*, *>, onZonesChanged, composer, 390)
                        composer.end(false)
                    }
                    // A 16 dp spacer separates the preview from the legend.
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 16.0f))
                    // The tab is read again here, so the legend always matches the preview chosen
                    // above in the same pass.
                    if (selectedTab.intValue == 0) {
                        composer.startReplaceGroup(1913541963)
                        val legendModifier = RowScope.`weight$default`(companion, 1.0f)
                        // The boundaries are treated as fractions of one, and the legend shows one
                        // share for each zone. For example, brightness 0.3 and episodes 0.7 give
                        // shares of 0.3, 0.7 − 0.3 = 0.4 and 1 − 0.7 = 0.3.
                        SwipeZonesDialogKt.ZoneLegend(TuneKt.listOf(arrayOf(
                            LegendEntry(SwipeZonesDialogKt.brightnessColor,
                                CertificateChainCleaner.stringResource(R.string.swipe_zone_brightness, composer),
                                brightnessBoundary.floatValue),
                            LegendEntry(SwipeZonesDialogKt.episodesColor,
                                CertificateChainCleaner.stringResource(R.string.swipe_zone_episodes, composer),
                                episodesBoundary.floatValue - brightnessBoundary.floatValue),
                            LegendEntry(SwipeZonesDialogKt.volumeColor,
                                CertificateChainCleaner.stringResource(R.string.swipe_zone_volume, composer),
                                1.0f - episodesBoundary.floatValue))), legendModifier, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1914556097)
                        val legendModifier = RowScope.`weight$default`(companion, 1.0f)
                        // The seek tab has two shares: with a seek boundary of 0.75, seek shows
                        // 0.75 and cancel shows 1 − 0.75 = 0.25.
                        SwipeZonesDialogKt.ZoneLegend(TuneKt.listOf(arrayOf(
                            LegendEntry(SwipeZonesDialogKt.seekColor,
                                CertificateChainCleaner.stringResource(R.string.swipe_zone_seek, composer),
                                seekBoundary.floatValue),
                            LegendEntry(SwipeZonesDialogKt.cancelColor,
                                CertificateChainCleaner.stringResource(R.string.swipe_zone_seek_cancel, composer),
                                1.0f - seekBoundary.floatValue))), legendModifier, composer, 0)
                        composer.end(false)
                    }
                    // This closes the row node that was opened with `startReusableNode` above.
                    composer.end(true)
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 12.0f))
                    val resetText = CertificateChainCleaner.stringResource(R.string.swipe_zones_reset, composer)
                    // The reset text style comes from the Material theme in scope through the
                    // composition local.
                    val bodyMedium: TextStyle = (composer.consume(MaterialThemeKt._localMaterialTheme) as Values).typography.bodyMedium
                    val chosenBlueColor = SwipeZonesDialogKt.chosenBlueColor
                    // The clip is applied before `clickable`, so the press indication is confined
                    // to the shape with 8 dp rounded corners.
                    val resetModifier = ClipKt.clip(companion,
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8.0f))
                    // The reset handler is rebuilt only when `onReset` changes. The three boundary
                    // states are captured but are not keys.
                    val resetChanged = composer.changed(onReset)
                    var onResetClick = composer.rememberedValue()
                    if (resetChanged || onResetClick === empty) {
                        // The handler captures `onReset` together with all three boundaries, so
                        // one click has access to every zone value.
                        onResetClick = `BottomSheetKt$$ExternalSyntheticLambda1`(onReset, brightnessBoundary, episodesBoundary, seekBoundary)
                        composer.updateRememberedValue(onResetClick)
                    }
                    // The padding comes after `clickable` in the chain, so the 16 dp horizontal
                    // and 8 dp vertical padding sit inside the clickable area and enlarge the
                    // touch target.
                    TextKt.Text_Nvy7gAk(resetText,
                        OffsetKt.padding_VpY3zN4(ImageKt.`clickable_oSLSa3U$default`(resetModifier, false, null, null,
                            onResetClick as Function0<*>, 15), 16.0f, 8.0f), chosenBlueColor, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, bodyMedium, composer, 384, 0, 131064)
                    // This closes the column node, which is the last node opened in this body.
                    composer.end(true)
                } else {
                    // When skipped, the earlier swipe-zones column is kept as it was.
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
