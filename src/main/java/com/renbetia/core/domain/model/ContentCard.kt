/*
 * Wraps either a movie card or a series card together with a string item id, so both kinds can
 * live under one sealed type. Each wrapper has hand-written value equality over its two fields. A
 * Movie never equals a Serial, even with the same itemId and matching data, because each equals
 * checks its own subclass first.
 */
package com.renbetia.core.domain.model

/** Карточка контента: фильм или сериал. */
sealed class ContentCard {

    class Movie(val data: MovieCard, val itemId: String) : ContentCard() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Movie) return false
            return itemId == other.itemId && data == other.data
        }
        /**
         * The hash starts from itemId and folds in data with 31, covering the same fields equals
         * compares, so equal wrappers hash alike.
         */
        override fun hashCode(): Int {
            var result = itemId.hashCode()
            result = 31 * result + data.hashCode()
            return result
        }
        override fun toString(): String = "Movie(itemId=$itemId, data=$data)"
    }

    class Serial(val data: SeriesCard, val itemId: String) : ContentCard() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Serial) return false
            return itemId == other.itemId && data == other.data
        }
        override fun hashCode(): Int {
            var result = itemId.hashCode()
            result = 31 * result + data.hashCode()
            return result
        }
        override fun toString(): String = "Serial(itemId=$itemId, data=$data)"
    }
}
