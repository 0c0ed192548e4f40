package com.renbetia.core.domain.util

/**
 * A success carrying [D] or an error carrying [E].
 */
sealed interface MyResult<out D, out E : com.renbetia.core.domain.util.Error> {

    data class Success<out D>(val data: D) : MyResult<D, Nothing>

    data class Error<out E : com.renbetia.core.domain.util.Error>(val error: E): MyResult<Nothing, E>
}

/**
 * Replaces the success payload with [Unit]; errors are rewrapped with the same error value.
 */
fun <E : com.renbetia.core.domain.util.Error> MyResult<*, E>.asEmptyDataResult(): MyResult<Unit, E> = when (this) {
    is MyResult.Error -> MyResult.Error(error)
    is MyResult.Success -> MyResult.Success(Unit)
}
