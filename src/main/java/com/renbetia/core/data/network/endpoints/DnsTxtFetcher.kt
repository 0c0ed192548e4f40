package com.renbetia.core.data.network.endpoints

import com.renbetia.core.domain.endpoints.ConfigDecodeFailure
import com.renbetia.core.domain.util.MyResult

/**
 * The Android implementation returns a MyResult for DNS failures instead of throwing.
 */
interface DnsTxtFetcher {
    /** The raw DNS answer to a TXT query for [domain]. */
    suspend fun fetch(domain: String): MyResult<DnsAnswer, ConfigDecodeFailure>
}
