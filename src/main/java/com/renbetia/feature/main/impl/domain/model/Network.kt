/*
 * Holds an Int id and a name; equality compares both.
 */
package com.renbetia.feature.main.impl.domain.model

data class Network(
    val id: Int,
    val name: String
)
