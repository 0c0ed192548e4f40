/*
 * Updates one downloaded_content row's playback progress, always setting the position and
 * last-watched time but the duration only when a positive value is supplied. Each invoke prepares,
 * binds and closes its own statement on the given connection.
 */
package com.renbetia.feature.downloads.impl.data.db

import androidx.sqlite.driver.SupportSQLiteConnection
import androidx.sqlite.driver.SupportSQLiteStatement

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "DEPRECATED_IDENTITY_EQUALS")
class UpdateWatchProgress(
    private val positionSec: Int,
    private val durationSec: Int,
    private val lastWatchedAt: Long,
    private val id: String,
) :
        Function1<SupportSQLiteConnection, Unit> {
    public override fun invoke(__connection: SupportSQLiteConnection) {
        // The duration fills two placeholders, once for the CASE test and once for the result. For
        // example, 0 keeps the stored duration, while 1500 replaces it.
        val _sql: String = "UPDATE downloaded_content SET lastPositionSec = ?, durationSec = CASE WHEN ? > 0 THEN ? ELSE durationSec END, lastWatchedAt = ? WHERE id = ?"
        val _stmt: SupportSQLiteStatement = __connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, positionSec.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, durationSec.toLong())
            _argIndex = 3
            _stmt.bindLong(_argIndex, durationSec.toLong())
            _argIndex = 4
            _stmt.bindLong(_argIndex, lastWatchedAt)
            _argIndex = 5
            _stmt.bindText(_argIndex, id)
            _stmt.step()
        } finally {
            // Runs even when step throws, so the statement is never left open.
            _stmt.close()
        }
    }
}
