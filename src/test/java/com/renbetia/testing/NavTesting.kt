package com.renbetia.testing

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (and its delays) until [done] holds, at most 10 s. */
fun awaitUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}

/** Shows [content] as the start destination [route] of a NavHost, as the app's nav graph shows a screen. */
inline fun <reified R : Any> HiltTestActivity.showRoute(route: R, crossinline content: @Composable () -> Unit) =
    setContent { NavHost(rememberNavController(), route) { composable<R> { content() } } }

/**
 * The view model Hilt makes for the destination [route] (its arguments in the SavedStateHandle),
 * in an activity of its own.
 */
inline fun <reified VM : ViewModel, reified R : Any> routeViewModel(route: R): VM {
    var model: VM? = null
    Robolectric.buildActivity(HiltTestActivity::class.java).setup().get().showRoute(route) { model = hiltViewModel<VM>() }
    awaitUntil { model != null }
    return model!!
}

/** Every item of the first PagingData of the flow, asking for the next page until the last. */
fun <T : Any> Flow<PagingData<T>>.loadAll(): List<T> {
    val presenter = object : PagingDataPresenter<T>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) = Unit
    }
    val scope = CoroutineScope(Dispatchers.Main)
    scope.launch { collectLatest { presenter.collectFrom(it) } }
    try {
        val states = { presenter.loadStateFlow.value }
        awaitUntil { states()?.refresh?.let { it !is LoadState.Loading } == true }
        while (true) {
            (states()?.refresh as? LoadState.Error ?: states()?.append as? LoadState.Error)?.let { throw it.error }
            if (states()?.append?.endOfPaginationReached == true) return presenter.snapshot().items
            val size = presenter.size
            if (size > 0) presenter[size - 1]
            awaitUntil {
                presenter.size > size || states()?.refresh is LoadState.Error ||
                    states()?.append?.let { it.endOfPaginationReached || it is LoadState.Error } == true
            }
        }
    } finally {
        scope.cancel()
    }
}
