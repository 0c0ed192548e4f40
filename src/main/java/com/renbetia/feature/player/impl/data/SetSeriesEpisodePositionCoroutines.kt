/*
 * Reports an episode's playback position, identified by a numeric media id, through the same flow
 * as the movie variant. The call executes synchronously on the IO dispatcher, and failures are
 * classified and logged under the source name setSeriesEpisodePosition. A successful body is
 * checked against the stored fingerprint before Unit is returned.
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

// Шлёт на бэк позицию эпизода; при смене fingerprint сохраняет новый и отдаёт ошибку NEW_FINGERPRINT_FOUND.
internal suspend fun PlayerRepositoryImpl.setSeriesEpisodePosition(mediaId: Int, positionSec: Int): MyResult<Unit, DataError.Network> =
    withContext(ioDispatcher) {
        var pending: Call<SetPosResponseDTO>? = null
        val response = try {
            pending = playerApiService.setSeriesEpisodePosition(mediaId, positionSec)
            // execute blocks the thread, which is why the whole function is wrapped in withContext
            // on the IO dispatcher.
            val raw = pending.execute()
            val parsed = raw.liveBodyOrNull<SetPosResponseDTO>()
            if (parsed != null) {
                MyResult.Success(parsed)
            } else {
                val failure = classifyResponseFailure(raw)
                failure.report(crashReporter, "setSeriesEpisodePosition", false)
                MyResult.Error(failure.error)
            }
        } catch (throwable: Exception) {
            // Cancellation must propagate; catching it as Exception would otherwise report it and
            // return an error.
            if (throwable is CancellationException) throw throwable
            MyResult.Error(
                throwable.handleFailure(
                    call = pending,
                    crashReporter = crashReporter,
                    source = "setSeriesEpisodePosition",
                    suppressLog = false,
                ),
            )
        }
        // The error is converted to the Unit-typed result that the signature requires.
        if (response is MyResult.Error) return@withContext response.asEmptyDataResult()

        val success = (response as MyResult.Success<SetPosResponseDTO>).data
        val current = getCurrentFingerPrint()
        val needReAuth = current != success.clientFingerprint
        if (needReAuth) {
            // The new value is stored before returning, so a later call that receives the same
            // fingerprint finds a match instead of reporting it again.
            dataStore.edit { it[EncryptedSessionStorage.FINGER_PRINT] = success.clientFingerprint }
            return@withContext MyResult.Error(DataError.Network(DataError.Network.Kind.NEW_FINGERPRINT_FOUND, null))
        }
        response.asEmptyDataResult()
    }
