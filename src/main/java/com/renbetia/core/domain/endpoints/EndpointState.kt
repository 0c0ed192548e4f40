package com.renbetia.core.domain.endpoints

/** Canonical endpoint state. */
sealed interface EndpointState {
    /** No endpoint known. `lastErrorCode` is optional diagnostic text. */
    data class Unavailable(val lastErrorCode: String?) : EndpointState

    /**
     * A probe is in flight. `retriedFrom` is the [Unavailable] state this
     * probe was retried from, if any.
     */
    data class Checking(val retriedFrom: Unavailable?) : EndpointState

    data class Ready(val baseUrl: String, val source: EndpointSource, val at: Long) : EndpointState
    // `at`: timestamp of this state.
}
