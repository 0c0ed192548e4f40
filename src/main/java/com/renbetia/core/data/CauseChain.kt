package com.renbetia.core.data

/** The throwable and its causes, outermost first; a cause seen before ends the chain. */
fun causeChain(e: Throwable): List<Throwable> {
    val chain = ArrayList<Throwable>()
    var current: Throwable? = e
    while (current != null && chain.none { it === current }) {
        chain.add(current)
        current = current.cause
    }
    return chain
}
