/*
 * Holds a person's id, key, name and photo URL for display.
 */
package com.renbetia.feature.main.impl.presentation.common.cards_ui_model

data class PersonCardUi(
    val id: Int,
    val key: String,
    val name: String,
    val photoUrl: String,
)
