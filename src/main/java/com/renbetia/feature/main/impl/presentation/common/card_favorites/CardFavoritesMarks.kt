/*
 * Holds favorite kinds for movie and series cards, with server-known series ids as a fallback.
 */
package com.renbetia.feature.main.impl.presentation.common.card_favorites

data class CardFavoritesMarks(
    val movieKinds: Map<Int, String?> = emptyMap(),
    val serverSeriesIds: Set<Int> = emptySet(),
    val seriesKinds: Map<Int, String?> = emptyMap(),
) {
    /**
     * A local entry wins even when its kind is null; a server-only id yields "", and an unknown id
     * null.
     */
    fun seriesKind(id: Int): String? =
        when {
            id in seriesKinds -> seriesKinds[id]
            id in serverSeriesIds -> ""
            else -> null
        }
}
