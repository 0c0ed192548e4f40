/*
 * Builds a five-segment player route from its arguments and passes it to navigate.
 */
package com.renbetia.android.ui

import kotlin.Unit
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda

// classId 0 opens the movie player, any other value the series player.
internal class PlayerRouteLambda(
    private val navigate: (String) -> Unit,
    private val classId: Int,
) : Lambda(
    arity = 5,
), Function5<String, Any, Any, Any, Any, Unit> {
    override fun invoke(
        p1: String,
        p2: Any,
        p3: Any,
        p4: Any,
        p5: Any,
    ) {
        when (classId) {
            // The movie form needs p2, p4 and p5 to be strings and p3 to be a Number, which toInt
            // truncates, and other types throw ClassCastException. For p1 u, p2 T, p3 3.0, p4 a
            // and p5 m, the route is player/u/T/3/a/m.
            0 -> {
                val titleToSend = p2 as String
                val number = (p3 as Number).toInt()
                val alphaIdToSend = p4 as String
                val movieId = p5 as String
                navigate(
                    "player/$p1/$titleToSend/$number/$alphaIdToSend/$movieId",
                )
            }

            else -> {
                // Here all four extra arguments must be strings, and they are used as given.
                val seriesTitle = p2 as String
                val episodeChosenIndex = p3 as String
                val rgChosen = p4 as String
                val seasonNumber = p5 as String
                navigate(
                    "series_player/$p1/$seriesTitle/$episodeChosenIndex/$rgChosen/$seasonNumber",
                )
            }
        }
    }
}
