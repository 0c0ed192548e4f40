package com.renbetia.core.domain.endpoints

/** Pure validation/filter rules for endpoint lists. */
object ApiEndpointList {

    private val LABEL_PATTERN = Regex("[a-z0-9]([a-z0-9-]*[a-z0-9])?", RegexOption.IGNORE_CASE)

    /** Compiled fallback endpoints. */
    val FALLBACK_ENDPOINTS: List<String> = listOf("", "")

    /** A safe, bounded endpoint: valid hostname, optional :port in 1..65535, <= 253 chars. */
    fun isValidEndpoint(s: String): Boolean {
        val colon = s.indexOf(':')
        val host = if (colon >= 0) s.substring(0, colon) else s
        val portStr = if (colon >= 0) s.substring(colon + 1) else null
        if (host.length !in 1..253) return false
        val labels = host.split('.')
        for (l in labels) {
            if (l.length > 63 || !LABEL_PATTERN.matches(l)) return false
        }
        if (portStr != null) {
            if (portStr.isEmpty() || portStr.length > 5) return false
            if (!portStr.all { it in '0'..'9' }) return false
            val p = portStr.toInt()
            if (p !in 1..65535) return false
        }
        return true
    }

    /** Trims entries, keeps only valid endpoints, then dedupes (order-preserving). Empty input -> emptyList(). */
    fun normalize(raw: List<String>?): List<String> =
        raw.orEmpty().asSequence()
            .map { it.trim() }
            .filter { isValidEndpoint(it) }
            .distinct()
            .toList()
}
