package com.renbetia.core.domain.util

/**
 * MyResult has no type parameter, so after matching Success the data type is unknown.
 */
sealed interface MyResult {

    data class Success<out D>(val data: D) : MyResult

    data class Error<out E : com.renbetia.core.domain.util.Error>(val error: E): MyResult
}
