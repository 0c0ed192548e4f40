/*
 * Wraps a zero-argument function and always calls it on invoke; classId 1 returns the result
 * clamped to 0..1 as a Float, and every other classId discards the result and returns Unit.
 */
package com.renbetia.android.ui

import kotlin.jvm.internal.Lambda
import kotlin.ranges.coerceIn

class AuthNavNavigateLambda(
    val function: Function0<Any?>,
    val classId: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (classId) {
            5 -> function.invoke()
            4 -> function.invoke()
            3 -> function.invoke()
            2 -> function.invoke()
            // clamps the supplied value to the 0..1 range
            1 -> return (function.invoke() as Number).toFloat().coerceIn(0.0f, 1.0f)
            0 -> function.invoke()
            else -> function.invoke()
        }
        return Unit
    }
}
