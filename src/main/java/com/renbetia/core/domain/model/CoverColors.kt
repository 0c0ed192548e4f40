/*
 * Carries two optional background color strings for a cover, compared and hashed by value so that
 * separate instances with equal strings match.
 */
package com.renbetia.core.domain.model

/** Цвета обложки для отображения. */
class CoverColors(
    val background1: String?,
    val background2: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoverColors) return false
        return background1 == other.background1 && background2 == other.background2
    }

    override fun hashCode(): Int {
        // A null color hashes as 0.
        var result = background1?.hashCode() ?: 0
        result = 31 * result + (background2?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "CoverColors(background1=$background1, background2=$background2)"
}
