/*
 * Serializable pairing of a HomeBlockType with an optional string parameter.
 */
package com.renbetia.core.presentation.common.designsystem.home

import kotlinx.serialization.Serializable

@Serializable
data class HomeBlock(
    val type: HomeBlockType,
    val param: String = ""
) {
    /**
     * Joins type name and param with a colon, so an empty param leaves a trailing colon.
     */
    val id: String get() = "${type.name}:${param}"
}
