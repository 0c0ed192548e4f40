/*
 * Turns a pair of strings into a category route and hands it to navigate, with each argument
 * becoming one path segment.
 */
package com.renbetia.android.ui

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// classId 0 opens a series category, any other value a film category.
internal class CategoryRouteLambda(
    private val navigate: (String) -> Unit,
    private val classId: Int,
) : Lambda<Unit>(
    arity = 2,
), Function2<String, String, Unit> {
    override fun invoke(
        p1: String,
        p2: String,
    ) {
        // For p1 A and p2 B, classId 0 yields series_category_screen/A/B.
        when (classId) {
            0 -> navigate(
                "series_category_screen/$p1/$p2",
            )

            else -> navigate(
                "film_category_screen/$p1/$p2",
            )
        }
    }
}
