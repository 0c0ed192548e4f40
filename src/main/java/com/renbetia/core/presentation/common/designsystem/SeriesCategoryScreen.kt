/*
 * Serializable value holding a category string and a name that defaults to empty.
 */
package com.renbetia.core.presentation.common.designsystem

import kotlinx.serialization.Serializable

@Serializable
data class SeriesCategoryScreen(val category: String, val name: String = "")
