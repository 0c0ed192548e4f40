/*
 * Serializable value carrying one seriesAlphaId string.
 */
package com.renbetia.core.presentation.common.designsystem

import kotlinx.serialization.Serializable

@Serializable
data class SeriesViewScreen(val seriesAlphaId: String)
