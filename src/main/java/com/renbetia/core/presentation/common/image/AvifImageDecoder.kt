/*
 * Decodes AVIF images for Coil. The factory checks the ISO-BMFF ftyp box for an AVIF brand and, on
 * a match, hands the source to a decoder. The decoder reads all bytes, measures the bounds, picks
 * a sample size against the requested size, then decodes the bitmap. Every decoder from one
 * factory shares a four-permit semaphore, so at most four decodes run at once.
 */
package com.renbetia.core.presentation.common.image

import androidx.core.graphics.drawable.toDrawable
import coil.ImageLoader
import coil.decode.DecodeResult
import coil.decode.Decoder
import coil.decode.ImageSource
import coil.fetch.SourceResult
import coil.request.Options
import coil.size.Dimension
import coil.size.Scale
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import okio.ByteString.Companion.encodeUtf8

internal class AvifImageDecoder(
    private val source: ImageSource,
    private val options: Options,
    private val parallelismLock: Semaphore
) : Decoder {

    /**
     * The permit is taken before the blocking work. runInterruptible lets cancellation interrupt
     * the read or decode. isSampled is true only when the sample size exceeds 1.
     */
    override suspend fun decode(): DecodeResult = parallelismLock.withPermit {
        runInterruptible {
            val bytes = source.source().readByteArray()
            val bounds = AvifBitmapFactory.decodeBounds(bytes)
            val sampleSize = AvifBitmapFactory.calculateInSampleSize(
                bounds.outWidth,
                bounds.outHeight,
                maxWidth = options.size.width.toPx(),
                maxHeight = options.size.height.toPx()
            )
            val bitmap = AvifBitmapFactory.decode(bytes, options.config, sampleSize)

            DecodeResult(
                drawable = bitmap.toDrawable(options.context.resources),
                isSampled = sampleSize > 1
            )
        }
    }

    /**
     * A pixel dimension passes through unchanged. An undefined dimension becomes Int.MIN_VALUE
     * under FILL and Int.MAX_VALUE under FIT.
     */
    fun Dimension.toPx(): Int = when (this) {
        is Dimension.Pixels -> px
        is Dimension.Undefined -> when (options.scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }

    class Factory : Decoder.Factory {

        private val parallelismLock = Semaphore(4)

        override fun create(
            result: SourceResult,
            options: Options,
            imageLoader: ImageLoader
        ): Decoder? {
            val source = result.source.source()

            // Checks bytes 4..7 for "ftyp" without consuming the source.
            if (source.rangeEquals(4, FTYP)) {
                val header = source.peek()
                if (header.request(8)) {
                    // The first four bytes are the big-endian box size, clamped to 8..64 to bound
                    // the scan. For example, a size of 28 checks offsets 8, 16, 20 and 24,
                    // skipping 12.
                    val boxSize = header.readInt().toLong().coerceIn(8, 64)
                    var offset = 8L
                    // Walk the brand entries of the ftyp box; offset 12 holds the minor version.
                    while (offset + 4 <= boxSize) {
                        if (offset != 12L && AVIF_BRANDS.any { source.rangeEquals(offset, it) }) {
                            return AvifImageDecoder(result.source, options, parallelismLock)
                        }
                        offset += 4
                    }
                }
            }

            return null
        }
    }

    companion object {
        private val FTYP = "ftyp".encodeUtf8()
        private val AVIF_BRANDS = listOf(
            "avif".encodeUtf8(),
            "avis".encodeUtf8()
        )
    }
}
