/*
 * Serializable record of an id with kind, notify value and voices; each field may be null.
 */
package com.renbetia.android.model

import kotlinx.serialization.Serializable

@Serializable
data class UserFavoriteInSeries(
    val id: Int?,

    // Тип медиа-контента
    val kind: String?,

    // Нотификация
    val notify: Int?,

    // Перевод
    val voices: List<String>?,
)
