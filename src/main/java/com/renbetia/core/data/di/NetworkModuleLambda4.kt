/*
 * Runs one of many unrelated single-argument bodies, chosen by the classId fixed at construction.
 * The bodies cover Json setup, DataStore corruption handlers, string formatting, a Compose
 * transition, corner-bracket drawing, list keys and SQLite reads and writes on downloaded_content
 * and watch_progress_queue. Each branch casts p1 to the one type it expects, so an argument of
 * another type throws ClassCastException. Query branches prepare a statement on the given
 * connection and close it before returning.
 */
package com.renbetia.core.data.di

import android.util.Log

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.material.icons.outlined.toItemState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.exoplayer.offline.Download
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.driver.SupportSQLiteConnection

import com.google.firebase.sessions.settings.SessionConfigsSerializer
import com.renbetia.core.domain.util.NetworkErrorLog
import com.renbetia.core.presentation.common.util.SessionViewModelStoreHolder
import com.renbetia.feature.collections.impl.domain.model.Collection
import com.renbetia.feature.downloads.impl.data.db.entity.DownloadedContentEntity
import com.renbetia.feature.downloads.impl.data.db.entity.WatchProgressEntity
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.CollectionVO
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.ContentCardVO

import java.util.Date
import java.util.Locale

import kotlinx.serialization.json.JsonBuilder

// Each classId selects one of the lambda bodies sharing this class.
class NetworkModuleLambda4(
    private val classId: Byte,
) : Function1<Any?, Any?> {
    /**
     * The result type depends on the branch. It is Unit for the setup, logging and drawing bodies;
     * a String, Int, Long or key for the mapping bodies; a ContentTransform for branch 15; and a
     * list of entities for the row queries. Callers must cast it back. Any classId outside 0 to 28
     * falls to the last branch, which expects a Download.
     */
    override fun invoke(p1: Any?): Any? = when (classId.toInt()) {
        0 -> {
            // Makes decoding skip JSON keys that have no matching property instead of failing. It
            // also makes encoding write properties even when they equal their default values, so
            // encoded output carries every field.
            val it = p1 as JsonBuilder
            with(receiver = it) {
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
        }
        1 -> {
            // Does nothing with the placement scope and returns Unit.
            p1 as PlacementScope
            Unit
        }
        2 -> {
            // Handles a corrupt session configs store. It logs a warning with the exception, then
            // returns the serializer's default value, so reading goes on with defaults instead of
            // failing.
            val it = p1 as CorruptionException
            Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", it)
            SessionConfigsSerializer.defaultValue
        }
        3 -> {
            // Unlike branch 0, this only relaxes unknown keys. encodeDefaults keeps the builder's
            // own default, so properties equal to their defaults are left out when encoding.
            val it = p1 as JsonBuilder
            with(receiver = it) { ignoreUnknownKeys = true }
        }
        4 -> {
            // Replaces a corrupt preferences store with empty preferences, dropping every stored
            // key. Unlike branch 2, nothing is logged.
            p1 as CorruptionException
            emptyPreferences()
        }
        5 -> {
            // Gives a short name for the exception's class. A named class gives its simple name,
            // for example java.net.SocketTimeoutException gives SocketTimeoutException. An
            // anonymous class has an empty simple name, so the full binary name is used instead.
            val it = p1 as Throwable
            it.javaClass.simpleName.ifEmpty { it.javaClass.name }
        }
        6 -> {
            // Same Json setting as branches 3 and 10: unknown keys are ignored and encodeDefaults
            // is left as it is.
            val it = p1 as JsonBuilder
            with(receiver = it) { ignoreUnknownKeys = true }
        }
        7 -> {
            // Logs each message at info level under a fixed tag and returns Unit, so the caller
            // gets no value back.
            val it = p1 as String
            android.util.Log.i("SakhEndpoints", it)
            Unit
        }
        8 -> {
            // Trims surrounding whitespace and lowercases with the root locale, so the result does
            // not depend on the device language. For example, "  Example.Org " becomes
            // "example.org". Locale.ROOT matters for letters such as I, which some locales
            // lowercase to a dotless form.
            val it = p1 as String
            it.trim().toString().lowercase(locale = Locale.ROOT)
        }
        9 -> {
            // Formats one entry as "<time> <code> <request line> <ip> <summary>", joined by single
            // spaces.
            val it = p1 as NetworkErrorLog.Entry
            // Every field comes from the entry's diagnostics. The timestamp is taken as epoch
            // milliseconds and formatted with the shared time format.
            val d = it.diagnostics
            val ts = NetworkErrorLog.timeFormat.format(Date(d.timestamp))
            val code = d.code
            val path = d.requestLine()
            // A missing IP is written as a dash, so each line keeps the same number of
            // space-separated fields before the summary.
            val ip = d.attemptedIp ?: "-"
            // Each match of the LINE_BREAK pattern in the summary becomes one space, so a summary
            // whose breaks that pattern matches fits on the single output line.
            val summary = NetworkErrorLog.LINE_BREAK.replace(d.failureSummary(), replacement = " ")
            val line = "$ts $code $path $ip $summary"
            line
        }
        10 -> {
            val it = p1 as JsonBuilder
            with(receiver = it) { ignoreUnknownKeys = true }
        }
        11 -> {
            // Ignores the creation extras and builds a new holder on each call, so no state
            // carries over between calls.
            val it = p1 as CreationExtras
            SessionViewModelStoreHolder()
        }
        12 -> {
            // Identity mapping: returns the input unchanged.
            val it = p1 as Int
            it
        }
        13 -> {
            // Negates the input: 120 becomes -120 and -30 becomes 30. Int.MIN_VALUE overflows and
            // stays Int.MIN_VALUE.
            val it = p1 as Int
            -it
        }
        14 -> {
            // Same negation as branch 13, with the same result at Int.MIN_VALUE.
            val it = p1 as Int
            -it
        }
        15 -> {
            val it = p1 as AnimatedContentTransitionScope<*>
            // The enter fade lasts 600 ms, starts at once and uses EaseInOut.
            val tweenIn = tween<Float>(
                durationMillis = 600,
                delayMillis = 0,
                easing = EaseInOut,
            )
            // The scale also lasts 600 ms but uses EaseOutCubic. It grows quickly at first and
            // settles slowly, while the fade stays symmetric.
            val scaleIn = tween<Float>(
                durationMillis = 600,
                delayMillis = 0,
                easing = EaseOutCubic,
            )
            // Adds the scale to the fade, so new content fades in from fully transparent while
            // growing about its center from 96 percent of its size. Both parts end at 600 ms.
            val enterTransition = androidx.compose.animation.fadeIn(
                animationSpec = tweenIn,
                initialAlpha = 0.0f,
            ).plus(
                androidx.compose.animation.scaleIn(
                    animationSpec = scaleIn,
                    initialScale = 0.96f,
                    transformOrigin = androidx.compose.ui.graphics.TransformOrigin.Center,
                ),
            )
            // Old content fades out in 300 ms with EaseIn, so it is gone halfway through the 600
            // ms enter animation.
            val fadeOut = tween<Float>(
                durationMillis = 300,
                delayMillis = 0,
                easing = EaseIn,
            )
            val exitTransition = androidx.compose.animation.fadeOut(animationSpec = fadeOut)
            // togetherWith runs the enter and exit transitions at the same time rather than one
            // after the other.
            enterTransition togetherWith exitTransition
        }
        16 -> {
            // Draws a top-left corner bracket: a stroke on the left edge, a stroke on the top edge
            // and a quarter arc joining them. All positions are fractions of the canvas, so the
            // bracket scales with it. On a 200 by 100 canvas, the left stroke runs from y 40 up to
            // y 15 and the top stroke from x 30 to x 80.
            val it = p1 as DrawScope
            val defaultColor = Color(0xFF2196F3)
            it.drawLine(
                color = defaultColor,
                start = androidx.compose.ui.geometry.Offset(x = 0.0f, y = it.size.height * 0.4f),
                end = androidx.compose.ui.geometry.Offset(x = 0.0f, y = it.size.height * 0.15f),
                strokeWidth = 16.0f,
                cap = StrokeCap.Round,
                pathEffect = null,
                alpha = 1.0f,
                colorFilter = null,
                blendMode = DrawScope.DefaultBlendMode,
            )
            it.drawLine(
                color = defaultColor,
                start = androidx.compose.ui.geometry.Offset(x = it.size.width * 0.15f, y = 0.0f),
                end = androidx.compose.ui.geometry.Offset(x = it.size.width * 0.4f, y = 0.0f),
                strokeWidth = 16.0f,
                cap = StrokeCap.Round,
                pathEffect = null,
                alpha = 1.0f,
                colorFilter = null,
                blendMode = DrawScope.DefaultBlendMode,
            )
            // The arc's box covers 30 percent of width and height from the origin, so its center
            // is at (0.15w, 0.15h). Angles run clockwise from the three o'clock direction, so 180
            // to 270 degrees goes from (0, 0.15h) to (0.15w, 0). Those are exactly where the two
            // strokes end, giving one rounded corner.
            it.drawArc(
                color = defaultColor,
                startAngle = 180.0f,
                sweepAngle = 90.0f,
                useCenter = false,
                topLeft = androidx.compose.ui.geometry.Offset.Zero,
                size = androidx.compose.ui.geometry.Size(
                    width = it.size.width * 0.3f,
                    height = it.size.height * 0.3f,
                ),
                alpha = 1.0f,
                style = Stroke(
                    width = 16.0f,
                    cap = StrokeCap.Round,
                ),
                colorFilter = null,
                blendMode = DrawScope.DefaultBlendMode,
            )
        }
        17 -> {
            // Top-right mirror of branch 16. The top-edge stroke spans 60 to 85 percent of width,
            // and the right-edge stroke spans 15 to 40 percent of height.
            val it = p1 as DrawScope
            val defaultColor = Color(0xFF2196F3)
            it.drawLine(
                color = defaultColor,
                start = androidx.compose.ui.geometry.Offset(y = 0.0f, x = it.size.width * 0.6f),
                end = androidx.compose.ui.geometry.Offset(y = 0.0f, x = it.size.width * 0.85f),
                strokeWidth = 16.0f,
                cap = StrokeCap.Round,
                pathEffect = null,
                alpha = 1.0f,
                colorFilter = null,
                blendMode = DrawScope.DefaultBlendMode,
            )
            it.drawLine(
                color = defaultColor,
                start = androidx.compose.ui.geometry.Offset(
                    x = it.size.width,
                    y = it.size.height * 0.15f,
                ),
                end = androidx.compose.ui.geometry.Offset(
                    x = it.size.width,
                    y = it.size.height * 0.4f,
                ),
                strokeWidth = 16.0f,
                cap = StrokeCap.Round,
                pathEffect = null,
                alpha = 1.0f,
                colorFilter = null,
                blendMode = DrawScope.DefaultBlendMode,
            )
            // The box starts at 70 percent of width, so its center is at (0.85w, 0.15h). Sweeping
            // 270 to 360 degrees goes from (0.85w, 0) to (w, 0.15h), meeting both strokes.
            it.drawArc(
                color = defaultColor,
                startAngle = 270.0f,
                sweepAngle = 90.0f,
                useCenter = false,
                topLeft = androidx.compose.ui.geometry.Offset(x = it.size.width * 0.7f, y = 0.0f),
                size = androidx.compose.ui.geometry.Size(
                    width = it.size.width * 0.3f,
                    height = it.size.height * 0.3f,
                ),
                alpha = 1.0f,
                style = Stroke(
                    width = 16.0f,
                    cap = StrokeCap.Round,
                ),
                colorFilter = null,
                blendMode = DrawScope.DefaultBlendMode,
            )
        }
        18 -> {
            // Bottom-left corner. The left-edge stroke spans 60 to 85 percent of height, and the
            // bottom-edge stroke spans 15 to 40 percent of width.
            val it = p1 as DrawScope
            val defaultColor = Color(0xFF2196F3)
            it.drawLine(
                color = defaultColor,
                start = androidx.compose.ui.geometry.Offset(y = it.size.height * 0.6f, x = 0.0f),
                end = androidx.compose.ui.geometry.Offset(y = it.size.height * 0.85f, x = 0.0f),
                strokeWidth = 16.0f,
                cap = StrokeCap.Round,
                pathEffect = null,
                alpha = 1.0f,
                colorFilter = null,
                blendMode = DrawScope.DefaultBlendMode,
            )
            it.drawLine(
                color = defaultColor,
                start = androidx.compose.ui.geometry.Offset(
                    x = it.size.width * 0.15f,
                    y = it.size.height,
                ),
                end = androidx.compose.ui.geometry.Offset(
                    x = it.size.width * 0.4f,
                    y = it.size.height,
                ),
                strokeWidth = 16.0f,
                cap = StrokeCap.Round,
                pathEffect = null,
                alpha = 1.0f,
                colorFilter = null,
                blendMode = DrawScope.DefaultBlendMode,
            )
            // A box at (0, 0.7h) has its center at (0.15w, 0.85h). Sweeping 90 to 180 degrees goes
            // from (0.15w, h) to (0, 0.85h), joining the two strokes.
            it.drawArc(
                color = defaultColor,
                startAngle = 90.0f,
                sweepAngle = 90.0f,
                useCenter = false,
                topLeft = androidx.compose.ui.geometry.Offset(y = it.size.height * 0.7f, x = 0.0f),
                size = androidx.compose.ui.geometry.Size(
                    width = it.size.width * 0.3f,
                    height = it.size.height * 0.3f,
                ),
                alpha = 1.0f,
                style = Stroke(
                    width = 16.0f,
                    cap = StrokeCap.Round,
                ),
                colorFilter = null,
                blendMode = DrawScope.DefaultBlendMode,
            )
        }
        19 -> {
            // Bottom-right corner. The bottom-edge stroke spans 60 to 85 percent of width, and the
            // right-edge stroke spans 60 to 85 percent of height.
            val it = p1 as DrawScope
            val defaultColor = Color(0xFF2196F3)
            it.drawLine(
                color = defaultColor,
                start = androidx.compose.ui.geometry.Offset(
                    x = it.size.width * 0.6f,
                    y = it.size.height,
                ),
                end = androidx.compose.ui.geometry.Offset(
                    x = it.size.width * 0.85f,
                    y = it.size.height,
                ),
                strokeWidth = 16.0f,
                cap = StrokeCap.Round,
                pathEffect = null,
                alpha = 1.0f,
                colorFilter = null,
                blendMode = DrawScope.DefaultBlendMode,
            )
            it.drawLine(
                color = defaultColor,
                start = androidx.compose.ui.geometry.Offset(
                    x = it.size.width,
                    y = it.size.height * 0.6f,
                ),
                end = androidx.compose.ui.geometry.Offset(
                    x = it.size.width,
                    y = it.size.height * 0.85f,
                ),
                strokeWidth = 16.0f,
                cap = StrokeCap.Round,
                pathEffect = null,
                alpha = 1.0f,
                colorFilter = null,
                blendMode = DrawScope.DefaultBlendMode,
            )
            // A box at (0.7w, 0.7h) has its center at (0.85w, 0.85h). Sweeping 0 to 90 degrees
            // goes from (w, 0.85h) to (0.85w, h). Branches 16 to 19 share the same color, a 16 px
            // round-capped stroke and arcs sized at 30 percent of the canvas, so the four corners
            // match.
            it.drawArc(
                color = defaultColor,
                startAngle = 0.0f,
                sweepAngle = 90.0f,
                useCenter = false,
                topLeft = androidx.compose.ui.geometry.Offset(x = it.size.width * 0.7f, y = it.size.height * 0.7f),
                size = androidx.compose.ui.geometry.Size(
                    width = it.size.width * 0.3f,
                    height = it.size.height * 0.3f,
                ),
                alpha = 1.0f,
                style = Stroke(
                    width = 16.0f,
                    cap = StrokeCap.Round,
                ),
                colorFilter = null,
                blendMode = DrawScope.DefaultBlendMode,
            )
        }
        20 -> {
            // Returns the card's key. If it serves as a lazy list item key it must be unique,
            // because Compose rejects duplicate keys.
            val it = p1 as ContentCardVO
            it.key
        }
        21 -> {
            // Same key extraction, for collection view objects.
            val it = p1 as CollectionVO
            it.key
        }
        22 -> {
            // Uses the collection's id as its key, with the same uniqueness need if it serves as a
            // lazy item key.
            val it = p1 as Collection
            it.id
        }
        23 -> {
            // Adds exactly six placeholder items to the grid, whatever the amount of real data.
            // Each item shows one SkeletonSerieItem.
            val content = p1 as LazyGridIntervalContent
            content.items(count = 6) {
                com.renbetia.feature.collections.impl.presentation.mobile.screen.components.SkeletonSerieItem()
            }
        }
        24 -> {
            // Reads every row of downloaded_content into entities. The statement is prepared once,
            // each column index is found by name before stepping, then each row is mapped.
            // getColumnIndexOrThrow fails at once if the result lacks a needed column. There is no
            // ORDER BY, so row order is whatever SQLite returns, and an empty table gives an empty
            // list.
            val connection = p1 as SupportSQLiteConnection
            val _sql = "SELECT * FROM downloaded_content"
            val createStmt = connection.prepare(sql = _sql)
            try {
                // Indices are looked up once and reused for every row, because SELECT * gives the
                // code no fixed column positions.
                val _columnIndexOfId = getColumnIndexOrThrow(
                    createStmt,
                    "id",
                )
                val _columnIndexOfContentType = getColumnIndexOrThrow(
                    createStmt,
                    "contentType",
                )
                val _columnIndexOfTitle = getColumnIndexOrThrow(
                    createStmt,
                    "title",
                )
                val _columnIndexOfPosterUrl = getColumnIndexOrThrow(
                    createStmt,
                    "posterUrl",
                )
                val _columnIndexOfPreviewUrl = getColumnIndexOrThrow(
                    createStmt,
                    "previewUrl",
                )
                val _columnIndexOfLocalPosterPath = getColumnIndexOrThrow(
                    createStmt,
                    "localPosterPath",
                )
                val _columnIndexOfLocalPreviewPath = getColumnIndexOrThrow(
                    createStmt,
                    "localPreviewPath",
                )
                val _columnIndexOfQualityLabel = getColumnIndexOrThrow(
                    createStmt,
                    "qualityLabel",
                )
                val _columnIndexOfHeight = getColumnIndexOrThrow(
                    createStmt,
                    "height",
                )
                val _columnIndexOfSizeBytes = getColumnIndexOrThrow(
                    createStmt,
                    "sizeBytes",
                )
                val _columnIndexOfUri = getColumnIndexOrThrow(
                    createStmt,
                    "uri",
                )
                val _columnIndexOfStreamKeys = getColumnIndexOrThrow(
                    createStmt,
                    "streamKeys",
                )
                val _columnIndexOfCreatedAt = getColumnIndexOrThrow(
                    createStmt,
                    "createdAt",
                )
                val _columnIndexOfLastPositionSec = getColumnIndexOrThrow(
                    createStmt,
                    "lastPositionSec",
                )
                val _columnIndexOfDurationSec = getColumnIndexOrThrow(
                    createStmt,
                    "durationSec",
                )
                val _columnIndexOfLastWatchedAt = getColumnIndexOrThrow(
                    createStmt,
                    "lastWatchedAt",
                )
                val _columnIndexOfMovieAlphaId = getColumnIndexOrThrow(
                    createStmt,
                    "movieAlphaId",
                )
                val _columnIndexOfMovieId = getColumnIndexOrThrow(
                    createStmt,
                    "movieId",
                )
                val _columnIndexOfSeriesAlphaId = getColumnIndexOrThrow(
                    createStmt,
                    "seriesAlphaId",
                )
                val _columnIndexOfSeriesTitle = getColumnIndexOrThrow(
                    createStmt,
                    "seriesTitle",
                )
                val _columnIndexOfSeasonId = getColumnIndexOrThrow(
                    createStmt,
                    "seasonId",
                )
                val _columnIndexOfSeasonNumber = getColumnIndexOrThrow(
                    createStmt,
                    "seasonNumber",
                )
                val _columnIndexOfRgName = getColumnIndexOrThrow(
                    createStmt,
                    "rgName",
                )
                val _columnIndexOfMediaId = getColumnIndexOrThrow(
                    createStmt,
                    "mediaId",
                )
                val _columnIndexOfEpisodeId = getColumnIndexOrThrow(
                    createStmt,
                    "episodeId",
                )
                val _columnIndexOfEpisodeIndex = getColumnIndexOrThrow(
                    createStmt,
                    "episodeIndex",
                )
                val _columnIndexOfEpisodeName = getColumnIndexOrThrow(
                    createStmt,
                    "episodeName",
                )
                // step() moves to the next row and returns false when no rows are left, which ends
                // the loop.
                val _result = mutableListOf<DownloadedContentEntity>()
                while (createStmt.step()) {
                    val _item: DownloadedContentEntity
                    val _tmpId: String
                    // Columns read without an isNull check fill non-null fields: id, contentType,
                    // title, posterUrl, qualityLabel, uri, streamKeys and the four whole-number
                    // fields below.
                    _tmpId = createStmt.getText(index = _columnIndexOfId)
                    val _tmpContentType: String
                    _tmpContentType = createStmt.getText(index = _columnIndexOfContentType)
                    val _tmpTitle: String
                    _tmpTitle = createStmt.getText(index = _columnIndexOfTitle)
                    val _tmpPosterUrl: String
                    _tmpPosterUrl = createStmt.getText(index = _columnIndexOfPosterUrl)
                    // Nullable columns are checked with isNull first, so a SQL NULL becomes Kotlin
                    // null rather than whatever getText or getLong would return for it.
                    val _tmpPreviewUrl: String?
                    if (createStmt.isNull(index = _columnIndexOfPreviewUrl)) {
                        _tmpPreviewUrl = null
                    } else {
                        _tmpPreviewUrl = createStmt.getText(index = _columnIndexOfPreviewUrl)
                    }
                    val _tmpLocalPosterPath: String?
                    if (createStmt.isNull(index = _columnIndexOfLocalPosterPath)) {
                        _tmpLocalPosterPath = null
                    } else {
                        _tmpLocalPosterPath = createStmt.getText(index = _columnIndexOfLocalPosterPath)
                    }
                    val _tmpLocalPreviewPath: String?
                    if (createStmt.isNull(index = _columnIndexOfLocalPreviewPath)) {
                        _tmpLocalPreviewPath = null
                    } else {
                        _tmpLocalPreviewPath = createStmt.getText(index = _columnIndexOfLocalPreviewPath)
                    }
                    val _tmpQualityLabel: String
                    _tmpQualityLabel = createStmt.getText(index = _columnIndexOfQualityLabel)
                    // Integer columns come back as 64-bit values and toInt keeps only the low 32
                    // bits, so 4294967297 would become 1. sizeBytes is left as Long and is not
                    // narrowed.
                    val _tmpHeight: Int?
                    if (createStmt.isNull(index = _columnIndexOfHeight)) {
                        _tmpHeight = null
                    } else {
                        _tmpHeight = createStmt.getLong(index = _columnIndexOfHeight).toInt()
                    }
                    val _tmpSizeBytes: Long?
                    if (createStmt.isNull(index = _columnIndexOfSizeBytes)) {
                        _tmpSizeBytes = null
                    } else {
                        _tmpSizeBytes = createStmt.getLong(index = _columnIndexOfSizeBytes)
                    }
                    val _tmpUri: String
                    _tmpUri = createStmt.getText(index = _columnIndexOfUri)
                    val _tmpStreamKeys: String
                    _tmpStreamKeys = createStmt.getText(index = _columnIndexOfStreamKeys)
                    val _tmpCreatedAt: Long
                    // createdAt and lastWatchedAt stay Long and are not narrowed.
                    _tmpCreatedAt = createStmt.getLong(index = _columnIndexOfCreatedAt)
                    val _tmpLastPositionSec: Int
                    // Position and duration must be non-null and are narrowed to Int, like the
                    // other whole-number fields.
                    _tmpLastPositionSec = createStmt.getLong(index = _columnIndexOfLastPositionSec).toInt()
                    val _tmpDurationSec: Int
                    _tmpDurationSec = createStmt.getLong(index = _columnIndexOfDurationSec).toInt()
                    val _tmpLastWatchedAt: Long
                    _tmpLastWatchedAt = createStmt.getLong(index = _columnIndexOfLastWatchedAt)
                    val _tmpMovieAlphaId: String?
                    if (createStmt.isNull(index = _columnIndexOfMovieAlphaId)) {
                        _tmpMovieAlphaId = null
                    } else {
                        _tmpMovieAlphaId = createStmt.getText(index = _columnIndexOfMovieAlphaId)
                    }
                    val _tmpMovieId: Int?
                    if (createStmt.isNull(index = _columnIndexOfMovieId)) {
                        _tmpMovieId = null
                    } else {
                        _tmpMovieId = createStmt.getLong(index = _columnIndexOfMovieId).toInt()
                    }
                    val _tmpSeriesAlphaId: String?
                    if (createStmt.isNull(index = _columnIndexOfSeriesAlphaId)) {
                        _tmpSeriesAlphaId = null
                    } else {
                        _tmpSeriesAlphaId = createStmt.getText(index = _columnIndexOfSeriesAlphaId)
                    }
                    val _tmpSeriesTitle: String?
                    if (createStmt.isNull(index = _columnIndexOfSeriesTitle)) {
                        _tmpSeriesTitle = null
                    } else {
                        _tmpSeriesTitle = createStmt.getText(index = _columnIndexOfSeriesTitle)
                    }
                    val _tmpSeasonId: Int?
                    if (createStmt.isNull(index = _columnIndexOfSeasonId)) {
                        _tmpSeasonId = null
                    } else {
                        _tmpSeasonId = createStmt.getLong(index = _columnIndexOfSeasonId).toInt()
                    }
                    val _tmpSeasonNumber: String?
                    if (createStmt.isNull(index = _columnIndexOfSeasonNumber)) {
                        _tmpSeasonNumber = null
                    } else {
                        _tmpSeasonNumber = createStmt.getText(index = _columnIndexOfSeasonNumber)
                    }
                    val _tmpRgName: String?
                    if (createStmt.isNull(index = _columnIndexOfRgName)) {
                        _tmpRgName = null
                    } else {
                        _tmpRgName = createStmt.getText(index = _columnIndexOfRgName)
                    }
                    val _tmpMediaId: Int?
                    if (createStmt.isNull(index = _columnIndexOfMediaId)) {
                        _tmpMediaId = null
                    } else {
                        _tmpMediaId = createStmt.getLong(index = _columnIndexOfMediaId).toInt()
                    }
                    val _tmpEpisodeId: Int?
                    if (createStmt.isNull(index = _columnIndexOfEpisodeId)) {
                        _tmpEpisodeId = null
                    } else {
                        _tmpEpisodeId = createStmt.getLong(index = _columnIndexOfEpisodeId).toInt()
                    }
                    val _tmpEpisodeIndex: String?
                    if (createStmt.isNull(index = _columnIndexOfEpisodeIndex)) {
                        _tmpEpisodeIndex = null
                    } else {
                        _tmpEpisodeIndex = createStmt.getText(index = _columnIndexOfEpisodeIndex)
                    }
                    val _tmpEpisodeName: String?
                    if (createStmt.isNull(index = _columnIndexOfEpisodeName)) {
                        _tmpEpisodeName = null
                    } else {
                        _tmpEpisodeName = createStmt.getText(index = _columnIndexOfEpisodeName)
                    }
                    // Each local is passed to the constructor argument of the same name, so one
                    // row becomes one entity.
                    _item = DownloadedContentEntity(id = _tmpId, contentType = _tmpContentType, title = _tmpTitle, posterUrl = _tmpPosterUrl, previewUrl = _tmpPreviewUrl, localPosterPath = _tmpLocalPosterPath, localPreviewPath = _tmpLocalPreviewPath, qualityLabel = _tmpQualityLabel, height = _tmpHeight, sizeBytes = _tmpSizeBytes, uri = _tmpUri, streamKeys = _tmpStreamKeys, createdAt = _tmpCreatedAt, lastPositionSec = _tmpLastPositionSec, durationSec = _tmpDurationSec, lastWatchedAt = _tmpLastWatchedAt, movieAlphaId = _tmpMovieAlphaId, movieId = _tmpMovieId, seriesAlphaId = _tmpSeriesAlphaId, seriesTitle = _tmpSeriesTitle, seasonId = _tmpSeasonId, seasonNumber = _tmpSeasonNumber, rgName = _tmpRgName, mediaId = _tmpMediaId, episodeId = _tmpEpisodeId, episodeIndex = _tmpEpisodeIndex, episodeName = _tmpEpisodeName)
                    _result += _item
                }
                _result
            } finally {
                // Closing in finally releases the statement even when a lookup or a read throws.
                createStmt.close()
            }
        }
        25 -> {
            val connection = p1 as SupportSQLiteConnection
            // Same mapping as branch 24, but newest first by createdAt. For createdAt values 100,
            // 300 and 200, the list order is 300, 200, 100. Rows with equal createdAt have no set
            // order relative to each other.
            val _sql = "SELECT * FROM downloaded_content ORDER BY createdAt DESC"
            val createStmt = connection.prepare(sql = _sql)
            try {
                val _columnIndexOfId = getColumnIndexOrThrow(
                    createStmt,
                    "id",
                )
                val _columnIndexOfContentType = getColumnIndexOrThrow(
                    createStmt,
                    "contentType",
                )
                val _columnIndexOfTitle = getColumnIndexOrThrow(
                    createStmt,
                    "title",
                )
                val _columnIndexOfPosterUrl = getColumnIndexOrThrow(
                    createStmt,
                    "posterUrl",
                )
                val _columnIndexOfPreviewUrl = getColumnIndexOrThrow(
                    createStmt,
                    "previewUrl",
                )
                val _columnIndexOfLocalPosterPath = getColumnIndexOrThrow(
                    createStmt,
                    "localPosterPath",
                )
                val _columnIndexOfLocalPreviewPath = getColumnIndexOrThrow(
                    createStmt,
                    "localPreviewPath",
                )
                val _columnIndexOfQualityLabel = getColumnIndexOrThrow(
                    createStmt,
                    "qualityLabel",
                )
                val _columnIndexOfHeight = getColumnIndexOrThrow(
                    createStmt,
                    "height",
                )
                val _columnIndexOfSizeBytes = getColumnIndexOrThrow(
                    createStmt,
                    "sizeBytes",
                )
                val _columnIndexOfUri = getColumnIndexOrThrow(
                    createStmt,
                    "uri",
                )
                val _columnIndexOfStreamKeys = getColumnIndexOrThrow(
                    createStmt,
                    "streamKeys",
                )
                val _columnIndexOfCreatedAt = getColumnIndexOrThrow(
                    createStmt,
                    "createdAt",
                )
                val _columnIndexOfLastPositionSec = getColumnIndexOrThrow(
                    createStmt,
                    "lastPositionSec",
                )
                val _columnIndexOfDurationSec = getColumnIndexOrThrow(
                    createStmt,
                    "durationSec",
                )
                val _columnIndexOfLastWatchedAt = getColumnIndexOrThrow(
                    createStmt,
                    "lastWatchedAt",
                )
                val _columnIndexOfMovieAlphaId = getColumnIndexOrThrow(
                    createStmt,
                    "movieAlphaId",
                )
                val _columnIndexOfMovieId = getColumnIndexOrThrow(
                    createStmt,
                    "movieId",
                )
                val _columnIndexOfSeriesAlphaId = getColumnIndexOrThrow(
                    createStmt,
                    "seriesAlphaId",
                )
                val _columnIndexOfSeriesTitle = getColumnIndexOrThrow(
                    createStmt,
                    "seriesTitle",
                )
                val _columnIndexOfSeasonId = getColumnIndexOrThrow(
                    createStmt,
                    "seasonId",
                )
                val _columnIndexOfSeasonNumber = getColumnIndexOrThrow(
                    createStmt,
                    "seasonNumber",
                )
                val _columnIndexOfRgName = getColumnIndexOrThrow(
                    createStmt,
                    "rgName",
                )
                val _columnIndexOfMediaId = getColumnIndexOrThrow(
                    createStmt,
                    "mediaId",
                )
                val _columnIndexOfEpisodeId = getColumnIndexOrThrow(
                    createStmt,
                    "episodeId",
                )
                val _columnIndexOfEpisodeIndex = getColumnIndexOrThrow(
                    createStmt,
                    "episodeIndex",
                )
                val _columnIndexOfEpisodeName = getColumnIndexOrThrow(
                    createStmt,
                    "episodeName",
                )
                // Rows are appended in query order, so the list keeps the descending sort.
                val _result = mutableListOf<DownloadedContentEntity>()
                while (createStmt.step()) {
                    val _item: DownloadedContentEntity
                    val _tmpId: String
                    _tmpId = createStmt.getText(index = _columnIndexOfId)
                    val _tmpContentType: String
                    _tmpContentType = createStmt.getText(index = _columnIndexOfContentType)
                    val _tmpTitle: String
                    _tmpTitle = createStmt.getText(index = _columnIndexOfTitle)
                    val _tmpPosterUrl: String
                    _tmpPosterUrl = createStmt.getText(index = _columnIndexOfPosterUrl)
                    val _tmpPreviewUrl: String?
                    if (createStmt.isNull(index = _columnIndexOfPreviewUrl)) {
                        _tmpPreviewUrl = null
                    } else {
                        _tmpPreviewUrl = createStmt.getText(index = _columnIndexOfPreviewUrl)
                    }
                    val _tmpLocalPosterPath: String?
                    if (createStmt.isNull(index = _columnIndexOfLocalPosterPath)) {
                        _tmpLocalPosterPath = null
                    } else {
                        _tmpLocalPosterPath = createStmt.getText(index = _columnIndexOfLocalPosterPath)
                    }
                    val _tmpLocalPreviewPath: String?
                    if (createStmt.isNull(index = _columnIndexOfLocalPreviewPath)) {
                        _tmpLocalPreviewPath = null
                    } else {
                        _tmpLocalPreviewPath = createStmt.getText(index = _columnIndexOfLocalPreviewPath)
                    }
                    val _tmpQualityLabel: String
                    _tmpQualityLabel = createStmt.getText(index = _columnIndexOfQualityLabel)
                    val _tmpHeight: Int?
                    if (createStmt.isNull(index = _columnIndexOfHeight)) {
                        _tmpHeight = null
                    } else {
                        _tmpHeight = createStmt.getLong(index = _columnIndexOfHeight).toInt()
                    }
                    val _tmpSizeBytes: Long?
                    if (createStmt.isNull(index = _columnIndexOfSizeBytes)) {
                        _tmpSizeBytes = null
                    } else {
                        _tmpSizeBytes = createStmt.getLong(index = _columnIndexOfSizeBytes)
                    }
                    val _tmpUri: String
                    _tmpUri = createStmt.getText(index = _columnIndexOfUri)
                    val _tmpStreamKeys: String
                    _tmpStreamKeys = createStmt.getText(index = _columnIndexOfStreamKeys)
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = createStmt.getLong(index = _columnIndexOfCreatedAt)
                    val _tmpLastPositionSec: Int
                    _tmpLastPositionSec = createStmt.getLong(index = _columnIndexOfLastPositionSec).toInt()
                    val _tmpDurationSec: Int
                    _tmpDurationSec = createStmt.getLong(index = _columnIndexOfDurationSec).toInt()
                    val _tmpLastWatchedAt: Long
                    _tmpLastWatchedAt = createStmt.getLong(index = _columnIndexOfLastWatchedAt)
                    val _tmpMovieAlphaId: String?
                    if (createStmt.isNull(index = _columnIndexOfMovieAlphaId)) {
                        _tmpMovieAlphaId = null
                    } else {
                        _tmpMovieAlphaId = createStmt.getText(index = _columnIndexOfMovieAlphaId)
                    }
                    val _tmpMovieId: Int?
                    if (createStmt.isNull(index = _columnIndexOfMovieId)) {
                        _tmpMovieId = null
                    } else {
                        _tmpMovieId = createStmt.getLong(index = _columnIndexOfMovieId).toInt()
                    }
                    val _tmpSeriesAlphaId: String?
                    if (createStmt.isNull(index = _columnIndexOfSeriesAlphaId)) {
                        _tmpSeriesAlphaId = null
                    } else {
                        _tmpSeriesAlphaId = createStmt.getText(index = _columnIndexOfSeriesAlphaId)
                    }
                    val _tmpSeriesTitle: String?
                    if (createStmt.isNull(index = _columnIndexOfSeriesTitle)) {
                        _tmpSeriesTitle = null
                    } else {
                        _tmpSeriesTitle = createStmt.getText(index = _columnIndexOfSeriesTitle)
                    }
                    val _tmpSeasonId: Int?
                    if (createStmt.isNull(index = _columnIndexOfSeasonId)) {
                        _tmpSeasonId = null
                    } else {
                        _tmpSeasonId = createStmt.getLong(index = _columnIndexOfSeasonId).toInt()
                    }
                    val _tmpSeasonNumber: String?
                    if (createStmt.isNull(index = _columnIndexOfSeasonNumber)) {
                        _tmpSeasonNumber = null
                    } else {
                        _tmpSeasonNumber = createStmt.getText(index = _columnIndexOfSeasonNumber)
                    }
                    val _tmpRgName: String?
                    if (createStmt.isNull(index = _columnIndexOfRgName)) {
                        _tmpRgName = null
                    } else {
                        _tmpRgName = createStmt.getText(index = _columnIndexOfRgName)
                    }
                    val _tmpMediaId: Int?
                    if (createStmt.isNull(index = _columnIndexOfMediaId)) {
                        _tmpMediaId = null
                    } else {
                        _tmpMediaId = createStmt.getLong(index = _columnIndexOfMediaId).toInt()
                    }
                    val _tmpEpisodeId: Int?
                    if (createStmt.isNull(index = _columnIndexOfEpisodeId)) {
                        _tmpEpisodeId = null
                    } else {
                        _tmpEpisodeId = createStmt.getLong(index = _columnIndexOfEpisodeId).toInt()
                    }
                    val _tmpEpisodeIndex: String?
                    if (createStmt.isNull(index = _columnIndexOfEpisodeIndex)) {
                        _tmpEpisodeIndex = null
                    } else {
                        _tmpEpisodeIndex = createStmt.getText(index = _columnIndexOfEpisodeIndex)
                    }
                    val _tmpEpisodeName: String?
                    if (createStmt.isNull(index = _columnIndexOfEpisodeName)) {
                        _tmpEpisodeName = null
                    } else {
                        _tmpEpisodeName = createStmt.getText(index = _columnIndexOfEpisodeName)
                    }
                    _item = DownloadedContentEntity(id = _tmpId, contentType = _tmpContentType, title = _tmpTitle, posterUrl = _tmpPosterUrl, previewUrl = _tmpPreviewUrl, localPosterPath = _tmpLocalPosterPath, localPreviewPath = _tmpLocalPreviewPath, qualityLabel = _tmpQualityLabel, height = _tmpHeight, sizeBytes = _tmpSizeBytes, uri = _tmpUri, streamKeys = _tmpStreamKeys, createdAt = _tmpCreatedAt, lastPositionSec = _tmpLastPositionSec, durationSec = _tmpDurationSec, lastWatchedAt = _tmpLastWatchedAt, movieAlphaId = _tmpMovieAlphaId, movieId = _tmpMovieId, seriesAlphaId = _tmpSeriesAlphaId, seriesTitle = _tmpSeriesTitle, seasonId = _tmpSeasonId, seasonNumber = _tmpSeasonNumber, rgName = _tmpRgName, mediaId = _tmpMediaId, episodeId = _tmpEpisodeId, episodeIndex = _tmpEpisodeIndex, episodeName = _tmpEpisodeName)
                    _result += _item
                }
                _result
            } finally {
                createStmt.close()
            }
        }
        26 -> {
            val connection = p1 as SupportSQLiteConnection
            // COALESCE turns the NULL that MAX gives for an empty table into 0, so a number always
            // comes back. For example, seq values 4 and 9 give 9, and no rows give 0.
            val _sql = "SELECT COALESCE(MAX(seq), 0) FROM watch_progress_queue"
            val createStmt = connection.prepare(sql = _sql)
            try {
                val _result: Long
                // An aggregate query without GROUP BY returns exactly one row, so the else branch
                // is only a guard that also yields 0.
                if (createStmt.step()) {
                    val _tmp: Long
                    _tmp = createStmt.getLong(index = 0)
                    _result = _tmp
                } else {
                    _result = 0L
                }
                _result
            } finally {
                createStmt.close()
            }
        }
        27 -> {
            val connection = p1 as SupportSQLiteConnection
            // Reads the whole queue in ascending seq order. For seq values 5, 2 and 8, the list
            // order is 2, 5, 8.
            val _sql = "SELECT * FROM watch_progress_queue ORDER BY seq ASC"
            val createStmt = connection.prepare(sql = _sql)
            try {
                val _columnIndexOfContentKey = getColumnIndexOrThrow(
                    createStmt,
                    "contentKey",
                )
                val _columnIndexOfMovieAlphaId = getColumnIndexOrThrow(
                    createStmt,
                    "movieAlphaId",
                )
                val _columnIndexOfMediaId = getColumnIndexOrThrow(
                    createStmt,
                    "mediaId",
                )
                val _columnIndexOfPositionSec = getColumnIndexOrThrow(
                    createStmt,
                    "positionSec",
                )
                val _columnIndexOfSeq = getColumnIndexOrThrow(
                    createStmt,
                    "seq",
                )
                val _result = mutableListOf<WatchProgressEntity>()
                while (createStmt.step()) {
                    val _item: WatchProgressEntity
                    val _tmpContentKey: String
                    _tmpContentKey = createStmt.getText(index = _columnIndexOfContentKey)
                    // movieAlphaId and mediaId may be NULL and map to null. contentKey,
                    // positionSec and seq are read as required values.
                    val _tmpMovieAlphaId: String?
                    if (createStmt.isNull(index = _columnIndexOfMovieAlphaId)) {
                        _tmpMovieAlphaId = null
                    } else {
                        _tmpMovieAlphaId = createStmt.getText(index = _columnIndexOfMovieAlphaId)
                    }
                    val _tmpMediaId: Int?
                    if (createStmt.isNull(index = _columnIndexOfMediaId)) {
                        _tmpMediaId = null
                    } else {
                        _tmpMediaId = createStmt.getLong(index = _columnIndexOfMediaId).toInt()
                    }
                    val _tmpPositionSec: Int
                    // positionSec is narrowed to Int, while seq stays Long, the same type branch
                    // 26 returns.
                    _tmpPositionSec = createStmt.getLong(index = _columnIndexOfPositionSec).toInt()
                    val _tmpSeq: Long
                    _tmpSeq = createStmt.getLong(index = _columnIndexOfSeq)
                    _item = WatchProgressEntity(contentKey = _tmpContentKey, movieAlphaId = _tmpMovieAlphaId, mediaId = _tmpMediaId, positionSec = _tmpPositionSec, seq = _tmpSeq)
                    _result += _item
                }
                _result
            } finally {
                createStmt.close()
            }
        }
        28 -> {
            val connection = p1 as SupportSQLiteConnection
            // Deletes every queued row with no condition. One step runs the statement, and its
            // result is ignored because DELETE returns no rows.
            val _sql = "DELETE FROM watch_progress_queue"
            val createStmt = connection.prepare(sql = _sql)
            try {
                createStmt.step()
                Unit
            } finally {
                createStmt.close()
            }
        }
        else -> {
            // Default branch for each classId not matched above. It builds a label from the
            // download request id, one space, and the state that toItemState gives when called
            // with false.
            val it = p1 as Download
            it.request.id + " " + it.toItemState(false)
        }
    }
}
