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

abstract class BaseViewModel(initialState: UIState) : ViewModel() {

    private val _uiState = MutableStateFlow(initialState)
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()
    fun getCurrentState(): UIState = _uiState.value

    protected fun setState(reduce: UIState.() -> UIState) {
        val newState = getCurrentState().reduce()
        _uiState.update { newState }
    }

    protected fun setState(reduce: UIState) {
        _uiState.update { reduce }
    }

    /**
     * With no replay or buffer, actions emitted while nothing is collecting are dropped.
     */
    protected val event = MutableSharedFlow<UIAction>()
    protected open fun handleUIAction(action: UIAction) {
        // Subclasses that call `setEvent` must override this, or the collector started in `init`
        // throws.
        throw ClassCastException()
    }

    /**
     * RENDEZVOUS makes each `send` wait for a receiver, and `receiveAsFlow` hands each effect to
     * only one collector.
     */
    private val _effect: Channel<UIEffect> = Channel(Channel.Factory.RENDEZVOUS)
    val effect = _effect.receiveAsFlow()

    fun setEffect(effect: UIEffect) {
        viewModelScope.launch { _effect.send(effect) }
    }

    fun setEvent(event: UIAction) {
        viewModelScope.launch { this@BaseViewModel.event.emit(event) }
    }

    /**
     * This block must stay below the `event` declaration, because initializers run in declaration
     * order and the collector would otherwise see an uninitialized `event`.
     */
    init {
        viewModelScope.launch {
            launch { event.collect { handleUIAction(it) } }
        }
    }
}
