/*
 * Draws one entry of a Compose lazy list or grid as a four-argument item lambda that takes the
 * item scope, the index, the composer and the change flags. The classId byte given at construction
 * picks one of 22 branches. Each branch casts items[index] to its own type (movie, series, genre,
 * collection, person, home block, map entry, network error, production company) and hands it to a
 * card, chip or row. Every branch runs the same steps: compute change flags, let the composer
 * skip, open a replace group with its own key, remember a click callback built from navigateTo and
 * the item where one is needed, draw, then close the group.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.favorites

import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.material.icons.outlined.MemoryKt
import androidx.compose.material.icons.outlined.MusicNoteKt
import androidx.compose.material.icons.outlined.PlaceKt
import androidx.compose.material.icons.outlined.PodcastsKt
import androidx.compose.material.icons.outlined.RocketLaunchKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.unit.TextUnitKt

import coil.util.`_Utils$$ExternalSyntheticBUOutline0`

import com.google.photos.vision.barhopper.zzg
import com.renbetia.android.R
import com.renbetia.core.presentation.common.designsystem.home.HomeBlock
import com.renbetia.core.presentation.mobile.designsystem.Dimens
import com.renbetia.feature.collections.impl.presentation.mobile.screen.components.CollectionCardViewKt
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.model.SeriesDownloadsGroup
import com.renbetia.feature.downloads.impl.presentation.mobile.components.FormatFileSizeKt
import com.renbetia.feature.downloads.impl.presentation.mobile.downloads_screen.`SeriesManageBottomSheetKt$RgChips$1$1$1$2$1$1`
import com.renbetia.feature.main.impl.domain.model.Genre
import com.renbetia.feature.main.impl.domain.model.Network
import com.renbetia.feature.main.impl.domain.model.Person
import com.renbetia.feature.main.impl.domain.model.ProductionCompany
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.CollectionVO
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.MovieCardUi
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.PersonCardUi
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.SeriesCardUi
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.customization.HomeBlockCatalog
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.model.CollectionShortUi
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.model.NetworkErrorUi
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.catalog_screen.`CatalogListKt$CatalogList$1$1$2$1$1`
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.series.SeriesItemViewKt
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.search.SearchScreenKt
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.search.`SearchScreenKt$searchResultSections$4$1$1$2$1$1`
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view.`MovieViewKt$MovieGenres$1$1$2$1$1`
import com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view.`SeriesViewKt$SeriesGenres$lambda$0$0$$inlined$items$default$2`
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.network_diagnostics_screen.NetworkDiagnosticsScreenKt

import okhttp3.internal.http2.`Http2Connection$ReaderRunnable`

// Общий item-лямбда для ленивых списков; вариант отрисовки выбирается по classId
class MovieSectionItems(
    val items: List<Any?>,
    val navigateTo: (Any?) -> Unit,
    val classId: Byte
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * The arguments arrive untyped because the class implements Function4 over Any?, and each
     * branch casts them itself. scopeArg must be a LazyItemScopeImpl, or a LazyGridItemScopeImpl
     * for classId 2 and 3. indexArg must be a Number, composerArg a GapComposer and changedArg a
     * Number. Any other type ends the call in ClassCastException.
     */
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Byte values 0 to 20 each have their own branch. Every other value, negative bytes
        // included, falls to the ProductionCompany branch at the end. An unexpected classId
        // therefore draws company chips and may then fail on the item cast.
        when (classId) {
            // Movie poster for a horizontal list: items must hold MovieCardUi, each 150 wide, and
            // each slides to its new position when the list changes. Branch 7 draws the same thing
            // under another group key.
            0.toByte() -> {
                val itemScope = scopeArg as LazyItemScopeImpl
                // Any Number is accepted and truncated by toInt. An index at or past items.size
                // makes items[index] below throw IndexOutOfBoundsException.
                val index = (indexArg as Number).toInt()

                val composer = composerArg as GapComposer
                val changed = (changedArg as Number).toInt()

                // Определение изменения скоупа и индекса для оптимизации рекомпозиции
                val localChanged = if (changed and 0b0110 == 0) {
                    // Bits 1 and 2 describe the scope argument. Example: changed = 0 means the
                    // caller knows nothing, so the composer compares the scope; a new scope gives
                    // 0 or 4 = 4, and the same one gives 2. If the caller already set either bit,
                    // its answer is kept and no comparison runs.
                    changed or if (composer.changed(itemScope)) 0b0100 else 0b0010
                } else changed

                val finalChanged = if (localChanged and 0b0011_0000 == 0) {
                    // Bits 4 and 5 do the same for the index. Continuing the example: localChanged
                    // = 2 with an unchanged index gives 2 or 16 = 18, and a changed index gives 2
                    // or 32 = 34.
                    localChanged or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
                } else localChanged

                // Пропускаем функцию если она была создана ранее и параметры не изменились
                if (composer.shouldExecute(finalChanged and 1, finalChanged and 147 != 146)) {
                    // The cast throws ClassCastException if items was built for a different
                    // classId.
                    val movie = items[index] as MovieCardUi
                    // Each branch opens a replace group with a key of its own, so a slot that
                    // switches classId replaces the group instead of matching old slots. The
                    // end(false) below must close it on the same path.
                    composer.startReplaceGroup(1557072386)
                    // Only placement is animated. The receiver fixes width 150, both fade specs
                    // are null, and the placement spec is a 250 ms tween with zero delay.
                    val placementAnimationModifier = itemScope.animateItem(
                        SizeKt.width_3ABfNKs(Modifier, 150.0f),
                        null,
                        ArcSplineKt.`tween$default`(250, 0, null, 6),
                        null
                    )

                    // navigateTo is handed to the card unwrapped, and nothing is remembered in
                    // this branch. The flags 0 tell the card nothing about its arguments, so it
                    // compares them itself.
                    MusicNoteKt.MovieItemView(movie, navigateTo, placementAnimationModifier, composer, 0, 0)
                    composer.end(false)
                } else {
                    // Reached when nothing changed: the composer jumps past this item's recorded
                    // group and keeps what it drew last time.
                    composer.skipToGroupEnd()
                }
            }

            // Card for a downloaded series group: items must hold SeriesDownloadsGroup. The flag
            // arithmetic is written differently from the other branches but yields the same bits.
            1.toByte() -> {
                val itemScope = scopeArg as LazyItemScopeImpl
                val index = (indexArg as Number).toInt()
                val composer = composerArg as GapComposer
                val changed = (changedArg as Number).toInt()
                // If bit 1 or 2 is already set, changed or changed is just changed. Otherwise 4 or
                // 2 is added after comparing the scope.
                var localChanged: Int = changed or if ((changed and 6) == 0) {
                    if (composer.changed(itemScope)) {
                        4
                    } else {
                        2
                    }
                } else {
                    changed
                }
                // Tests the incoming changed rather than localChanged. The result is the same
                // because the scope step never touches bits 4 and 5.
                if ((changed and 48) == 0) {
                    localChanged = localChanged or if (composer.changed(index)) {
                        32
                    } else {
                        16
                    }
                }
                if (composer.shouldExecute(
                        localChanged and 1,
                        localChanged and 147 != 146
                    )
                ) {
                    val item = items[index] as SeriesDownloadsGroup
                    composer.startReplaceGroup(-577282700)
                    // navigateTo is compared with equals and the item by identity. Using or
                    // instead of || makes both comparisons run every time. The composer records
                    // each compared value in its slots, so skipping one would shift what later
                    // reads find.
                    val invalid = composer.changed(navigateTo) or composer.changedInstance(item)
                    // Returns the callback stored on an earlier pass, or Composer.Empty on the
                    // first pass for this group.
                    var onCardClick = composer.rememberedValue()
                    if (invalid || onCardClick === Composer.Empty) {
                        // Rebuilt only when navigateTo or the item instance changed, so the card
                        // gets the same callback object across passes. The third argument, 1, is a
                        // per-branch tag; other branches pass 2, 5, 9 or 10 to the same class.
                        onCardClick = `Http2Connection$ReaderRunnable`(navigateTo, item, 1.toByte())
                        // Storing the new callback in the slot is what lets the next pass find it
                        // through rememberedValue.
                        composer.updateRememberedValue(onCardClick)
                    }
                    // The slot holds Any?, so the callback is cast back to () -> Unit before the
                    // card receives it.
                    FormatFileSizeKt.SeriesDownloadCard(item, onCardClick as () -> Unit, null, composer, 8)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Genre name in a grid: scopeArg must be a LazyGridItemScopeImpl, and items must hold
            // plain String names. Branch 3 is the same apart from its group key and the callback
            // tag, 0 there instead of 1.
            2.toByte() -> {
                val itemScope = scopeArg as LazyGridItemScopeImpl
                val index = (indexArg as Number).toInt()

                val composer = composerArg as GapComposer
                val changed = (changedArg as Number).toInt()

                // Определение изменения скоупа и индекса для оптимизации рекомпозиции
                val localChanged = if (changed and 0b0110 == 0) {
                    changed or if (composer.changed(itemScope)) 0b0100 else 0b0010
                } else changed

                val finalChanged = if (localChanged and 0b0011_0000 == 0) {
                    localChanged or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
                } else localChanged

                // Пропускаем функцию если она была создана ранее и параметры не изменились
                if (composer.shouldExecute(finalChanged and 1, (finalChanged and 147) != 146)) {
                    val genre = items[index] as String
                    composer.startReplaceGroup(-1199676635)
                    // Both checks use equals, so a new but equal String keeps the old callback.
                    val invalid = composer.changed(navigateTo) or composer.changed(genre)
                    var onCardClick = composer.rememberedValue()
                    if (invalid || onCardClick === Composer.Empty) {
                        // Callback built from navigateTo, the genre string and tag 1.
                        onCardClick = `CatalogListKt$CatalogList$1$1$2$1$1`(navigateTo, genre, 1.toByte())
                        composer.updateRememberedValue(onCardClick)
                    }

                    // GenreCard receives the remembered callback, a null modifier and flags 0.
                    MemoryKt.GenreCard(genre, onCardClick as () -> Unit, null, composer, 0)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Same genre grid cell as branch 2. Only the group key and the callback tag differ.
            3.toByte() -> {
                val itemScope = scopeArg as LazyGridItemScopeImpl
                val index = (indexArg as Number).toInt()

                val composer = composerArg as GapComposer
                val changed = (changedArg as Number).toInt()

                // Определение изменения скоупа и индекса для оптимизации рекомпозиции
                val localChanged = if (changed and 0b0110 == 0) {
                    changed or if (composer.changed(itemScope)) 0b0100 else 0b0010
                } else changed

                val finalChanged = if (localChanged and 0b0011_0000 == 0) {
                    localChanged or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
                } else localChanged

                // Пропускаем функцию если она была создана ранее и параметры не изменились
                if (composer.shouldExecute(finalChanged and 1, (finalChanged and 147) != 146)) {
                    val genre = items[index] as String
                    composer.startReplaceGroup(-1723255698)
                    val invalid = composer.changed(navigateTo) or composer.changed(genre)
                    var onCardClick = composer.rememberedValue()
                    if (invalid || onCardClick === Composer.Empty) {
                        // Tag 0 is the only thing that separates this callback from the one in
                        // branch 2.
                        onCardClick = `CatalogListKt$CatalogList$1$1$2$1$1`(navigateTo, genre, 0.toByte())
                        composer.updateRememberedValue(onCardClick)
                    }

                    MemoryKt.GenreCard(genre, onCardClick as () -> Unit, null, composer, 0)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Series poster with placement animation: items must hold SeriesCardUi, 150 wide. The
            // third SeriesItemView argument is true here and false in branches 8 and 9.
            4.toByte() -> {
                val itemScope = scopeArg as LazyItemScopeImpl
                val index = (indexArg as Number).toInt()

                val composer = composerArg as GapComposer
                val changed = (changedArg as Number).toInt()

                // Определение изменения скоупа и индекса для оптимизации рекомпозиции
                val localChanged = if (changed and 0b0110 == 0) {
                    changed or if (composer.changed(itemScope)) 0b0100 else 0b0010
                } else changed

                val finalChanged = if (localChanged and 0b0011_0000 == 0) {
                    localChanged or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
                } else localChanged

                // Пропускаем функцию если она была создана ранее и параметры не изменились
                if (composer.shouldExecute(finalChanged and 1, (finalChanged and 147) != 146)) {
                    val series = items[index] as SeriesCardUi
                    composer.startReplaceGroup(935073676)
                    // Same placement-only animation as the movie branches: width 150, no fades,
                    // 250 ms tween.
                    val placementAnimationModifier = itemScope.animateItem(
                        SizeKt.width_3ABfNKs(Modifier, 150.0f),
                        null,
                        ArcSplineKt.`tween$default`(250, 0, null, 6),
                        null
                    )

                    // navigateTo is passed straight through, with no remembered wrapper.
                    SeriesItemViewKt.SeriesItemView(
                        series,
                        placementAnimationModifier,
                        true,
                        navigateTo,
                        composer,
                        384,
                        0
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Header row for a home block: items must hold HomeBlock. The whole row is one click
            // target, with the title at the start and an icon at the end, built from a Row layout
            // node created inline.
            5.toByte() -> {
                val itemScope = scopeArg as LazyItemScopeImpl
                val index = (indexArg as Number).toInt()
                val composer = composerArg as GapComposer
                val changed = (changedArg as Number).toInt()

                // Определение изменения скоупа и индекса для оптимизации рекомпозиции
                val localChanged = if (changed and 0b0110 == 0) {
                    changed or if (composer.changed(itemScope)) 0b0100 else 0b0010
                } else changed

                val finalChanged = if (localChanged and 0b0011_0000 == 0) {
                    localChanged or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
                } else localChanged

                // Пропускаем функцию если она была создана ранее и параметры не изменились
                if (composer.shouldExecute(finalChanged and 1, finalChanged and 147 != 146)) {
                    val homeBlock = items[index] as HomeBlock
                    composer.startReplaceGroup(145836875)

                    // The row spans the full width, so the click area does too.
                    val fillWidthModifier = SizeKt.fillMaxWidth(Modifier, 1.0f)
                    // The HomeBlock is compared by identity, so a new instance with equal content
                    // still rebuilds the callback.
                    val invalid = composer.changed(navigateTo) or composer.changedInstance(homeBlock)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // Home blocks use tag 2.
                        onClick = `Http2Connection$ReaderRunnable`(navigateTo, homeBlock, 2.toByte())
                        composer.updateRememberedValue(onClick)
                    }
                    // clickable comes before the padding in the chain. The padding added next
                    // therefore lies inside the click area, and taps on it still fire the
                    // callback.
                    val clickableModifier = ImageKt.`clickable_oSLSa3U$default`(
                        fillWidthModifier, false, null, null, onClick as () -> Unit, 15
                    )
                    val dialogButtonHorizontalPadding = Dimens.dialogButtonHorizontalPadding
                    val paddedModifier = OffsetKt.`padding_VpY3zN4$default`(0.0f, 16.0f, 1, clickableModifier)

                    // Row: создание или переиспользование layout-узла
                    val rowPolicy = RowKt.rowMeasurePolicy(
                        OffsetKt.SpaceBetween,
                        Alignment.CenterVertically,
                        composer,
                        54
                    )
                    // SpaceBetween and CenterVertically place the title and the icon at opposite
                    // ends, centred vertically. The key hash, the locals and the materialized
                    // modifier are gathered before the node opens because the Updater calls below
                    // write them into it.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(composer, paddedModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    // Opens the node group that end(true) closes after the children. The Text and
                    // Icon between the two calls become the Row's children.
                    composer.startReusableNode()
                    // On the first pass a new node is built with ComposeUiNode.Constructor. Later
                    // passes reuse the existing node, so only the properties written below can
                    // change.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // Updater writes a value only when the node is new or the value differs from
                    // the one stored. An unchanged policy, locals, hash or modifier therefore
                    // causes no node update.
                    Updater.set_impl(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    // reconcile runs its block against the node on each pass, not only when a
                    // value changes.
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier)

                    val seriesFavoriteKinds = HomeBlockCatalog.seriesFavoriteKinds
                    // param supplies the title for ordinals 2 to 5.
                    val param = homeBlock.param
                    // The title is chosen by the enum's ordinal, so reordering or inserting
                    // constants in that enum changes which title each block shows. Example:
                    // ordinal 4 passes param to seriesFavoriteTitle, while ordinals 2 and 3 show
                    // param as it is.
                    val homeBlockTitle = when (homeBlock.type.ordinal) {
                        // Ordinals 0 and 1 show fixed Russian strings and ignore param.
                        0 -> "Продолжить просмотр"

                        1 -> "Подборки"

                        2, 3 -> param

                        // Series and movie favourites take their titles from HomeBlockCatalog
                        // helpers that receive param.
                        4 -> HomeBlockCatalog.seriesFavoriteTitle(param)

                        5 -> HomeBlockCatalog.movieFavoriteTitle(param)

                        else -> {
                            `_Utils$$ExternalSyntheticBUOutline0`.`m$1`()
                            return null
                        }
                    }

                    // The theme is read from its composition local. onPrimary colours both the
                    // title and the icon.
                    val localMaterialTheme = MaterialThemeKt._localMaterialTheme
                    val onPrimary =
                        (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimary
                    // A family with one font, the mulish_semi_bold resource, built anew on each
                    // pass.
                    val fonts = arrayOf(FontKt.`Font_YpTlLL0$default`(R.font.mulish_semi_bold))
                    // Draws the title with the onPrimary colour and that font family.
                    TextKt.Text_Nvy7gAk(
                        homeBlockTitle, null, onPrimary, 0L, null,
                        FontListFontFamily(fonts.asList()), 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262010
                    )

                    // The icon image comes from zzg.getAdd(), has a null content description and
                    // is tinted onPrimary like the title.
                    IconKt.Icon_ww6aTOc_2(
                        zzg.getAdd(),
                        null,
                        null,
                        (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimary,
                        composer,
                        48,
                        4
                    )
                    // end(true) closes the Row node. It must come before end(false), which closes
                    // this branch's replace group, so the groups close in the reverse order of
                    // opening.
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Collection card 280 wide: items must hold CollectionVO. Branch 12 is the same except
            // for its group key and callback tag 0 instead of 1.
            6.toByte() -> {
                val itemScope = scopeArg as LazyItemScopeImpl
                val index = (indexArg as Number).toInt()
                val composer = composerArg as GapComposer
                val changed = (changedArg as Number).toInt()

                // Определение изменения скоупа и индекса для оптимизации рекомпозиции
                val localChanged = if (changed and 0b0110 == 0) {
                    changed or if (composer.changed(itemScope)) 0b0100 else 0b0010
                } else changed

                val finalChanged = if (localChanged and 0b0011_0000 == 0) {
                    localChanged or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
                } else localChanged

                // Пропускаем функцию если она была создана ранее и параметры не изменились
                if (composer.shouldExecute(finalChanged and 1, (finalChanged and 147) != 146)) {
                    val collectionVO = items[index] as CollectionVO
                    composer.startReplaceGroup(-1295210280)
                    // CollectionVO is compared with equals, unlike the identity checks in several
                    // other branches, so an equal copy keeps the old callback.
                    val invalid = composer.changed(navigateTo) or composer.changed(collectionVO)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // Callback built from navigateTo, the collection and tag 1.
                        onClick = `SearchScreenKt$searchResultSections$4$1$1$2$1$1`(navigateTo, collectionVO, 1.toByte())
                        composer.updateRememberedValue(onClick)
                    }

                    CollectionCardViewKt.CollectionCardView(
                        collectionVO,
                        onClick as () -> Unit,
                        SizeKt.width_3ABfNKs(Modifier, 280.0f),
                        composer,
                        384,
                        0
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Draws the same as branch 0: MovieCardUi, width 150 and a 250 ms placement animation,
            // under a different group key.
            7.toByte() -> {
                val itemScope = scopeArg as LazyItemScopeImpl
                val index = (indexArg as Number).toInt()

                val composer = composerArg as GapComposer
                val changed = (changedArg as Number).toInt()

                // Определение изменения скоупа и индекса для оптимизации рекомпозиции
                val localChanged = if (changed and 0b0110 == 0) {
                    changed or if (composer.changed(itemScope)) 0b0100 else 0b0010
                } else changed

                val finalChanged = if (localChanged and 0b0011_0000 == 0) {
                    localChanged or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
                } else localChanged

                // Пропускаем функцию если она была создана ранее и параметры не изменились
                if (composer.shouldExecute(finalChanged and 1, (finalChanged and 147) != 146)) {
                    val movie = items[index] as MovieCardUi
                    composer.startReplaceGroup(-2048948673)
                    val placementAnimationModifier = itemScope.animateItem(
                        SizeKt.width_3ABfNKs(Modifier, 150.0f),
                        null,
                        ArcSplineKt.`tween$default`(250, 0, null, 6),
                        null
                    )

                    MusicNoteKt.MovieItemView(movie, navigateTo, placementAnimationModifier, composer, 0, 0)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Series poster with the same animation as branch 4, but false as the third
            // SeriesItemView argument.
            8.toByte() -> {
                val itemScope = scopeArg as LazyItemScopeImpl
                val index = (indexArg as Number).toInt()
                val composer = composerArg as GapComposer
                val changed = (changedArg as Number).toInt()

                // Определение изменения скоупа и индекса для оптимизации рекомпозиции
                val localChanged = if (changed and 0b0110 == 0) {
                    changed or if (composer.changed(itemScope)) 0b0100 else 0b0010
                } else changed

                val finalChanged = if (localChanged and 0b0011_0000 == 0) {
                    localChanged or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
                } else localChanged

                // Пропускаем функцию если она была создана ранее и параметры не изменились
                if (composer.shouldExecute(finalChanged and 1, finalChanged and 147 != 146)) {
                    val series = items[index] as SeriesCardUi
                    composer.startReplaceGroup(1296465619)
                    val placementAnimationModifier =
                        itemScope.animateItem(
                            SizeKt.width_3ABfNKs(Modifier, 150.0f),
                            null,
                            ArcSplineKt.`tween$default`(250, 0, null, 6),
                            null
                        )

                    SeriesItemViewKt.SeriesItemView(
                        series,
                        placementAnimationModifier,
                        false,
                        navigateTo,
                        composer,
                        0,
                        4
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Smaller series poster, 130 wide and without item animation. items must hold
            // SeriesCardUi.
            9.toByte() -> {
                val itemScope = scopeArg as LazyItemScopeImpl
                val index = (indexArg as Number).toInt()
                val composer = composerArg as GapComposer
                val changed = (changedArg as Number).toInt()

                // Определение изменения скоупа и индекса для оптимизации рекомпозиции
                val localChanged = if (changed and 0b0110 == 0) {
                    changed or if (composer.changed(itemScope)) 0b0100 else 0b0010
                } else changed

                val finalChanged = if (localChanged and 0b0011_0000 == 0) {
                    localChanged or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
                } else localChanged

                // Пропускаем функцию если она была создана ранее и параметры не изменились
                if (composer.shouldExecute(finalChanged and 1, finalChanged and 147 != 146)) {
                    val series = items[index] as SeriesCardUi
                    composer.startReplaceGroup(1279503915)
                    // Fixed width 130 and false as the third argument. navigateTo is passed
                    // unwrapped.
                    SeriesItemViewKt.SeriesItemView(
                        series,
                        SizeKt.width_3ABfNKs(Modifier, 130.0f),
                        false,
                        navigateTo,
                        composer,
                        48,
                        4
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Smaller movie poster, 130 wide and without item animation. items must hold
            // MovieCardUi.
            10.toByte() -> {
                val itemScope = scopeArg as LazyItemScopeImpl
                val index = (indexArg as Number).toInt()
                val composer = composerArg as GapComposer
                val changed = (changedArg as Number).toInt()

                // Определение изменения скоупа и индекса для оптимизации рекомпозиции
                val localChanged = if (changed and 0b0110 == 0) {
                    changed or if (composer.changed(itemScope)) 0b0100 else 0b0010
                } else changed

                val finalChanged = if (localChanged and 0b0011_0000 == 0) {
                    localChanged or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
                } else localChanged

                // Пропускаем функцию если она была создана ранее и параметры не изменились
                if (composer.shouldExecute(finalChanged and 1, finalChanged and 147 != 146)) {
                    val movie = items[index] as MovieCardUi
                    composer.startReplaceGroup(-2143792104)
                    MusicNoteKt.MovieItemView(
                        movie,
                        navigateTo,
                        SizeKt.width_3ABfNKs(Modifier, 130.0f),
                        composer,
                        384,
                        0
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Person search result: items must hold PersonCardUi. SearchPersonItemView draws it
            // with navigateTo and a null modifier.
            11.toByte() -> {
                val itemScope = scopeArg as LazyItemScopeImpl
                val index = (indexArg as Number).toInt()
                val composer = composerArg as GapComposer
                val changed = (changedArg as Number).toInt()

                // Определение изменения скоупа и индекса для оптимизации рекомпозиции
                val localChanged = if (changed and 0b0110 == 0) {
                    changed or if (composer.changed(itemScope)) 0b0100 else 0b0010
                } else changed

                val finalChanged = if (localChanged and 0b0011_0000 == 0) {
                    localChanged or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
                } else localChanged

                // Пропускаем функцию если она была создана ранее и параметры не изменились
                if (composer.shouldExecute(finalChanged and 1, (finalChanged and 147) != 146)) {
                    val person = items[index] as PersonCardUi
                    composer.startReplaceGroup(-1206984850)
                    SearchScreenKt.SearchPersonItemView(person, navigateTo, null, composer, 0)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Same 280-wide CollectionVO card as branch 6, with callback tag 0.
            12.toByte() -> {
                val itemScope = scopeArg as LazyItemScopeImpl
                val index = (indexArg as Number).toInt()

                val composer = composerArg as GapComposer
                val changed = (changedArg as Number).toInt()

                // Определение изменения скоупа и индекса для оптимизации рекомпозиции
                val localChanged = if (changed and 0b0110 == 0) {
                    changed or if (composer.changed(itemScope)) 0b0100 else 0b0010
                } else changed

                val finalChanged = if (localChanged and 0b0011_0000 == 0) {
                    localChanged or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
                } else localChanged

                // Пропускаем функцию если она была создана ранее и параметры не изменились
                if (composer.shouldExecute(finalChanged and 1, (finalChanged and 147) != 146)) {
                    val collectionVO = items[index] as CollectionVO
                    composer.startReplaceGroup(-2011134905)
                    val invalid = composer.changed(navigateTo) or composer.changed(collectionVO)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = `SearchScreenKt$searchResultSections$4$1$1$2$1$1`(navigateTo, collectionVO, 0.toByte())
                        composer.updateRememberedValue(onClick)
                    }

                    CollectionCardViewKt.CollectionCardView(
                        collectionVO,
                        onClick as () -> Unit,
                        SizeKt.width_3ABfNKs(Modifier, 280.0f),
                        composer,
                        384,
                        0
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Collection title row: items must hold CollectionShortUi. Only its title is shown,
            // but the callback captures the whole object.
            13.toByte() -> {
                val itemScope = scopeArg as LazyItemScopeImpl
                val index = (indexArg as Number).toInt()

                val composer = composerArg as GapComposer
                val changed = (changedArg as Number).toInt()

                // Определение изменения скоупа и индекса для оптимизации рекомпозиции
                val localChanged = if (changed and 0b0110 == 0) {
                    changed or if (composer.changed(itemScope)) 0b0100 else 0b0010
                } else changed

                val finalChanged = if (localChanged and 0b0011_0000 == 0) {
                    localChanged or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
                } else localChanged

                // Пропускаем функцию если она была создана ранее и параметры не изменились
                if (composer.shouldExecute(finalChanged and 1, (finalChanged and 147) != 146)) {
                    val collection = items[index] as CollectionShortUi
                    composer.startReplaceGroup(-44507642)
                    val title = collection.title
                    // The collection is compared by identity, so a fresh instance rebuilds the
                    // callback even if its title is the same.
                    val invalid = composer.changed(navigateTo) or composer.changedInstance(collection)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = `Http2Connection$ReaderRunnable`(navigateTo, collection, 5.toByte())
                        composer.updateRememberedValue(onClick)
                    }

                    // CollectionRow takes the flags first, then the composer, the title and the
                    // callback.
                    PlaceKt.CollectionRow(0, composer, title, onClick as () -> Unit)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Person item: items must hold Person. PersonItem receives it with navigateTo, and
            // nothing is remembered in this branch.
            14.toByte() -> {
                val itemScope = scopeArg as LazyItemScopeImpl
                val index = (indexArg as Number).toInt()

                val composer = composerArg as GapComposer
                val changed = (changedArg as Number).toInt()

                // Определение изменения скоупа и индекса для оптимизации рекомпозиции
                val localChanged = if (changed and 0b0110 == 0) {
                    changed or if (composer.changed(itemScope)) 0b0100 else 0b0010
                } else changed

                val finalChanged = if (localChanged and 0b0011_0000 == 0) {
                    localChanged or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
                } else localChanged

                // Пропускаем функцию если она была создана ранее и параметры не изменились
                if (composer.shouldExecute(finalChanged and 1, (finalChanged and 147) != 146)) {
                    val person = items[index] as Person
                    composer.startReplaceGroup(1570449125)
                    RocketLaunchKt.PersonItem(person, navigateTo, composer, 0)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Genre chip: items must hold Genre. Branch 17 is the same apart from its group key
            // and callback tag 1 instead of 0.
            15.toByte() -> {
                val itemScope = scopeArg as LazyItemScopeImpl
                val index = (indexArg as Number).toInt()
                val composer = composerArg as GapComposer
                val changed = (changedArg as Number).toInt()

                // Определение изменения скоупа и индекса для оптимизации рекомпозиции
                val localChanged = if (changed and 0b0110 == 0) {
                    changed or if (composer.changed(itemScope)) 0b0100 else 0b0010
                } else changed

                val finalChanged = if (localChanged and 0b0011_0000 == 0) {
                    localChanged or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
                } else localChanged

                // Пропускаем функцию если она была создана ранее и параметры не изменились
                if (composer.shouldExecute(finalChanged and 1, (finalChanged and 147) != 146)) {
                    val genre = items[index] as Genre
                    composer.startReplaceGroup(-1838161838)
                    // Kotlin's uppercase does not depend on the device locale, so a name such as
                    // drama becomes DRAMA everywhere.
                    val selectionTitle = genre.name.uppercase()
                    // Genre chips use 12 sp text; network and company chips use 14 sp.
                    val fontSize = TextUnitKt.getSp(12)
                    val invalid = composer.changed(navigateTo) or composer.changedInstance(genre)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = `MovieViewKt$MovieGenres$1$1$2$1$1`(navigateTo, genre, 0.toByte())
                        composer.updateRememberedValue(onClick)
                    }

                    // BorderTextBox_1_gIjbk receives the title, false, the remembered callback and
                    // the text size, with null as its first and sixth arguments.
                    PodcastsKt.BorderTextBox_1_gIjbk(
                        null, selectionTitle, false, onClick as () -> Unit, fontSize, null, composer, 24576, 37
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Movie poster 150 wide without item animation, unlike branches 0 and 7, which add it.
            16.toByte() -> {
                val itemScope = scopeArg as LazyItemScopeImpl
                val index = (indexArg as Number).toInt()

                val composer = composerArg as GapComposer
                val changed = (changedArg as Number).toInt()

                // Определение изменения скоупа и индекса для оптимизации рекомпозиции
                val localChanged = if (changed and 0b0110 == 0) {
                    changed or if (composer.changed(itemScope)) 0b0100 else 0b0010
                } else changed

                val finalChanged = if (localChanged and 0b0011_0000 == 0) {
                    localChanged or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
                } else localChanged

                // Пропускаем функцию если она была создана ранее и параметры не изменились
                if (composer.shouldExecute(finalChanged and 1, (finalChanged and 147) != 146)) {
                    val movie = items[index] as MovieCardUi
                    composer.startReplaceGroup(-1638248788)
                    MusicNoteKt.MovieItemView(
                        movie,

                        navigateTo,

                        SizeKt.width_3ABfNKs(Modifier, 150.0f),
                        composer,
                        384,
                        0
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Genre chip, the same as branch 15 except for the group key and callback tag 1.
            17.toByte() -> {
                val itemScope = scopeArg as LazyItemScopeImpl
                val index = (indexArg as Number).toInt()

                val composer = composerArg as GapComposer
                val changed = (changedArg as Number).toInt()

                // Определение изменения скоупа и индекса для оптимизации рекомпозиции
                val localChanged = if (changed and 0b0110 == 0) {
                    changed or if (composer.changed(itemScope)) 0b0100 else 0b0010
                } else changed

                val finalChanged = if (localChanged and 0b0011_0000 == 0) {
                    localChanged or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
                } else localChanged

                // Пропускаем функцию если она была создана ранее и параметры не изменились
                if (composer.shouldExecute(finalChanged and 1, (finalChanged and 147) != 146)) {
                    val genre = items[index] as Genre
                    composer.startReplaceGroup(270563209)
                    val selectionTitle = genre.name.uppercase()
                    val fontSize = TextUnitKt.getSp(12)
                    val invalid = composer.changed(navigateTo) or composer.changedInstance(genre)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = `MovieViewKt$MovieGenres$1$1$2$1$1`(navigateTo, genre, 1.toByte())
                        composer.updateRememberedValue(onClick)
                    }

                    PodcastsKt.BorderTextBox_1_gIjbk(
                        null, selectionTitle, false, onClick as () -> Unit, fontSize, null, composer, 24576, 37
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Network chip: items must hold Network. Its name is shown as it is at 14 sp, with
            // callback tag 9.
            18.toByte() -> {
                val itemScope = scopeArg as LazyItemScopeImpl
                val index = (indexArg as Number).toInt()

                val composer = composerArg as GapComposer
                val changed = (changedArg as Number).toInt()

                // Определение изменения скоупа и индекса для оптимизации рекомпозиции
                val localChanged = if (changed and 0b0110 == 0) {
                    changed or if (composer.changed(itemScope)) 0b0100 else 0b0010
                } else changed

                val finalChanged = if (localChanged and 0b0011_0000 == 0) {
                    localChanged or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
                } else localChanged

                // Пропускаем функцию если она была создана ранее и параметры не изменились
                if (composer.shouldExecute(finalChanged and 1, (finalChanged and 147) != 146)) {
                    val network = items[index] as Network
                    composer.startReplaceGroup(2029078639)
                    val selectionTitle = network.name
                    val fontSize = TextUnitKt.getSp(14)
                    val invalid = composer.changed(navigateTo) or composer.changedInstance(network)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = `Http2Connection$ReaderRunnable`(navigateTo, network, 9.toByte())
                        composer.updateRememberedValue(onClick)
                    }

                    PodcastsKt.BorderTextBox_1_gIjbk(
                        null, selectionTitle, false, onClick as () -> Unit, fontSize, null, composer, 24576, 37
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Toggle row: items must hold Map.Entry values, each with a String key as the label
            // and a Boolean value as the checked state, as in a map's entries turned into a list.
            // Any other key or value type throws ClassCastException at the casts below.
            19.toByte() -> {
                val itemScope = scopeArg as LazyItemScopeImpl
                val index = (indexArg as Number).toInt()
                val composer = composerArg as GapComposer
                val changed = (changedArg as Number).toInt()

                // Определение изменения скоупа и индекса для оптимизации рекомпозиции
                val localChanged = if (changed and 0b0110 == 0) {
                    changed or if (composer.changed(itemScope)) 0b0100 else 0b0010
                } else changed

                val finalChanged = if (localChanged and 0b0011_0000 == 0) {
                    localChanged or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
                } else localChanged

                // Пропускаем функцию если она была создана ранее и параметры не изменились
                if (composer.shouldExecute(finalChanged and 1, (finalChanged and 147) != 146)) {
                    val voice = items[index] as Map.Entry<*, *>
                    composer.startReplaceGroup(-872496822)

                    // Row: создание или переиспользование layout-узла
                    val rowModifier = SizeKt.fillMaxWidth(Modifier, 1.0f)
                    // SpaceBetween puts the label at the start and the checkbox at the end, both
                    // centred vertically in a full-width row.
                    val rowPolicy = RowKt.rowMeasurePolicy(
                        OffsetKt.SpaceBetween,
                        Alignment.CenterVertically,
                        composer,
                        54
                    )
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    // Opens the Row node that end(true) closes below. The Text and Checkbox in
                    // between become its children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier)

                    val fonts = arrayOf(FontKt.`Font_YpTlLL0$default`(R.font.mulish_semi_bold))
                    // The label is voice.key. The colour argument is 0L here, whereas branch 5
                    // passes onPrimary.
                    TextKt.Text_Nvy7gAk(
                        voice.key as String, null, 0L, 0L, null,
                        FontListFontFamily(fonts.asList()), 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 262014
                    )

                    // The checkbox shows the entry's current value, which changes only when a new
                    // entry arrives in items.
                    val checked = voice.value as Boolean
                    // The entry is compared by identity, so a rebuilt entry with the same key and
                    // value still gets a new callback.
                    val invalid = composer.changed(navigateTo) or composer.changedInstance(voice)
                    var onCheckedChange = composer.rememberedValue()
                    if (invalid || onCheckedChange === Composer.Empty) {
                        // The argument order differs from the other callbacks: tag 7 first, then
                        // the entry, then navigateTo.
                        onCheckedChange =
                            `SeriesViewKt$SeriesGenres$lambda$0$0$$inlined$items$default$2`(7.toByte(), voice, navigateTo)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    // Checkbox receives the checked state and the remembered (Boolean) -> Unit
                    // callback.
                    CardKt.Checkbox(checked, onCheckedChange as (Boolean) -> Unit, null, false, null, composer, 0)
                    // Closes the Row node before the replace group, in the same order as branch 5.
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Network error card: items must hold NetworkErrorUi, with callback tag 10.
            20.toByte() -> {
                val itemScope = scopeArg as LazyItemScopeImpl
                val index = (indexArg as Number).toInt()

                val composer = composerArg as GapComposer
                val changed = (changedArg as Number).toInt()

                // Определение изменения скоупа и индекса для оптимизации рекомпозиции
                val localChanged = if (changed and 0b0110 == 0) {
                    changed or if (composer.changed(itemScope)) 0b0100 else 0b0010
                } else changed

                val finalChanged = if (localChanged and 0b0011_0000 == 0) {
                    localChanged or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
                } else localChanged

                // Пропускаем функцию если она была создана ранее и параметры не изменились
                if (composer.shouldExecute(finalChanged and 1, (finalChanged and 147) != 146)) {
                    val error = items[index] as NetworkErrorUi
                    composer.startReplaceGroup(-242293736)
                    val invalid = composer.changed(navigateTo) or composer.changedInstance(error)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = `Http2Connection$ReaderRunnable`(navigateTo, error, 10.toByte())
                        composer.updateRememberedValue(onClick)
                    }

                    // NetworkErrorCard receives the error, the remembered callback and flags 8.
                    NetworkDiagnosticsScreenKt.NetworkErrorCard(error, onClick as () -> Unit, composer, 8)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Production company chip. It is reached for classId 21 and above and for negative
                // bytes, and items must hold ProductionCompany.
                val itemScope = scopeArg as LazyItemScopeImpl
                val index = (indexArg as Number).toInt()
                val composer = composerArg as GapComposer
                val changed = (changedArg as Number).toInt()

                // Определение изменения скоупа и индекса для оптимизации рекомпозиции
                val localChanged = if (changed and 0b0110 == 0) {
                    changed or if (composer.changed(itemScope)) 0b0100 else 0b0010
                } else changed

                val finalChanged = if (localChanged and 0b0011_0000 == 0) {
                    localChanged or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
                } else localChanged

                // Пропускаем функцию если она была создана ранее и параметры не изменились
                if (composer.shouldExecute(finalChanged and 1, (finalChanged and 147) != 146)) {
                    val productionCompany = items[index] as ProductionCompany
                    composer.startReplaceGroup(-1104487085)
                    val selectionTitle = productionCompany.name
                    val fontSize = TextUnitKt.getSp(14)
                    // Three values are compared: navigateTo and the title by equals, the company
                    // by identity. All three comparisons run because of or, and the callback is
                    // rebuilt if any of them reports a change.
                    val invalid = composer.changed(navigateTo) or composer.changed(selectionTitle) or
                        composer.changedInstance(productionCompany)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // Captures navigateTo, the name and the company, and takes no tag, unlike
                        // the other callbacks.
                        onClick = `SeriesManageBottomSheetKt$RgChips$1$1$1$2$1$1`(
                            navigateTo, selectionTitle, productionCompany
                        )
                        composer.updateRememberedValue(onClick)
                    }

                    // Same chip composable as the genre and network branches, at 14 sp.
                    PodcastsKt.BorderTextBox_1_gIjbk(
                        null, selectionTitle, false, onClick as () -> Unit, fontSize, null, composer, 24576, 37
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Branches that complete end here and return Unit, since a Function4 over Any? must return
        // a value.
        return Unit
    }
}
