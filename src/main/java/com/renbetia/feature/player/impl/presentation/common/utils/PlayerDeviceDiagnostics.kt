package com.renbetia.feature.player.impl.presentation.common.utils

import android.content.Context
import android.media.MediaFormat
import android.os.Build

import androidx.media3.common.MimeTypes
import androidx.media3.decoder.ffmpeg.FfmpegLibrary
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Descriptive data about the device for support: available decoders, SoC,
 * software codec module version and FFmpeg availability. It only reads and changes nothing.
 */
@Singleton
class PlayerDeviceDiagnostics @Inject constructor(@ApplicationContext val context: Context) {

    /** Version of the software codec module, or `null` if it cannot be read. */
    val swCodecModuleVersion: String? by lazy {
        // Tries each package in order and keeps the first version that can be read. A missing
        // package throws, and runCatching turns that into null. The value is computed once, on
        // first use.
        SW_CODEC_MODULE_PACKAGES.firstNotNullOfOrNull { pkg ->
            runCatching {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(pkg, 0).versionName
            }.getOrNull()
        }
    }

    /** The report a bug report carries: the device, its SoC, decoders, codec module and FFmpeg, and the install. */
    fun collectReport(): String =
        "Device: ${Build.MANUFACTURER} ${Build.MODEL} (sdk ${Build.VERSION.SDK_INT}), soc=${socName()}\n" +
            DIAGNOSED_MIME_TYPES.joinToString("\n") { "$it: ${describeDecoders(it)}" } + "\n" +
            "swcodec=${swCodecModuleVersion ?: "n/a"}; ffmpeg ${describeFfmpeg()}; ${appInstallInfo()}"

    fun appInstallInfo(): String {
        @Suppress("DEPRECATION")
        val pkg = context.packageManager.getPackageInfo(context.packageName, 0)
        // Uses a US locale so the digits stay ASCII. The times are shown in the device's default
        // time zone.
        val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        return "firstInstall=${fmt.format(Date(pkg.firstInstallTime))}; " +
            "lastUpdate=${fmt.format(Date(pkg.lastUpdateTime))}"
    }

    companion object {
        /** Packages of the software codec module, used for swCodecModuleVersion. */
        @JvmField
        val SW_CODEC_MODULE_PACKAGES = listOf(
            "com.google.android.media.swcodec",
            "com.android.media.swcodec",
        )

        /** MIME types whose decoders are described. */
        val DIAGNOSED_MIME_TYPES =
            listOf(MediaFormat.MIMETYPE_AUDIO_AAC, MediaFormat.MIMETYPE_VIDEO_AVC, MediaFormat.MIMETYPE_VIDEO_HEVC)

        /**
         * Query errors are returned as text instead of being thrown, so the diagnostics report is
         * still produced. An empty decoder list is shown as "none".
         */
        fun describeDecoders(mimeType: String): String = try {
            // Non-secure, non-tunneling decoders.
            val infos = MediaCodecUtil.getDecoderInfos(mimeType, false, false)
            infos.joinToString(", ") { it.name }.ifEmpty { "none" }
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            "query failed: ${e.message}"
        }

        /** Whether the FFmpeg audio module is available, its version and whether it supports AAC. */
        fun describeFfmpeg(): String {
            val ffmpeg = FfmpegLibrary.isAvailable()
            // The format support and the version are only read once the library is known to be
            // available.
            if (!ffmpeg) return "available=false"
            val canAac = FfmpegLibrary.supportsFormat(MimeTypes.AUDIO_AAC)
            return "available=true version=${FfmpegLibrary.getVersion()} aac=$canAac"
        }

        /**
         * SOC_MANUFACTURER and SOC_MODEL exist only from API 31 (S), so older devices report
         * "n/a".
         */
        fun socName(): String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                "${Build.SOC_MANUFACTURER} ${Build.SOC_MODEL}" else "n/a"
    }
}
