/*
 * Holds the shape of a server error payload: three optional strings that stay null when absent.
 */
package com.renbetia.core.data

import kotlinx.serialization.Serializable

@Serializable
data class ServerErrorBody(
    val error: String?   = null,
    val message: String? = null,
    val detail: String?  = null,
)
