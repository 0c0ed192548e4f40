/*
 * Carries only a nullable default source, so readers must handle its absence.
 */
package com.renbetia.feature.main.impl.domain.model

data class Sources(
    val defaultSource: String?
)
