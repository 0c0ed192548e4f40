/*
 * Chooses between two composables that each take a primary and a secondary string, based on class
 * id.
 */
package com.renbetia.feature.auth.impl.presentation.mobile.screen

import androidx.compose.runtime.GapComposer

import com.renbetia.feature.downloads.impl.presentation.mobile.components.DownloadSheetHeader

private class LogInScreenSlotContent(
    private val classId: Byte,
    private val text: String,
    private val secondaryText: String,
) : Function2<GapComposer?, Int?, Unit> {

    override fun invoke(
        composer: GapComposer?,
        changed: Int?,
    ) {
        // Only id 0 shows LoginError; every other id renders DownloadSheetHeader.
        when (classId.toInt()) {
            0 -> LoginError(text, secondaryText)
            else -> DownloadSheetHeader(text, secondaryText)
        }
    }
}
