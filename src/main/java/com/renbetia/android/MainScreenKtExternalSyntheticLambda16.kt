/*
 * Reacts to lifecycle events for one of three targets picked by classId. A MainScreenViewModel
 * receives a new CheckVersion action on every ON_RESUME. A NavControllerImpl has its host state
 * and back-stack entries follow each event's target state. A SavedStateRegistryImpl allows saving
 * state between ON_START and ON_STOP. target is cast in each branch, so it must match classId.
 */
package com.renbetia.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import androidx.savedstate.internal.SavedStateRegistryImpl

import com.renbetia.feature.main.impl.presentation.common.main_viewmodel.MainScreenViewModel
import com.renbetia.feature.main.impl.presentation.common.main_viewmodel.contract.MainUiAction

/** Merged lifecycle observer; [classId] selects how [target] reacts to events. */
class MainScreenKtExternalSyntheticLambda16(
    val target: Any,
    val classId: Byte,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (classId.toInt()) {
            0 -> {
                val model = target as MainScreenViewModel
                if (event == Lifecycle.Event.ON_RESUME) {
                    model.setEvent(MainUiAction.CheckVersion())
                }
            }
            1 -> {
                val impl = target as NavControllerImpl
                // Set before the graph check, so the host state still updates when _graph is null.
                impl.hostLifecycleState = event.targetState
                if (impl._graph != null) {
                    // Loops over a copy of backQueue, so the loop is unaffected if the queue
                    // changes while entries update.
                    val list = impl.backQueue.toMutableList()
                    for (entry in list) {
                        val entryImpl = entry.impl
                        (entryImpl.entry as NavBackStackEntry).hostLifecycleState = event.targetState
                        entryImpl.hostLifecycleState = event.targetState
                        entryImpl.updateState()
                    }
                }
            }
            else -> {
                val impl = target as SavedStateRegistryImpl
                // Any other event leaves isAllowingSavingState unchanged.
                if (event == Lifecycle.Event.ON_START) {
                    impl.isAllowingSavingState = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    impl.isAllowingSavingState = false
                }
            }
        }
    }
}
