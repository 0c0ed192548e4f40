/*
 * Depending on classId, either maps a list index to a value or sends a voice toggle. For every
 * classId except 7, p0 is read as a Number and used as an index into items, treated as a List, and
 * key's result for that element is returned. For classId 7, p0 is ignored, items is treated as a
 * map entry, and key receives OnToggleVoice with the entry's String key.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view

import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesAction

internal class SeriesGenresItems(
    private val classId: Byte,
    private val items: Any,
    private val key: Function1<Any?, Any?>
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (classId.toInt()) {
            0 -> {
                // An index outside the list throws, and a p0 that is not a Number fails the cast.
                key.invoke((items as List<*>)[(p0 as Number).toInt()])
            }

            1 -> {
                key.invoke((items as List<*>)[(p0 as Number).toInt()])
            }

            2 -> {
                key.invoke((items as List<*>)[(p0 as Number).toInt()])
            }

            3 -> {
                key.invoke((items as List<*>)[(p0 as Number).toInt()])
            }

            4 -> {
                key.invoke((items as List<*>)[(p0 as Number).toInt()])
            }

            5 -> {
                key.invoke((items as List<*>)[(p0 as Number).toInt()])
            }

            6 -> {
                key.invoke((items as List<*>)[(p0 as Number).toInt()])
            }

            // Toggles the voice held by this map entry
            7 -> {
                key.invoke(SeriesAction.OnToggleVoice((items as Map.Entry<*, *>).key as String))
                Unit
            }

            8 -> {
                key.invoke((items as List<*>)[(p0 as Number).toInt()])
            }

            else -> {
                key.invoke((items as List<*>)[(p0 as Number).toInt()])
            }
        }
    }
}
