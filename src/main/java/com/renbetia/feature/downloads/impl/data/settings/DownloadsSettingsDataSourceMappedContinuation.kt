/*
 * Continuation used by a paging map collector's emit: invokeSuspend stores the outcome, marks the
 * state and calls owner.emit again with itself.
 */
package com.renbetia.feature.downloads.impl.data.settings

import androidx.paging.`CachedPagingDataKt$cachedIn$$inlined$map$1$2` as CachedPagingMapCollector

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DownloadsSettingsDataSourceMappedContinuation(
    val owner: CachedPagingMapCollector,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    /**
     * Holds the resumed outcome so emit can read it when re-entered.
     */
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this continuation as resumed so emit reuses it.
        this.label = (this.label or Int.MIN_VALUE)
        // The null value is passed because emit reads what it needs from this continuation.
        return owner.emit(null, this)
    }
}
