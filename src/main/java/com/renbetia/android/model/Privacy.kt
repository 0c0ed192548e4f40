/*
 * Serializable privacy setting; favShared maps to the "fav_shared" key during (de)serialization.
 */
package com.renbetia.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Privacy(@SerialName("fav_shared") val favShared: Boolean)
