package com.renbetia.feature.camera.impl.data

import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.domain.util.asEmptyDataResult
import com.renbetia.feature.main.impl.data.repository.liveBodyOrFailure
import kotlinx.coroutines.withContext

/**
 * Links the waiting device that shows [code] (its sign-in QR) to the signed-in account. Success
 * carries nothing; a refused code or a failed call comes back as the network error.
 */
internal suspend fun CameraRepositoryImpl.addDeviceWithToken(code: String): MyResult<Unit, DataError.Network> =
    withContext(ioDispatcher) {
        liveBodyOrFailure("addDeviceWithToken", false, crashReporter) {
            cameraApiService.addDeviceWithToken(mapOf("code" to code))
        }.asEmptyDataResult()
    }
