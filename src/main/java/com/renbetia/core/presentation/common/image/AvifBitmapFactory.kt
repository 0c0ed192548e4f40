package com.renbetia.core.presentation.common.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** AVIF decoding through the platform's BitmapFactory (which reads AVIF from Android 12). */
internal object AvifBitmapFactory {

    /** Reads only the image size into outWidth/outHeight. */
    fun decodeBounds(bytes: ByteArray): BitmapFactory.Options =
        BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, this)
        }

    /** The largest power of two that keeps both sides at least the requested size. */
    fun calculateInSampleSize(width: Int, height: Int, maxWidth: Int, maxHeight: Int): Int {
        var sampleSize = 1
        while (width / (sampleSize * 2) >= maxWidth && height / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2
        }
        return sampleSize
    }

    fun decode(bytes: ByteArray, config: Bitmap.Config, sampleSize: Int): Bitmap =
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply {
            inPreferredConfig = config
            inSampleSize = sampleSize
        }) ?: throw IllegalStateException("AVIF decode failed")
}
