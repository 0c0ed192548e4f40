/*
 * Keeps recent network errors as kind-and-diagnostics entries in a public deque guarded by a
 * public lock.
 */
package com.renbetia.core.domain.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Потокобезопасный журнал последних сетевых ошибок.
 */
object NetworkErrorLog {
    data class Entry(val kind: DataError.Network.Kind, val diagnostics: NetworkDiagnostics)

    private const val MAX_ENTRIES = 20

    @JvmField val entries = ArrayDeque<Entry>(MAX_ENTRIES)
    @JvmField val lock = Any()

    private val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    private val LINE_BREAK = Regex("""\s*[\r\n]+\s*""")

    /**
     * Copies the deque while holding the lock, so callers can iterate the returned list without
     * holding it.
     */
    fun entries(): List<Entry> = synchronized(lock) { entries.toList() }
}
