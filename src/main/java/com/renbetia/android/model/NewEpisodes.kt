/*
 * Kotlinx-serializable holder for four integer counts: stopped, watched, watching and will.
 */
package com.renbetia.android.model

import kotlinx.serialization.Serializable

@Serializable
data class NewEpisodes(
    val stopped: Int,
    val watched: Int,
    val watching: Int,
    val will: Int
)
