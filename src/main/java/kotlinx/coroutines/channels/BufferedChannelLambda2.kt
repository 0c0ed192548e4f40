/*
 * Packs fifteen small three-argument callbacks into one class. The constructor captures three
 * values and a kind byte, and invoke casts those captures and its own three arguments to the types
 * the chosen branch expects. One branch hands a channel element that was never delivered to the
 * channel's undelivered-element handler. Every other branch is Compose content that receives a
 * scope, the composer and change flags, decides whether to run or skip, and emits UI for
 * downloads, history, home rows, search, menus, series seasons, the changelog and a sheet button.
 * The only state is the captured values, and because kind is fixed at construction, a given
 * instance always runs the same branch.
 */
package kotlinx.coroutines.channels

import androidx.compose.animation.AnimatedContentScopeImpl
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.`GestureNodeKt$$ExternalSyntheticLambda0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.filled.ThumbDownKt
import androidx.compose.material.icons.filled.WifiKt
import androidx.compose.material.icons.outlined.MovieKt
import androidx.compose.material.icons.outlined.PersonKt
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.`BottomSheetKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.`GapComposer$$ExternalSyntheticLambda0`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.BrushKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.Dimens
import com.renbetia.core.presentation.mobile.designsystem.components.IsTabletKt
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.model.SeasonDownloadsGroup
import com.renbetia.feature.downloads.impl.presentation.mobile.downloads_screen.DownloadsScreenKt
import com.renbetia.feature.main.impl.domain.model.EpisodePlayer
import com.renbetia.feature.main.impl.domain.model.MovieRecent
import com.renbetia.feature.main.impl.domain.model.Season
import com.renbetia.feature.main.impl.domain.model.SeriesRecent
import com.renbetia.feature.main.impl.presentation.common.hystory_screen.HistoryScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.hystory_screen.contract.HistoryState
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.customization.HomeBlockUi
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesState
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.SeriesDownloadPanel
import com.renbetia.feature.main.impl.presentation.common.profile_screens.changelog.contract.ChangelogScreenState
import com.renbetia.feature.main.impl.presentation.mobile.card_favorites.`CardFavoriteButtonKt$$ExternalSyntheticLambda8`
import com.renbetia.feature.main.impl.presentation.mobile.history_screen.HistoryItemKt
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.recently_watched.ContinueWatchViewKt
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.search.SearchScreenKt
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.search.`SearchScreenKt$$ExternalSyntheticLambda10`
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view.MovieViewKt
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view.AdDialogKt
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.changelog_screen.ChangelogScreenKt
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.profile_screen.components.AppThemeSettingKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.`HandlerContext$$ExternalSyntheticLambda1`
import kotlinx.coroutines.internal.InlineList
import kotlinx.coroutines.selects.SelectImplementation
import kotlin.coroutines.CoroutineContext
import kotlin.text.`StringsKt__StringsKt$$ExternalSyntheticLambda0`
import okhttp3.internal.tls.CertificateChainCleaner
import okio.internal.`ResourceFileSystem$$ExternalSyntheticLambda0`

// Several three-argument callbacks sharing one class; [kind] selects which one runs.
@Suppress("UNCHECKED_CAST")
class BufferedChannelLambda2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Byte,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Reads kind on every call, and any byte outside 0 to 13, negatives included, falls to the
     * final branch. Casts of generic types are unchecked, but a capture or argument of the wrong
     * class throws ClassCastException at the top of the branch, before anything is emitted.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?) {
        // Empty Modifier that the branches build their padding, size, clip and border chains on.
        val modifier = Modifier.Companion
        when (kind) {
            // Hands an element that was never delivered to the channel's handler, unless it is the closed marker.
            (0).toByte() -> {
                // Here first is the element that was not delivered, second is the channel that
                // owns the handler, and third is the select whose coroutine context is passed to
                // that handler.
                val channel = second as BufferedChannel<Any?>
                val implementation = third as SelectImplementation<*>
                // The Throwable and context arguments are only cast and never read, and arg2 is
                // ignored. The casts still throw if the caller passes other types.
                arg1 as Throwable
                arg3 as CoroutineContext
                // Identity comparison with the closed sentinel. When first is that marker there is
                // no real element to return, so the handler is not called.
                if (first !== CHANNEL_CLOSED) {
                    InlineList.callUndeliveredElement(channel.onUndeliveredElement, first, implementation.context)
                }
            }
            // Release group chips of the downloads screen.
            (1).toByte() -> {
                // The chip list, the currently selected group (null when none is selected) and the
                // selection callback.
                val list = first as List<String>
                val group = second as SeasonDownloadsGroup?
                val onSelect = third as (Any?) -> Unit
                arg1 as LazyItemScopeImpl
                arg2 as GapComposer
                arg3 as Int
                // Bit 0 and the test of bits 0 and 4 against 16 go to shouldExecute. For example,
                // flags 16 give 16 and 17 = 16, so the second argument is false and the composer
                // may skip; flags 17 give 17, which is not 16, so the content runs.
                if (arg2.shouldExecute(arg3 and 1, arg3 and 17 != 16)) {
                    // The selected chip is identified by rgName, or by null when second is null.
                    DownloadsScreenKt.RgChips(list, group?.rgName, onSelect, arg2, 0)
                } else {
                    // Skipping keeps the slots and nodes from the previous composition, so the
                    // chips stay as they were.
                    arg2.skipToGroupEnd()
                }
            }
            // History screen content: load error or the grouped history items.
            (2).toByte() -> {
                // Unlike the row and chip branches, this one has no shouldExecute test, so the
                // content is composed on every invocation.
                val model = first as HistoryScreenViewModel
                val values = second as PaddingValues
                val state = third as MutableState<HistoryState>
                arg1 as AnimatedContentScopeImpl
                arg2 as GapComposer
                arg3 as Int
                // Reading state.value during composition subscribes this content to the state, so
                // a new HistoryState recomposes it. A non-null loadError wins over any history
                // items.
                val loadError = state.value.loadError
                if (loadError != null) {
                    // Each branch opens a replace group with its own key. Switching between error
                    // and list therefore drops the other branch's slots instead of reading them in
                    // the wrong layout.
                    arg2.startReplaceGroup(741861857)
                    val message = ThumbDownKt.asUiText(loadError.kind)
                    val diagnosticsCode = ThumbDownKt.getDiagnosticsCode(loadError)
                    // The retry wrapper is rebuilt only when the view model instance changes, or
                    // on first composition when the slot still holds Empty. Otherwise the cached
                    // object is reused, so the error screen gets the same argument each time.
                    val changedInstance = arg2.changedInstance(model)
                    var rememberedValue = arg2.rememberedValue()
                    if (changedInstance || rememberedValue === Composer.Companion.Empty) {
                        rememberedValue = `ResourceFileSystem$$ExternalSyntheticLambda0`(model, 4.toByte())
                        arg2.updateRememberedValue(rememberedValue)
                    }
                    // The message and diagnostics code both come from loadError, and the screen is
                    // inset by the padding values passed in.
                    IsTabletKt.LoadErrorScreen(
                        message,
                        diagnosticsCode,
                        rememberedValue as () -> Unit,
                        OffsetKt.padding(values, modifier),
                        arg2,
                        0,
                        0,
                    )
                    // Closes the replace group. The false argument says no layout node was opened
                    // here, unlike the end(true) calls that close emitted nodes.
                    arg2.end(false)
                } else {
                    arg2.startReplaceGroup(742164510)
                    // All four list inputs are read from the same state value, so they stay
                    // consistent within one pass.
                    val historyItems = state.value.historyItems
                    val isLoadingNextPage = state.value.isLoadingNextPage
                    val itemsToRemove = state.value.itemsToRemove
                    val hasMoreData = state.value.hasMoreData
                    val changedInstance = arg2.changedInstance(model)
                    var rememberedValue = arg2.rememberedValue()
                    if (changedInstance || rememberedValue === Composer.Companion.Empty) {
                        // Evaluating a bound reference makes a new object each time. It is
                        // therefore cached, keyed on the model instance, so HistoryGroupItems
                        // receives the same callback across recompositions.
                        val onAction = model::setEvent
                        arg2.updateRememberedValue(onAction)
                        rememberedValue = onAction
                    }
                    HistoryItemKt.HistoryGroupItems(
                        values,
                        historyItems,
                        isLoadingNextPage,
                        itemsToRemove,
                        hasMoreData,
                        rememberedValue as (Any?) -> Unit,
                        arg2,
                        0,
                    )
                    // Closes the list branch's replace group.
                    arg2.end(false)
                }
            }
            // Series row of the home screen.
            (3).toByte() -> {
                // The row carries the title, items and see-all data; the two callbacks are passed
                // through unchanged.
                val row = first as HomeBlockUi.SeriesRow
                val onItemClick = second as (Any?) -> Unit
                val onSeeAllClick = third as (Any?) -> Unit
                arg1 as LazyItemScopeImpl
                arg2 as GapComposer
                arg3 as Int
                // Same skip test as the chip branch.
                if (arg2.shouldExecute(arg3 and 1, arg3 and 17 != 16)) {
                    // The category view gets the series row's title, item list and see-all value,
                    // plus both callbacks.
                    PersonKt.SeriesCategoryView(row.title, row.items, row.seeAll, onItemClick, onSeeAllClick, arg2, 0)
                } else {
                    arg2.skipToGroupEnd()
                }
            }
            // Movie row of the home screen.
            (4).toByte() -> {
                // Same shape as the series row branch, but for the movie variant of the home
                // block.
                val row = first as HomeBlockUi.MovieRow
                val onItemClick = second as (Any?) -> Unit
                val onSeeAllClick = third as (Any?) -> Unit
                arg1 as LazyItemScopeImpl
                arg2 as GapComposer
                arg3 as Int
                // Same skip test as the chip branch.
                if (arg2.shouldExecute(arg3 and 1, arg3 and 17 != 16)) {
                    MovieKt.MovieCategoryView(row.title, row.items, row.seeAll, onItemClick, onSeeAllClick, arg2, 0)
                } else {
                    arg2.skipToGroupEnd()
                }
            }
            // Continue-watching card with the saved playback position.
            (5).toByte() -> {
                // Both the movie and the series entries go to the card, but only the movie entry
                // supplies the playback position.
                val movieRecent = first as MovieRecent
                val seriesRecent = second as SeriesRecent
                val onClick = third as (Any?) -> Unit
                arg1 as LazyItemScopeImpl
                arg2 as GapComposer
                arg3 as Int
                if (arg2.shouldExecute(arg3 and 1, arg3 and 17 != 16)) {
                    // Safe calls mean a missing data or userFavourite yields a null position
                    // rather than an exception.
                    val position = movieRecent.data?.userFavourite?.position
                    // A null position shows the string "0". Otherwise formatMinSec renders the
                    // stored position.
                    val time = if (position != null) WifiKt.formatMinSec(position) else "0"
                    // Two click wrappers are cached in consecutive slots, both keyed on onClick
                    // and differing only in the kind byte given to the wrapper. Slots are matched
                    // by position, so these remember calls must keep their order on every pass.
                    val changed = arg2.changed(onClick)
                    var rememberedValue = arg2.rememberedValue()
                    if (changed || rememberedValue === Composer.Companion.Empty) {
                        rememberedValue = `GestureNodeKt$$ExternalSyntheticLambda0`(onClick, 7.toByte())
                        arg2.updateRememberedValue(rememberedValue)
                    }
                    // Second wrapper, rebuilt under the same condition as the first.
                    val changed2 = arg2.changed(onClick)
                    var rememberedValue2 = arg2.rememberedValue()
                    if (changed2 || rememberedValue2 === Composer.Companion.Empty) {
                        rememberedValue2 = `GestureNodeKt$$ExternalSyntheticLambda0`(onClick, 8.toByte())
                        arg2.updateRememberedValue(rememberedValue2)
                    }
                    // The formatted time and both cached wrappers go to the continue-watching
                    // card, along with the two entries.
                    ContinueWatchViewKt.ContinueWatchView(
                        movieRecent,
                        seriesRecent,
                        time,
                        rememberedValue as (Any?) -> Unit,
                        rememberedValue2 as (Any?) -> Unit,
                        arg2,
                        0,
                    )
                } else {
                    arg2.skipToGroupEnd()
                }
            }
            // Continue-watching card of a movie.
            (6).toByte() -> {
                // Movie entry, a string and a click callback, all forwarded unchanged.
                val movieRecent = first as MovieRecent
                val value = second as String
                val onClick = third as (Any?) -> Unit
                arg1 as LazyItemScopeImpl
                arg2 as GapComposer
                arg3 as Int
                // Same skip test as the chip branch.
                if (arg2.shouldExecute(arg3 and 1, arg3 and 17 != 16)) {
                    ContinueWatchViewKt.ContinueWatchMovieView(movieRecent, value, onClick, arg2, 0)
                } else {
                    arg2.skipToGroupEnd()
                }
            }
            // Search field in a column, followed by a small spacer.
            (7).toByte() -> {
                // onAction receives the search events, the keyboard controller may be null, and
                // query is the text currently shown.
                val onAction = first as (Any?) -> Unit
                val keyboardController = second as SoftwareKeyboardController?
                val query = third as String
                arg1 as LazyItemScopeImpl
                arg2 as GapComposer
                arg3 as Int
                if (arg2.shouldExecute(arg3 and 1, arg3 and 17 != 16)) {
                    // Lays out a Column inline with top arrangement and start alignment. One
                    // layout node is emitted, and its children are the text field and the spacer.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, arg2, 0)
                    // The key hash, composition locals and materialized modifier are gathered
                    // before the node is opened, then written into it.
                    val compositeKeyHash = arg2.compositeKeyHashCode.hashCode()
                    val localMap = arg2.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(arg2, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // The node is created only while new content is being inserted; on
                    // recomposition the existing node is reused with useNode. The Updater calls
                    // then apply the measure policy, locals, key hash and modifier to it.
                    arg2.startReusableNode()
                    if (arg2.inserting) {
                        arg2.createNode(constructor)
                    } else {
                        arg2.useNode()
                    }
                    Updater.set_impl(arg2, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(arg2, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(arg2, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(arg2, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(arg2, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    // Every field color is taken from the current scheme's primary and onPrimary
                    // values, read through the composer.
                    val onPrimary = CardKt.getColorScheme(arg2).onPrimary
                    val onPrimary1 = CardKt.getColorScheme(arg2).onPrimary
                    val onPrimary2 = CardKt.getColorScheme(arg2).onPrimary
                    val onPrimary3 = CardKt.getColorScheme(arg2).onPrimary
                    val onPrimary4 = CardKt.getColorScheme(arg2).onPrimary
                    val onPrimary5 = CardKt.getColorScheme(arg2).onPrimary
                    val colors = TabRowDefaults.colors_0hiis_0(
                        CardKt.getColorScheme(arg2).primary,
                        CardKt.getColorScheme(arg2).primary,
                        onPrimary2,
                        null,
                        onPrimary1,
                        onPrimary,
                        onPrimary5,
                        onPrimary4,
                        onPrimary3,
                        arg2,
                        1988093647,
                    )
                    // Keyboard options passed to the field, alongside the keyboard actions built
                    // below.
                    val keyboardOptions = KeyboardOptions(0, 3, 119)
                    // The Boolean or function evaluates both sides. Each changed call reads and
                    // updates a slot, so both must run on every pass; short-circuiting would shift
                    // the slot positions.
                    val changed = arg2.changed(onAction) or arg2.changed(keyboardController)
                    var rememberedValue = arg2.rememberedValue()
                    if (changed || rememberedValue === Composer.Companion.Empty) {
                        // The IME action wrapper captures both onAction and the keyboard
                        // controller, so it is rebuilt when either one changes.
                        rememberedValue = `HandlerContext$$ExternalSyntheticLambda1`(onAction, keyboardController, 4.toByte())
                        arg2.updateRememberedValue(rememberedValue)
                    }
                    // The cached wrapper fills a single callback position of KeyboardActions; the
                    // other positions are null.
                    val keyboardActions = KeyboardActions(null, null, rememberedValue as (Any?) -> Unit, 47)
                    val dialogButtonHorizontalPadding = Dimens.dialogButtonHorizontalPadding
                    // The field spans the full width, with 16 padding on each side and 4 on top.
                    val fieldModifier = SizeKt.fillMaxWidth(
                        OffsetKt.`padding_qDBjuR0$default`(modifier, 16.0f, 4.0f, 16.0f, 0.0f, 8),
                        1.0f,
                    )
                    // Corner radius 10 for the field's outline.
                    val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(10.0f)
                    // The value-change wrapper is keyed only on onAction. query is not a key,
                    // because the text arrives separately as the field's value.
                    val changed2 = arg2.changed(onAction)
                    var rememberedValue2 = arg2.rememberedValue()
                    if (changed2 || rememberedValue2 === Composer.Companion.Empty) {
                        rememberedValue2 = `GestureNodeKt$$ExternalSyntheticLambda0`(onAction, 10.toByte())
                        arg2.updateRememberedValue(rememberedValue2)
                    }
                    // query is the displayed text. One composable slot is remembered with query
                    // and onAction captured, and is rebuilt with the current values on each pass.
                    CardKt.OutlinedTextField(
                        query,
                        rememberedValue2 as (Any?) -> Unit,
                        fieldModifier,
                        false,
                        null,
                        SearchScreenKt.`lambda$866577752`,
                        SearchScreenKt.`lambda$1853670038`,
                        Expect_jvmKt.rememberComposableLambda(
                            199732533,
                            `SearchScreenKt$$ExternalSyntheticLambda10`(query, onAction),
                            arg2
                        ),
                        null,
                        keyboardOptions,
                        keyboardActions,
                        true,
                        0,
                        0,
                        shape,
                        colors,
                        arg2,
                        907542528,
                        1866936,
                    )
                    // A spacer of height 5 below the field, inside the same column. The end(true)
                    // after it closes the column node opened above.
                    OffsetKt.Spacer(arg2, SizeKt.height_3ABfNKs(modifier, 5.0f))
                    arg2.end(true)
                } else {
                    // Skipping leaves the existing column, field and spacer untouched.
                    arg2.skipToGroupEnd()
                }
            }
            // Two fixed dropdown menu items.
            (8).toByte() -> {
                // Each click callback goes with its own item, and both items share menuState.
                val onFirstClick = first as () -> Unit
                val onSecondClick = second as () -> Unit
                val menuState = third as MutableState<*>
                arg1 as ColumnScopeInstance
                arg2 as GapComposer
                arg3 as Int
                // Same skip test as the chip branch.
                if (arg2.shouldExecute(arg3 and 1, arg3 and 17 != 16)) {
                    // Each item's wrapper is keyed only on its own callback. menuState is captured
                    // inside the wrapper but is not part of the key.
                    val changed = arg2.changed(onFirstClick)
                    var rememberedValue = arg2.rememberedValue()
                    if (changed || rememberedValue === Composer.Companion.Empty) {
                        rememberedValue = `CardFavoriteButtonKt$$ExternalSyntheticLambda8`(onFirstClick, menuState, 1.toByte())
                        arg2.updateRememberedValue(rememberedValue)
                    }
                    // The text and icon slots are fixed composables, so the only difference
                    // between the two items is their click wrapper.
                    AndroidMenu_androidKt.DropdownMenuItem(
                        MovieViewKt.`_lambda$_1381287302`,
                        rememberedValue as () -> Unit,
                        null,
                        MovieViewKt.`lambda$2134197437`,
                        false,
                        null,
                        null,
                        arg2,
                        3078,
                        500,
                    )
                    // The second item is cached the same way, with kind 2 given to the wrapper
                    // instead of 1.
                    val changed2 = arg2.changed(onSecondClick)
                    var rememberedValue2 = arg2.rememberedValue()
                    if (changed2 || rememberedValue2 === Composer.Companion.Empty) {
                        rememberedValue2 = `CardFavoriteButtonKt$$ExternalSyntheticLambda8`(onSecondClick, menuState, 2.toByte())
                        arg2.updateRememberedValue(rememberedValue2)
                    }
                    AndroidMenu_androidKt.DropdownMenuItem(
                        MovieViewKt.`_lambda$_450221455`,
                        rememberedValue2 as () -> Unit,
                        null,
                        MovieViewKt.`lambda$2086318068`,
                        false,
                        null,
                        null,
                        arg2,
                        3078,
                        500,
                    )
                } else {
                    arg2.skipToGroupEnd()
                }
            }
            // Season section of the series download panel.
            (9).toByte() -> {
                // Download panel, the season list and the action callback.
                val panel = first as SeriesDownloadPanel
                val seasons = second as List<Season>
                val onAction = third as (Any?) -> Unit
                arg1 as LazyItemScopeImpl
                arg2 as GapComposer
                arg3 as Int
                if (arg2.shouldExecute(arg3 and 1, arg3 and 17 != 16)) {
                    // All three values pass straight into the season section.
                    AdDialogKt.SeasonSection(panel, seasons, onAction, arg2, 8)
                } else {
                    arg2.skipToGroupEnd()
                }
            }
            // One dropdown menu item per release group of the episode player.
            (10).toByte() -> {
                // The player supplies the release group list, and label is captured into every
                // item's click wrapper.
                val player = first as EpisodePlayer
                val onSelect = second as (Any?) -> Unit
                val label = third as String
                arg1 as ColumnScopeInstance
                arg2 as GapComposer
                arg3 as Int
                // Same skip test as the chip branch.
                if (arg2.shouldExecute(arg3 and 1, arg3 and 17 != 16)) {
                    // One menu item per entry of player.rgs; an empty list emits no items. Each
                    // iteration takes the same sequence of slots, so items line up with their
                    // position in the list.
                    for (mediaRG in player.rgs) {
                        // Item text is a remembered composable that captures this release group.
                        val itemText = Expect_jvmKt.rememberComposableLambda(
                            1638167447,
                            `StringsKt__StringsKt$$ExternalSyntheticLambda0`(mediaRG, 5.toByte()),
                            arg2
                        )
                        // The wrapper is rebuilt if the callback, the player, this release group
                        // or the label changes. changedInstance compares player and mediaRG by
                        // identity, while changed compares onSelect and label by equality.
                        val changed = arg2.changed(onSelect) or arg2.changedInstance(player) or
                            arg2.changedInstance(mediaRG) or arg2.changed(label)
                        var rememberedValue = arg2.rememberedValue()
                        if (changed || rememberedValue === Composer.Companion.Empty) {
                            rememberedValue = `BottomSheetKt$$ExternalSyntheticLambda1`(onSelect, player, mediaRG, label, 4.toByte())
                            arg2.updateRememberedValue(rememberedValue)
                        }
                        // Each item gets only text and the cached click wrapper; the other
                        // optional slots are null.
                        AndroidMenu_androidKt.DropdownMenuItem(
                            itemText,
                            rememberedValue as () -> Unit,
                            null,
                            null,
                            false,
                            null,
                            null,
                            arg2,
                            6,
                            508,
                        )
                    }
                } else {
                    arg2.skipToGroupEnd()
                }
            }
            // Single dropdown menu item for the episode player.
            (11).toByte() -> {
                // Single item built from the player, with menuState captured so the click wrapper
                // can use it.
                val onSelect = first as (Any?) -> Unit
                val player = second as EpisodePlayer
                val menuState = third as MutableState<*>
                arg1 as ColumnScopeInstance
                arg2 as GapComposer
                arg3 as Int
                if (arg2.shouldExecute(arg3 and 1, arg3 and 17 != 16)) {
                    // Item text is remembered with the player captured.
                    val itemText = Expect_jvmKt.rememberComposableLambda(
                        -784539101,
                        `StringsKt__StringsKt$$ExternalSyntheticLambda0`(player, 6.toByte()),
                        arg2
                    )
                    // The click wrapper is keyed on the callback by equality and on the player by
                    // identity.
                    val changed = arg2.changed(onSelect) or arg2.changedInstance(player)
                    var rememberedValue = arg2.rememberedValue()
                    if (changed || rememberedValue === Composer.Companion.Empty) {
                        // The wrapper holds onSelect, player and menuState, and kind 17 selects
                        // its behaviour.
                        rememberedValue = `GapComposer$$ExternalSyntheticLambda0`(onSelect, player, menuState, 17.toByte())
                        arg2.updateRememberedValue(rememberedValue)
                    }
                    AndroidMenu_androidKt.DropdownMenuItem(
                        itemText,
                        rememberedValue as () -> Unit,
                        null,
                        null,
                        false,
                        null,
                        null,
                        arg2,
                        6,
                        508,
                    )
                } else {
                    arg2.skipToGroupEnd()
                }
            }
            // One centered dropdown menu item per season of the series.
            (12).toByte() -> {
                // Series state provides the seasons; the click callback and menuState go into each
                // item's wrapper.
                val state = first as SeriesState
                val onSeasonClick = second as (Any?) -> Unit
                val menuState = third as MutableState<*>
                arg1 as ColumnScopeInstance
                arg2 as GapComposer
                // When bits 1 and 2 (mask 6) are zero, the caller said nothing about arg1, so the
                // composer is asked directly. It records 4 if arg1 changed and 2 if it is the
                // same.
                var changedFlags = arg3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (arg2.changed(arg1)) 4 else 2
                }
                // For example, caller flags 16 with arg1 unchanged become 18, and 18 and 0x13 is
                // 18, so the second test is false and the menu may skip. If arg1 changed, the
                // flags become 20, and 20 and 0x13 is 16, which is not 18, so the items are
                // composed.
                if (arg2.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    // A null series or a null season list takes the empty branch.
                    val seasons = state.series?.seasons
                    if (seasons == null) {
                        // The empty and filled branches use keys one apart. Toggling between them
                        // replaces the group rather than reading mismatched slots.
                        arg2.startReplaceGroup(-1002191506)
                        arg2.end(false)
                    } else {
                        arg2.startReplaceGroup(-1002191505)
                        for (season in seasons) {
                            // A new alignment element is built for each item, centering it
                            // horizontally within the menu's column.
                            val alignElement = HorizontalAlignElement(Alignment.Companion.CenterHorizontally)
                            val itemText = Expect_jvmKt.rememberComposableLambda(
                                -990008175,
                                `StringsKt__StringsKt$$ExternalSyntheticLambda0`(season, 7.toByte()),
                                arg2
                            )
                            // The click wrapper is keyed on the callback by equality and on this
                            // season by identity.
                            val changed = arg2.changed(onSeasonClick) or arg2.changedInstance(season)
                            var rememberedValue = arg2.rememberedValue()
                            if (changed || rememberedValue === Composer.Companion.Empty) {
                                // The wrapper captures the season and menuState, so each item
                                // carries its own season.
                                rememberedValue = `GapComposer$$ExternalSyntheticLambda0`(onSeasonClick, season, menuState, 19.toByte())
                                arg2.updateRememberedValue(rememberedValue)
                            }
                            AndroidMenu_androidKt.DropdownMenuItem(
                                itemText,
                                rememberedValue as () -> Unit,
                                alignElement,
                                null,
                                false,
                                null,
                                null,
                                arg2,
                                6,
                                504,
                            )
                        }
                        // Closes the filled branch's group after the last season.
                        arg2.end(false)
                    }
                } else {
                    arg2.skipToGroupEnd()
                }
            }
            // Changelog screen content: loading, empty message or the release list.
            (13).toByte() -> {
                // Screen state, the outer scaffold padding and the action callback.
                val state = first as ChangelogScreenState
                val outerPadding = second as PaddingValues
                val onAction = third as (Any?) -> Unit
                // arg1 is the padding handed in by the enclosing layout. It supplies the top
                // inset, while the bottom inset comes from outerPadding.
                arg1 as PaddingValues
                arg2 as GapComposer
                var changedFlags = arg3 as Int
                // Same change-flag completion and skip test as the season menu branch.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (arg2.changed(arg1)) 4 else 2
                }
                if (arg2.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    when {
                        // Branches are tested in order. While loading, the loader shows even if
                        // releases is not empty, and the empty message appears only once loading
                        // is false.
                        state.isLoading -> {
                            arg2.startReplaceGroup(1021114156)
                            IsTabletKt.LoadingScreen_iJQMabo(null, 0L, arg2, 0, 3)
                            arg2.end(false)
                        }
                        state.releases.isEmpty() -> {
                            arg2.startReplaceGroup(1021116548)
                            // The empty message is the changelog_empty string resource, centered
                            // on screen.
                            IsTabletKt.CenterScreenMessage(
                                0,
                                arg2,
                                null,
                                CertificateChainCleaner.stringResource(R.string.changelog_empty, arg2)
                            )
                            arg2.end(false)
                        }
                        else -> {
                            arg2.startReplaceGroup(1021119763)
                            // Bottom inset is taken from the outer padding rather than from arg1.
                            val bottom = outerPadding.calculateBottomPadding_D9Ej5fM()
                            val changed = arg2.changed(onAction)
                            var rememberedValue = arg2.rememberedValue()
                            if (changed || rememberedValue === Composer.Companion.Empty) {
                                // The action wrapper is keyed only on onAction and built with kind
                                // 13.
                                rememberedValue = `GestureNodeKt$$ExternalSyntheticLambda0`(onAction, 13.toByte())
                                arg2.updateRememberedValue(rememberedValue)
                            }
                            // The top inset from arg1 becomes padding on the content's modifier,
                            // while the bottom inset is passed as a separate value.
                            val top = arg1.calculateTopPadding_D9Ej5fM()
                            ChangelogScreenKt.ChangelogContent_DzVHIIc(
                                state,
                                bottom,
                                rememberedValue as (Any?) -> Unit,
                                OffsetKt.`padding_qDBjuR0$default`(modifier, 0.0f, top, 0.0f, 0.0f, 13),
                                arg2,
                                8,
                            )
                            arg2.end(false)
                        }
                    }
                } else {
                    arg2.skipToGroupEnd()
                }
            }
            // Spacer and a full-width bordered button inside a box.
            else -> {
                // Runs for every kind byte not matched above, with an action callback, a coroutine
                // scope and a sheet state as captures.
                val onAction = first as (Any?) -> Unit
                val scope = second as CoroutineScope
                val sheetState = third as SheetState
                arg1 as AnimatedVisibilityScope
                arg2 as GapComposer
                // There is no shouldExecute test, and the flags and scope are only cast, so the
                // spacer, box and button are emitted on every invocation.
                arg3 as Int
                // A spacer of height 16 comes before the box, outside it.
                OffsetKt.Spacer(arg2, SizeKt.height_3ABfNKs(modifier, 16.0f))
                // The box fills the width with 20 of horizontal padding.
                val boxModifier = OffsetKt.`padding_VpY3zN4$default`(
                    20.0f,
                    0.0f,
                    2,
                    SizeKt.fillMaxWidth(modifier, 1.0f)
                )
                // Content is centered in the box. The false argument leaves the children's minimum
                // constraints unforced.
                val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                val compositeKeyHash = arg2.compositeKeyHashCode.hashCode()
                val localMap = arg2.currentCompositionLocalScope()
                val materializedModifier = ZIndexModifierKt.materializeModifier(arg2, boxModifier)
                val constructor = ComposeUiNode.Companion.Constructor
                // Same create-or-reuse node sequence as the search column, applied here with the
                // box's measure policy and modifier.
                arg2.startReusableNode()
                if (arg2.inserting) {
                    arg2.createNode(constructor)
                } else {
                    arg2.useNode()
                }
                Updater.set_impl(arg2, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                Updater.set_impl(arg2, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                Updater.set_impl(arg2, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                Updater.reconcile_impl(arg2, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                Updater.set_impl(arg2, materializedModifier, ComposeUiNode.Companion.SetModifier)
                // All three changed checks run on every pass, because or does not short-circuit.
                // The scope is compared by identity, while the callback and sheet state are
                // compared by equality.
                val changed = arg2.changed(onAction) or arg2.changedInstance(scope) or arg2.changed(sheetState)
                var rememberedValue = arg2.rememberedValue()
                if (changed || rememberedValue === Composer.Companion.Empty) {
                    // The click wrapper holds the callback, the scope and the sheet state, and
                    // kind 23 selects its behaviour.
                    rememberedValue = `GapComposer$$ExternalSyntheticLambda0`(onAction, scope, sheetState, 23.toByte())
                    arg2.updateRememberedValue(rememberedValue)
                }
                val buttonModifier = SizeKt.fillMaxWidth(modifier, 1.0f)
                val localMaterialTheme = MaterialThemeKt._localMaterialTheme
                // The modifier chain runs fillMaxWidth, a 1-wide onPrimary border with radius 8, a
                // clip to radius 8, then a primary background. The background comes after the
                // clip, so it is drawn inside the rounded corners.
                CardKt.TextButton(
                    rememberedValue as () -> Unit,
                    ImageKt.background_bw27NRU(
                        ClipKt.clip(
                            ImageKt.border_xT4_qwU(
                                buttonModifier,
                                1.0f,
                                (arg2.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimary,
                                RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8.0f)
                            ),
                            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8.0f)
                        ),
                        (arg2.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.primary,
                        BrushKt.RectangleShape
                    ),
                    false,
                    null,
                    null,
                    null,
                    AppThemeSettingKt.`_lambda$_364720118`,
                    arg2,
                    805306368,
                    508,
                )
                // Closes the box node opened above, with the button as its only child.
                arg2.end(true)
            }
        }
    }
}
