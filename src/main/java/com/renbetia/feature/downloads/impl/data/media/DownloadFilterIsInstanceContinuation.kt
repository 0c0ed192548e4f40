/*
 * Keeps result and label for a suspended emit on the cached paging collector. On resumption,
 * invokeSuspend stores the outcome and calls emit again, passing itself.
 */
package com.renbetia.feature.downloads.impl.data.media

import androidx.paging.`CachedPagingDataKt$cachedIn$$inlined$map$1$2`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DownloadFilterIsInstanceContinuation(
    val collector: `CachedPagingDataKt$cachedIn$$inlined$map$1$2`,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(outcome: Any?): Any? {
        this.result = outcome
        // With the label's sign bit set, the re-entered emit continues from its saved step.
        this.label = this.label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
