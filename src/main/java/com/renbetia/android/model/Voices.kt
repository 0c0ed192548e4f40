/*
 * Serializable wrapper holding a required, non-null list of strings under items.
 */
package com.renbetia.android.model

import kotlinx.serialization.Serializable

@Serializable
data class Voices(val items: List<String>)
