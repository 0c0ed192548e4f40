/*
 * Holds the URLs of one cover image at several scales, its original URL and its color metadata,
 * any of which may be null. Equality and hashing are written by hand over all seven fields.
 */
package com.renbetia.core.domain.model

/** Обложка с разными размерами (0.1x, 1x, 2x, 3x и т.д.). */
class Cover(
    val size01x: String?,
    val size15x: String?,
    val size1x: String?,
    val size2x: String?,
    val size3x: String?,
    val meta: Meta?,
    val orig: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Cover) return false
        // Meta is compared through its own equals, so two covers with separate but equal Meta
        // objects still match.
        return size01x == other.size01x &&
            size15x == other.size15x &&
            size1x == other.size1x &&
            size2x == other.size2x &&
            size3x == other.size3x &&
            meta == other.meta &&
            orig == other.orig
    }

    override fun hashCode(): Int {
        // Each null field adds 0 before the next multiply by 31, which keeps hashCode consistent
        // with equals for partly empty covers.
        var result = size01x?.hashCode() ?: 0
        result = 31 * result + (size15x?.hashCode() ?: 0)
        result = 31 * result + (size1x?.hashCode() ?: 0)
        result = 31 * result + (size2x?.hashCode() ?: 0)
        result = 31 * result + (size3x?.hashCode() ?: 0)
        result = 31 * result + (meta?.hashCode() ?: 0)
        result = 31 * result + (orig?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Cover(size01x=$size01x, size15x=$size15x, size1x=$size1x, size2x=$size2x, size3x=$size3x, meta=$meta, orig=$orig)"
}
