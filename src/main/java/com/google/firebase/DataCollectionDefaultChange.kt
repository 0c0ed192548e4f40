/*
 * Static helpers that give a single CoroutineContext.Element its key lookup, key removal and
 * combining behavior, with the element passed in.
 */
package com.google.firebase

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class DataCollectionDefaultChange {

  companion object {

    /**
     * Only the element's own key matches, so any other key yields null.
     */
    @JvmStatic
    fun get(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? = if (element.key == key) element else null

    /**
     * Removing its own key leaves an empty context; other keys leave it unchanged.
     */
    @JvmStatic
    fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext = if (element.key == key) EmptyCoroutineContext else element

    // Adds every element of the given context onto this element, one at a time
    @JvmStatic
    fun plus(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext = if (context === EmptyCoroutineContext) element else context.fold<CoroutineContext>(element) { acc, item -> acc + item }
  }
}
