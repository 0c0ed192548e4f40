/*
 * Walks an ArrayMap's keys (id 0) or values (id 1), or an ArraySet's items (id 2), by index. Its
 * remove deletes the last returned item from the backing collection. The size is copied at
 * construction and only lowered by this iterator's own remove, so changes made elsewhere are not
 * seen.
 */
package androidx.collection

import com.google.firebase.sessions.`FirebaseSessions$1$$ExternalSyntheticLambda0`

import kotlin.jvm.internal.markers.KMappedMarker

import okio.`Path$$ExternalSyntheticBUOutline0`

// Index-based iterator over keys (0) or values (1) of an ArrayMap, or the items of an ArraySet (2).
class `ArrayMap$KeyIterator` : MutableIterator<Any?>, KMappedMarker {

    @JvmField
    var `$r8$classId`: Byte = 0
    @JvmField
    var canRemove = false
    @JvmField
    var index = 0
    @JvmField
    var size: Int
    @JvmField
    val `this$0`: Any?

    constructor(size: Int) {
        `this$0` = null
        this.size = size
    }

    constructor(map: ArrayMap<*, *>, b: Byte) {
        `$r8$classId` = b
        `this$0` = map
        size = map.size
    }

    constructor(set: ArraySet<*>) {
        `$r8$classId` = 2
        `this$0` = set
        size = set._size
    }

    override fun hasNext(): Boolean {
        return index < size
    }

    override fun next(): Any? {
        val element: Any?
        if (!hasNext()) {
            `Path$$ExternalSyntheticBUOutline0`.`m$1`()
            return null
        }
        val i = index
        val b = `$r8$classId`
        val obj = `this$0`
        element = when (b.toInt()) {
            0 -> (obj as ArrayMap<*, *>).keyAt(i)
            1 -> (obj as ArrayMap<*, *>).valueAt(i)
            else -> (obj as ArraySet<*>).array[i]
        }
        index++
        canRemove = true
        return element
    }

    override fun remove() {
        // canRemove is cleared after each removal, so a second remove() without a next() in
        // between is refused.
        if (!canRemove) {
            `FirebaseSessions$1$$ExternalSyntheticLambda0`.`m$4`("Call next() before removing an element.")
            return
        }
        // Stepping index back before removeAt keeps the walk in place. With size 3, after next()
        // returns slot 0 the index is 1. remove() deletes slot 0 and sets index to 0 and size to
        // 2, so the next call returns the item that moved down from slot 1.
        val i = index - 1
        index = i
        val b = `$r8$classId`
        val obj = `this$0`
        when (b.toInt()) {
            0 -> (obj as ArrayMap<*, *>).removeAt(i)
            1 -> (obj as ArrayMap<*, *>).removeAt(i)
            else -> (obj as ArraySet<*>).removeAt(i)
        }
        size--
        canRemove = false
    }
}
