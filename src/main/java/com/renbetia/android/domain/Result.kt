/*
 * Outcome type: Success carries nullable data; Error carries a network DataError.
 */
package com.renbetia.android.domain

sealed interface Result {
	data class Success<out T>(val data: T?) : Result
	data class Error(val error: DataError.Network) : Result
}
