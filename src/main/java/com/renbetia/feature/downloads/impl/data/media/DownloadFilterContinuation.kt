/*
 * Holds the suspended state of the cached paging collector's emit. invokeSuspend records the
 * outcome, marks the label as resuming, and re-enters emit with this object.
 */
package com.renbetia.feature.downloads.impl.data.media

import androidx.paging.`CachedPagingDataKt$cachedIn$$inlined$map$1$2`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DownloadFilterContinuation(
    val collector: `CachedPagingDataKt$cachedIn$$inlined$map$1$2`,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(outcome: Any?): Any? {
        this.result = outcome
        // The sign bit tells emit it is resuming rather than starting fresh.
        this.label = this.label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
