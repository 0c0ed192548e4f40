/*
 * Captures the arguments of a zzsx.LikesPill call and repeats that call, with the GapComposer
 * passed to invoke, each time the object is invoked as a (GapComposer, Int) function.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.components

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

import com.google.android.gms.internal.mlkit_vision_barcode.zzsx
import com.renbetia.feature.main.impl.domain.model.ContentLikes

class LikesPillCallLambda(
    val likes: ContentLikes,
    val onRate: (Int) -> Unit,
    val modifier: Modifier,
    val otherRatingContent: ComposableLambdaImpl?,
    val i: Int,
    defaults: Int,
) : Function2<GapComposer, Int, Unit> {
    /**
     * toByte() keeps only the low 8 bits, so invoke passes 255 back as -1 and 256 as 0.
     */
    val defaults: Byte = defaults.toByte()

    override fun invoke(composer: GapComposer, changed: Int) {
        // The lowest bit is set first, so an i of 6 becomes 7 before it goes through
        // updateChangedFlags.
        val updateChangedFlags = Updater.updateChangedFlags(i or 1)
        zzsx.LikesPill(
            likes,
            onRate,
            modifier,
            otherRatingContent,
            composer,
            updateChangedFlags,
            defaults.toInt(),
        )
    }
}
