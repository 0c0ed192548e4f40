/*
 * Continuation used when the paging collector's emit suspends. invokeSuspend keeps the resumed
 * value in result, flags label with its sign bit and re-enters emit with a null value and itself
 * as continuation.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view

import androidx.paging.`CachedPagingDataKt$cachedIn$$inlined$map$1$2`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SeriesViewModelSpecialMap2Continuation(
    val collector: `CachedPagingDataKt$cachedIn$$inlined$map$1$2`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the top bit tells emit it is resuming from this object.
        label = label or Int.MIN_VALUE
        return collector.emit(null, this as Continuation<Nothing?>)
    }
}
