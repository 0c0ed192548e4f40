package com.renbetia.core.data.network.endpoints

import com.renbetia.core.domain.endpoints.ConfigDecodeFailure

/** Outcome of parsing an endpoint config. */
sealed interface ParsedConfig {
    /**
     * Decoded endpoint list.
     * [recordIndex] is the index of the record the endpoints came from.
     * [recordCount] is the total number of records.
     */
    data class Decoded(
        val endpoints: List<String>,
        val recordIndex: Int,
        val recordCount: Int
    ) : ParsedConfig

    /** Decoding failed for [reason]. */
    data class Failed(val reason: ConfigDecodeFailure, val recordCount: Int) : ParsedConfig
}
