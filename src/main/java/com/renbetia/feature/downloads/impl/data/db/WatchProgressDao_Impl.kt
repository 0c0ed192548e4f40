/*
 * Keeps a queue of watch positions in watch_progress_queue, stamping each entry with a seq number.
 * enqueue runs in one transaction: it reads the highest seq, then writes the entry with the next
 * one through the upsert adapter built in init. A second enqueue for the same contentKey therefore
 * rewrites that row instead of adding another. delete removes a key's row whatever its seq.
 */
package com.renbetia.feature.downloads.impl.data.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.renbetia.feature.downloads.impl.data.db.entity.WatchProgressEntity

public class WatchProgressDao_Impl(
  private val __db: RoomDatabase,
) : WatchProgressDao {
  /**
   * Pairs an insert statement with an update statement. The insert is tried first, and on a
   * conflict the update rewrites the row matched by contentKey.
   */
  private val __upsertAdapterOfWatchProgressEntity: EntityUpsertAdapter<WatchProgressEntity>
  init {
    this.__upsertAdapterOfWatchProgressEntity = EntityUpsertAdapter<WatchProgressEntity>(object : EntityInsertAdapter<WatchProgressEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `watch_progress_queue` (`contentKey`,`movieAlphaId`,`mediaId`,`positionSec`,`seq`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: WatchProgressEntity) {
        statement.bindText(1, entity.contentKey)
        val _tmpMovieAlphaId: String? = entity.movieAlphaId
        // A missing movieAlphaId is bound as SQL NULL, and mediaId below follows the same pattern.
        if (_tmpMovieAlphaId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpMovieAlphaId)
        }
        val _tmpMediaId: Int? = entity.mediaId
        if (_tmpMediaId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpMediaId.toLong())
        }
        statement.bindLong(4, entity.positionSec.toLong())
        statement.bindLong(5, entity.seq)
      }
    }, object : EntityDeleteOrUpdateAdapter<WatchProgressEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `watch_progress_queue` SET `contentKey` = ?,`movieAlphaId` = ?,`mediaId` = ?,`positionSec` = ?,`seq` = ? WHERE `contentKey` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: WatchProgressEntity) {
        statement.bindText(1, entity.contentKey)
        val _tmpMovieAlphaId: String? = entity.movieAlphaId
        if (_tmpMovieAlphaId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpMovieAlphaId)
        }
        val _tmpMediaId: Int? = entity.mediaId
        if (_tmpMediaId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpMediaId.toLong())
        }
        statement.bindLong(4, entity.positionSec.toLong())
        statement.bindLong(5, entity.seq)
        // Parameter 6 feeds the WHERE clause, so the row to overwrite is found by its contentKey.
        statement.bindText(6, entity.contentKey)
      }
    })
  }

  /**
   * The maximum is read and the new row written inside one transaction, so the seq that is read
   * and the row that is written form one atomic step.
   */
  public override suspend fun enqueue(
    contentKey: String,
    movieAlphaId: String,
    mediaId: Int?,
    positionSec: Int,
  ): Unit = performInTransactionSuspending(__db) {
    // Reads the current highest sequence number, the new entry gets the next one.
    val maxSeq: Long = performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT COALESCE(MAX(seq),0) FROM watch_progress_queue")
      try {
        val _result: Long
        // COALESCE turns the MAX of an empty table into 0, so a row normally comes back, and the
        // else branch only covers a step that yields no row. For example, an empty queue gives 0
        // and seq 1, and a maximum of 7 gives seq 8.
        if (_stmt.step()) {
          val _tmp: Long
          _tmp = _stmt.getLong(0)
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Re-enqueuing an existing key replaces its old seq with the new, larger one.
    val entity = WatchProgressEntity(
        contentKey = contentKey,
        movieAlphaId = movieAlphaId,
        mediaId = mediaId,
        positionSec = positionSec,
        seq = maxSeq + 1L,
    )
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfWatchProgressEntity.upsert(_connection, entity)
    }
  }

  /**
   * A contentKey with no row deletes nothing and raises no error.
   */
  public override suspend fun delete(contentKey: String): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM watch_progress_queue WHERE contentKey = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, contentKey)
      _stmt.step()
    }
  }
}
