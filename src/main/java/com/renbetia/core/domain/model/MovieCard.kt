/*
 * Describes one movie card: int and string ids, imdb and kp flags and ratings, titles, runtime,
 * release date, age limit, favourite state, and optional cover and backdrop images. Equality,
 * hashing and toString are written by hand over all seventeen constructor fields, so two cards
 * with the same values match the way data class instances do. A new field has to be added to all
 * three methods, or equal cards could hash or print differently.
 */
package com.renbetia.core.domain.model

/** Карточка фильма для отображения. */
class MovieCard(
    val id: Int,
    val imdb: Boolean,
    val kp: Boolean,
    val runtime: String?,
    val progress: Boolean? = null,
    val covers: Cover?,
    val idAlpha: String,
    val imdbRating: Double?,
    val kpRating: Double?,
    val releaseDate: String?,
    val ruTitle: String?,
    val originTitle: String? = null,
    val link: String? = null,
    val adult: Boolean = false,
    val agelimits: Int? = null,
    val userFav: UserFavourite?,
    val backdrop: Cover? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MovieCard) return false
        // Nested covers, backdrop and userFav are compared through their own equals, so for Cover
        // every size URL and its Meta must match too.
        return id == other.id &&
            imdb == other.imdb &&
            kp == other.kp &&
            runtime == other.runtime &&
            progress == other.progress &&
            covers == other.covers &&
            idAlpha == other.idAlpha &&
            imdbRating == other.imdbRating &&
            kpRating == other.kpRating &&
            releaseDate == other.releaseDate &&
            ruTitle == other.ruTitle &&
            originTitle == other.originTitle &&
            link == other.link &&
            adult == other.adult &&
            agelimits == other.agelimits &&
            userFav == other.userFav &&
            backdrop == other.backdrop
    }

    override fun hashCode(): Int {
        // Hashing starts from the Int id itself and folds each later field in with 31, and each
        // null field adds 0.
        var result = id
        result = 31 * result + imdb.hashCode()
        result = 31 * result + kp.hashCode()
        result = 31 * result + (runtime?.hashCode() ?: 0)
        result = 31 * result + (progress?.hashCode() ?: 0)
        result = 31 * result + (covers?.hashCode() ?: 0)
        result = 31 * result + idAlpha.hashCode()
        result = 31 * result + (imdbRating?.hashCode() ?: 0)
        result = 31 * result + (kpRating?.hashCode() ?: 0)
        result = 31 * result + (releaseDate?.hashCode() ?: 0)
        result = 31 * result + (ruTitle?.hashCode() ?: 0)
        result = 31 * result + (originTitle?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + adult.hashCode()
        result = 31 * result + (agelimits?.hashCode() ?: 0)
        result = 31 * result + (userFav?.hashCode() ?: 0)
        result = 31 * result + (backdrop?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested covers and backdrop print through Cover.toString, so the text carries every size URL
     * and its colors.
     */
    override fun toString(): String =
        "MovieCard(id=$id, imdb=$imdb, kp=$kp, runtime=$runtime, progress=$progress, " +
            "covers=$covers, idAlpha=$idAlpha, imdbRating=$imdbRating, kpRating=$kpRating, " +
            "releaseDate=$releaseDate, ruTitle=$ruTitle, originTitle=$originTitle, link=$link, " +
            "adult=$adult, agelimits=$agelimits, userFav=$userFav, backdrop=$backdrop)"
}
