/*
 * Builds a route from a single string and passes it to navigate.
 */
package com.renbetia.android.ui

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// classId selects the route the single argument is appended to.
internal class ItemNavigationLambda(
    private val navigate: (String) -> Unit,
    private val classId: Int,
) : Lambda(
    arity = 1,
), Function1<String, Unit> {
    override fun invoke(p1: String) {
        when (classId) {
            0 -> navigate(
                "series_view/$p1",
            )

            1 -> navigate(
                "movie_view/$p1",
            )

            // Category routes put p1 as the first segment and a literal {} as the second. classId
            // 2 picks films, and every value other than 0, 1 and 2 picks series.
            2 -> navigate(
                "film_category_screen/$p1/{}",
            )

            else -> navigate(
                "series_category_screen/$p1/{}",
            )
        }
    }
}
