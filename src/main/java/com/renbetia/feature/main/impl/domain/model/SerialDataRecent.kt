/*
 * Immutable record of an id, alpha id and name with optional cover and backdrop images, keeping
 * the last episode and season as plain strings.
 */
package com.renbetia.feature.main.impl.domain.model

import com.renbetia.core.domain.model.Cover

data class SerialDataRecent(
    val id: Int,
    val alphaId: String,
    val name: String,
    val covers: Cover?,
    val backdrop: Cover?,
    val userLastEp: String,
    val userLastSeason: String
)
