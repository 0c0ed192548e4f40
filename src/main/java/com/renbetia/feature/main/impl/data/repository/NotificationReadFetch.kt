package com.renbetia.feature.main.impl.data.repository

import com.renbetia.feature.main.impl.data.mappers.toDomain
import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.main.impl.data.model.NotificationDTO
import com.renbetia.feature.main.impl.domain.model.Notification
import retrofit2.Call
import java.util.concurrent.CancellationException

/** Marks a notification as read and maps the returned [NotificationDTO] to [Notification]. */
internal class NotificationReadFetch(
    private val impl: SakhCastRepositoryImpl,
    private val notificationId: Int,
) {
    /**
     * The result's data is the notification from the response body, not a copy built from
     * notificationId.
     */
    suspend operator fun invoke(): MyResult<Notification, DataError.Network> {
        val crashReporter = impl.crashReporter
        val endpoint = "readNotification"
        // Outside the try so the catch can pass it on; null if creating the call throws.
        var call: Call<NotificationDTO>? = null
        return try {
            call = impl.sakhCastApiService.readNotification(notificationId)
            // Retrofit's execute runs synchronously on the current thread.
            val response = call.execute()
            val body = response.liveBodyOrNull<NotificationDTO>()
            if (body != null) {
                MyResult.Success(body)
            } else {
                // Runs only when liveBodyOrNull gives null.
                val failure = response.classifyResponseFailure()
                failure.report(crashReporter, endpoint, false)
                MyResult.Error(failure.error)
            }
        } catch (e: Exception) {
            // Rethrowing lets coroutine cancellation propagate instead of becoming an error.
            if (e is CancellationException) throw e
            MyResult.Error(
                handleFailure(e, call, crashReporter, endpoint, false),
            )
        }.let { result ->
            when (result) {
                is MyResult.Error -> MyResult.Error(result.error)
                is MyResult.Success -> MyResult.Success(result.data.toDomain())
            }
        }
    }
}
