/*
 * Runs the auth network calls through Retrofit on the IO dispatcher and turns each reply into
 * MyResult, mapping DTOs to domain models and HTTP failure kinds to auth-specific errors. Each
 * call builds a Call and executes it blocking, then takes a live body, or classifies and reports
 * the failed response. Any thrown exception goes to handleFailure, except cancellation, which is
 * rethrown. getDeviceCode and userLogout spell this path out inline; the other calls share the
 * private request helper. A fingerprint and a voices JSON string are also kept in Preferences
 * DataStore under fixed keys.
 */
package com.renbetia.feature.auth.impl.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.renbetia.core.data.auth.EncryptedSessionStorage
import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.EmptyDataResult
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.domain.util.asEmptyDataResult
import com.renbetia.feature.auth.impl.data.model.CurrentUserDTO
import com.renbetia.feature.auth.impl.data.model.DeviceCodeDTO
import com.renbetia.feature.auth.impl.data.model.LoginRequestDTO
import com.renbetia.feature.auth.impl.data.model.RequestResultDTO
import com.renbetia.feature.auth.impl.domain.model.CurrentUser
import com.renbetia.feature.auth.impl.domain.model.DeviceCode
import com.renbetia.feature.auth.impl.domain.model.LoginResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import retrofit2.Call

class AuthRepositoryImpl(
    private val authApiService: AuthApiService,
    private val crashReporter: FirebaseCrashReporter,
    private val dataStore: DataStore<Preferences>,
) {

    /**
     * execute() blocks the calling thread, so every network call switches to this dispatcher
     * first.
     */
    val ioDispatcher = Dispatchers.IO

    suspend fun getDeviceCode(): MyResult<DeviceCode, DataError.Network> {
        return withContext(ioDispatcher) {
            // Declared outside try so the catch can pass the call to handleFailure; it stays null
            // if creating the call itself threw.
            var call: Call<DeviceCodeDTO>? = null
            val result = try {
                call = authApiService.getDeviceCode()
                val response = call.execute()
                val data = response.liveBodyOrNull<DeviceCodeDTO>()

                if (data != null) {
                    MyResult.Success(data)
                } else {
                    // A missing body is classified from the response, reported under the operation
                    // name, and returned as that error.
                    val failure = response.classifyResponseFailure()
                    failure.report(crashReporter, "getDeviceCode", false)
                    MyResult.Error(failure.error)
                }
            } catch (e: Exception) {
                // Catching Exception would otherwise swallow coroutine cancellation; rethrowing it
                // keeps withContext cancellable.
                if (e is CancellationException) {
                    throw e
                }

                val error = e.handleFailure(call, crashReporter, "getDeviceCode", false)
                MyResult.Error(error)
            }

            // Map the DTO to the domain model, passing errors through unchanged
            when (result) {
                is MyResult.Error -> MyResult.Error(result.error)
                is MyResult.Success -> MyResult.Success(
                    DeviceCode(
                        result.data.code,
                        result.data.token
                    )
                )
            }
        }
    }

    suspend fun userLogout(): EmptyDataResult<DataError.Network> {
        return withContext(ioDispatcher) {
            var call: Call<RequestResultDTO>? = null
            val result = try {
                call = authApiService.userLogout()
                val response = call.execute()
                val data = response.liveBodyOrNull<RequestResultDTO>()

                if (data != null) {
                    MyResult.Success(data)
                } else {
                    val failure = response.classifyResponseFailure()
                    failure.report(crashReporter, "userLogout", false)
                    MyResult.Error(failure.error)
                }
            } catch (e: Exception) {
                if (e is CancellationException) {
                    throw e
                }

                val error = e.handleFailure(call, crashReporter, "userLogout", false)
                MyResult.Error(error)
            }
            // Logout success carries no payload, so the body is dropped and only success or the
            // error is kept.
            result.asEmptyDataResult()
        }
    }

    /**
     * Writes under the shared EncryptedSessionStorage key and replaces any earlier fingerprint.
     */
    suspend fun saveFingerprintInDataStore(fingerPrint: String) {
        dataStore.edit {
            it[EncryptedSessionStorage.FINGER_PRINT] = fingerPrint
        }
    }

    /**
     * A reply without auth=true, a 401 or a 403 means wrong credentials; a 409 means the caller
     * is already signed in.
     */
    suspend fun userLogin(login: String, password: String): MyResult<LoginResponse, DataError.Network> =
        when (val result = request("userLogin") { authApiService.userLogin(LoginRequestDTO(login, password)) }) {
            is MyResult.Success -> if (result.data.auth) {
                // Mapping the user DTO happens only after auth is confirmed true.
                MyResult.Success(LoginResponse(true, result.data.token, result.data.user.toDomain()))
            } else {
                MyResult.Error(DataError.Network(DataError.Network.Kind.WRONG_CREDENTIALS, null))
            }
            is MyResult.Error -> MyResult.Error(
                when (result.error.kind) {
                    // For example, a 401 classified as UNAUTHORIZED comes back as a copy of the
                    // same error with kind WRONG_CREDENTIALS, and its other fields stay unchanged.
                    DataError.Network.Kind.UNAUTHORIZED, DataError.Network.Kind.FORBIDDEN ->
                        result.error.copy(kind = DataError.Network.Kind.WRONG_CREDENTIALS)
                    DataError.Network.Kind.CONFLICT -> result.error.copy(kind = DataError.Network.Kind.ALREADY_LOGGED_IN)
                    else -> result.error
                }
            )
        }

    /**
     * The user DTO is mapped field by field; errors pass through as they are.
     */
    suspend fun checkLoginStatus(): MyResult<CurrentUser, DataError.Network> =
        when (val result = request("checkLoginStatus") { authApiService.checkLoginStatus() }) {
            is MyResult.Success -> MyResult.Success(result.data.toDomain())
            is MyResult.Error -> MyResult.Error(result.error)
        }

    /**
     * Stores the voices as the JSON (`{"items": [names]}`) that SakhCastRepositoryImpl.getVoices
     * reads; a failed load stores nothing.
     */
    suspend fun saveVoicesInDataStore() {
        val result = request("getVoices") { authApiService.getVoices() }
        if (result is MyResult.Success) dataStore.edit { it[VOICES_LIST] = Json.encodeToString(result.data) }
    }

    /**
     * Only the fingerprint key is removed, and other preferences stay intact.
     */
    suspend fun removeFingerprintFromDataStore() {
        dataStore.edit { it.remove(EncryptedSessionStorage.FINGER_PRINT) }
    }

    /**
     * makeCall runs inside withContext, so even building the Call happens on IO. An exception it
     * throws is caught, then reported under operation just like an execution failure.
     */
    private suspend fun <T> request(operation: String, makeCall: () -> Call<T>): MyResult<T, DataError.Network> =
        withContext(ioDispatcher) {
            var call: Call<T>? = null
            try {
                call = makeCall()
                val response = call.execute()
                val data = response.liveBodyOrNull<T>()
                if (data != null) {
                    MyResult.Success(data)
                } else {
                    val failure = response.classifyResponseFailure()
                    failure.report(crashReporter, operation, false)
                    MyResult.Error(failure.error)
                }
            } catch (e: Exception) {
                if (e is CancellationException) {
                    throw e
                }
                // Here call may still be null if makeCall threw before returning.
                MyResult.Error(e.handleFailure(call, crashReporter, operation, false))
            }
        }

    /**
     * Arguments are positional, so their order must match CurrentUser's constructor; reordering
     * either side can silently swap fields of the same type.
     */
    private fun CurrentUserDTO.toDomain() = CurrentUser(
        id, access, avatar, email, login, notifies, pro, vpn, proDays, proExpire, clientFingerprint
    )

    companion object {
        // The key name is what gets persisted, so renaming it leaves already stored lists
        // unreachable.
        private val VOICES_LIST = stringPreferencesKey("voices_list")
    }
}
