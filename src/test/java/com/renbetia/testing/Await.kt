package com.renbetia.testing

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.renbetia.core.presentation.common.util.BaseViewModel
import com.renbetia.core.presentation.common.util.mvi.UIEffect
import java.time.Duration
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (and its delays) until [done] holds for the flow's value, at most 10 s. */
fun <S> StateFlow<S>.await(done: (S) -> Boolean): S {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done(value)) {
        check(System.currentTimeMillis() < deadline) { "timed out in $value" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
    return value
}

/** The effects [model] sends from now on, as a screen would receive them. */
fun <E : UIEffect> BaseViewModel<*, *, E>.effects(): List<E> {
    val effects = mutableListOf<E>()
    viewModelScope.launch { effect.collect { effects += it } }
    return effects
}
