/*
 * Wraps a call to AdDialog with the modifier, text and two actions fixed at construction, so a
 * composer can run it later using the flags stored then.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

class AdDialogLambda(
    private val modifier: Modifier,
    private val text: String,
    private val primaryAction: () -> Unit,
    private val secondaryAction: () -> Unit,
    changedFlags: Int,
) : (GapComposer, Int) -> Unit {
    private val changedFlags: Short = changedFlags.toShort()

    override fun invoke(composer: GapComposer, changed: Int) {
        // Ignores the incoming changed value; the stored flags get their lowest bit set (6 becomes
        // 7) before updateChangedFlags.
        val changedFlags = Updater.updateChangedFlags(this.changedFlags.toInt() or 1)
        AdDialog(modifier, text, primaryAction, secondaryAction, composer, changedFlags)
    }
}
