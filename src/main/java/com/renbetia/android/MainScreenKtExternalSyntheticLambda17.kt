package com.renbetia.android

import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.unit.IntSize

/** Merged lambda; [classId] selects how the argument is written into [state]. */
class MainScreenKtExternalSyntheticLambda17(
    val state: ParcelableSnapshotMutableIntState,
    val classId: Byte,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val unit = Unit
        when (classId.toInt()) {
            0 -> state.intValue = value as Int
            // Width of the packed size.
            1 -> state.intValue = ((value as IntSize).packedValue shr 32).toInt()
            2 -> state.intValue = value as Int
            3 -> state.intValue = value as Int
            4 -> state.intValue = value as Int
            else -> state.intValue = value as Int
        }
        return unit
    }
}
