/*
 * Downloads an image over HTTP on the IO dispatcher, shrinks it when it is large, and writes it to
 * a folder in the app's private files directory. The file is named from the download id plus an
 * image kind. delete finds files by that same id prefix, so save and delete must build names the
 * same way. The companion's downsampled is the only resizing step, and save falls back to the
 * original bytes when it declines.
 */
package com.renbetia.feature.downloads.impl.data.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named

class DownloadImageStore @Inject constructor(
    @ApplicationContext context: Context,
    @Named("plain") private val httpClient: OkHttpClient,
) {
    private val imagesDir = File(context.filesDir, "downloads_images")

    // Fetches the image into imagesDir and returns the saved file's path, or null on failure.
    suspend fun save(downloadId: String, kind: String, url: String): String? = withContext(Dispatchers.IO) {
        try {
            imagesDir.mkdirs()
            // Colons in the id become underscores, so id "abc:1" with kind "poster" is saved as
            // "abc_1_poster".
            val target = File(imagesDir, "${downloadId.replace(':', '_')}_$kind")
            val bytes = httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return@withContext null
                response.body?.bytes() ?: return@withContext null
            }

            // When no downsampling applies or decoding fails, the downloaded bytes are written
            // unchanged.
            val toSave = downsampled(bytes) ?: bytes
            target.outputStream().use { it.write(toSave) }

            target.absolutePath
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; every other failure becomes
            // null.
            throw e
        } catch (e: Exception) {
            null
        }
    }

    fun delete(downloadId: String) {
        // Built the same way as in save, so id "abc:1" removes every file whose name starts with
        // "abc_1_".
        val prefix = "${downloadId.replace(':', '_')}_"
        imagesDir.listFiles()?.filter { it.name.startsWith(prefix) }?.forEach { it.delete() }
    }

    companion object {
        private const val MAX_IMAGE_DIMENSION_PX = 720

        // Re-encodes the image as JPEG at a power-of-two sample size; returns null when no downsampling applies.
        private fun downsampled(bytes: ByteArray): ByteArray? {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
            // The bounds-only pass reads the size without allocating pixels; when the data cannot
            // be decoded, a size stays non-positive.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null

            var inSampleSize = 1
            // Doubles while half the next step of the longer side is still at least 720. For 3000
            // px it stops at 4, giving about 750 px; for 1000 px it stays 1 and the original bytes
            // are kept.
            while (bounds.outWidth.coerceAtLeast(bounds.outHeight) / (inSampleSize * 2) >= MAX_IMAGE_DIMENSION_PX) {
                inSampleSize *= 2
            }
            if (inSampleSize == 1) return null

            val sampled = BitmapFactory.decodeByteArray(
                bytes,
                0,
                bytes.size,
                BitmapFactory.Options().apply { this.inSampleSize = inSampleSize },
            ) ?: return null

            return try {
                ByteArrayOutputStream().use { out ->
                    sampled.compress(Bitmap.CompressFormat.JPEG, 85, out)
                    out.toByteArray()
                }
            } finally {
                // Frees the bitmap's pixels even if compressing throws.
                sampled.recycle()
            }
        }
    }
}
