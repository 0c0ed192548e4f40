/*
 * Routes each value from an upstream flow through one conversion, chosen by the fixed classId, and
 * then forwards the result to the wrapped collector or drops it. Most branches cast the value to
 * the type their flow carries, so pairing a classId with the wrong flow throws a
 * ClassCastException. Filtering branches may call emit zero times, mapping branches emit exactly
 * once, and unknown ids pass non-null values through unchanged.
 */
package androidx.paging

import android.util.Log
import androidx.camera.camera2.pipe.CameraId
import androidx.camera.core.CameraIdentifier
import androidx.compose.ui.unit.Constraints
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.NoValueDataState
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.MutablePreferences
import coil.size.Dimension
import coil.size.Size
import com.renbetia.core.presentation.common.ui.EndpointUiState
import com.renbetia.feature.downloads.impl.data.settings.DownloadsSettingsDataSource
import com.renbetia.feature.main.impl.data.repository.SakhCastRepositoryImpl
import com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract.SearchState
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesState
import com.renbetia.feature.player.impl.domain.hls.PlaylistRefreshEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt
import androidx.compose.ui.geometry.Size as ComposeSize

/**
 * Shared collector for several mapped/filtered flows; [classId] selects the
 * transformation applied to each value before it is forwarded to [collector].
 */
class CachedInMapCollector(
  private val collector: FlowCollector<Any?>,
  private val classId: Byte,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (classId.toInt()) {
      0 -> collector.emit((value as MulticastedPagingData<*>).asPagingData())
      1 -> {
        val identifiers = ArrayList<CameraIdentifier>()
        for (id in value as List<CameraId>) {
          val pipeId = id.value
          // A camera id whose CameraIdentifier cannot be built is logged and skipped. The emitted
          // list can then be shorter than the input, but the whole emission never fails because of
          // one id.
          val identifier = try {
            CameraIdentifier.Factory.create(pipeId, null, null)
          } catch (e: Exception) {
            Log.w("PipePresenceSrc", "Failed to create CameraIdentifier for pipeId: $pipeId", e)
            null
          }
          if (identifier != null) {
            identifiers.add(identifier)
          }
        }
        collector.emit(identifiers)
      }
      // Only a Data state yields a value. A read failure is rethrown into the collecting
      // coroutine, and any other state raises IllegalStateException through error.
      2 -> when (val state = value as State<*>) {
        is ReadException -> throw state.readException
        is Data -> collector.emit(state.value)
        is Final, is UnInitialized, is NoValueDataState -> error(
          "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
        )
      }
      3 -> {
        // A pair whose second element is null is dropped, not forwarded.
        val second = (value as Pair<*, *>).second
        if (second != null) {
          collector.emit(second)
        }
      }
      4 -> {
        val composeSize = value as ComposeSize
        // Unspecified maps to the original size. Each side must be at least 0.5 so that it rounds
        // to at least one pixel: 0.4 by 100 emits nothing, while 99.6 by Infinity emits
        // Pixels(100) by Undefined.
        val size = if (composeSize == ComposeSize.Unspecified) {
          Size.ORIGINAL
        } else if (composeSize.width >= 0.5f && composeSize.height >= 0.5f) {
          Size(
            if (composeSize.width.isFinite()) Dimension.Pixels(composeSize.width.roundToInt()) else Dimension.Undefined,
            if (composeSize.height.isFinite()) Dimension.Pixels(composeSize.height.roundToInt()) else Dimension.Undefined,
          )
        } else {
          null
        }
        if (size != null) {
          collector.emit(size)
        }
      }
      5 -> {
        val constraints = value as Constraints
        // Zero constraints emit nothing, and an unbounded side becomes Undefined. For example,
        // maxWidth 300 with an unbounded height gives Pixels(300) by Undefined.
        val size = if (constraints.isZero) {
          null
        } else {
          Size(
            if (constraints.hasBoundedWidth) Dimension.Pixels(constraints.maxWidth) else Dimension.Undefined,
            if (constraints.hasBoundedHeight) Dimension.Pixels(constraints.maxHeight) else Dimension.Undefined,
          )
        }
        if (size != null) {
          collector.emit(size)
        }
      }
      // Emits true while the state is Starting and false for every other state.
      6 -> collector.emit((value as EndpointUiState) is EndpointUiState.Starting)
      // The cast throws for any other event type, whereas branch 8 filters such events out
      // silently.
      7 -> if ((value as PlaylistRefreshEvent.Refreshed).changed) {
        collector.emit(value)
      }
      8 -> if (value is PlaylistRefreshEvent.Refreshed) {
        collector.emit(value)
      }
      9 -> {
        // Defaults to Wi-Fi only when the preference has not been set
        val wifiOnly = (value as MutablePreferences)[DownloadsSettingsDataSource.WIFI_ONLY_KEY] ?: true
        collector.emit(wifiOnly)
      }
      10 -> {
        // A missing voices entry gives an empty list, and toList turns the stored collection into
        // a list.
        val voices = (value as MutablePreferences)[SakhCastRepositoryImpl.VOICES_LIST]?.toList() ?: emptyList()
        collector.emit(voices)
      }
      11 -> {
        val text = value as String
        // Only texts of three or more characters pass, so "ab" is dropped and "abc" is forwarded.
        if (text.isNotEmpty() && text.length > 2) {
          collector.emit(value)
        }
      }
      12 -> collector.emit((value as SearchState).textInput)
      13 -> {
        val state = value as SeriesState
        // A season selected in the download panel takes precedence over the current season.
        collector.emit(state.downloadPanel?.seasonId ?: state.currentSeasonId)
      }
      14 -> collector.emit((value as SeriesState).voices.voicesMap)
      else -> if (value != null) {
        collector.emit(value)
      }
    }
  }
}
