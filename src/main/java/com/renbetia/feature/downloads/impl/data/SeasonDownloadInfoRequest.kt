/*
 * Fetches a season's download list over the network and turns it into domain download info made of
 * quality and release-group options. execute runs the request synchronously on the calling
 * coroutine's thread. A missing body or any exception is classified, reported to the crash
 * reporter and returned as a network error, while cancellation is rethrown. A successful DTO is
 * then mapped to the domain model in a second step.
 */
package com.renbetia.feature.downloads.impl.data

import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.downloads.impl.data.api.model.SeasonDlListDTO
import com.renbetia.feature.downloads.impl.domain.model.DownloadQualityOption
import com.renbetia.feature.downloads.impl.domain.model.ReleaseGroupOption
import com.renbetia.feature.downloads.impl.domain.model.SeasonDownloadInfo
import retrofit2.Call
import java.util.concurrent.CancellationException

suspend fun DownloadsRepositoryImpl.getSeasonDownloadInfo(seasonId: Int): MyResult<SeasonDownloadInfo, DataError.Network> {
    
    // Declared outside try so the catch block can pass on the call it created, or null if creating
    // the call threw.
    var call: Call<SeasonDlListDTO>? = null
    return try {
        call = downloadsApiService.getSeasonDlList(seasonId)
        val response = call.execute()
        
        val body = response.liveBodyOrNull<SeasonDlListDTO>()
        if (body != null) {
            MyResult.Success(body)
        } else {
            val failure = response.classifyResponseFailure()
            failure.report(crashReporter, "getSeasonDownloadInfo", false)
            MyResult.Error(failure.error)
        }
        
    } catch (e: Exception) {
        // Cancellation has to propagate so the coroutine stops, instead of being turned into an
        // error result.
        if (e is CancellationException) throw e
        MyResult.Error(e.handleFailure(call, crashReporter, "getSeasonDownloadInfo", false))
        
    }.let { result ->
        when (result) {
            
            is MyResult.Error -> MyResult.Error(result.error)
            
            is MyResult.Success -> {
                val dto = result.data
                
                // " 720p " trims to "720p", loses its trailing p and parses as 720, while a label
                // such as "4K" does not parse and gives null.
                val qualities = dto.ql.map { rawEntry ->
                    DownloadQualityOption(
                        rawEntry,
                        rawEntry.trim().removeSuffix("p").toIntOrNull(),
                        null
                    )
                }
                
                val releaseGroups = dto.rg.map { group ->
                    val name = group.name
                    // A blank localized name falls back to the original one.
                    val displayName = group.runame?.takeIf { it.isNotBlank() } ?: group.name
                    // The raw name is kept next to the display name, and ad is passed through
                    // unchanged.
                    ReleaseGroupOption(
                        name,
                        displayName,
                        group.ad
                    )
                }
                
                val info = SeasonDownloadInfo(
                    ArrayList(qualities),
                    ArrayList(releaseGroups)
                )
                
                MyResult.Success(info)
                
            }
            
        }
        
    }
    
}
