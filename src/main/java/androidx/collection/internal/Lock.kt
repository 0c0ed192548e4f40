/*
 * Gathers several unrelated roles in one class, whose constructor byte picks what zza() returns.
 * For the shared companion instances, zza() reads one named measurement setting with a default and
 * returns it as a Long, Int or String. The class also acts as a creation-extras key, a
 * coroutine-context key, a wall-clock source, an HLS playlist parser factory, a bandwidth meter
 * that reports nothing, an extractor output that drops all track data, and a module version
 * policy. The companion adds helpers that pick a platform Typeface, serialize subtitle cues to
 * bytes and build a vertical LinearGradient.
 */
package androidx.collection.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Parcel

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.common.text.Cue
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.upstream.ParsingLoadable
import androidx.media3.extractor.DiscardingTrackOutput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput

import com.google.android.datatransport.runtime.time.Clock
import com.google.android.gms.dynamite.DynamiteModule
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzagu
import com.google.android.gms.internal.measurement.zzaic
import com.google.android.gms.internal.measurement.zzaie
import com.google.android.gms.internal.measurement.zzwo
import com.google.android.gms.measurement.internal.zzak
import com.google.android.gms.measurement.internal.zzbo
import com.google.android.gms.measurement.internal.zzfy
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableList

import java.io.ByteArrayOutputStream

import kotlin.coroutines.CoroutineContext

// `$r8$classId` selects which measurement flag zza() reads; the other interfaces are no-op or fixed implementations.
class Lock(@JvmField val `$r8$classId`: Byte) : CreationExtras.Key<Any?>, HlsPlaylistParserFactory, BandwidthMeter,
    ExtractorOutput, CoroutineContext.Key<CoroutineContext.Element>, Clock, DynamiteModule.VersionPolicy, zzak, zzbo {

    /**
     * Shared instances with ids 19 to 29. Ids 20 to 28 each have their own branch in zza(), while
     * 19 and 29 both reach the else branch.
     */
    companion object {
        @JvmField
        val zza = Lock(19)
        @JvmField
        val `zza$1` = Lock(20)
        @JvmField
        val `zza$2` = Lock(21)
        @JvmField
        val `zza$3` = Lock(22)
        @JvmField
        val `zza$4` = Lock(23)
        @JvmField
        val `zza$5` = Lock(24)
        @JvmField
        val `zza$6` = Lock(25)
        @JvmField
        val `zza$7` = Lock(26)
        @JvmField
        val `zza$8` = Lock(27)
        @JvmField
        val `zza$9` = Lock(28)
        @JvmField
        val `zza$10` = Lock(29)

        /**
         * Returns the platform's default or default-bold typeface when the style is 0, the family
         * is null or empty, and the weight is exactly Normal or Bold. Otherwise it builds a
         * typeface from the named family in normal style, or from Typeface.DEFAULT when the family
         * is null, with the requested numeric weight, italic when style is 1. For example, family
         * "serif", weight 500 and style 1 gives a 500-weight italic based on "serif". An empty but
         * non-null family with any other weight still goes through Typeface.create with the empty
         * name.
         */
        @JvmStatic
        fun createAndroidTypefaceApi28_RetOiIg(familyName: String?, fontWeight: FontWeight, style: Int): Typeface {
            if (style == 0 && fontWeight == FontWeight.Normal && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            if (style == 0 && fontWeight == FontWeight.Bold && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT_BOLD
            }
            return Typeface.create(
                if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0),
                fontWeight.weight,
                style == 1
            )
        }

        @JvmStatic
        fun encode(cues: ImmutableList<Cue>, value: Long): ByteArray {
            val bundles = ArrayList<Bundle>(cues.size)
            for (cue in cues) {
                val bundle = cue.toBundleWithoutBitmap()
                val bitmap = cue.bitmap
                if (bitmap != null) {
                    val stream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality argument 0 does not lower quality.
                    // checkState throws if compression fails instead of storing an empty image.
                    Preconditions.checkState(bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream))
                    bundle.putByteArray(Cue.FIELD_BITMAP_BYTES, stream.toByteArray())
                }
                bundles.add(bundle)
            }
            val bundle = Bundle()
            bundle.putParcelableArrayList("c", bundles)
            bundle.putLong("d", value)
            val parcel = Parcel.obtain()
            parcel.writeBundle(bundle)
            // The byte array is taken before recycle() hands the Parcel back to the pool, so the
            // result stays usable afterwards.
            val bytes = parcel.marshall()
            parcel.recycle()
            return bytes
        }

        @JvmStatic
        fun `verticalGradient_8A_3gB4$default`(colors: List<Color>, start: Float, end: Float, mask: Int): LinearGradient {
            val endValue = if ((mask and 4) != 0) Float.POSITIVE_INFINITY else end
            // Masking with 0xffffffff stops the sign of a negative float's bits from spreading
            // into the upper half, where it would change x.
            val startPacked = (if ((mask and 2) != 0) 0.0f else start).toRawBits().toLong() and 0xffffffffL
            val endPacked = endValue.toRawBits().toLong() and 0xffffffffL
            return LinearGradient(colors, null, Offset(startPacked), Offset(endPacked))
        }
    }

    /**
     * Listener registration is ignored and the bitrate estimate is always 0, so this meter gives
     * callers no bandwidth data.
     */
    override fun addEventListener(eventHandler: Handler, eventListener: DefaultAnalyticsCollector) {
    }

    override fun createPlaylistParser(): ParsingLoadable.Parser<HlsPlaylist> {
        return HlsPlaylistParser()
    }

    override fun endTracks() {
    }

    override fun getBitrateEstimate(): Long {
        return 0L
    }

    /**
     * Returns wall-clock time in milliseconds, which can jump when the device clock is changed.
     */
    override fun getTime(): Long {
        return System.currentTimeMillis()
    }

    override fun getTransferListener(): DefaultBandwidthMeter? {
        return null
    }

    override fun removeEventListener(eventListener: DefaultAnalyticsCollector) {
    }

    override fun seekMap(seekMap: SeekMap) {
    }

    /**
     * Asks versions.zzb first; a non-zero result is stored in zza, sets zzc to -1 and skips the
     * second query. Otherwise the result of versions.zza(context, moduleName, true) goes into zzb,
     * and a non-zero result sets zzc to 1. When both are 0, zzc keeps whatever value the new zzwo
     * gave it. For example, zzb returning 0 and zza returning 5 gives zzc = 1.
     */
    override fun selectModule(
        context: Context,
        moduleName: String,
        versions: DynamiteModule.VersionPolicy.IVersions
    ): zzwo {
        val selection = zzwo()
        selection.zza = versions.zzb(context, moduleName)
        if (selection.zza != 0) {
            selection.zzc = -1
            return selection
        }
        selection.zzb = versions.zza(context, moduleName, true)
        if (selection.zzb != 0) {
            selection.zzc = 1
        }
        return selection
    }

    /**
     * Each call returns a new DiscardingTrackOutput, so sample data for every track id and type is
     * thrown away.
     */
    override fun track(id: Int, type: Int): TrackOutput {
        return DiscardingTrackOutput()
    }

    /**
     * Each branch reads the flag with the name and default shown, then casts the result. A stored
     * value of another type, or null, makes that cast throw.
     */
    override fun zza(): Any? {
        return when (`$r8$classId`.toInt()) {
            20 -> {
                // Reading zzfy.zzbk makes sure the flag definitions are initialized.
                zzfy.zzbk
                zzags.zza.get()
                zzagu.zza.zzb("measurement.app_uninstalled_additional_ad_id_cache_time", 3600000L, 1).get() as Long
            }
            // Returns an Int by narrowing the Long flag with toInt(), so a value outside the Int
            // range wraps instead of failing.
            21 -> {
                zzfy.zzbk
                zzags.zza.get()
                (zzagu.zza.zzb("measurement.upload.max_error_events_per_day", 1000L, 69).get() as Long).toInt()
            }
            22 -> {
                zzfy.zzbk
                zzags.zza.get()
                zzagu.zza.zzd(16, "measurement.sgtm.google_signal.url", "https://app-measurement.com/s/d").get() as String
            }
            23 -> {
                zzfy.zzbk
                zzags.zza.get()
                zzagu.zza.zzb("measurement.sgtm.batch.retry_interval", 1800000L, 41).get() as Long
            }
            24 -> {
                zzfy.zzbk
                zzags.zza.get()
                zzagu.zza.zzb("measurement.sgtm.upload.min_delay_after_broadcast", 1000L, 49).get() as Long
            }
            25 -> {
                zzfy.zzbk
                zzags.zza.get()
                zzagu.zza.zzb("measurement.upload.interval", 3600000L, 65).get() as Long
            }
            26 -> {
                zzfy.zzbk
                zzags.zza.get()
                zzagu.zza.zzb("measurement.upload.refresh_blacklisted_config_interval", 604800000L, 34).get() as Long
            }
            27 -> {
                zzfy.zzbk
                zzags.zza.get()
                zzagu.zza.zzb("measurement.upload.google_signal_max_queue_time", 605000L, 15).get() as Long
            }
            // Unlike the other branches, this one touches zzaic.zza and reads through zzaie.zza.
            28 -> {
                zzfy.zzbk
                zzaic.zza.get()
                zzaie.zza.zzd(5, "measurement.test.string_flag", "---").get() as String
            }
            else -> {
                // Reached by ids 19 and 29 and any other byte. Like id 21, it narrows a Long flag
                // to Int.
                zzfy.zzbk
                zzags.zza.get()
                (zzagu.zza.zzb("measurement.experiment.max_ids", 50L, 21).get() as Long).toInt()
            }
        }
    }

    /**
     * This factory passes the multivariant playlist and the previous media playlist to the new
     * parser, while the no-argument form above creates one without them.
     */
    override fun createPlaylistParser(
        multivariantPlaylist: HlsMultivariantPlaylist,
        previousMediaPlaylist: HlsMediaPlaylist?
    ): ParsingLoadable.Parser<HlsPlaylist> {
        return HlsPlaylistParser(multivariantPlaylist, previousMediaPlaylist)
    }

    /**
     * Returns null whatever the two strings are.
     */
    override fun zza(first: String?, second: String?): String? {
        return null
    }
}
