/*
 * Presents a map as a mutable set of its key-value entries, with the class-id byte choosing the
 * backing object and its behaviour. Id 0 wraps an ArrayMap, id 3 wraps a zzzy, and ids 1, 2 and 4
 * wrap map types whose put, get and remove this class calls directly. For ids 0 and 3, add, clear,
 * contains and remove fall through to java.util.AbstractSet, so they work through iterator(), and
 * add throws UnsupportedOperationException. Writes go to `this$0`, so the set is a view of the map
 * rather than a copy.
 */
package androidx.collection

import androidx.datastore.preferences.protobuf.`SmallSortedMap$1`

import com.google.android.gms.internal.measurement.zzafr
import com.google.android.gms.internal.measurement.zzaft
import com.google.android.gms.internal.measurement.zzzv
import com.google.android.gms.internal.measurement.zzzy
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzgh

import java.util.AbstractSet

// Entry-set view shared by several map types; `$r8$classId` selects which one backs it.
class `ArrayMap$EntrySet`(
    @JvmField val `this$0`: Any?,
    @JvmField val `$r8$classId`: Byte
) : AbstractSet<Any?>() {

    /**
     * Adds the entry by putting its key and value into the backing map, so a key that already maps
     * to another value has that value replaced. It returns false only when the same mapping is
     * already present. An element that is not a Map.Entry fails the cast with ClassCastException.
     */
    override fun add(element: Any?): Boolean {
        when (`$r8$classId`.toInt()) {
            1 -> {
                val entry = element as Map.Entry<*, *>
                // Checking contains first stops add from reporting a change when the same key and
                // value are already stored.
                if (!contains(entry)) {
                    (`this$0` as `SmallSortedMap$1`)
                        .`put$androidx$datastore$preferences$protobuf$SmallSortedMap`(entry.key as Comparable<*>, entry.value)
                    return true
                }
                return false
            }
            2 -> {
                val entry = element as Map.Entry<*, *>
                if (!contains(entry)) {
                    (`this$0` as zzafr).zzf(entry.key as Comparable<*>, entry.value)
                    return true
                }
                return false
            }
            4 -> {
                val entry = element as Map.Entry<*, *>
                if (!contains(entry)) {
                    (`this$0` as zzgh).zzf(entry.key as Comparable<*>, entry.value)
                    return true
                }
                return false
            }
            else -> return super.add(element)
        }
    }

    override fun clear() {
        when (`$r8$classId`.toInt()) {
            1 -> (`this$0` as `SmallSortedMap$1`).clear()
            2 -> (`this$0` as zzafr).clear()
            4 -> (`this$0` as zzgh).clear()
            else -> super.clear()
        }
    }

    /**
     * An entry is present when its key maps to the same reference as its value, or to a non-null
     * value equal to it. For example, a stored "a" and an entry value "a" held in a different
     * String instance still match through equals.
     */
    override fun contains(element: Any?): Boolean {
        when (`$r8$classId`.toInt()) {
            1 -> {
                val entry = element as Map.Entry<*, *>
                val stored = (`this$0` as `SmallSortedMap$1`).get(entry.key)
                val value = entry.value
                // The identity test also covers the case where both sides are null.
                if (stored !== value) {
                    return stored != null && stored == value
                }
                return true
            }
            2 -> {
                val entry = element as Map.Entry<*, *>
                val key = entry.key
                val stored = (`this$0` as zzafr).get(key)
                val value = entry.value
                if (stored !== value) {
                    return stored != null && stored == value
                }
                return true
            }
            4 -> {
                val entry = element as Map.Entry<*, *>
                val key = entry.key
                val stored = (`this$0` as zzgh).get(key)
                val value = entry.value
                if (stored !== value) {
                    return stored != null && stored == value
                }
                return true
            }
            else -> return super.contains(element)
        }
    }

    /**
     * For id 0 the iterator yields one reused ArrayMap$MapIterator object as every entry. Ids 1
     * and 2, and any id outside 0 to 3, use zzaft through different constructor forms. Id 3
     * iterates over this set itself through zzzv.
     */
    @Suppress("UNCHECKED_CAST")
    override fun iterator(): MutableIterator<Any?> {
        val b = `$r8$classId`
        val obj = `this$0`
        return when (b.toInt()) {
            0 -> `ArrayMap$MapIterator`(obj as ArrayMap<Any?, Any?>)
            1 -> zzaft(obj as `SmallSortedMap$1`, 1.toByte())
            2 -> zzaft(obj as zzafr)
            3 -> zzzv(this, 0.toByte())
            else -> zzaft(obj as zzgh, 2.toByte())
        }
    }

    /**
     * Removes only when the backing map holds this exact key-value pair. An entry with a matching
     * key but a different value leaves the map unchanged and returns false.
     */
    override fun remove(element: Any?): Boolean {
        when (`$r8$classId`.toInt()) {
            1 -> {
                val entry = element as Map.Entry<*, *>
                if (contains(entry)) {
                    (`this$0` as `SmallSortedMap$1`).remove(entry.key)
                    return true
                }
                return false
            }
            2 -> {
                val entry = element as Map.Entry<*, *>
                if (contains(entry)) {
                    (`this$0` as zzafr).remove(entry.key)
                    return true
                }
                return false
            }
            4 -> {
                val entry = element as Map.Entry<*, *>
                if (contains(entry)) {
                    (`this$0` as zzgh).remove(entry.key)
                    return true
                }
                return false
            }
            else -> return super.remove(element)
        }
    }

    /**
     * Size is read from the backing object on each call, so it follows the map without caching. Id
     * 3 reads the zzd field of a zzzy instead of a size property.
     */
    override val size: Int
        get() {
            val b = `$r8$classId`
            val obj = `this$0`
            return when (b.toInt()) {
                0 -> (obj as ArrayMap<*, *>).size
                1 -> (obj as `SmallSortedMap$1`).size
                2 -> (obj as zzafr).size
                3 -> (obj as zzzy).zzd
                else -> (obj as zzgh).size
            }
        }
}
