/*
 * Replaces the likes in a player or series state with a fixed ContentLikes value. It works as a
 * state-update lambda that picks its cast target by classId.
 */
package com.renbetia.feature.player.impl.presentation.common

import com.renbetia.feature.main.impl.domain.model.ContentLikes
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesState
import com.renbetia.feature.player.impl.presentation.common.contract.PlayerState

@Suppress("ktlint")
class LikesUpdate(
    private val likes: ContentLikes,
    private val classId: Byte,
) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any =
        when (classId) {
            // Any classId other than 0 casts the input to SeriesState, and a null series stays
            // null.
            0.toByte() -> {
                (p1 as PlayerState).copy(likes = likes)
            }
            else -> {
                (p1 as SeriesState).copy(
                    series = p1.series?.copy(likes = likes),
                )
            }
        }
}
