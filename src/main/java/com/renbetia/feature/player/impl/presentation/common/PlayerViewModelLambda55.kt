/*
 * Dispatches on a byte classId to one of twenty numbered branches or a default, each driven by the
 * captured boolean flag. Some branches return an updated copy of a PlayerState or SeriesState, one
 * builds an enter/exit animation pair, some write a graphics or semantics property, and others
 * fill a LazyListScope with headers and rows. Because the branches return unrelated types, invoke
 * returns Any? and the caller must cast the result to what its branch produces. The parameter p1
 * is cast without a check, so passing the wrong type for a classId throws ClassCastException.
 */
package com.renbetia.feature.player.impl.presentation.common

import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import com.renbetia.android.ServerUnavailableScreenLambda2
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesState
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.favorites.firstMoviesRowItemContent
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.favorites.firstMoviesSectionHeader
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.favorites.fourthMoviesRowItemContent
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.favorites.fourthMoviesSectionHeader
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.favorites.moviesPageTopItem
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.favorites.secondMoviesRowItemContent
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.favorites.secondMoviesSectionHeader
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.favorites.thirdMoviesRowItemContent
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.favorites.thirdMoviesSectionHeader
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.firstHomeRowItemContent
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.firstHomeSectionHeader
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.secondHomeRowItemContent
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.secondHomeSectionHeader
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.thirdHomeRowItemContent
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.thirdHomeSectionHeader
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState

/**
 * classId is fixed at construction and picks the branch on every call; flag is the only other
 * input, and it is also handed to the row lambdas built by rowContent.
 */
class PlayerViewModelLambda55(private val classId:Byte, private val flag:Boolean): (Any) -> Any?
{
    override fun invoke(p1: Any) = when (classId) {
        0.toByte() -> {
            (p1 as PlayerState).copy(isExoLoading = flag)
        }

        1.toByte() -> {
            // With flag true the new content enters from below, offset by its full height, while
            // the old content leaves upward; with flag false both directions are reversed.
            if (flag) slideInVertically { it } togetherWith slideOutVertically { -it } else
                slideInVertically { -it } togetherWith slideOutVertically { it }
        }

        2.toByte() -> {
            // Selector visibility is the inverse of flag: flag true hides the selector and flag
            // false shows it.
            val state = p1 as SeriesState
            state.copy(voices = state.voices.copy(showSelector = !flag))
        }

        // Branches 3, 5, 6, 7, 10 and 12 each emit 4 items when flag is false and 7 when it is
        // true.
        3.toByte() -> {
            (p1 as LazyListScope).items(if(!flag) 4 else 7, itemContent = firstMoviesRowItemContent)
        }

        // Builds the movies page in a fixed order: a top item, then four header-and-row pairs
        // whose rows come from rowContent with row ids 2 through 5, so reordering these calls
        // changes list positions.
        4.toByte() -> {
            val lazyListScope = p1 as LazyListScope
            lazyListScope.item(content = moviesPageTopItem)
            lazyListScope.item(content = firstMoviesSectionHeader)
            // The key passed to rowContent identifies the composable lambda's group, so each row
            // keeps its own constant.
            lazyListScope.item(content = rowContent(-364507422, 2))
            lazyListScope.item(content = secondMoviesSectionHeader)
            lazyListScope.item(content = rowContent(952258336, 3))
            lazyListScope.item(content = thirdMoviesSectionHeader)
            lazyListScope.item(content = rowContent(-2025943202, 4))
            lazyListScope.item(content = fourthMoviesSectionHeader)
            lazyListScope.item(content = rowContent(-709177444, 5))
        }

        5.toByte() -> {
            (p1 as LazyListScope).items(if(!flag) 4 else 7, itemContent = secondMoviesRowItemContent)
        }

        6.toByte() -> {
            (p1 as LazyListScope).items(if(!flag) 4 else 7, itemContent = thirdMoviesRowItemContent)
        }

        7.toByte() -> {
            (p1 as LazyListScope).items(if(!flag) 4 else 7, itemContent = fourthMoviesRowItemContent)
        }

        8.toByte() -> {
            (p1 as GraphicsLayerScope).alpha = if (flag) 0.7f else 1f
            // Assignment is not an expression in Kotlin, so the branch ends with Unit to give the
            // when a value; branch 13 and the default branch do the same.
            Unit
        }

        // Unlike branch 4 there is no top item: the list opens with the row for id 6, followed by
        // three header-and-row pairs for ids 7 to 9.
        9.toByte() -> {
            val lazyListScope = p1 as LazyListScope
            lazyListScope.item(content = rowContent(507362127, 6))
            lazyListScope.item(content = firstHomeSectionHeader)
            lazyListScope.item(content = rowContent(-1465415913, 7))
            lazyListScope.item(content = secondHomeSectionHeader)
            lazyListScope.item(content = rowContent(-148650155, 8))
            lazyListScope.item(content = thirdHomeSectionHeader)
            lazyListScope.item(content = rowContent(1168115603, 9))
        }

        10.toByte() -> {
            (p1 as LazyListScope).items(if(!flag) 4 else 7, itemContent = firstHomeRowItemContent)
        }

        // Here the count runs the other way: 4 items when flag is true and 3 when it is false.
        11.toByte() -> {
            (p1 as LazyListScope).items(if(flag) 4 else 3, itemContent = secondHomeRowItemContent)
        }

        12.toByte() -> {
            (p1 as LazyListScope).items(if(!flag) 4 else 7, itemContent = thirdHomeRowItemContent)
        }

        13.toByte() -> {
            (p1 as SemanticsPropertyReceiver).selected = flag
            Unit
        }

        // Branches 14 through 19 each set one boolean PlayerState field to flag, keep every other
        // field, and return the new copy.
        14.toByte() -> {
            (p1 as PlayerState).copy(isSubtitlesVisible = flag)
        }

        15.toByte() -> {
            (p1 as PlayerState).copy(isSoundOn = flag)
        }

        16.toByte() -> {
            (p1 as PlayerState).copy(elegantMode = flag)
        }

        17.toByte() -> {
            (p1 as PlayerState).copy(showSpeedSelector = flag)
        }

        18.toByte() -> {
            (p1 as PlayerState).copy(showQualitySelector = flag)
        }

        19.toByte() -> {
            (p1 as PlayerState).copy(isPlaying = flag)
        }
        else -> {
            (p1 as SemanticsPropertyReceiver).selected = flag
            // Any classId not matched above, negative bytes included, falls through to here and
            // behaves like branch 13.
            Unit
        }
    }

    // Wraps a row lambda into a tracked composable lambda with the given key
    @Suppress("UNCHECKED_CAST")
    private fun rowContent(key: Int, rowId: Byte): @Composable LazyItemScope.() -> Unit =
        composableLambdaInstance(key, true, ServerUnavailableScreenLambda2(rowId, flag)) as @Composable LazyItemScope.() -> Unit

}
