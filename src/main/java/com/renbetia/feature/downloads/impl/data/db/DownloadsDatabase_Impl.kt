/*
 * Defines the Room database for the downloads feature, with two tables: downloaded_content and
 * watch_progress_queue. When Room opens the file it uses the delegate from createOpenDelegate. A
 * fresh file gets the tables from createAllTables along with the identity hash. An older file is
 * first brought up to date by the registered auto-migrations, then onValidateSchema checks the
 * live tables against the expected entity columns. Both DAOs are built lazily from this instance
 * and share it. The invalidation tracker watches the same two table names, so observers of either
 * table learn about writes.
 */
package com.renbetia.feature.downloads.impl.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class DownloadsDatabase_Impl : DownloadsDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to downloadedContentDao still
   * produce a single DownloadedContentDao_Impl bound to this database.
   */
  private val _downloadedContentDao: Lazy<DownloadedContentDao> = lazy {
    DownloadedContentDao_Impl(this)
  }

  /**
   * Same lazy, single-instance rule as above, for the watch-progress DAO.
   */
  private val _watchProgressDao: Lazy<WatchProgressDao> = lazy {
    WatchProgressDao_Impl(this)
  }

  /**
   * The shadow-table and view maps are empty because nothing here maps to FTS or views. The table
   * names passed in must match the CREATE TABLE names exactly, or writes to that table will not
   * notify observers.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "downloaded_content",
        "watch_progress_queue")
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The version 4 must be the end point of the last registered auto-migration (3_4); otherwise
    // an older file has no path to this version. The first hash is the one written into
    // room_master_table on creation.
    val _delegate: RoomOpenDelegate = object : RoomOpenDelegate(4,
        "c70e39aeff58779df858e67b4ee07c6b", "afd8f4db3717ad2109fd3845ceb7e70c") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The DEFAULT 0 on durationSec and lastWatchedAt must match the "0" defaults given to
        // TableInfo.Column during validation, because the default text is part of the comparison
        // and a mismatch fails the open.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `downloaded_content` (`id` TEXT NOT NULL, `contentType` TEXT NOT NULL, `title` TEXT NOT NULL, `posterUrl` TEXT NOT NULL, `previewUrl` TEXT, `localPosterPath` TEXT, `localPreviewPath` TEXT, `qualityLabel` TEXT NOT NULL, `height` INTEGER, `sizeBytes` INTEGER, `uri` TEXT NOT NULL, `streamKeys` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `lastPositionSec` INTEGER NOT NULL, `durationSec` INTEGER NOT NULL DEFAULT 0, `lastWatchedAt` INTEGER NOT NULL DEFAULT 0, `movieAlphaId` TEXT, `movieId` INTEGER, `seriesAlphaId` TEXT, `seriesTitle` TEXT, `seasonId` INTEGER, `seasonNumber` TEXT, `rgName` TEXT, `mediaId` INTEGER, `episodeId` INTEGER, `episodeIndex` TEXT, `episodeName` TEXT, PRIMARY KEY(`id`))")
        // contentKey is the only primary-key column, so the table holds at most one row per key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `watch_progress_queue` (`contentKey` TEXT NOT NULL, `movieAlphaId` TEXT, `mediaId` INTEGER, `positionSec` INTEGER NOT NULL, `seq` INTEGER NOT NULL, PRIMARY KEY(`contentKey`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The hash written here must equal the delegate's first hash. INSERT OR REPLACE keeps
        // exactly one row at that fixed id even if creation runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c70e39aeff58779df858e67b4ee07c6b')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the two entity tables are dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `downloaded_content`")
        connection.execSQL("DROP TABLE IF EXISTS `watch_progress_queue`")
      }

      // Nothing is seeded after creation, so both tables start empty.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Sets up the tracker's bookkeeping on every open, so writes are noticed from the first
        // query.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Clears FTS sync triggers before any migration step alters tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo for each table, reads the actual one from the connection,
      // and returns at the first mismatch with an Expected/Found message. Room treats a false
      // result as a failed open.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsDownloadedContent: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The boolean is the NOT NULL flag. The number is the position in the primary key: 1 marks
        // id as the sole key column, and 0 means the column is not part of the key.
        _columnsDownloadedContent.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedContent.put("contentType", TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedContent.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedContent.put("posterUrl", TableInfo.Column("posterUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // previewUrl is nullable, matching the missing NOT NULL in the DDL. The entity must keep
        // the same nullability.
        _columnsDownloadedContent.put("previewUrl", TableInfo.Column("previewUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedContent.put("localPosterPath", TableInfo.Column("localPosterPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedContent.put("localPreviewPath", TableInfo.Column("localPreviewPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedContent.put("qualityLabel", TableInfo.Column("qualityLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedContent.put("height", TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedContent.put("sizeBytes", TableInfo.Column("sizeBytes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedContent.put("uri", TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedContent.put("streamKeys", TableInfo.Column("streamKeys", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedContent.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedContent.put("lastPositionSec", TableInfo.Column("lastPositionSec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The "0" default mirrors `DEFAULT 0` in createAllTables. Changing one without the other
        // makes validation fail.
        _columnsDownloadedContent.put("durationSec", TableInfo.Column("durationSec", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedContent.put("lastWatchedAt", TableInfo.Column("lastWatchedAt", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedContent.put("movieAlphaId", TableInfo.Column("movieAlphaId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedContent.put("movieId", TableInfo.Column("movieId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedContent.put("seriesAlphaId", TableInfo.Column("seriesAlphaId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedContent.put("seriesTitle", TableInfo.Column("seriesTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedContent.put("seasonId", TableInfo.Column("seasonId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedContent.put("seasonNumber", TableInfo.Column("seasonNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedContent.put("rgName", TableInfo.Column("rgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedContent.put("mediaId", TableInfo.Column("mediaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedContent.put("episodeId", TableInfo.Column("episodeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedContent.put("episodeIndex", TableInfo.Column("episodeIndex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedContent.put("episodeName", TableInfo.Column("episodeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The foreign-key and index sets are empty, so adding either to the entity means updating
        // both the DDL and these sets.
        val _foreignKeysDownloadedContent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDownloadedContent: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDownloadedContent: TableInfo = TableInfo("downloaded_content",
            _columnsDownloadedContent, _foreignKeysDownloadedContent, _indicesDownloadedContent)
        val _existingDownloadedContent: TableInfo = read(connection, "downloaded_content")
        // TableInfo equality compares the table name, columns, foreign keys and indices, so a
        // single extra or retyped column in the file is enough to fail here.
        if (!_infoDownloadedContent.equals(_existingDownloadedContent)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |downloaded_content(com.renbetia.feature.downloads.impl.data.db.entity.DownloadedContentEntity).
              | Expected:
              |""".trimMargin() + _infoDownloadedContent + """
              |
              | Found:
              |""".trimMargin() + _existingDownloadedContent)
        }
        // The second table is checked the same way, and only after downloaded_content has passed.
        val _columnsWatchProgressQueue: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // contentKey holds key position 1, matching PRIMARY KEY(`contentKey`) in the DDL.
        _columnsWatchProgressQueue.put("contentKey", TableInfo.Column("contentKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWatchProgressQueue.put("movieAlphaId", TableInfo.Column("movieAlphaId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWatchProgressQueue.put("mediaId", TableInfo.Column("mediaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWatchProgressQueue.put("positionSec", TableInfo.Column("positionSec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWatchProgressQueue.put("seq", TableInfo.Column("seq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWatchProgressQueue: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesWatchProgressQueue: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoWatchProgressQueue: TableInfo = TableInfo("watch_progress_queue",
            _columnsWatchProgressQueue, _foreignKeysWatchProgressQueue, _indicesWatchProgressQueue)
        val _existingWatchProgressQueue: TableInfo = read(connection, "watch_progress_queue")
        if (!_infoWatchProgressQueue.equals(_existingWatchProgressQueue)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |watch_progress_queue(com.renbetia.feature.downloads.impl.data.db.entity.WatchProgressEntity).
              | Expected:
              |""".trimMargin() + _infoWatchProgressQueue + """
              |
              | Found:
              |""".trimMargin() + _existingWatchProgressQueue)
        }
        // Both tables matched, so the open proceeds with no message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _delegate
  }

  /**
   * Only the 2→3 and 3→4 steps are listed. Room chains them, so a file at version 2 runs both in
   * order to reach version 4.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
          AutoMigrationSpec>): List<Migration> {
    val autoMigrations: MutableList<Migration> = mutableListOf()
    autoMigrations.add(DownloadsDatabase_AutoMigration_2_3_Impl())
    autoMigrations.add(DownloadsDatabase_AutoMigration_3_4_Impl())
    return autoMigrations
  }

  /**
   * Each DAO maps to an empty list, meaning neither declares any type converter classes.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(DownloadedContentDao::class, emptyList())
    _typeConvertersMap.put(WatchProgressDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * The set is empty because neither auto-migration needs a spec object, so the autoMigrationSpecs
   * map passed above goes unused.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Reading .value builds the DAO on the first call and returns that same instance afterwards.
   */
  public override fun downloadedContentDao(): DownloadedContentDao = _downloadedContentDao.value

  /**
   * Same lazy access as downloadedContentDao, for the watch-progress DAO.
   */
  public override fun watchProgressDao(): WatchProgressDao = _watchProgressDao.value
}
