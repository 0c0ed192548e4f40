/*
 * Runs one of nineteen composable bodies from a single two-argument function object: eighteen
 * numbered cases, 0 to 17, and a fallback for any other value of the byte classId fixed at
 * construction. Four untyped slots carry the captured values. Each branch casts the slots to the
 * types it needs, then either forwards them to a screen or sheet composable or builds the UI
 * inline with the composer. The public constructors differ only in the classId they fix and in how
 * their parameters map onto the slots. Callers must pair a classId with values of exactly the
 * types its branch casts.
 */
package com.renbetia.android

import androidx.camera.core.impl.utils.`UseCaseUtil$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.material.icons.outlined.ScienceKt
import androidx.compose.material.icons.outlined.SortByAlphaKt
import androidx.compose.material3.`BottomSheetKt$$ExternalSyntheticLambda17`
import androidx.compose.material3.EnterAlwaysScrollBehavior
import androidx.compose.material3.IconKt
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda7`
import androidx.compose.material3.internal.`TextFieldImplKt$CommonDecorationBox$borderContainerWithId$1$1`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.`GapComposerKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems

import com.renbetia.core.domain.model.Cover
import com.renbetia.core.presentation.common.designsystem.ChangelogScreen
import com.renbetia.core.presentation.common.designsystem.DevicesScreen
import com.renbetia.core.presentation.common.designsystem.DownloadsScreen
import com.renbetia.core.presentation.common.designsystem.HomeCustomizationScreen
import com.renbetia.core.presentation.common.designsystem.MovieViewScreen
import com.renbetia.core.presentation.common.designsystem.NetworkDiagnosticsScreen
import com.renbetia.core.presentation.common.designsystem.PersonScreen
import com.renbetia.core.presentation.common.designsystem.PlayerScreen
import com.renbetia.core.presentation.common.designsystem.QrScanScreen
import com.renbetia.core.presentation.common.designsystem.SeriesViewScreen
import com.renbetia.core.presentation.common.designsystem.UserScreen
import com.renbetia.core.presentation.mobile.designsystem.PlayerEffects
import com.renbetia.feature.collections.impl.presentation.common.CollectionDetailScreenViewModel
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.DownloadsViewModel
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.model.SeasonDownloadsGroup
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.model.SeriesDownloadsGroup
import com.renbetia.feature.downloads.impl.presentation.mobile.downloads_screen.DownloadsScreenKt
import com.renbetia.feature.main.impl.domain.model.Notification
import com.renbetia.feature.main.impl.presentation.common.category.MovieCategoryScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.category.SeriesCategoryScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.hystory_screen.HistoryScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract.SearchFilters
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.SeriesDownloadPanel
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.ProfileState
import com.renbetia.feature.main.impl.presentation.mobile.category_screen.category_screens.MovieCategoryScreenKt
import com.renbetia.feature.main.impl.presentation.mobile.collections.CollectionDetailScreenKt
import com.renbetia.feature.main.impl.presentation.mobile.history_screen.HistoryScreenKt
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.favorites.MoviesPageKt
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.notification_screen.NotificationScreenKt
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.search.SearchScreenKt
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view.AdDialogKt
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen.ProfileScreenKt
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen.components.AppThemeSettingKt
import com.renbetia.feature.player.impl.presentation.common.ui.ExtentionsKt
import com.renbetia.feature.player.impl.presentation.mobile.components.PlayerLikeDislikeLambda0
import com.renbetia.feature.player.impl.presentation.mobile.components.TimeTextKt
import com.renbetia.feature.player.impl.presentation.mobile.components.VideoPlayerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.`SealedClassSerializer$$ExternalSyntheticLambda0`

import okhttp3.internal.tls.CertificateChainCleaner

// Shared composable body: four captured values, the branch to run is picked by classId.
class MainScreenLambda5 private constructor(
    private val classId: Byte,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : Function2<Any?, Any?, Unit> {
    /**
     * Fixes classId 12 for a notification row and stores the slots as first = changelog, second =
     * filterVersions, third = onBack, fourth = function0. Branch 12 reads the second slot as
     * onDeleteClick and the third as onItemClick, so filterVersions becomes the delete callback
     * and onBack the item-click callback. The Int n is not stored.
     */
    constructor(changelog: Notification, onBack: Function1<*, *>, filterVersions: Function1<*, *>, function0: Modifier, n: Int) :
        this(12, changelog, filterVersions, onBack, function0)

    /**
     * General form: b becomes classId and the four values fill the first to fourth slots in the
     * order given. No type is checked until invoke casts them for the branch that b selects.
     */
    constructor(n: Any?, modifier: Any?, function0: Any?, function1: Any?, b: Byte) : this(
        b,
        n,
        modifier,
        function0,
        function1
    )

    /**
     * Keeps the same slot order as the general constructor. The Int n2 is not stored; without it
     * this parameter list would match the general constructor's.
     */
    constructor(n: Any?, filterVersions: Any?, onBack: Any?, modifier: Any?, n2: Int, b: Byte) :
        this(b, n, filterVersions, onBack, modifier)

    /**
     * Unlike the constructor above, this one swaps two slots: the third parameter, modifier, goes
     * to the fourth slot and the Function1 onBack to the third. A caller who passes values in slot
     * order gets those two reversed.
     */
    constructor(n: Any?, filterVersions: Any?, modifier: Any?, onBack: Function1<*, *>, n2: Int, b: Byte) :
        this(b, n, filterVersions, onBack, modifier)

    /**
     * Fixes classId 16 for the profile menu: first = appChangelog scope, second = changelog sheet
     * state, third = onBack, which branch 16 reads as onMenuAction, and fourth = uiState.
     */
    constructor(onBack: Function1<*, *>, appChangelog: CoroutineScope, changelog: SheetState, uiState: ProfileState) :
        this(16, appChangelog, changelog, onBack, uiState)

    /**
     * gapComposer is the Compose composer and n the changed-flags Int that Compose passes to a
     * composable lambda. Every branch casts its slots with as, so a classId paired with values of
     * other types throws ClassCastException during composition, not at construction.
     */
    override fun invoke(gapComposer: Any?, n: Any?) {
        val companion = Modifier.Companion
        // rememberedValue returns this sentinel for a slot that has never been written. Each
        // remember-style check below compares against it by identity to decide whether to build
        // and store a new value or reuse the stored one.
        val empty = Composer.Companion.Empty
        // Only the values 0 to 17 have their own branch; any other classId, including negative
        // bytes, falls through to the else branch.
        when (classId.toInt()) {
            0 -> {
                val destination = first as NavDestination?
                val navController = second as NavHostController
                val shouldShowBottomBar = third as Function1<*, *>
                val selectedParam = fourth as ParcelableSnapshotMutableIntState
                val gapComposer = gapComposer as GapComposer
                val n = n as Int
                // The low bit of n and whether its two low bits differ from 2 are passed to
                // shouldExecute. For n = 3 that gives 1 and true, so the body runs. For n = 2 it
                // gives 0 and false; if shouldExecute then returns false, skipToGroupEnd keeps the
                // previous output for the whole group.
                if (gapComposer.shouldExecute(n and 0x1, n and 0x3 != 0x2)) {
                    // A null destination still opens and closes an empty replace group, so the
                    // group sequence has a fixed shape whichever path runs.
                    if (destination === null) {
                        gapComposer.startReplaceGroup(-224095565)
                        gapComposer.end(false)
                    }
                    else {
                        // Each startReplaceGroup in this branch is matched by exactly one
                        // end(false). The inner group closes inside each arm of the route check,
                        // and this outer one closes after it. A dropped or extra end would leave
                        // the composer's group stack unbalanced.
                        gapComposer.startReplaceGroup(-224095564)
                        // The bottom bar is hidden on detail, player and utility screens.
                        if (destination.hasRoute<MovieViewScreen>() || destination.hasRoute<SeriesViewScreen>() || destination.hasRoute<QrScanScreen>() || destination.hasRoute<DevicesScreen>() || destination.hasRoute<DownloadsScreen>() || destination.hasRoute<ChangelogScreen>() || destination.hasRoute<NetworkDiagnosticsScreen>() || destination.hasRoute<UserScreen>() || destination.hasRoute<PersonScreen>() || destination.hasRoute<HomeCustomizationScreen>() || destination.hasRoute<PlayerScreen>()) {
                            gapComposer.startReplaceGroup(138816982)
                            gapComposer.end(false)
                        }
                        else {
                            // Reading intValue during composition subscribes this branch to the
                            // snapshot state, so it recomposes when the selected index changes.
                            gapComposer.startReplaceGroup(7998680)
                            val intValue = selectedParam.intValue
                            // The selection callback is rebuilt only on first composition or when
                            // the state object itself changes. Otherwise the stored instance is
                            // reused, so BottomBar receives the same lambda across recompositions.
                            val changed = gapComposer.changed(selectedParam)
                            var rememberedValue = gapComposer.rememberedValue()
                            if (changed || rememberedValue === empty) {
                                rememberedValue = MainScreenLambda17(selectedParam, 0)
                                gapComposer.updateRememberedValue(rememberedValue)
                            }
                            // BottomBar receives the current index together with a callback built
                            // from the same state object that the index was read from.
                            SortByAlphaKt.BottomBar(navController, shouldShowBottomBar, intValue, rememberedValue as Function1<*, *>?, gapComposer, 0)
                            gapComposer.end(false)
                        }
                        gapComposer.end(false)
                    }
                }
                else {
                    gapComposer.skipToGroupEnd()
                }
            }
            1 -> {
                val modifier = first as Modifier
                val textToolbar = second as MutableState<*>
                // selectionOverlay is a composable lambda that is emitted below as the first child
                // of the Box.
                val selectionOverlay = third as ComposableLambdaImpl
                val textContextMenuProvider = fourth as BasicTextContextMenuProvider
                val gapComposer = gapComposer as GapComposer
                val n = n as Int
                if (gapComposer.shouldExecute(n and 0x1, n and 0x3 != 0x2)) {
                    // This remember has no key, so the callback built from textToolbar is created
                    // once for this slot and kept on later recompositions, even when a different
                    // textToolbar is captured.
                    var rememberedValue = gapComposer.rememberedValue()
                    if (rememberedValue === empty) {
                        rememberedValue = MainScreenLambda18(textToolbar, 6)
                        gapComposer.updateRememberedValue(rememberedValue)
                    }
                    // The remembered callback is attached with onGloballyPositioned to the
                    // caller's modifier, so it receives the Box's layout coordinates when the Box
                    // is positioned.
                    val modifier2 = RulerKt.onGloballyPositioned(modifier, rememberedValue as Function1<*, *>?)
                    // The Box measure policy uses TopStart alignment with propagateMinConstraints
                    // set to true, so the children get the Box's minimum constraints.
                    val maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, true)
                    val compositeKeyHashCode = gapComposer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope = gapComposer.currentCompositionLocalScope()
                    val materializeModifier = ZIndexModifierKt.materializeModifier(gapComposer, modifier2)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Node emission: startReusableNode opens the node group, then a layout node is
                    // created only while inserting and the existing one is reused otherwise. The
                    // setters that follow write onto whichever node is current, so they must come
                    // after that choice and before any child. Updater's set applies a value only
                    // when inserting or when it differs from the stored one.
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    }
                    else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, maybeCachedBoxMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(gapComposer, currentCompositionLocalScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(gapComposer, compositeKeyHashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(gapComposer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(gapComposer, materializeModifier, ComposeUiNode.Companion.SetModifier)
                    // The children are emitted in order, the overlay and then the context menu, so
                    // the menu is the later Box child and is drawn above the overlay.
                    selectionOverlay.invoke(gapComposer, 0)
                    // This is another keyless remember: the Function0 handed to ContextMenu is
                    // built once from textToolbar and then reused.
                    var rememberedValue2 = gapComposer.rememberedValue()
                    if (rememberedValue2 === empty) {
                        rememberedValue2 = `TooltipKt$$ExternalSyntheticLambda7`(textToolbar, 7)
                        gapComposer.updateRememberedValue(rememberedValue2)
                    }
                    textContextMenuProvider.ContextMenu(rememberedValue2 as Function0<*>?, gapComposer, 6)
                    // end(true) closes the node group opened by startReusableNode, so it must
                    // follow the last child.
                    gapComposer.end(true)
                }
                else {
                    gapComposer.skipToGroupEnd()
                }
            }
            2 -> {
                val listItem = first as ComposableLambdaImpl
                val function0 = second as Modifier
                val indicatorLine = third as ComposableLambdaImpl
                val container = fourth as ListItemColors
                // Like the other branches that only forward to a composable, this one has no skip
                // check of its own, ignores n and passes a fixed value through updateChangedFlags
                // instead.
                ListItemKt.ListItem_HXNGIdc(listItem, function0, indicatorLine, container, gapComposer as GapComposer, Updater.updateChangedFlags(196615))
            }
            3 -> {
                val decoratedPlaceholder = first as MutableState<*>
                val interactionSource = second as TooltipDefaults
                val innerTextField = third as PaddingValuesImpl
                val label = fourth as ComposableLambdaImpl
                val gapComposer = gapComposer as GapComposer
                val n = n as Int
                if (gapComposer.shouldExecute(n and 0x1, n and 0x3 != 0x2)) {
                    // The Box is tagged with the layout id "Container" on a bare Modifier, so an
                    // enclosing layout can pick out this child by that id.
                    val layoutId = RulerKt.layoutId(companion, "Container")
                    // A property reference to decoratedPlaceholder's value is built from
                    // MutableState's class, the property name and its JVM getter signature. The
                    // draw lambda can then read the value whenever it runs, instead of receiving a
                    // copy taken at composition.
                    val borderContainerWithId = `TextFieldImplKt$CommonDecorationBox$borderContainerWithId$1$1`(
                        decoratedPlaceholder, MutableState::class.java, "value", "getValue()Ljava/lang/Object;", 0
                    )
                    val container2 = interactionSource
                    // drawWithContent wraps the Box's drawing in MainScreenLambda3, which receives
                    // the value reference and the innerTextField padding.
                    val modifier = ClipKt.drawWithContent(layoutId, MainScreenLambda3(borderContainerWithId, innerTextField, 9))
                    val maybeCachedBoxMeasurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, true)
                    val compositeKeyHashCode2 = gapComposer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope2 = gapComposer.currentCompositionLocalScope()
                    val materializeModifier2 = ZIndexModifierKt.materializeModifier(gapComposer, modifier)
                    val constructor2 = ComposeUiNode.Companion.Constructor
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor2)
                    }
                    else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, maybeCachedBoxMeasurePolicy2, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(gapComposer, currentCompositionLocalScope2, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(gapComposer, compositeKeyHashCode2, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(gapComposer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(gapComposer, materializeModifier2, ComposeUiNode.Companion.SetModifier)
                    // Once the node's measure policy, locals, key hash and modifier are set, the
                    // label content is handed to m together with the composer and true.
                    `UseCaseUtil$$ExternalSyntheticOutline0`.m(0, label, gapComposer, true)
                }
                else {
                    gapComposer.skipToGroupEnd()
                }
            }
            4 -> {
                val innerPadding = first as PaddingValues
                val navigateToHome = second as Function0<*>
                val onNavigateToPlayer = third as Function1<*, *>
                val viewModel = fourth as DownloadsViewModel
                // For the downloads screen, the padding, the back-to-home callback, the
                // open-in-player callback and the view model are passed in slot order.
                DownloadsScreenKt.DownloadsScreenRoot(innerPadding, navigateToHome, onNavigateToPlayer, viewModel, gapComposer as GapComposer, Updater.updateChangedFlags(1))
            }
            5 -> {
                val series = first as SeriesDownloadsGroup
                val activeDownloads = second as SeasonDownloadsGroup
                val onSelectSeason = third as Function1<*, *>
                val onDeleteSeason = fourth as Function1<*, *>
                // The slots are passed in order: the series group, the season group, and the
                // season-select and season-delete callbacks.
                DownloadsScreenKt.SeriesManageSheetContent(series, activeDownloads, onSelectSeason, onDeleteSeason, gapComposer as GapComposer, Updater.updateChangedFlags(73))
            }
            6 -> {
                val innerPadding = first as PaddingValues
                val onBack = second as Function0<*>
                val onClickMovie = third as Function1<*, *>
                val viewModel = fourth as MovieCategoryScreenViewModel
                // The movie category screen takes padding, the back callback, the movie-click
                // callback and its view model in slot order.
                MovieCategoryScreenKt.MovieCategoryScreen(innerPadding, onBack, onClickMovie, viewModel, gapComposer as GapComposer, Updater.updateChangedFlags(1))
            }
            7 -> {
                val movies = first as LazyPagingItems<*>
                val selectedFilters = second as LazyGridState
                val session = third as Function1<*, *>
                val webSocketFactory = fourth as EnterAlwaysScrollBehavior
                // MovieGrid receives the paging items, a LazyGridState, a Function1 and an
                // EnterAlwaysScrollBehavior; the types, not the local names, show what each slot
                // holds.
                MovieCategoryScreenKt.MovieGrid(movies, selectedFilters, session, webSocketFactory, gapComposer as GapComposer, Updater.updateChangedFlags(9))
            }
            8 -> {
                val innerPadding = first as PaddingValues
                val navigateBack = second as Function0<*>
                val onClickSeries = third as Function1<*, *>
                val viewModel = fourth as SeriesCategoryScreenViewModel
                // This mirrors the movie category branch with the series view model and
                // series-click callback.
                MovieCategoryScreenKt.SeriesCategoryScreen(innerPadding, navigateBack, onClickSeries, viewModel, gapComposer as GapComposer, Updater.updateChangedFlags(1))
            }
            9 -> {
                val innerPadding = first as PaddingValues
                val onBack = second as Function0<*>
                val onClickContent = third as Function1<*, *>
                val viewModel = fourth as CollectionDetailScreenViewModel
                // The collection detail screen takes padding, back, content-click and its view
                // model in slot order.
                CollectionDetailScreenKt.CollectionDetailScreen(innerPadding, onBack, onClickContent, viewModel, gapComposer as GapComposer, Updater.updateChangedFlags(1))
            }
            10 -> {
                val innerPadding = first as PaddingValues
                val onBack = second as Function0<*>
                val onClickContent = third as Function1<*, *>
                val viewModel = fourth as HistoryScreenViewModel
                // The history screen has the same four-slot shape as the collection detail branch
                // above.
                HistoryScreenKt.HistoryScreen(innerPadding, onBack, onClickContent, viewModel, gapComposer as GapComposer, Updater.updateChangedFlags(1))
            }
            11 -> {
                val title = first as String
                // Here the slots are read out of order: the two Strings come from the first and
                // second slots, then the fourth slot's List is passed before the third slot's
                // Function1. A constructor building classId 11 must therefore store the list
                // fourth and the callback third.
                MoviesPageKt.MovieSection(title, second as String, fourth as List<*>, third as Function1<*, *>, gapComposer as GapComposer, Updater.updateChangedFlags(49))
            }
            12 -> {
                val item = first as Notification
                val onItemClick = third as Function1<*, *>
                val onDeleteClick = second as Function1<*, *>
                val modifier = fourth as Modifier
                // The second and third slots are crossed: onItemClick comes from the third slot
                // and onDeleteClick from the second. That is why the classId 12 constructor stores
                // onBack third and filterVersions second.
                NotificationScreenKt.NotificationListItem(item, onItemClick, onDeleteClick, modifier, gapComposer as GapComposer, Updater.updateChangedFlags(1))
            }
            13 -> {
                val sheetState = first as SheetState
                val filters = second as SearchFilters
                val onApplyFilters = fourth as Function0<*>
                val onDismiss = third as Function1<*, *>
                // The fourth slot supplies the Function0 and the third the Function1, so they
                // reach SearchFilterBottomSheet in the reverse of their storage order.
                SearchScreenKt.SearchFilterBottomSheet(sheetState, filters, onApplyFilters, onDismiss, gapComposer as GapComposer, Updater.updateChangedFlags(385))
            }
            14 -> {
                val cover = first as Cover
                val logoUrl = second as String
                val modifier = third as Modifier
                // HeroTitleLogo takes the cover, the logo URL string, a modifier and the
                // composable lambda from the fourth slot.
                ScienceKt.HeroTitleLogo(cover, logoUrl, modifier, fourth as ComposableLambdaImpl, gapComposer as GapComposer, Updater.updateChangedFlags(3073))
            }
            15 -> {
                // As in classId 11, the fourth slot, here a Map, is passed before the third slot's
                // Function1.
                AdDialogKt.SeriesDownloadBottomSheet(first as SeriesDownloadPanel, second as List<*>, fourth as Map<*, *>, third as Function1<*, *>, gapComposer as GapComposer, Updater.updateChangedFlags(9))
            }
            16 -> {
                val onMenuAction = third as Function1<*, *>
                val appChangelog = first as CoroutineScope
                val changelog = second as SheetState
                val uiState = fourth as ProfileState
                val gapComposer = gapComposer as GapComposer
                val n = n as Int
                if (gapComposer.shouldExecute(n and 0x1, n and 0x3 != 0x2)) {
                    // The menu is a full-width Column that stacks its rows from the top with start
                    // alignment. Its node is opened and configured in the same order as the Box
                    // branches.
                    val fillMaxWidth = SizeKt.fillMaxWidth(companion, 1.0f)
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, gapComposer, 0)
                    val compositeKeyHashCode = gapComposer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope = gapComposer.currentCompositionLocalScope()
                    val materializeModifier = ZIndexModifierKt.materializeModifier(gapComposer, fillMaxWidth)
                    val constructor = ComposeUiNode.Companion.Constructor
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    }
                    else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, columnMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(gapComposer, currentCompositionLocalScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(gapComposer, compositeKeyHashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(gapComposer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(gapComposer, materializeModifier, ComposeUiNode.Companion.SetModifier)
                    // The rows follow one pattern: resolve the label, remember a click callback,
                    // emit SettingsItem, then a divider. Remembered values are positional and read
                    // from the slot table in call order, so rows and their remember calls must be
                    // added, removed or reordered together; a conditional remember would shift
                    // every later slot.
                    val stringResource = CertificateChainCleaner.stringResource(R.string.devices_menu, gapComposer)
                    // Most row callbacks are keyed only on onMenuAction and are rebuilt when a
                    // different onMenuAction arrives. Each PlayerLikeDislikeLambda0 gets a
                    // different int (23, 24, 18, 19, 20, 21), so every row holds its own callback
                    // over the same onMenuAction.
                    val changed = gapComposer.changed(onMenuAction)
                    var rememberedValue = gapComposer.rememberedValue()
                    if (changed || rememberedValue === empty) {
                        rememberedValue = PlayerLikeDislikeLambda0(onMenuAction, 23)
                        gapComposer.updateRememberedValue(rememberedValue)
                    }
                    ProfileScreenKt.SettingsItem(R.drawable.ic_devices, 0, gapComposer, null, stringResource, rememberedValue as Function0<*>?)
                    AppThemeSettingKt.ProfileSettingsDivider(null, gapComposer, 0)
                    val stringResource2 = CertificateChainCleaner.stringResource(R.string.downloads_menu, gapComposer)
                    val changed2 = gapComposer.changed(onMenuAction)
                    var rememberedValue2 = gapComposer.rememberedValue()
                    if (changed2 || rememberedValue2 === empty) {
                        rememberedValue2 = PlayerLikeDislikeLambda0(onMenuAction, 24)
                        gapComposer.updateRememberedValue(rememberedValue2)
                    }
                    ProfileScreenKt.SettingsItem(R.drawable.ic_download, 0, gapComposer, null, stringResource2, rememberedValue2 as Function0<*>?)
                    AppThemeSettingKt.ProfileSettingsDivider(null, gapComposer, 0)
                    val stringResource3 = CertificateChainCleaner.stringResource(R.string.notifications_menu, gapComposer)
                    // The notifications row ignores onMenuAction. Its callback is built from the
                    // coroutine scope and the sheet state, and is rebuilt when the scope instance
                    // or the sheet state changes.
                    val changedInstance = gapComposer.changedInstance(appChangelog)
                    val changed3 = gapComposer.changed(changelog)
                    var rememberedValue3 = gapComposer.rememberedValue()
                    if (changedInstance || changed3 || rememberedValue3 === empty) {
                        rememberedValue3 = `BottomSheetKt$$ExternalSyntheticLambda17`(appChangelog, changelog, 1)
                        gapComposer.updateRememberedValue(rememberedValue3)
                    }
                    ProfileScreenKt.SettingsItem(R.drawable.ic_bell, 0, gapComposer, null, stringResource3, rememberedValue3 as Function0<*>?)
                    AppThemeSettingKt.ProfileSettingsDivider(null, gapComposer, 0)
                    val stringResource4 = CertificateChainCleaner.stringResource(R.string.versions_menu, gapComposer)
                    val changed4 = gapComposer.changed(onMenuAction)
                    var rememberedValue4 = gapComposer.rememberedValue()
                    if (changed4 || rememberedValue4 === empty) {
                        rememberedValue4 = PlayerLikeDislikeLambda0(onMenuAction, 18)
                        gapComposer.updateRememberedValue(rememberedValue4)
                    }
                    ProfileScreenKt.SettingsItem(R.drawable.ic_push_notification, 0, gapComposer, null, stringResource4, rememberedValue4 as Function0<*>?)
                    // The expansion flag comes from uiState.appVersionState.isExpanded. No divider
                    // is placed between the versions row and this dropdown, so the two sit
                    // directly together.
                    val isExpanded = uiState.appVersionState.isExpanded
                    val changed5 = gapComposer.changed(onMenuAction)
                    var rememberedValue5 = gapComposer.rememberedValue()
                    if (changed5 || rememberedValue5 === empty) {
                        rememberedValue5 = PlayerLikeDislikeLambda0(onMenuAction, 19)
                        gapComposer.updateRememberedValue(rememberedValue5)
                    }
                    // The dropdown's content is a composable lambda remembered under its own key
                    // and built from uiState and onMenuAction; its toggle callback is the one
                    // remembered just above.
                    ProfileScreenKt.DropdownMenuContainer(isExpanded, rememberedValue5 as Function0<*>?, Expect_jvmKt.rememberComposableLambda(-1698608778, `GapComposerKt$$ExternalSyntheticLambda1`(uiState, onMenuAction, 18), gapComposer), gapComposer, 384)
                    AppThemeSettingKt.ProfileSettingsDivider(null, gapComposer, 0)
                    val stringResource5 = CertificateChainCleaner.stringResource(R.string.changelog_title, gapComposer)
                    val changed6 = gapComposer.changed(onMenuAction)
                    var rememberedValue6 = gapComposer.rememberedValue()
                    if (changed6 || rememberedValue6 === empty) {
                        rememberedValue6 = PlayerLikeDislikeLambda0(onMenuAction, 20)
                        gapComposer.updateRememberedValue(rememberedValue6)
                    }
                    ProfileScreenKt.SettingsItem(R.drawable.ic_changelog, 0, gapComposer, null, stringResource5, rememberedValue6 as Function0<*>?)
                    AppThemeSettingKt.ProfileSettingsDivider(null, gapComposer, 0)
                    val stringResource6 = CertificateChainCleaner.stringResource(R.string.network_diagnostics_title, gapComposer)
                    val changed7 = gapComposer.changed(onMenuAction)
                    var rememberedValue7 = gapComposer.rememberedValue()
                    if (changed7 || rememberedValue7 === empty) {
                        rememberedValue7 = PlayerLikeDislikeLambda0(onMenuAction, 21)
                        gapComposer.updateRememberedValue(rememberedValue7)
                    }
                    ProfileScreenKt.SettingsItem(R.drawable.ic_network_diagnostics, 0, gapComposer, null, stringResource6, rememberedValue7 as Function0<*>?)
                    // This closes the Column node, so every row and divider must be emitted before
                    // this call.
                    gapComposer.end(true)
                }
                else {
                    gapComposer.skipToGroupEnd()
                }
            }
            17 -> {
                val stateInfo = first as VideoPlayerState
                val onPlayPause = second as Function0<*>
                val icon = third as VectorPainter
                val contentDescription = fourth as String
                val gapComposer = gapComposer as GapComposer
                val n = n as Int
                if (gapComposer.shouldExecute(n and 0x1, n and 0x3 != 0x2)) {
                    val fillWholeMaxSize = SizeKt.FillWholeMaxSize
                    // The tap callback is rebuilt when the player state instance or onPlayPause
                    // changes; otherwise the stored one is reused.
                    val changedInstance2 = gapComposer.changedInstance(stateInfo)
                    val changed8 = gapComposer.changed(onPlayPause)
                    var rememberedValue8 = gapComposer.rememberedValue()
                    if (changedInstance2 || changed8 || rememberedValue8 === empty) {
                        rememberedValue8 = `SealedClassSerializer$$ExternalSyntheticLambda0`(stateInfo, onPlayPause, 3)
                        gapComposer.updateRememberedValue(rememberedValue8)
                    }
                    // Modifier order matters here. clickable is applied to the full-size modifier
                    // before the 8 dp padding, so the whole area reacts to taps while the icon is
                    // drawn 8 dp inside it. The glyph shadow is then added from the painter and
                    // PlayerEffects.glyphShadow, and the icon is tinted white.
                    IconKt.Icon_ww6aTOc(
                        icon, contentDescription, ExtentionsKt.`glyphShadow$default`(
                            OffsetKt.padding_3ABfNKs(ImageKt.`clickable_oSLSa3U$default`(fillWholeMaxSize, false, null, null, rememberedValue8 as Function0<*>?, 15), 8.0f), icon,
                            PlayerEffects.glyphShadow
                        ),
                        Color.White,
                        gapComposer,
                        3080,
                        0
                    )
                }
                else {
                    gapComposer.skipToGroupEnd()
                }
            }
            else -> {
                // This fallback handles every classId not matched above, reading three Strings and
                // a Modifier from the slots in order.
                val artist = first as String
                val title = second as String
                val album = third as String
                val modifier = fourth as Modifier
                TimeTextKt.VideoPlayerMediaTitle(artist, title, album, modifier, gapComposer as GapComposer, Updater.updateChangedFlags(1))
            }
        }
    }
}
