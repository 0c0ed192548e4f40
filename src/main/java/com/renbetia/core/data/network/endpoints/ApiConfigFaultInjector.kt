/*
 * Declares the selectable modes: Off, four named data objects, and an abstract HostList that other
 * modes can extend.
 */
package com.renbetia.core.data.network.endpoints

import javax.inject.Inject

/**
 * Faults are selected by an ApiConfigFaultInjector.Mode.
 */
class ApiConfigFaultInjector @Inject constructor() {
    sealed interface Mode {
        data object Off : Mode
        data object NoDns : Mode
        data object EmptyList : Mode
        data object BadSignature : Mode
        data object MultiFragment : Mode

        abstract class HostList : Mode
    }
}
