/*
 * Viewing progress; all three keys are required, and "perc" fills percentage.
 */
package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProgressDTO(
    val viewed: Int,
    val amount: Int,
    @SerialName("perc") val percentage: Int,
)
