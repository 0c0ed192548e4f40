/*
 * Opens one of four fixed screens by passing a constant route to navigate, and values other than
 * 0, 1 and 2 all open devices_screen.
 */
package com.renbetia.android.ui

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// classId selects the fixed route to open.
internal class ScreenNavigationLambda(
    private val navigate: (String) -> Unit,
    private val classId: Int,
) : Lambda(
    arity = 0,
), Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> navigate(
                "qr_scan_screen",
            )

            // Both category routes use an escaped constant as the first segment and a literal {}
            // as the second, the same shape that ItemNavigationLambda builds.
            1 -> navigate(
                "film_category_screen/\u0412\u0441\u0435/{}",
            )

            2 -> navigate(
                "series_category_screen/\u0412\u0441\u0435/{}",
            )

            else -> navigate(
                "devices_screen",
            )
        }
    }
}
