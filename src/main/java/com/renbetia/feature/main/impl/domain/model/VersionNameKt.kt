/*
 * Orders version names by their leading dotted numbers, ignoring any suffix after them.
 */
@file:JvmName("VersionNameKt")

package com.renbetia.feature.main.impl.domain.model

val versionComparator = Comparator<String> { left, right ->
    val l = left.versionCore().split('.').map { it.toIntOrNull() ?: 0 }
    val r = right.versionCore().split('.').map { it.toIntOrNull() ?: 0 }
    var result = 0

    for (i in 0 until maxOf(l.size, r.size)) {
        // Missing parts count as 0, so "1.7" equals "1.7.0" and the comparison returns 0.
        val a = l.getOrElse(i) { 0 }
        val b = r.getOrElse(i) { 0 }
        val comparison = a.compareTo(b)
        if (comparison != 0) {
            result = comparison
            break
        }
    }

    result
}


/** The dotted numbers a version name starts with: "1.7.1" of "1.7.1-mob". */
val VERSION_CORE = Regex("""\d+(\.\d+)*""")

fun String.versionCore(): String {
    // With no digits, the whole string is kept, and its parts then compare as 0.
    return VERSION_CORE.find(this)?.value ?: this
}
