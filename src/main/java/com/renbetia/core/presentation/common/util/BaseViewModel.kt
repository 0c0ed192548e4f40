/*
 * Holds state in a StateFlow, sends actions given to setEvent through a shared flow to
 * handleUIAction from a coroutine started at construction, and delivers one-shot effects through a
 * rendezvous channel read as a flow.
 */
package com.renbetia.core.presentation.common.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renbetia.core.presentation.common.util.mvi.UIAction
import com.renbetia.core.presentation.common.util.mvi.UIEffect
import com.renbetia.core.presentation.common.util.mvi.UIState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * MVI base: state [S], actions [A] handled by [handleUIAction], one-shot effects [E].
 */
abstract class BaseViewModel<S : UIState, A : UIAction, E : UIEffect>(initialState: S) : ViewModel() {

    val _uiState = MutableStateFlow(initialState)
    val uiState: StateFlow<S> = _uiState.asStateFlow()
    val currentState: S get() = _uiState.value

    fun setState(reduce: S.() -> S) {
        // The reducer runs on the current value, and its result replaces the state as is.
        val newState = currentState.reduce()
        _uiState.update { newState }
    }

    fun setState(reduce: S) {
        _uiState.update { reduce }
    }

    protected val event = MutableSharedFlow<A>()
    protected open fun handleUIAction(action: A) {
        // Subclasses that take actions override this; the default throws on every action.
        throw ClassCastException()
    }

    /**
     * With no buffer, each send waits in its launched coroutine until a collector of effect takes
     * it, and each effect reaches one collector only.
     */
    private val _effect: Channel<E> = Channel(Channel.Factory.RENDEZVOUS)
    val effect = _effect.receiveAsFlow()

    fun setEffect(effect: E) {
        viewModelScope.launch { _effect.send(effect) }
    }

    fun setEvent(event: A) {
        viewModelScope.launch { this@BaseViewModel.event.emit(event) }
    }

    init {
        viewModelScope.launch {
            launch { event.collect { handleUIAction(it) } }
        }
    }
}
