/*
 * Calls StorageSegment again with the captured fraction and byte count, using the GapComposer it
 * is given and fixed change flags.
 */
package com.renbetia.feature.downloads.impl.presentation.mobile.components

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater

class StorageInfoBlockLambda4 private constructor(
    @JvmField val classId: Byte,
    @JvmField val fraction: Float,
    @JvmField val bytes: Long
) : Function2<Any?, Any?, Any?> {

    /**
     * classId is the last parameter here and is stored as given. Every classId value leads to the
     * same StorageSegment call with flags 7.
     */
    constructor(fraction: Float, bytes: Long, changed: Int, classId: Byte) : this(classId, fraction, bytes)

    override fun invoke(scope: Any?, changed: Any?): Any? {
        val segmentBytes = bytes
        val segmentFraction = fraction
        val composer = scope as GapComposer
        when (classId.toInt()) {
            0 -> {
                StorageSegment(
                    segmentFraction,
                    segmentBytes,
                    composer,
                    Updater.updateChangedFlags(0x7)
                )
            }

            else -> {
                StorageSegment(
                    segmentFraction,
                    segmentBytes,
                    composer,
                    Updater.updateChangedFlags(0x7)
                )
            }
        }
        return kotlin.Unit
    }
}
