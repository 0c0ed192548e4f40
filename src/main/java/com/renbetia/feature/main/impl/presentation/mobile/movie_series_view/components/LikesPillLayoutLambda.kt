/*
 * Repeats a likes-pill call in its phone or tablet form, chosen by the stored classId byte, using
 * the GapComposer passed to invoke.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.components

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

import com.google.android.gms.internal.mlkit_vision_barcode.zzsx
import com.renbetia.feature.main.impl.domain.model.ContentLikes

class LikesPillLayoutLambda(
    val likes: ContentLikes,
    val onRate: (Int) -> Unit,
    val modifier: Modifier,
    val i: Int,
    val classId: Byte,
) : Function2<GapComposer, Int, Unit> {
    override fun invoke(composer: GapComposer, changed: Int) {
        // classId 0 picks LikesPillPhone, and every other value, such as 1 or -1, picks
        // LikesPillTablet. Both get the same arguments and the same flags: i with its lowest bit
        // set, passed through updateChangedFlags.
        when (classId) {
            0.toByte() -> zzsx.LikesPillPhone(
                likes,
                onRate,
                modifier,
                composer,
                Updater.updateChangedFlags(i or 1),
            )
            else -> zzsx.LikesPillTablet(
                likes,
                onRate,
                modifier,
                composer,
                Updater.updateChangedFlags(i or 1),
            )
        }
    }
}
