/*
 * Draws the loading placeholder for an async person image: a box that fills all available space,
 * painted with the given brush. The scope and loading state passed in are not read.
 */
package com.renbetia.android.ui.movie_series_view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

// Placeholder drawn with the gradient brush while the image is loading.
internal class PersonItemImage(
    private val brush: Brush,
    private val classId: Int
) : Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading, Composer, Int, Unit> {
    override fun invoke(
        scope: SubcomposeAsyncImageScope,
        state: AsyncImagePainter.State.Loading,
        composer: Composer,
        changed: Int
    ) {
        // classId 0 and 7 pass 0x6 as the Box's changed flags; every other classId passes 0.
        val boxChanged = when (classId) {
            0 -> {
                0x6
            }

            7 -> {
                0x6
            }

            else -> {
                0
            }

        }
        // Drawing is skipped only when changed masked by 0x281 is exactly 0x80 and the composer is
        // skipping; for example, changed 0x81 masks to 0x81 and the box is drawn.
        if ((changed and 0x281) == 0x80 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = brush
                    ),
                composer = composer,
                changed = boxChanged
            )
        }

    }

}
