/*
 * Wraps one parameterised single-row write as a function of a connection. classId picks the
 * statement, and value and key fill its two parameters.
 */
package com.renbetia.feature.downloads.impl.data.db

import androidx.sqlite.SQLiteConnection

/** Runs one of three single-row writes, chosen by [classId]. */
public class WatchProgressDao_ImplLambda2(
  private val value: Long,
  private val key: String,
  private val classId: Byte,
) : Function1<SQLiteConnection, Unit> {
  /**
   * Sets classId to 0, which selects the delete that also checks seq.
   */
  public constructor(key: String, value: Long) : this(value, key, 0)

  public override operator fun invoke(_connection: SQLiteConnection) {
    when (classId.toInt()) {
      0 ->
      run {
      // Matching on seq as well as contentKey removes the row only if it has not been re-enqueued
      // since value was taken, because enqueue gives any newer entry a higher seq.
      val _sql: String = "DELETE FROM watch_progress_queue WHERE contentKey = ? AND seq = ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, key)
        _argIndex = 2
        _stmt.bindLong(_argIndex, value)
        _stmt.step()
      }
    }
      // Only classId 1 sets lastWatchedAt, and every other value besides 0 updates sizeBytes.
      1 ->
      run {
      val _sql: String = "UPDATE downloaded_content SET lastWatchedAt = ? WHERE id = ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, value)
        _argIndex = 2
        _stmt.bindText(_argIndex, key)
        _stmt.step()
      }
    }
    else ->
      run {
      val _sql: String = "UPDATE downloaded_content SET sizeBytes = ? WHERE id = ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, value)
        _argIndex = 2
        _stmt.bindText(_argIndex, key)
        _stmt.step()
      }
    }
    }
  }
}
