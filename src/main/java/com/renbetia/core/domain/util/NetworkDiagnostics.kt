package com.renbetia.core.domain.util

/**
 * Полная диагностика сетевого запроса.
 */
data class NetworkDiagnostics(
    val code: String,
    val cause: Int,
    val server: ServerTag,
    val networkState: NetworkState,
    val host: String,
    val path: String,
    val method: String,
    val elapsedMs: Long,
    val timestamp: Long,
    val httpStatus: Int?,
    val attemptedIp: String?,
    val dnsAddresses: List<*>,
    val exceptionChain: String?,
    val message: String?,
    val transport: String?,
) {
    /** "GET api.example/user/login" */
    fun requestLine(): String = "$method $host$path"

    /** Что именно произошло — HTTP статус если есть, иначе цепочка исключений или код причины. */
    fun failureSummary(): String = when {
        // An HTTP status wins over exception details; status 503 with an exception chain still
        // gives "HTTP 503".
        httpStatus != null -> "HTTP $httpStatus"
        // Without an exception chain, the numeric cause is used even when message is set.
        exceptionChain == null -> "cause $cause"
        message == null -> exceptionChain
        else -> "$exceptionChain: $message"
    }
}
