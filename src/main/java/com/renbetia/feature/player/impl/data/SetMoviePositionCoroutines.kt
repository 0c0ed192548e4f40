/*
 * Sends a movie's playback position to the backend and checks the client fingerprint that the
 * backend returns. The blocking Retrofit call runs on the repository's IO dispatcher. Any body
 * that is not live, and any exception thrown, is classified, reported to the crash reporter and
 * returned as a network error. On success the returned fingerprint is compared with the stored
 * one, and a mismatch both overwrites the stored value and comes back as a NEW_FINGERPRINT_FOUND
 * error.
 */
package com.renbetia.feature.player.impl.data

import androidx.datastore.preferences.core.edit
import com.renbetia.core.data.auth.EncryptedSessionStorage
import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.domain.util.asEmptyDataResult
import com.renbetia.feature.player.impl.data.model.SetPosResponseDTO
import kotlinx.coroutines.withContext
import retrofit2.Call
import java.util.concurrent.CancellationException

internal suspend fun PlayerRepositoryImpl.setMoviePosition(alphaId: String, positionSec: Int): MyResult<Unit, DataError.Network> =
    withContext(ioDispatcher) {
        // Declared outside the try so the catch block can pass the call to handleFailure; it stays
        // null if creating the call itself throws.
        var pending: Call<SetPosResponseDTO>? = null
        val response = try {
            pending = playerApiService.setMoviePosition(alphaId, positionSec)
            val raw = pending.execute()
            val parsed = raw.liveBodyOrNull<SetPosResponseDTO>()
            if (parsed != null) {
                MyResult.Success(parsed)
            } else {
                val failure = classifyResponseFailure(raw)
                failure.report(crashReporter, "setMoviePosition", false)
                MyResult.Error(failure.error)
            }
        } catch (throwable: Exception) {
            // Rethrown so that coroutine cancellation is not turned into a network error result.
            if (throwable is CancellationException) throw throwable
            MyResult.Error(
                throwable.handleFailure(
                    call = pending,
                    crashReporter = crashReporter,
                    source = "setMoviePosition",
                    suppressLog = false,
                ),
            )
        }
        if (response is MyResult.Error) return@withContext response.asEmptyDataResult()

        // The cast holds because the try block yields only Success or Error, and Error has already
        // returned above.
        val success = (response as MyResult.Success<SetPosResponseDTO>).data
        val current = getCurrentFingerPrint()
        // Бэк вернул другой fingerprint: сохраняем его и сообщаем об этом вызывающему.
        val needReAuth = current != success.clientFingerprint
        if (needReAuth) {
            dataStore.edit { it[EncryptedSessionStorage.FINGER_PRINT] = success.clientFingerprint }
            return@withContext MyResult.Error(DataError.Network(DataError.Network.Kind.NEW_FINGERPRINT_FOUND, null))
        }
        response.asEmptyDataResult()
    }
