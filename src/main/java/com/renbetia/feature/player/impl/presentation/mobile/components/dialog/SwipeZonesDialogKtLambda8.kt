/*
 * Renders one of two composable bodies, chosen by classId: the swipe-zones layout inside a
 * BoxWithConstraints scope, or the search filter panel. The zones branch paints a tinted seek area
 * at the top and a cancel area at the bottom, sized by heightFraction. It then draws the
 * horizontal handle, which gets onDrag for movement and onDragFinished for release. The filter
 * branch emits a centered title Box and a Column of four SearchFilterItem rows, each fed from
 * SearchFilters and a remembered click callback built around onDrag. Both branches follow the
 * composer's skip protocol, so a pass with unchanged inputs jumps straight to the group end.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.camera.camera2.adapter.`ZslControlImpl$$ExternalSyntheticLambda1`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.icons.outlined.PersonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.BrushKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParserKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.unit.Constraints
import com.renbetia.android.`MainScreenKt$$ExternalSyntheticLambda12`
import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.components.IsTabletKt
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract.SearchFilters
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.search.SearchScreenKt
import dagger.internal.SetBuilder
import kotlin.collections.SetsKt
import okhttp3.internal.tls.CertificateChainCleaner

// Shared body of two composable lambdas; classId selects which one runs.
class SwipeZonesDialogKtLambda8 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set by the constructor and never changed afterwards: 0 runs the swipe-zones body and any
     * other value runs the filter panel. It must agree with what captured holds, because each
     * branch casts captured to its own type and a mismatch throws ClassCastException.
     */
    val classId: Byte
    /**
     * Share of the available height given to the top zone; the bottom zone gets the rest.
     */
    val heightFraction: Float
    /**
     * Holds SearchFilters when classId is 1 and the onDragFinished callback when classId is 0.
     */
    val captured: Any?
    val onDrag: Function1<*, *>

    /**
     * Builds the filter-panel variant; onDrag is captured into each filter row's remembered click
     * callback.
     */
    constructor(heightFraction: Float, filters: SearchFilters, onDrag: Function1<*, *>) {
        classId = 1
        this.heightFraction = heightFraction
        captured = filters
        this.onDrag = onDrag
    }

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        return when (classId.toInt()) {
            0 -> {
                val onDragFinished = captured as Function0<*>
                val scope = scopeArg as BoxWithConstraintsScopeImpl
                val composer = composerArg as GapComposer
                var changed = changedArg as Int
                // Bits 1..2 (mask 6) are zero when the caller did not report whether scope
                // changed. In that case the composer is asked directly, and the answer is recorded
                // as 4 (changed) or 2 (same), so both the skip test below and the flags handed to
                // HorizontalHandle carry it.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // The body runs when the masked flags differ from 18 or when bit 0 forces
                // execution. For example, changed = 18 gives 18 and 0x13 = 18, so the composer may
                // skip, while changed = 20 gives 16 and the body runs.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val widthPx = Constraints.getMaxHeight_impl(scope.constraints).toFloat()
                    val companion = Modifier.Companion
                    val fullWidth = SizeKt.fillMaxWidth(companion, 1.0f)
                    // Both zone heights derive from this value, so together they cover the whole
                    // box: with a 600 dp max height and heightFraction 0.3, the top zone is 180 dp
                    // and the bottom zone 420 dp.
                    val maxHeight = scope.getMaxHeight_D9Ej5fM()
                    // Seek zone above the handle, cancel zone below it
                    val seekZone = scope.align(
                        SizeKt.height_3ABfNKs(fullWidth, maxHeight * heightFraction),
                        Alignment.Companion.TopCenter
                    )
                    // The seek and cancel colors keep their RGB and are drawn at 45% opacity.
                    val seekZoneColor = Color.`copy_wmQWz5c$default`(SwipeZonesDialogKt.seekColor, 0.45f, 14)
                    val shape = BrushKt.RectangleShape
                    BoxKt.Box(ImageKt.background_bw27NRU(seekZone, seekZoneColor, shape), composer, 0)
                    // The cancel zone is emitted after the seek zone and before the handle; in a
                    // Box later children draw on top, so the handle stays above both tinted areas.
                    BoxKt.Box(
                        ImageKt.background_bw27NRU(
                            scope.align(
                                SizeKt.height_3ABfNKs(
                                    SizeKt.fillMaxWidth(companion, 1.0f),
                                    (1.0f - heightFraction) * scope.getMaxHeight_D9Ej5fM()
                                ),
                                Alignment.Companion.BottomCenter
                            ),
                            Color.`copy_wmQWz5c$default`(SwipeZonesDialogKt.cancelColor, 0.45f, 14),
                            shape
                        ),
                        composer,
                        0
                    )
                    // Emitted last so it draws over the zones. Only bits 1..3 of changed (mask
                    // 0xe) are passed; they carry the scope's change state worked out above, so
                    // the handle need not compare scope again.
                    SwipeZonesDialogKt.HorizontalHandle(
                        scope,
                        heightFraction,
                        widthPx,
                        onDrag,
                        onDragFinished,
                        composer,
                        changed and 0xe
                    )
                } else {
                    // Nothing changed, so the previously composed zones stay as they are.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // This branch ignores scopeArg, so its skip test only looks at the flags the
                // caller supplied.
                val filters = captured as SearchFilters
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // As in the other branch, 16 in the masked bits means nothing was reported as
                // changed; bit 0 still forces a run.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val companion = Modifier.Companion

                    // Title box
                    val titleModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    // Centers its content and does not pass min constraints to the child, so the
                    // title can be narrower than the full-width box.
                    val titlePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                    // The key hash, composition locals and materialized modifier are read before
                    // the node starts and are written into it below.
                    val titleKeyHash = composer.compositeKeyHashCode.hashCode()
                    val titleLocals = composer.currentCompositionLocalScope()
                    val titleMaterialized = ZIndexModifierKt.materializeModifier(composer, titleModifier)
                    val nodeConstructor = ComposeUiNode.Companion.Constructor
                    // Opens the layout node group: a fresh node is created when this position is
                    // being inserted, otherwise the existing node is reused. Every child emitted
                    // until composer.end(true) becomes a child of this node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    // Updater setters only write to the node when the value differs from the one
                    // stored last time. A recomposition with the same policy, locals, key and
                    // modifier therefore leaves the node untouched.
                    Updater.set_impl(composer, titlePolicy, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, titleLocals, setCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.set_impl(composer, titleKeyHash, setCompositeKeyHash)
                    val deactivatedNodeAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    // Unlike the setters, reconcile runs its block on every pass, not only when a
                    // value changed.
                    Updater.reconcile_impl(composer, deactivatedNodeAssertion)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, titleMaterialized, setModifier)
                    // Title text from R.string.search_filter_title, padded by 40 on the left and
                    // right.
                    IsTabletKt.AutoResizedText_ww6aTOc(
                        OffsetKt.`padding_VpY3zN4$default`(40.0f, 0.0f, 2, companion),
                        CertificateChainCleaner.stringResource(R.string.search_filter_title, composer),
                        null,
                        0L,
                        composer,
                        6,
                        12
                    )
                    // Closes the title node, so the column below becomes its sibling rather than
                    // its child.
                    composer.end(true)

                    // Column of filter items
                    val columnModifier = OffsetKt.`padding_qDBjuR0$default`(
                        companion,
                        0.0f,
                        20.0f,
                        0.0f,
                        heightFraction + 40.0f,
                        5
                    )
                    // Items are stacked from the start edge with 16 between consecutive rows.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(16.0f, true, `ZslControlImpl$$ExternalSyntheticLambda1`(26.toByte())),
                        Alignment.Companion.Start,
                        composer,
                        6
                    )
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalScope()
                    val columnMaterialized = ZIndexModifierKt.materializeModifier(composer, columnModifier)
                    // Same node setup as the title but with the column policy; the four filter
                    // items emitted next become its children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, columnLocals, setCompositionLocals)
                    Updater.set_impl(composer, columnKeyHash, setCompositeKeyHash)
                    Updater.reconcile_impl(composer, deactivatedNodeAssertion)
                    Updater.set_impl(composer, columnMaterialized, setModifier)

                    // Each filter row follows one pattern: an icon, a localized title, the
                    // matching SearchFilters value and a click callback kept in the slot table.
                    val seriesPainter = PainterResources_androidKt.painterResource(R.drawable.ic_tv_show, 0, composer)
                    val seriesTitle = CertificateChainCleaner.stringResource(R.string.series_plural, composer)
                    val series = filters.series
                    // The callback is rebuilt only when onDrag changed or the slot still holds
                    // Composer.Empty on first composition; otherwise the same instance is reused,
                    // which keeps the SearchFilterItem argument stable. Remembered slots are
                    // positional, so the four rememberedValue calls must keep this order.
                    val seriesChanged = composer.changed(onDrag)
                    var onSeriesClick = composer.rememberedValue()
                    val emptyValue = Composer.Companion.Empty
                    if (seriesChanged || onSeriesClick === emptyValue) {
                        onSeriesClick = `MainScreenKt$$ExternalSyntheticLambda12`(onDrag, 17.toByte())
                        composer.updateRememberedValue(onSeriesClick)
                    }
                    SearchScreenKt.SearchFilterItem(seriesPainter, seriesTitle, series, onSeriesClick as Function0<*>, composer, 8)

                    val moviesPainter = PainterResources_androidKt.painterResource(R.drawable.ic_movie, 0, composer)
                    val moviesTitle = CertificateChainCleaner.stringResource(R.string.movies, composer)
                    val movies = filters.movies
                    val moviesChanged = composer.changed(onDrag)
                    var onMoviesClick = composer.rememberedValue()
                    if (moviesChanged || onMoviesClick === emptyValue) {
                        onMoviesClick = `MainScreenKt$$ExternalSyntheticLambda12`(onDrag, 18.toByte())
                        composer.updateRememberedValue(onMoviesClick)
                    }
                    SearchScreenKt.SearchFilterItem(moviesPainter, moviesTitle, movies, onMoviesClick as Function0<*>, composer, 8)

                    // Lazily built and cached icon
                    var personIcon = PersonKt._person
                    if (personIcon == null) {
                        // Default size and viewport are both 24 by 24, so the path coordinates
                        // below are in viewport units.
                        val builder = ImageVector.Builder("Outlined.Person", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = SolidColor(Color.Black)
                        val path = SetBuilder(1.toByte())
                        path.moveTo(12.0f, 6.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f)
                        path.reflectiveCurveToRelative(-0.9f, 2.0f, -2.0f, 2.0f)
                        path.reflectiveCurveToRelative(-2.0f, -0.9f, -2.0f, -2.0f)
                        path.reflectiveCurveToRelative(0.9f, -2.0f, 2.0f, -2.0f)
                        path.moveToRelative(0.0f, 10.0f)
                        path.curveToRelative(2.7f, 0.0f, 5.8f, 1.29f, 6.0f, 2.0f)
                        path.lineTo(6.0f, 18.0f)
                        path.curveToRelative(0.23f, -0.72f, 3.31f, -2.0f, 6.0f, -2.0f)
                        path.moveToRelative(0.0f, -12.0f)
                        path.curveTo(9.79f, 4.0f, 8.0f, 5.79f, 8.0f, 8.0f)
                        path.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f)
                        path.reflectiveCurveToRelative(4.0f, -1.79f, 4.0f, -4.0f)
                        path.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f)
                        path.close()
                        path.moveTo(12.0f, 14.0f)
                        path.curveToRelative(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f)
                        path.close()
                        // The path is filled with solid black at alpha 1.
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.contributions, fill, 1.0f, 1.0f)
                        personIcon = builder.build()
                        // The field is assigned only after build() returns, so a failure leaves
                        // the cache null and the next composition tries again.
                        PersonKt._person = personIcon
                    }
                    // rememberVectorPainter keeps one painter per position in the composition and
                    // reuses it while the same ImageVector is passed.
                    val personsPainter = PathParserKt.rememberVectorPainter(personIcon, composer)
                    val personsTitle = CertificateChainCleaner.stringResource(R.string.persons, composer)
                    val persons = filters.persons
                    val personsChanged = composer.changed(onDrag)
                    var onPersonsClick = composer.rememberedValue()
                    if (personsChanged || onPersonsClick === emptyValue) {
                        onPersonsClick = `MainScreenKt$$ExternalSyntheticLambda12`(onDrag, 19.toByte())
                        composer.updateRememberedValue(onPersonsClick)
                    }
                    SearchScreenKt.SearchFilterItem(personsPainter, personsTitle, persons, onPersonsClick as Function0<*>, composer, 8)

                    // Lazily built and cached icon
                    var videoLibraryIcon = SetsKt._videoLibrary
                    // Same lazy build as the person icon, cached in its own static field.
                    if (videoLibraryIcon == null) {
                        val builder = ImageVector.Builder("Outlined.VideoLibrary", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = SolidColor(Color.Black)
                        val path = SetBuilder(1.toByte())
                        path.moveTo(4.0f, 6.0f)
                        path.lineTo(2.0f, 6.0f)
                        path.verticalLineToRelative(14.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(14.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.lineTo(4.0f, 20.0f)
                        path.lineTo(4.0f, 6.0f)
                        path.close()
                        path.moveTo(20.0f, 2.0f)
                        path.lineTo(8.0f, 2.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineToRelative(12.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(12.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.lineTo(22.0f, 4.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.close()
                        path.moveTo(20.0f, 16.0f)
                        path.lineTo(8.0f, 16.0f)
                        path.lineTo(8.0f, 4.0f)
                        path.horizontalLineToRelative(12.0f)
                        path.verticalLineToRelative(12.0f)
                        path.close()
                        path.moveTo(12.0f, 5.5f)
                        path.verticalLineToRelative(9.0f)
                        path.lineToRelative(6.0f, -4.5f)
                        path.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.contributions, fill, 1.0f, 1.0f)
                        videoLibraryIcon = builder.build()
                        SetsKt._videoLibrary = videoLibraryIcon
                    }
                    val collectionsPainter = PathParserKt.rememberVectorPainter(videoLibraryIcon, composer)
                    val collectionsTitle = CertificateChainCleaner.stringResource(R.string.collections, composer)
                    val collections = filters.collections
                    val collectionsChanged = composer.changed(onDrag)
                    var onCollectionsClick = composer.rememberedValue()
                    if (collectionsChanged || onCollectionsClick === emptyValue) {
                        onCollectionsClick = `MainScreenKt$$ExternalSyntheticLambda12`(onDrag, 20.toByte())
                        composer.updateRememberedValue(onCollectionsClick)
                    }
                    SearchScreenKt.SearchFilterItem(collectionsPainter, collectionsTitle, collections, onCollectionsClick as Function0<*>, composer, 8)
                    // Closes the column node; it pairs with the column's startReusableNode, since
                    // the title node was already closed.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }

    /**
     * Builds the swipe-zones variant; onDragFinished goes into captured and is handed to
     * HorizontalHandle.
     */
    constructor(heightFraction: Float, onDrag: Function1<*, *>, onDragFinished: Function0<*>) {
        classId = 0
        this.heightFraction = heightFraction
        this.onDrag = onDrag
        captured = onDragFinished
    }
}
