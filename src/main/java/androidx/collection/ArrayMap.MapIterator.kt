/*
 * Iterates over an ArrayMap's entries by returning itself from next(), so the iterator object is
 * also the current Map.Entry and reads key and value from the map at mIndex. Entry access,
 * setValue, equals and hashCode work only while mEntryValid is set; next() turns it on and
 * remove() turns it off. A caller that keeps a returned entry sees whatever slot the iterator has
 * since moved to.
 */
package androidx.collection

import androidx.core.view.`DifferentialMotionFlingController$$ExternalSyntheticLambda1`

import com.google.firebase.sessions.`FirebaseSessions$1$$ExternalSyntheticLambda0`

import okio.`Path$$ExternalSyntheticBUOutline0`

// Iterator that is also the current entry; it is only valid between next() and remove().
class `ArrayMap$MapIterator`(@JvmField val `this$0`: ArrayMap<Any?, Any?>) :
    MutableIterator<Any?>, MutableMap.MutableEntry<Any?, Any?> {

    /**
     * mIndex is the slot of the current entry and starts at -1 before the first next(). mEnd is
     * the last slot still to be visited.
     */
    @JvmField
    var mIndex = -1
    @JvmField
    var mEnd: Int = `this$0`.size - 1
    @JvmField
    var mEntryValid = false

    override fun equals(other: Any?): Boolean {
        if (!mEntryValid) {
            `FirebaseSessions$1$$ExternalSyntheticLambda0`.`m$4`("This container does not support retaining Map.Entry objects")
            return false
        }
        var z = false
        if (other is Map.Entry<*, *>) {
            val keyAt = other.key
            val arrayMap = `this$0`
            if (keyAt == arrayMap.keyAt(mIndex) && other.value == arrayMap.valueAt(mIndex)) {
                z = true
            }
        }
        return z
    }

    override val key: Any?
        get() {
            if (mEntryValid) {
                return `this$0`.keyAt(mIndex)
            }
            `FirebaseSessions$1$$ExternalSyntheticLambda0`.`m$4`("This container does not support retaining Map.Entry objects")
            return null
        }

    override val value: Any?
        get() {
            if (mEntryValid) {
                return `this$0`.valueAt(mIndex)
            }
            `FirebaseSessions$1$$ExternalSyntheticLambda0`.`m$4`("This container does not support retaining Map.Entry objects")
            return null
        }

    override fun hasNext(): Boolean {
        return mIndex < mEnd
    }

    /**
     * Computes key hash xor value hash, counting null as 0. This is the formula Map.Entry
     * specifies, so it agrees with entries from other maps.
     */
    override fun hashCode(): Int {
        if (!mEntryValid) {
            `FirebaseSessions$1$$ExternalSyntheticLambda0`.`m$4`("This container does not support retaining Map.Entry objects")
            return 0
        }
        val arrayMap = `this$0`
        var i = 0
        val entryKey = arrayMap.keyAt(mIndex)
        val keyHash = entryKey?.hashCode() ?: 0
        val entryValue = arrayMap.valueAt(mIndex)
        if (entryValue != null) {
            i = entryValue.hashCode()
        }
        return keyHash xor i
    }

    override fun next(): Any? {
        if (!hasNext()) {
            `Path$$ExternalSyntheticBUOutline0`.`m$1`()
            return null
        }
        mIndex++
        mEntryValid = true
        return this
    }

    override fun remove() {
        if (!mEntryValid) {
            `DifferentialMotionFlingController$$ExternalSyntheticLambda1`.m()
            return
        }
        // Moving both mIndex and mEnd back one after removeAt matches the shift of later entries.
        // With 3 entries mEnd is 2, and after next() mIndex is 0. remove() then leaves mIndex at
        // -1 and mEnd at 1, so the next call visits the entry that was at slot 1.
        `this$0`.removeAt(mIndex)
        mIndex--
        mEnd--
        mEntryValid = false
    }

    override fun setValue(newValue: Any?): Any? {
        if (mEntryValid) {
            return `this$0`.setValueAt(mIndex, newValue)
        }
        `FirebaseSessions$1$$ExternalSyntheticLambda0`.`m$4`("This container does not support retaining Map.Entry objects")
        return null
    }

    /**
     * Goes through the key and value getters, so it gives the entry's text only while the entry is
     * valid.
     */
    override fun toString(): String {
        return key.toString() + "=" + value
    }
}
