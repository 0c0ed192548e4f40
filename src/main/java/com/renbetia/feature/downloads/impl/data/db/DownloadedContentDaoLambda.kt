/*
 * Packs five unrelated bodies behind one Function1 and picks among them by a byte fixed at
 * construction. The bodies are two single-row UPDATEs on downloaded_content, a SELECT that maps
 * matching rows into DownloadedContentEntity, a text-buffer edit that inserts a string and moves
 * the cursor, a SeasonDownloadsGroup predicate, and a SeriesState reducer that opens a loading
 * download panel. The same Int and String feed every body, so their meaning depends on the byte:
 * SQL parameters, a cursor offset and inserted text, or fields to match and copy. The SQL bodies
 * close their statements but never the connection they are given.
 */
package com.renbetia.feature.downloads.impl.data.db

import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.imeReplace
import androidx.compose.ui.text.TextRange
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.driver.SupportSQLiteConnection
import com.renbetia.feature.downloads.impl.data.db.entity.DownloadedContentEntity
import com.renbetia.feature.downloads.impl.presentation.common.downloads_screen.model.SeasonDownloadsGroup
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesState
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.model.SeriesDownloadPanel

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "DEPRECATED_IDENTITY_EQUALS")
class DownloadedContentDaoLambda(
    id: Byte,
    seasonId: Int,
    rgName: String,
) :
        Function1<Any?, Any?> {
    // Selects which of the merged bodies invoke runs.
    private val `$id`: Byte

    /**
     * Int input shared by all bodies: bound to the first placeholder in the SQL bodies, added to
     * the selection start in the text body, and matched or copied in the others.
     */
    private val seasonId: Int

    /**
     * String input shared by all bodies: bound to the second placeholder in the SQL bodies,
     * inserted as text in the text body, and matched or copied in the others.
     */
    private val rgName: String

    /**
     * All three fields are read-only once assigned, so one instance always runs the same body with
     * the same inputs.
     */
    init {
        this.`$id` = id
        this.seasonId = seasonId
        this.rgName = rgName
    }

    /**
     * Shorthand that selects body 1, the text-buffer edit.
     */
    constructor(seasonId: Int, rgName: String) : this(1, seasonId, rgName)

    /**
     * Each branch casts p1 to the type it needs, so an argument of the wrong type throws
     * ClassCastException. The result is Unit, a list, a Boolean or a new SeriesState depending on
     * the branch.
     */
    public override fun invoke(p1: Any?): Any? {
        // Values 0 to 4 pick an explicit branch, and any other value falls through to the
        // SeriesState reducer after the when.
        when (`$id`.toInt()) {
            0 -> {
                val __connection = p1 as SupportSQLiteConnection
                // Writes the Int as the duration only while the stored durationSec is still 0, so
                // a row that already has a duration is left unchanged; the String matches the row
                // id.
                val _sql = """
                UPDATE downloaded_content SET durationSec = ? WHERE id = ? AND durationSec = 0
            """.trimIndent()
                // The finally block closes the statement both after the return and when binding or
                // stepping throws.
                val _stmt = __connection.prepare(_sql)
                try {
                    // Placeholders are numbered from 1 in order of appearance, so index 1 is the
                    // new value and index 2 is the id.
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, seasonId.toLong())
                    _argIndex = 2
                    _stmt.bindText(_argIndex, rgName)
                    // The returned flag is ignored, and an UPDATE that matches no row completes
                    // without error.
                    _stmt.step()
                    return Unit as Any?
                } finally {
                    _stmt.close()
                }
            }
            1 -> {
                val content: TextFieldBuffer = p1 as TextFieldBuffer
                // An active IME composition takes priority over the selection as the region to
                // replace, so composing text is overwritten by the String.
                val currentComposition: TextRange? = content.composition
                if (currentComposition != null) {
                    content.imeReplace(currentComposition.start, currentComposition.end, rgName)
                } else {
                    // Without a composition the selection is replaced, and a collapsed selection
                    // makes this a plain insert at the cursor.
                    content.imeReplace(content.selectionInChars.min, content.selectionInChars.max, rgName)
                }
                // The offset is measured from the selection start as it stands after the
                // replacement.
                val targetCursorPosition: Int = content.selectionInChars.min + seasonId
                // A positive offset steps back one character, otherwise the String's length is
                // subtracted. For example, start 10 with offset 3 gives 12, while offset 0 with a
                // 4-character String gives 6. The result is clamped to 0..buffer length.
                val finalCursorPosition: Int = (if (seasonId > 0) targetCursorPosition - 1 else targetCursorPosition - rgName.length).coerceIn(0, content.buffer.length)
                // Collapses the selection to a single cursor at the computed index.
                content.selection = TextRange(finalCursorPosition)
                return Unit as Any?
            }
            2 -> {
                val __connection = p1 as SupportSQLiteConnection
                // Overwrites lastPositionSec unconditionally with the Int for the row whose id
                // equals the String.
                val _sql = """
                UPDATE downloaded_content SET lastPositionSec = ? WHERE id = ?
            """.trimIndent()
                val _stmt = __connection.prepare(_sql)
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, seasonId.toLong())
                    _argIndex = 2
                    _stmt.bindText(_argIndex, rgName)
                    _stmt.step()
                    return Unit as Any?
                } finally {
                    _stmt.close()
                }
            }
            3 -> {
                val __connection = p1 as SupportSQLiteConnection
                // Filters on both columns, so a row with a NULL seasonId or rgName never matches
                // because SQL equality with NULL is not true.
                val _sql = """
                SELECT * FROM downloaded_content WHERE seasonId = ? AND rgName = ?
            """.trimIndent()
                val _stmt = __connection.prepare(_sql)
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, seasonId.toLong())
                    _argIndex = 2
                    _stmt.bindText(_argIndex, rgName)
                    // Column positions are looked up once before the loop, and a missing column
                    // throws here before any row is read.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfContentType = getColumnIndexOrThrow(_stmt, "contentType")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfPosterUrl = getColumnIndexOrThrow(_stmt, "posterUrl")
                    val _columnIndexOfPreviewUrl = getColumnIndexOrThrow(_stmt, "previewUrl")
                    val _columnIndexOfLocalPosterPath = getColumnIndexOrThrow(_stmt, "localPosterPath")
                    val _columnIndexOfLocalPreviewPath = getColumnIndexOrThrow(_stmt, "localPreviewPath")
                    val _columnIndexOfQualityLabel = getColumnIndexOrThrow(_stmt, "qualityLabel")
                    val _columnIndexOfHeight = getColumnIndexOrThrow(_stmt, "height")
                    val _columnIndexOfSizeBytes = getColumnIndexOrThrow(_stmt, "sizeBytes")
                    val _columnIndexOfUri = getColumnIndexOrThrow(_stmt, "uri")
                    val _columnIndexOfStreamKeys = getColumnIndexOrThrow(_stmt, "streamKeys")
                    val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfLastPositionSec = getColumnIndexOrThrow(_stmt, "lastPositionSec")
                    val _columnIndexOfDurationSec = getColumnIndexOrThrow(_stmt, "durationSec")
                    val _columnIndexOfLastWatchedAt = getColumnIndexOrThrow(_stmt, "lastWatchedAt")
                    val _columnIndexOfMovieAlphaId = getColumnIndexOrThrow(_stmt, "movieAlphaId")
                    val _columnIndexOfMovieId = getColumnIndexOrThrow(_stmt, "movieId")
                    val _columnIndexOfSeriesAlphaId = getColumnIndexOrThrow(_stmt, "seriesAlphaId")
                    val _columnIndexOfSeriesTitle = getColumnIndexOrThrow(_stmt, "seriesTitle")
                    val _columnIndexOfSeasonId = getColumnIndexOrThrow(_stmt, "seasonId")
                    val _columnIndexOfSeasonNumber = getColumnIndexOrThrow(_stmt, "seasonNumber")
                    val _columnIndexOfRgName = getColumnIndexOrThrow(_stmt, "rgName")
                    val _columnIndexOfMediaId = getColumnIndexOrThrow(_stmt, "mediaId")
                    val _columnIndexOfEpisodeId = getColumnIndexOrThrow(_stmt, "episodeId")
                    val _columnIndexOfEpisodeIndex = getColumnIndexOrThrow(_stmt, "episodeIndex")
                    val _columnIndexOfEpisodeName = getColumnIndexOrThrow(_stmt, "episodeName")
                    // Stays empty when no row matches, so the result is an empty list rather than
                    // null.
                    val _result = mutableListOf<Any?>()
                    // Each step advances to the next row, and the loop ends when step returns
                    // false.
                    while (_stmt.step()) {
                        var _temp_id: String
                        // Columns read without an isNull check feed non-null entity fields; only
                        // the guarded columns below may yield null.
                        _temp_id = _stmt.getText(_columnIndexOfId)
                        var _temp_contentType: String
                        _temp_contentType = _stmt.getText(_columnIndexOfContentType)
                        var _temp_title: String
                        _temp_title = _stmt.getText(_columnIndexOfTitle)
                        var _temp_posterUrl: String
                        _temp_posterUrl = _stmt.getText(_columnIndexOfPosterUrl)
                        // Nullable columns are checked with isNull first, so SQL NULL becomes
                        // Kotlin null instead of being read as a value.
                        var _temp_previewUrl: String?
                        if (_stmt.isNull(_columnIndexOfPreviewUrl)) {
                            _temp_previewUrl = null
                        } else {
                            _temp_previewUrl = _stmt.getText(_columnIndexOfPreviewUrl)
                        }
                        var _temp_localPosterPath: String?
                        if (_stmt.isNull(_columnIndexOfLocalPosterPath)) {
                            _temp_localPosterPath = null
                        } else {
                            _temp_localPosterPath = _stmt.getText(_columnIndexOfLocalPosterPath)
                        }
                        var _temp_localPreviewPath: String?
                        if (_stmt.isNull(_columnIndexOfLocalPreviewPath)) {
                            _temp_localPreviewPath = null
                        } else {
                            _temp_localPreviewPath = _stmt.getText(_columnIndexOfLocalPreviewPath)
                        }
                        var _temp_qualityLabel: String
                        _temp_qualityLabel = _stmt.getText(_columnIndexOfQualityLabel)
                        var _temp_height: Int?
                        if (_stmt.isNull(_columnIndexOfHeight)) {
                            _temp_height = null
                        } else {
                            // Integer columns come back as Long and are narrowed with toInt, which
                            // keeps only the low 32 bits of values outside the Int range.
                            _temp_height = _stmt.getLong(_columnIndexOfHeight).toInt()
                        }
                        var _temp_sizeBytes: Long?
                        if (_stmt.isNull(_columnIndexOfSizeBytes)) {
                            _temp_sizeBytes = null
                        } else {
                            _temp_sizeBytes = _stmt.getLong(_columnIndexOfSizeBytes)
                        }
                        var _temp_uri: String
                        _temp_uri = _stmt.getText(_columnIndexOfUri)
                        var _temp_streamKeys: String
                        _temp_streamKeys = _stmt.getText(_columnIndexOfStreamKeys)
                        var _temp_createdAt: Long
                        // Timestamp columns stay Long; only the Int-typed fields are narrowed.
                        _temp_createdAt = _stmt.getLong(_columnIndexOfCreatedAt)
                        var _temp_lastPositionSec: Int
                        _temp_lastPositionSec = _stmt.getLong(_columnIndexOfLastPositionSec).toInt()
                        var _temp_durationSec: Int
                        _temp_durationSec = _stmt.getLong(_columnIndexOfDurationSec).toInt()
                        var _temp_lastWatchedAt: Long
                        _temp_lastWatchedAt = _stmt.getLong(_columnIndexOfLastWatchedAt)
                        var _temp_movieAlphaId: String?
                        if (_stmt.isNull(_columnIndexOfMovieAlphaId)) {
                            _temp_movieAlphaId = null
                        } else {
                            _temp_movieAlphaId = _stmt.getText(_columnIndexOfMovieAlphaId)
                        }
                        var _temp_movieId: Int?
                        if (_stmt.isNull(_columnIndexOfMovieId)) {
                            _temp_movieId = null
                        } else {
                            _temp_movieId = _stmt.getLong(_columnIndexOfMovieId).toInt()
                        }
                        var _temp_seriesAlphaId: String?
                        if (_stmt.isNull(_columnIndexOfSeriesAlphaId)) {
                            _temp_seriesAlphaId = null
                        } else {
                            _temp_seriesAlphaId = _stmt.getText(_columnIndexOfSeriesAlphaId)
                        }
                        var _temp_seriesTitle: String?
                        if (_stmt.isNull(_columnIndexOfSeriesTitle)) {
                            _temp_seriesTitle = null
                        } else {
                            _temp_seriesTitle = _stmt.getText(_columnIndexOfSeriesTitle)
                        }
                        var _temp_seasonId: Int?
                        if (_stmt.isNull(_columnIndexOfSeasonId)) {
                            _temp_seasonId = null
                        } else {
                            _temp_seasonId = _stmt.getLong(_columnIndexOfSeasonId).toInt()
                        }
                        var _temp_seasonNumber: String?
                        if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
                            _temp_seasonNumber = null
                        } else {
                            _temp_seasonNumber = _stmt.getText(_columnIndexOfSeasonNumber)
                        }
                        var _temp_rgName: String?
                        if (_stmt.isNull(_columnIndexOfRgName)) {
                            _temp_rgName = null
                        } else {
                            _temp_rgName = _stmt.getText(_columnIndexOfRgName)
                        }
                        var _temp_mediaId: Int?
                        if (_stmt.isNull(_columnIndexOfMediaId)) {
                            _temp_mediaId = null
                        } else {
                            _temp_mediaId = _stmt.getLong(_columnIndexOfMediaId).toInt()
                        }
                        var _temp_episodeId: Int?
                        if (_stmt.isNull(_columnIndexOfEpisodeId)) {
                            _temp_episodeId = null
                        } else {
                            _temp_episodeId = _stmt.getLong(_columnIndexOfEpisodeId).toInt()
                        }
                        var _temp_episodeIndex: String?
                        if (_stmt.isNull(_columnIndexOfEpisodeIndex)) {
                            _temp_episodeIndex = null
                        } else {
                            _temp_episodeIndex = _stmt.getText(_columnIndexOfEpisodeIndex)
                        }
                        var _temp_episodeName: String?
                        if (_stmt.isNull(_columnIndexOfEpisodeName)) {
                            _temp_episodeName = null
                        } else {
                            _temp_episodeName = _stmt.getText(_columnIndexOfEpisodeName)
                        }
                        // Arguments are positional and must follow the entity constructor's
                        // parameter order, and swapping two same-typed arguments would still
                        // compile.
                        val _item: DownloadedContentEntity = DownloadedContentEntity(_temp_id,_temp_contentType,_temp_title,_temp_posterUrl,_temp_previewUrl,_temp_localPosterPath,_temp_localPreviewPath,_temp_qualityLabel,_temp_height,_temp_sizeBytes,_temp_uri,_temp_streamKeys,_temp_createdAt,_temp_lastPositionSec,_temp_durationSec,_temp_lastWatchedAt,_temp_movieAlphaId,_temp_movieId,_temp_seriesAlphaId,_temp_seriesTitle,_temp_seasonId,_temp_seasonNumber,_temp_rgName,_temp_mediaId,_temp_episodeId,_temp_episodeIndex,_temp_episodeName)
                        _result.add(_item)
                    }
                    // Returned through the Any? result, so the element type is not checked here.
                    return _result as Any?
                } finally {
                    _stmt.close()
                }
            }
            4 -> {
                val it: SeasonDownloadsGroup = p1 as SeasonDownloadsGroup
                // Matches a group only when both the season id and rgName are equal, with the
                // strings compared by content.
                return (it.seasonId == seasonId && it.rgName == rgName) as Any?
            }
        }
        // Fallback for every id outside 0..4: a reducer that replaces the download panel.
        val state = p1 as SeriesState
        // A missing series or name falls back to an empty label.
        val currentSeriesName = state.series?.name ?: ""
        // Keeps the previously known free space, or 0 when there was no panel.
        val currentFreeSpace = state.downloadPanel?.freeSpaceBytes ?: 0L
        // Every other SeriesState field is copied unchanged. The new panel starts loading with no
        // translations, qualities, episodes or local ids, so earlier selections are dropped.
        return state.copy(
            downloadPanel = SeriesDownloadPanel(
                seasonId = seasonId,
                rgName = rgName,
                seasonLabel = currentSeriesName,
                isLoading = true,
                hasTranslationChoices = false,
                queueFull = false,
                availableTranslations = emptyList<Nothing>(),
                availableQualities = emptyList<Nothing>(),
                selectedTranslation = null,
                selectedQuality = null,
                episodes = emptyList<Nothing>(),
                localEpisodeIds = emptySet<Nothing>(),
                freeSpaceBytes = currentFreeSpace,
            ),
        ) as Any?
    }
}
